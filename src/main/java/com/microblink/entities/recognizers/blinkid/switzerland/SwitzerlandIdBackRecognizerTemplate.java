/*
 * Supplies the fixed label that the recognizer's Result.toString returns, whatever fields were
 * scanned.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

class SwitzerlandIdBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Switzerland Id Back Recognizer";
        }
    }
}
