package com.microblink.hardware.orientation;

import android.support.annotation.NonNull;

/**
 * Told when the orientation of the scan screen changes.
 */
public interface OrientationChangeListener {

    void onOrientationChange(@NonNull Orientation orientation);
}
