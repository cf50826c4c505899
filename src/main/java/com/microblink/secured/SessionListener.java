/*
 * Receives session start and stop notifications; EMPTY ignores both, serving as a non-null
 * default.
 */
package com.microblink.secured;

import android.support.annotation.NonNull;

public interface SessionListener {
    @NonNull
    SessionListener EMPTY = new SessionListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }
    };
    void onStart();
    void onStop();
}
