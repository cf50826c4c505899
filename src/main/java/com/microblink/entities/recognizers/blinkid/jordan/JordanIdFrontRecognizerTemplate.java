/*
 * Holds a Result whose toString gives the front recognizer's Result label.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

class JordanIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Jordan Id Front Recognizer";
        }
    }
}
