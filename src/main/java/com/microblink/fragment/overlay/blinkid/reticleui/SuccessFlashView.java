/*
 * Draws a success flash: a filled circle centered on the canvas that grows while its opacity rises
 * and falls. The inner Animator runs three value animators together, stores the current alpha and
 * radius fractions and posts an invalidate on each update. draw then reads those fractions to set
 * the paint alpha and the circle radius. setup must run before the view draws or startAnimation is
 * called, since it creates the paint and the Animator.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;

public class SuccessFlashView extends View {
    private Paint paint;
    private int alpha;
    Animator mAnimator;

    public SuccessFlashView(@NonNull Context context) {
        super(context);
    }

    public SuccessFlashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuccessFlashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(@ColorInt int flashColor) {

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(flashColor);
        paint.setAntiAlias(true);
        // Keeps the color's own alpha as the full-strength value that draw scales down.
        alpha = paint.getAlpha();

        mAnimator = new Animator(this);

    }

    public void startAnimation() {
        mAnimator.start();
    }

    public void cancelAnimation() {
        mAnimator.cancel();
    }

    @Override
    @SuppressLint("CanvasSize")
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;

        // Peak opacity is a quarter of the color's alpha: with alpha 255 and fraction 1, 255 × 1 /
        // 4 = 63.75 is cast to 63.
        paint.setAlpha((int) (alpha * mAnimator.getAlphaFraction() / 4));

        // The radius grows up to the full canvas height, so at fraction 1 an 800 px tall canvas
        // gets a circle of radius 800.
        canvas.drawCircle(cx, cy, canvas.getHeight() * mAnimator.getRadiusFraction(), paint);
    }

    class Animator {
        private float alphaFraction = 0.0f;
        private float radiusFraction = 0.0f;
        private final AnimatorSet animatorSet;

        /**
         * All three start together: alpha rises from 0 to 1 over the first 400 ms, then after its
         * 400 ms delay falls back to 0 over 600 ms, while the radius eases from 0 to 1 across the
         * whole 1000 ms.
         */
        Animator(final View view) {

            ValueAnimator alphaIn = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(400);
            alphaIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    alphaFraction = (float) valueAnimator.getAnimatedValue();
                    view.postInvalidate();
                }
            });
            ValueAnimator alphaOut = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(600);
            alphaOut.setStartDelay(400);
            alphaOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    alphaFraction = (float) valueAnimator.getAnimatedValue();
                    view.postInvalidate();
                }
            });

            ValueAnimator radiusIn = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1000);
            radiusIn.setInterpolator(new FastOutSlowInInterpolator());
            radiusIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    radiusFraction = (float) valueAnimator.getAnimatedValue();
                    view.postInvalidate();
                }
            });

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(alphaIn, alphaOut, radiusIn);
        }

        float getAlphaFraction() {
            return alphaFraction;
        }

        float getRadiusFraction() {
            return radiusFraction;
        }

        void start() {
            // A call while the set is running is ignored, so the flash is not restarted midway.
            if (!animatorSet.isRunning()) {
                animatorSet.start();
            }
        }

        void cancel() {
            animatorSet.cancel();
            // With both fractions at 0, the next draw paints a zero-radius, fully transparent
            // circle.
            resetValues();
        }

        void resetValues() {
            alphaFraction = 0.0f;
            radiusFraction = 0.0f;
        }

    }

}
