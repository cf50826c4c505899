/*
 * Defines a card animation: start shows and animates an image view using drawables from the
 * resources, and cancel stops it.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.view.View;
import android.widget.ImageView;

interface CardAnimator {
    /**
     * Hides the card view rather than animating it, and has nothing to cancel.
     */
    CardAnimator EMPTY = new CardAnimator() {
        @Override
        public void start(ImageView cardView, ReticleOverlayResources resources) {
            cardView.setVisibility(View.GONE);
        }

        @Override
        public void cancel() { }
    };

    void start(ImageView cardView, ReticleOverlayResources resources);

    void cancel();
}
