/*
 * Holds a Result whose toString gives the back recognizer's Result label.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

class JordanIdBackRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Jordan Id Back Recognizer";
        }
    }
}
