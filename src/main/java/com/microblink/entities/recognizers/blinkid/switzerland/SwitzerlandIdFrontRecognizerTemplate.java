package com.microblink.entities.recognizers.blinkid.switzerland;

/**
 * <p>
 *     Recognizer for front side of Swiss ID.
 * </p>
 */
class SwitzerlandIdFrontRecognizerTemplate {

    /**
     * Recognition result.
     */
    static class Result {
        @Override
        public String toString() {
            // Returns the same fixed label as SwitzerlandIdFrontRecognizer.Result.
            return "Switzerland Id Front Recognizer";
        }
    }
}
