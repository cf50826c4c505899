package com.microblink.view.animation.interpolation;

import android.view.animation.Interpolator;

public class AccelerateDecelerateReverseInterpolator implements Interpolator {

    /**
     * Calculates the interpolation for the given input fraction.
     * <p>
     * Goes from 0 to 1 and back to 0, accelerating and decelerating along the way.
     *
     * @param input A value between 0 and 1.0 indicating our current point
     *              in the animation where 0 represents the start and 1.0 represents
     *              the end.
     * @return The interpolation value.
     */
    @Override
    public float getInterpolation(float input) {
        // Cosine over one full period from π to 3π: input 0 gives 0, input 0.5 gives 1, and input
        // 1 gives 0 again.
        return (float) Math.cos((input * 2 + 1) * Math.PI) / 2.0f + 0.5f;
    }
}
