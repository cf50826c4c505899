/*
 * Package-private skeleton whose nested Result only supplies the same fixed label string.
 */
package com.microblink.entities.recognizers.blinkid.australia;

class AustraliaDlBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Australia Dl Back Recognizer";
        }
    }
}
