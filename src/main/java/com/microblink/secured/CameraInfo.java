package com.microblink.secured;

import android.support.annotation.Nullable;

/**
 * What a camera supports; null where it is not known.
 */
public class CameraInfo {

    @Nullable
    public final Boolean autoFocus;
    @Nullable
    public final Boolean flash;

    public CameraInfo(@Nullable Boolean autoFocus, @Nullable Boolean flash) {
        this.autoFocus = autoFocus;
        this.flash = flash;
    }
}
