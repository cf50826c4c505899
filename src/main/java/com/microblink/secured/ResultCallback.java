/*
 * Declares the callbacks a processing run reports through: progress, messages, status, errors, and
 * a final result made of two flags and an integer state. EMPTY ignores every call, so callers can
 * pass it instead of null when nobody listens.
 */
package com.microblink.secured;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ResultCallback {

    @NonNull
    ResultCallback EMPTY = new ResultCallback() {
        @Override
        public void onProgress(final Integer progress) {
        }

        @Override
        public void onMessage(@NonNull final String message) {
        }

        @Override
        public void onError(@NonNull final Exception error) {
        }

        @Override
        public void onStatus(@NonNull final String status) {
        }

        @Override
        public void onResult(final boolean hasDockResults, final boolean hasVizResults, final int mrtdResultState) {
        }
    };

    /**
     * Progress may be null.
     */
    void onProgress(@Nullable final Integer progress);

    void onMessage(@NonNull final String message);

    void onStatus(@NonNull final String status);

    void onResult(final boolean hasDockResults, final boolean hasVizResults, final int mrtdResultState);

    void onError(@NonNull final Exception error);

}
