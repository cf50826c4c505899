/*
 * Package-private class whose getCombinedResult always returns null and whose nested Result only
 * returns the same fixed label as SloveniaCombinedRecognizer.Result.toString.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

/**
 * Template for {@link SloveniaCombinedRecognizer}
 */
class SloveniaCombinedRecognizerTemplate {

    @Nullable
    public CombinedResult getCombinedResult() {
        return null;
    }

    static class Result {
        @Override
        public String toString() {
            return "Slovenia Combined Recognizer";
        }
    }
}
