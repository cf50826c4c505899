/*
 * Nests a Result type whose toString always returns one fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.austria;

class AustriaDlFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Austria Dl Front Recognizer";
        }
    }
}
