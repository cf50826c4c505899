/*
 * Nested Result type whose only behaviour is returning a fixed display name for this recognizer.
 */
package com.microblink.entities.recognizers.blinkid.australia;

class AustraliaDlFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Australia Dl Front Recognizer";
        }
    }
}
