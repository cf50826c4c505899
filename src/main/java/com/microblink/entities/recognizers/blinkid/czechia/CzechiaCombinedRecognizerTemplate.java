/*
 * Holds a template Result with a fixed toString label, and a getCombinedResult that returns null;
 * there is no native state.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

class CzechiaCombinedRecognizerTemplate {

    static class Result {

        public String toString() {
            return "Czechia Combined Recognizer";
        }

    }

    @Nullable
    public CombinedResult getCombinedResult() {
        return null;
    }

}
