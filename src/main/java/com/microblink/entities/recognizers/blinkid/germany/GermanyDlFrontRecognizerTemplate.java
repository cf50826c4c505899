/*
 * Nested Result whose toString returns the same fixed label as GermanyDlFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.germany;

class GermanyDlFrontRecognizerTemplate {

    static class Result {

        public String toString() {
            return "Germany Dl Front Recognizer";
        }

    }

}
