package com.microblink.hardware.orientation;

/**
 * Orientation of the device, as the camera sees it.
 */
public enum Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_PORTRAIT_UPSIDE,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_UNKNOWN
}
