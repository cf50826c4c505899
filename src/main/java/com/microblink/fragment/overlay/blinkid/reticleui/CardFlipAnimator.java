/*
 * Plays a two-stage card flip on an ImageView. The front drawable turns with the first flip
 * animator, and when that ends the back drawable turns with the second. The flipAnimation field is
 * swapped between stages, and cancel stops whichever stage is current.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

class CardFlipAnimator implements CardAnimator {

    // holds the first flip, then the second one once the first has ended
    private AnimatorSet flipAnimation;

    @Override
    public void start(final ImageView cardView, final ReticleOverlayResources resources) {
        final Context context = cardView.getContext();
        cardView.setVisibility(View.VISIBLE);
        cardView.setImageDrawable(resources.cardFrontDrawable);
        flipAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_blinkid_1);
        flipAnimation.setTarget(cardView);
        flipAnimation.start();
        // The listener is attached just after start(), which still catches the end because the end
        // comes later.
        flipAnimation.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaching here stops the first set's listener from swapping stages again if that
                // set ever ends once more.
                flipAnimation.removeAllListeners();
                cardView.setImageDrawable(resources.cardBackDrawable);
                flipAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_blinkid_2);
                flipAnimation.setTarget(cardView);
                flipAnimation.start();
            }
        });
    }

    @Override
    public void cancel() {
        if (flipAnimation != null) {
            // Listeners are removed first so that end() cannot fire the listener that would load
            // and start the second flip.
            flipAnimation.removeAllListeners();
            flipAnimation.end();
            flipAnimation.cancel();
        }
    }
}
