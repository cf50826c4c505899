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
     * {@link #serializeToArray()} produces. Factors missing from a shorter array are 0.
     *
     * @param factors array of extension factors.
     * @return extension factors read from the array.
     */
    @NonNull
    public static ImageExtensionFactors createFromArray(@NonNull float[] factors) {
        return new ImageExtensionFactors(factorAt(factors, 0), factorAt(factors, 1), factorAt(factors, 2), factorAt(factors, 3));
    }

    private static float factorAt(float[] factors, int index) {
        return index < factors.length ? factors[index] : 0.f;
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
