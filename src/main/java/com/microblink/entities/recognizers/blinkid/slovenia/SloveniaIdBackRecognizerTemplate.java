/*
 * Holds a nested Result whose toString returns a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

class SloveniaIdBackRecognizerTemplate
{
	static class Result
	{
		@Override
		public String toString(){
			return "Slovenia Id Back Recognizer";
		}
	}
}
