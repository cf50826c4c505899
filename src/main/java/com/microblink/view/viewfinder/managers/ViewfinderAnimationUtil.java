package com.microblink.view.viewfinder.managers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

/**
 * Animations of the viewfinder views that {@link DocumentViewfinderManager} drives.
 */
final class ViewfinderAnimationUtil {

    private ViewfinderAnimationUtil() {
    }

    /**
     * Fades the splash out of the viewfinder: its text, its image and the colour inside the shape.
     *
     * @param onEnd run on the main thread when the animation has ended
     */
    @NonNull
    static Animator createSplashAnimation(long durationMillis, @NonNull final Runnable onEnd, @NonNull ViewfinderShapeView shapeView,
                                          @NonNull TextView splashText, @NonNull ImageView splashImage) {
        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(
                ObjectAnimator.ofFloat(shapeView, "innerAlpha", 0f),
                ObjectAnimator.ofFloat(splashText, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(splashImage, View.ALPHA, 0f));
        animation.setDuration(durationMillis);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                onEnd.run();
            }
        });
        return animation;
    }
}
