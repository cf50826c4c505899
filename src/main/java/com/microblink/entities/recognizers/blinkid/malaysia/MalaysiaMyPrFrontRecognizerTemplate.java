package com.microblink.entities.recognizers.blinkid.malaysia;

/**
 * <p>
 * Recognizer which performs scanning of Malaysia MyPR - Permanent Residence card - Front.
 * </p>
 */
class MalaysiaMyPrFrontRecognizerTemplate {
    /**
     * Recognition result of Malaysia MyPR - Permanent Residence card - Front.
     */
    static class Result {
        @Override
        public String toString() {
            // Uses the same fixed label as the public Result.toString, so no scanned field ever
            // appears in it.
            return "Malaysia My Pr Front Recognizer";
        }
    }
}
