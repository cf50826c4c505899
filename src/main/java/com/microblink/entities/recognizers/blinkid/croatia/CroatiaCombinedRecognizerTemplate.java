/*
 * Declares a nested Result whose toString returns a fixed label, and a getCombinedResult that
 * always returns null.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

class CroatiaCombinedRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Croatia Combined Recognizer";
        }
    }

    @Nullable
    public CombinedResult getCombinedResult() {
        // No result object exists here, so callers must handle null.
        return null;
    }

}
