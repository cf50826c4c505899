package com.microblink.entities.recognizers.blinkid.germany;

/**
 * Template for the front side of the German identity card recognizer.
 */
class GermanyIdFrontRecognizerTemplate {

    /**
     * Holds only the shared display name used as the toString value of the recognizer's Result.
     */
    static class Result {

        /**
         * @return the name of the entity
         */
        @Override
        public String toString() {
            return "Germany Id Front Recognizer";
        }

    }

}
