/*
 * Holds a width and height pair with value equality and a matching hash, so sizes can be compared
 * and used as keys.
 */
package com.microblink.hardware.camera;

import android.support.annotation.Nullable;

public class CameraSize {

    private int width;
    private int mHeight;

    public CameraSize(int width, int height) {
        this.width = width;
        this.mHeight = height;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if(!(obj instanceof CameraSize)) {
            return false;
        }

        CameraSize other = (CameraSize) obj;

        return this.width == other.width &&
               this.mHeight == other.mHeight;
    }

    /**
     * Compares against raw dimensions without building a CameraSize.
     */
    public boolean equals(int width, int height) {
        return this.width == width && this.mHeight == height;
    }

    @Override
    public int hashCode() {
        // Equal sizes give equal hashes, for example 1920 by 1080 gives 32713 * 1920 + 1080 =
        // 62810040.
        return 32713 * width + mHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return mHeight;
    }
}
