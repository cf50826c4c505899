/*
 * Package-private holder whose nested Result only returns the back recognizer's display label.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

class BelgiumIdBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Belgium Id Back Recognizer";
        }

    }

}
