/*
 * Package-private template whose nested Result only supplies the fixed recognizer name.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

class SloveniaIdFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "Slovenia Id Front Recognizer";
        }
    }

}
