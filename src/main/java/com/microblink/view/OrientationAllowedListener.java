/*
 * Says whether scanning may run while the host screen has the given orientation.
 */
package com.microblink.view;

import android.support.annotation.NonNull;

import com.microblink.hardware.orientation.Orientation;

public interface OrientationAllowedListener {

    boolean isOrientationAllowed(@NonNull Orientation orientation);
}
