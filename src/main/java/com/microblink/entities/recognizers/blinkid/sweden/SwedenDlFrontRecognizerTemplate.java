/*
 * Holds a nested Result whose toString returns the label that SwedenDlFrontRecognizer.Result also
 * returns.
 */
package com.microblink.entities.recognizers.blinkid.sweden;

/**
 * Class template for SwedenDlFrontRecognizer.
 */
class SwedenDlFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Sweden Dl Front Recognizer";
        }
    }
}
