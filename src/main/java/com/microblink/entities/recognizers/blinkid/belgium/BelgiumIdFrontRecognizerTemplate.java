/*
 * Package-private holder whose nested Result only returns the front recognizer's display label.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

class BelgiumIdFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Belgium Id Front Recognizer";
        }

    }

}
