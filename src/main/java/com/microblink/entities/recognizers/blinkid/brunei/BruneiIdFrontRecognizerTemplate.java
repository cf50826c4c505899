/*
 * Holds a nested Result whose toString returns the same fixed label.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

class BruneiIdFrontRecognizerTemplate
{
    static class Result
    {
        @Override
        public String toString() {
            return "Brunei Id Front Recognizer";
        }
    }
}
