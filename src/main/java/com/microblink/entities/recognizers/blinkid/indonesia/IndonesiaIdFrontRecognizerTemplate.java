/*
 * Declares a nested Result whose only member, toString, returns a fixed display label.
 */
package com.microblink.entities.recognizers.blinkid.indonesia;

class IndonesiaIdFrontRecognizerTemplate {
    static class Result {
        /** {@inheritDoc} */
        @Override
        public String toString() {
            // Matches the string returned by IndonesiaIdFrontRecognizer.Result.toString.
            return "Indonesia Id Front Recognizer";
        }
    }
}
