/*
 * Declares a package-private class whose getCombinedResult returns null and whose nested Result's
 * toString returns the fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

class JordanCombinedRecognizerTemplate  {

    @Nullable
    public CombinedResult getCombinedResult() {
        return null;
    }

    static class Result {

        @Override
        public String toString() {
            return "Jordan Combined Recognizer";
        }
    }
}
