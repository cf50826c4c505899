/*
 * Gives Animator.AnimatorListener empty start, cancel and repeat callbacks, so subclasses only
 * write onAnimationEnd.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;

abstract class AnimationEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
