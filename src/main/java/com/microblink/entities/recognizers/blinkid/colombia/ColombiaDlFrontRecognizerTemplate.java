/*
 * Declares a package-private class whose nested Result only overrides toString, returning the same
 * fixed label as ColombiaDlFrontRecognizer.Result.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

class ColombiaDlFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Colombia Dl Front Recognizer";
        }
    }


}
