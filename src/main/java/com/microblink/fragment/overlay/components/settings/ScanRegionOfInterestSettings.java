package com.microblink.fragment.overlay.components.settings;

import android.support.annotation.Nullable;

import com.microblink.geometry.Rectangle;

/**
 * Data object that is used to hold settings for the scanning region of interest.
 */
public class ScanRegionOfInterestSettings {

    /**
     * Null when no region of interest is given; neither field can be reassigned after
     * construction.
     */
    @Nullable
    public final Rectangle roi;
    public final boolean isRotatable;

    public ScanRegionOfInterestSettings(@Nullable Rectangle roi, boolean isRotatable) {
        this.roi = roi;
        this.isRotatable = isRotatable;
    }
}
