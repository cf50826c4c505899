/*
 * Nested Result whose toString returns the same label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.poland;

class PolandIdBackRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Poland Id Back Recognizer";
        }
    }
}
