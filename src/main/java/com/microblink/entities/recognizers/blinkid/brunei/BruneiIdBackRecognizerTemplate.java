/*
 * Holds a result type whose toString returns the same label as BruneiIdBackRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

class BruneiIdBackRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Brunei Id Back Recognizer";
        }
    }
}
