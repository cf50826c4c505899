/*
 * Binds an MrzFilter to one recognizer, so a call to mrzFilter() with no arguments passes that
 * recognizer to the filter and returns the filter's verdict.
 */
package com.microblink.entities.recognizers.blinkid.mrtd;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

/**
 * Callback class used by native code
 * DO NOT INSTANTIATE THIS CLASS YOURSELF
 */
final class MrzFilterCallback {
    MrzFilter filter;
    private MrtdRecognizer recognizer;

    MrzFilterCallback(@NonNull MrzFilter filter, @NonNull MrtdRecognizer recognier) {
        this.filter = filter;
        this.recognizer = recognier;
    }

    /**
     * The template goes into the MrtdRecognizer field, so the filter receives it as a recognizer.
     */
    MrzFilterCallback(@NonNull MrzFilter filter, @NonNull MrtdRecognizerTemplate template) {
        this.filter = filter;
        this.recognizer = template;
    }

    @Keep
    public boolean mrzFilter() {
        return filter.mrzFilter(recognizer);
    }
}
