/*
 * Declares a nested Result whose toString returns the recognizer's fixed label.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

class CzechiaIdFrontRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Czechia Id Front Recognizer";
        }
    }
}
