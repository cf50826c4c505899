/*
 * Declares a nested Result whose toString returns the same display name as
 * RomaniaIdFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.romania;

class RomaniaIdFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Romania Id Front Recognizer";
        }
    }
}
