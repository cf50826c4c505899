package com.microblink.entities.recognizers.blinkid.elitepaymentcard;

/**
 * Recognizer that performs scanning of the back side of Elite payment cards.
 */
class ElitePaymentCardBackRecognizerTemplate {

    /**
     * Result object for Elite Payment Card Back Recognizer.
     */
    static class Result {

        /**
         * Returns the same label as ElitePaymentCardBackRecognizer.Result.toString.
         */
        @Override
        public String toString() {
            return "Elite Payment Card Back Recognizer";
        }
    }
}
