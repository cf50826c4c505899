package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

import android.support.annotation.NonNull;

/**
 * Four factors (up, right, down and left) that specify how much the full document image is extended beyond
 * the detected document quad. Each value is the ratio of extension to the detected document quad side in
 * that direction.
 */
public final class ImageExtensionFactors {

    private final float mUpFactor;
    private final float mRightFactor;
    private final float mDownFactor;
    private final float mLeftFactor;

    private ImageExtensionFactors(float upFactor, float rightFactor, float downFactor, float leftFactor) {
        mUpFactor = upFactor;
        mRightFactor = rightFactor;
        mDownFactor = downFactor;
        mLeftFactor = leftFactor;
    }

    /**
     * Creates extension factors from an array in the order up, right, down, left, the layout that
     * {@link #serializeToArray()} produces.
     *
     * @param factors array of extension factors.
     * @return extension factors read from the array.
     */
    @NonNull
    public static ImageExtensionFactors createFromArray(@NonNull float[] factors) {
        return new ImageExtensionFactors(factors[0], factors[1], factors[2], factors[3]);
    }

    /**
     * Returns the factors as an array in the order up, right, down, left.
     *
     * @return array of extension factors.
     */
    @NonNull
    public float[] serializeToArray() {
        return new float[] {mUpFactor, mRightFactor, mDownFactor, mLeftFactor};
    }
}
