package com.microblink.entities.recognizers.blinkid.elitepaymentcard;

import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;

/**
 * <p>
 * Recognizer that can be used to scan payment card on both sides
 * and can be also used to extract CVV.
 * </p>
 */
class ElitePaymentCardCombinedRecognizerTemplate {

    /**
     * Always returns null; this class holds no result to hand back.
     */
    @Nullable
    public CombinedResult getCombinedResult() {
        return null;
    }

    static class Result {
        @Override
        public String toString() {
            // Same fixed label the recognizer's Result returns.
            return "Payment Card Combined Recognizer";
        }

    }
}
