/*
 * Shows a scanning reticle and switches it between hidden and three images with alpha fades, all
 * run on the view's own property animator. setDrawables stores the images and shows the default
 * one. setType either fades the view out or calls fadeToDrawable, which cross-fades through
 * transparency when the image changes and only fades in otherwise. setDrawables must run before
 * setType, since the image fields stay null until then.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ReticleView extends AppCompatImageView {


    public ReticleView(@NonNull Context context) {
        super(context);
    }

    public ReticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Drawable defaultDrawable;
    private Drawable successDrawable;
    private Drawable errorDrawable;

    private static long showDurationMs = 400L;
    /**
     * Half the show time, so a swap's fade-out plus fade-in takes 200 + 200 = 400 ms, the same as
     * a plain show.
     */
    private static long swapDurationMs = showDurationMs / 2;
    private static long hideDurationMs = 100L;

    public enum Type {
        HIDDEN,
        DEFAULT,
        SUCCESS,
        ERROR
    }

    /**
     * Example: from DEFAULT to ERROR the view fades to 0 in 200 ms, swaps images in the end
     * callback, then fades back in; after HIDDEN with the same image it fades straight in over 400
     * ms.
     */
    private void fadeToDrawable(final Drawable target) {
        if(target != getDrawable()) {
            animate()
                    .alpha(0)
                    .setDuration(swapDurationMs)
                    .setListener(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setImageDrawable(target);
                            // animate() returns the same animator each time, so the listener is
                            // cleared here; otherwise it would swap the image again when this
                            // fade-in ends.
                            animate()
                                    .alpha(1)
                                    .setDuration(swapDurationMs)
                                    .setListener(null)
                                    .start();
                        }
                    }).start();
        } else {
            animate().alpha(1).setDuration(showDurationMs).setListener(null).start();
        }
    }

    public void setDrawables(@NonNull Drawable defaultDrawable, @NonNull Drawable successDrawable, @NonNull Drawable errorDrawable) {
        this.defaultDrawable = defaultDrawable;
        this.successDrawable = successDrawable;
        this.errorDrawable = errorDrawable;

        setImageDrawable(defaultDrawable);
    }

    public void setType(@NonNull Type type) {
        switch (type) {
            case HIDDEN:
                animate()
                        .alpha(0)
                        .setDuration(hideDurationMs)
                        .setListener(null)
                        .start();
                break;
            case DEFAULT:
                fadeToDrawable(defaultDrawable);
                break;
            case SUCCESS:
                fadeToDrawable(successDrawable);
                break;
            case ERROR:
                fadeToDrawable(errorDrawable);
                break;
        }
    }
}
