/*
 * Holds a nested Result whose toString returns the same fixed label as
 * NigeriaVoterIdBackRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

class NigeriaVoterIdBackRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Nigeria Voter Id Back Recognizer";
        }
    }
}
