/*
 * Receives the new width and height when a size changes; EMPTY ignores the call and stands in when
 * nobody listens.
 */
package com.microblink.secured;

import android.support.annotation.NonNull;

public interface SizeListener {
    @NonNull
    SizeListener EMPTY = new SizeListener() {
        @Override
        public void onSizeChanged(final int width, final int height) {
        }
    };

    void onSizeChanged(final int width, final int height);
}
