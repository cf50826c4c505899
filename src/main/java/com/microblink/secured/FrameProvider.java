/*
 * Supplies frames on request; implementations must not return null.
 */
package com.microblink.secured;

import android.support.annotation.NonNull;

public interface FrameProvider {
    @NonNull
    Frame getFrame();
}
