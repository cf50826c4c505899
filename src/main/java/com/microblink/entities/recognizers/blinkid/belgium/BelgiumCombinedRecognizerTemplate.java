package com.microblink.entities.recognizers.blinkid.belgium;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

/**
 * Recognizer that scans the front and back side of Belgium documents.
 */
class BelgiumCombinedRecognizerTemplate {

    /**
     * Result of Belgium Combined Recognizer.
     */
    static class Result {

        /**
         * Same fixed label as the Result in BelgiumCombinedRecognizer, with no scanned data.
         */
        @Override
        public String toString() {
            return "Belgium Combined Recognizer";
        }
    }

    /**
     * Always returns null here; the recognizer class returns its own Result instead.
     */
    @Nullable
    public CombinedResult getCombinedResult() {
        return null;
    }
}
