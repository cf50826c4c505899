/*
 * Holds a nested Result whose toString returns only a fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.ireland;

class IrelandDlFrontRecognizerTemplate {


    static class Result {
        @Override
        public String toString() {
            return "Ireland Dl Front Recognizer";
        }

    }
}
