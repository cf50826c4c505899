/*
 * Draws a stroked circle at the view's center whose alpha, stroke width and radius follow a
 * PulseAnimator, and repeats the pulse with a pause while animation is enabled. setup must run
 * before draw or setAnimationEnabled, because both use the paint and animator it creates. When a
 * pulse ends, the factors are reset and, on the main-thread handler, the next start is scheduled
 * pulseDelay ms later. Only one pending restart is kept, in restartRunnable. Disabling cancels the
 * pulse, and every restart checks animationEnabled again.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.library.R;

public class PulseView extends View {
    private Paint strokePaint;
    PulseAnimator pulseAnimator;
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable restartRunnable;
    /**
     * The pause in ms between pulses, and before the first pulse after enabling.
     */
    int pulseDelay = 1000;
    boolean animationEnabled = true;

    private int pulseSizeOffset;
    private int strokeWidth;
    private int alpha;

    public PulseView(@NonNull Context context) {
        this(context, null, 0);
    }

    public PulseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PulseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(@ColorInt int color) {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setAntiAlias(true);

        Resources res = getContext().getResources();
        pulseSizeOffset = res.getDimensionPixelOffset(R.dimen.mb_pulse_size_offset);
        strokeWidth = res.getDimensionPixelOffset(R.dimen.mb_pulse_stroke_width);
        // The color's own alpha becomes the peak opacity that draw scales down.
        alpha = strokePaint.getAlpha();

        pulseAnimator = new PulseAnimator(this);
        pulseAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting makes the view draw nothing during the pause between pulses.
                pulseAnimator.resetValues();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!pulseAnimator.isStarted() && animationEnabled) {
                            // Any earlier pending restart is dropped, so at most one delayed start
                            // is queued.
                            if (restartRunnable != null) {
                                handler.removeCallbacks(restartRunnable);
                            }
                            restartRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // This is checked again when the restart fires, because
                                    // animation may have been disabled or a pulse started during
                                    // the delay.
                                    if (!pulseAnimator.isStarted() && animationEnabled) {
                                        pulseAnimator.start();
                                    }
                                }
                            };
                            handler.postDelayed(restartRunnable, pulseDelay);
                        }
                    }
                });
            }
        });
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;

        // If a pulse is already started, nothing more is queued; its end listener schedules the
        // next one.
        if (enabled && !pulseAnimator.isStarted()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!pulseAnimator.isStarted() && animationEnabled) {
                        if (restartRunnable != null) {
                            handler.removeCallbacks(restartRunnable);
                        }
                        restartRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (!pulseAnimator.isStarted() && animationEnabled) {
                                    pulseAnimator.start();
                                }
                            }
                        };
                        handler.postDelayed(restartRunnable, pulseDelay);
                    }
                }
            });
        } else if (!enabled) {
            // When a started set is cancelled, Android also calls its end listener. The check that
            // listener posts then sees animationEnabled false and schedules nothing.
            pulseAnimator.cancel();
        }
    }

    @SuppressLint("CanvasSize")
    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        // For example, on a 200×200 canvas with pulseSizeOffset 20 and radius factor 0.5, the
        // circle has radius 30 at (100, 100). With peak alpha 255 and alpha factor 0.5, the paint
        // alpha is 127.
        float centerX = canvas.getWidth() / 2.0f;
        float centerY = canvas.getHeight() / 2.0f;

        strokePaint.setAlpha((int) (alpha * pulseAnimator.getAlphaFactor()));
        strokePaint.setStrokeWidth(strokeWidth * pulseAnimator.getStrokeFactor());
        canvas.drawCircle(centerX, centerY, pulseSizeOffset + (pulseSizeOffset * pulseAnimator.getRadiusFactor()), strokePaint);
    }
}
