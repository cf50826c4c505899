package com.microblink.hardware.orientation;

/**
 * Orientation of the device, as the camera sees it.
 */
public enum Orientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_PORTRAIT_UPSIDE,
    ORIENTATION_LANDSCAPE_LEFT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_UNKNOWN;

    /**
     * @return the number that stands for this orientation in native images and in parcels
     */
    public int intValue() {
        return ordinal();
    }

    /**
     * @return whether the device stands upright or upside down
     */
    public boolean isVertical() {
        return this == ORIENTATION_PORTRAIT || this == ORIENTATION_PORTRAIT_UPSIDE;
    }
}
