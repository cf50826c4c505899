/*
 * Runs a card flip animation loaded from resources on one view, and reports a flip duration read
 * from an integer resource rather than from the animator itself.
 */
package com.microblink.fragment.overlay.components;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.microblink.library.R;

public class FlipManager {

    private View flipCardView;

    private long flipDurationMs;

    private AnimatorSet flipAnimator;


    public FlipManager(@NonNull View flipCardView) {
        this.flipCardView = flipCardView;
        final Context context = flipCardView.getContext();
        this.flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip);
        this.flipDurationMs = context.getResources().getInteger(R.integer.mb_card_fade_out_offset);

    }

    public long getFlipDurationMs() {
        return flipDurationMs;
    }

    /**
     * Starts the card flip animation.
     * @return flip duration in milliseconds.
     */
    public long flipToBackSide() {
        float scale = flipCardView.getResources().getDisplayMetrics().density;
        // A large camera distance reduces perspective distortion while the card rotates; for
        // example, a 300 px wide view at density 2 gets 60 × 300 × 2 = 36000.
        flipCardView.setCameraDistance(60 * flipCardView.getWidth() * scale);

        flipAnimator.setTarget(flipCardView);
        flipAnimator.start();
        return flipDurationMs;
    }

    /**
     * Ends the flip animation if it is running.
     */
    public void cancel() {
        // end() jumps the animation to its final values rather than stopping where it is.
        flipAnimator.end();
    }
}
