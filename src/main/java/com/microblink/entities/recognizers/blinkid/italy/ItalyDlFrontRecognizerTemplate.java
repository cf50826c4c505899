/*
 * Declares a package-private nested Result whose toString returns the same fixed label as
 * ItalyDlFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.italy;

class ItalyDlFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Italy Dl Front Recognizer";
        }

    }
}
