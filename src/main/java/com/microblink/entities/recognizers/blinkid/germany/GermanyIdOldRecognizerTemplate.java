/*
 * Minimal template whose nested Result's toString returns the recognizer's fixed label.
 */
package com.microblink.entities.recognizers.blinkid.germany;

class GermanyIdOldRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Germany Id Old Recognizer";
        }
    }
}
