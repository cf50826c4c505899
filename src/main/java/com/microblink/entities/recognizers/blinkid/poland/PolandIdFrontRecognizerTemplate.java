package com.microblink.entities.recognizers.blinkid.poland;

/**
 * Template class for the Poland ID front recognizer.
 *
 */
class PolandIdFrontRecognizerTemplate {

    /**
     * Result class for Poland ID front Recognizer
     *
     */
    static class Result {
        /** Returns a string representation of the result */
        @Override
        public String toString() {
            // Same fixed text as the real result's toString, without any recognized data.
            return "Poland Id Front Recognizer";
        }
    }
}
