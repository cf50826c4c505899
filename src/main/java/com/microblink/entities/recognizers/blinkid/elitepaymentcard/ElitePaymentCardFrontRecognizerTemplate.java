/*
 * Holds a nested Result whose toString returns the same fixed label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.elitepaymentcard;

class ElitePaymentCardFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Elite Payment Card Front Recognizer";
        }
    }
}
