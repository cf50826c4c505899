/*
 * Drives one pulse as three factors that a view reads when drawing: alpha, radius and stroke. Four
 * value animators, played together in one AnimatorSet, update the factors and ask the view to
 * redraw on each frame. Over about 1167 ms: alpha rises over 0–333 ms, radius grows 0→1 and stroke
 * shrinks 1→0.5 over 333–1166 ms, and alpha falls over 667–1167 ms. The resting values 0, 0 and 1
 * draw nothing, since alpha is zero.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

class PulseAnimator {

    /**
     * Written by the update listeners and read by the view's draw, so they always hold the latest
     * animated values.
     */
    private float alphaFactor;
    private float radiusFactor;
    private float strokeFactor;

    private final AnimatorSet animatorSet;

    PulseAnimator(final View view) {
        alphaFactor = 0f;
        radiusFactor = 0;
        strokeFactor = 1;

        ValueAnimator alphaIn = ValueAnimator.ofFloat(0f, 1f).setDuration(333);
        alphaIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a boxed Float, so the cast unboxes it.
                alphaFactor = (float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });

        // Starts at 667 ms and ends at 1167 ms, so the ring fades while it is still expanding.
        ValueAnimator alphaOut = ValueAnimator.ofFloat(1f, 0f).setDuration(500);
        alphaOut.setStartDelay(667);
        alphaOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alphaFactor = (float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });

        // With the ease curve most of the growth happens early. Near 750 ms, about halfway in
        // time, the factor is already well above 0.5.
        ValueAnimator radiusIn = ValueAnimator.ofFloat(0f, 1f).setDuration(833);
        radiusIn.setStartDelay(333);
        radiusIn.setInterpolator(new FastOutSlowInInterpolator());
        radiusIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radiusFactor = (float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });

        // The stroke halves as the ring grows, so it thins out as it widens.
        ValueAnimator strokeOut = ValueAnimator.ofFloat(1f, 0.5f).setDuration(833);
        strokeOut.setStartDelay(333);
        strokeOut.setInterpolator(new FastOutSlowInInterpolator());
        strokeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                strokeFactor = (float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaIn, alphaOut, radiusIn, strokeOut);
    }

    float getAlphaFactor() {
        return alphaFactor;
    }

    float getRadiusFactor() {
        return radiusFactor;
    }

    float getStrokeFactor() {
        return strokeFactor;
    }

    void start() {
        // A pulse that is already running is not restarted from zero.
        if (!animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    void cancel() {
        // Cancelling leaves the factors at their last animated values, so they are reset to the
        // invisible resting state.
        animatorSet.cancel();
        resetValues();
    }

    /**
     * Does not redraw the view; the next draw picks up the reset values.
     */
    void resetValues() {
        alphaFactor = 0f;
        radiusFactor = 0;
        strokeFactor = 1;
    }

    boolean isStarted() {
        // This covers the whole set from start() until it ends or is cancelled, including start
        // delays.
        return animatorSet.isStarted();
    }

    void addListener(AnimationEndListener listener) {
        animatorSet.addListener(listener);
    }
}
