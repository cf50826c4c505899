/*
 * Draws a fixed rectangle, or only its eight corner strokes, inset from the view's edges by the
 * preset's margins, and shows a detection only by fading the stroke colour. Both manager calls
 * that ask for a position go through showDetected, which posts to the main thread, so the
 * detection flag and the animator are changed only there, whatever thread the caller is on. The
 * orientation is read from the context when the view is built and is updated by
 * configurationChanged; it decides which preset margin applies to which axis. mAnimationDuration
 * starts at 0, so until setAnimationDuration is called each change goes straight to its end
 * colour.
 */
package com.microblink.view.viewfinder.quadview;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Draws the quadrilateral of a {@link QuadViewPreset} over the preview. A detection carries no
 * position the view could move to, so the quadrilateral stays in place and shows a detection by
 * turning from white to green, and back when the detection is lost. Detections may be given from
 * any thread.
 */
class QuadFrameView extends View implements QuadViewManager {

    /**
     * Colour shown while nothing is detected; the paint starts with it.
     */
    private static final int DEFAULT_COLOR = Color.WHITE;
    private static final int DETECTED_COLOR = 0xFF66BB6A;

    @NonNull
    private final QuadViewPreset mPreset;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Length of one corner stroke, 24 dp in pixels (72 px at density 3); onDraw caps it at half
     * the shorter side so strokes from neighbouring corners never cross.
     */
    private final float mCornerLength;

    /**
     * Bound to the main looper, so the runnables that showDetected posts run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Read only when a change starts, so a new value does not alter an animation already running.
     */
    private long mAnimationDuration;

    /**
     * True while the preset's portrait margins must be applied to the opposite axes.
     */
    private boolean mLandscape;

    /**
     * The state last asked for, not the colour now drawn; a repeated request for the same state is
     * dropped even while its fade is still running.
     */
    private boolean mDetected;

    /**
     * Null until the first change; replaced on each later change.
     */
    @Nullable
    private ValueAnimator mAnimator;

    QuadFrameView(@NonNull Context context, @NonNull QuadViewPreset preset) {
        super(context);
        mPreset = preset;
        float density = context.getResources().getDisplayMetrics().density;
        mCornerLength = 24 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setColor(DEFAULT_COLOR);
        mLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean isAnimationInProgress() {
        // A local copy, so the null check and isRunning are made on the same animator.
        ValueAnimator animator = mAnimator;
        return animator != null && animator.isRunning();
    }

    @Override
    public void configurationChanged(@NonNull RecognizerRunnerView recognizerRunnerView, @Nullable Configuration newConfig) {
        // A null configuration keeps the old orientation but still redraws.
        if (newConfig != null) {
            mLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        invalidate();
    }

    @Override
    public void animateQuadToDefaultPosition() {
        showDetected(false);
    }

    @Override
    public void animateQuadToDetectionPosition(@NonNull DisplayableQuadDetection quadDetection) {
        showDetected(true);
    }

    @Override
    public void setAnimationDuration(long durationMs) {
        mAnimationDuration = durationMs;
    }

    private void showDetected(final boolean detected) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The comparison is made inside the runnable, so each of two quick opposite calls
                // is checked against the state the one before it left.
                if (mDetected == detected) {
                    return;
                }
                mDetected = detected;
                // Cancelling the running fade keeps its listener from writing colours over the new
                // one.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // Starting from the current paint colour lets a reversal part-way through a fade
                // turn back from the colour on screen instead of jumping.
                mAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), mPaint.getColor(), detected ? DETECTED_COLOR : DEFAULT_COLOR);
                mAnimator.setDuration(mAnimationDuration);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // ArgbEvaluator yields an Integer ARGB value; the view is redrawn on every
                        // step with it.
                        mPaint.setColor((Integer) animation.getAnimatedValue());
                        invalidate();
                    }
                });
                mAnimator.start();
            }
        });
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // the preset's margins are for portrait; in landscape they swap sides
        float horizontalMargin = mLandscape ? mPreset.verticalMargin : mPreset.horizontalMargin;
        float verticalMargin = mLandscape ? mPreset.horizontalMargin : mPreset.verticalMargin;
        // Each margin is taken off both sides: a 1000 px wide view with margin 0.15 gives left 150
        // and right 850.
        float left = getWidth() * horizontalMargin;
        float right = getWidth() - left;
        float top = getHeight() * verticalMargin;
        float bottom = getHeight() - top;
        if (!mPreset.cornersOnly) {
            canvas.drawRect(left, top, right, bottom, mPaint);
            return;
        }
        // For example, at density 3 the stroke is 72 px, but a rectangle 100 px high limits it to
        // 50.
        float length = Math.min(mCornerLength, Math.min(right - left, bottom - top) / 2);
        // Each corner gets two strokes, one along the horizontal edge and one along the vertical
        // edge, both running inward from the corner.
        canvas.drawLine(left, top, left + length, top, mPaint);
        canvas.drawLine(left, top, left, top + length, mPaint);
        canvas.drawLine(right, top, right - length, top, mPaint);
        canvas.drawLine(right, top, right, top + length, mPaint);
        canvas.drawLine(left, bottom, left + length, bottom, mPaint);
        canvas.drawLine(left, bottom, left, bottom - length, mPaint);
        canvas.drawLine(right, bottom, right - length, bottom, mPaint);
        canvas.drawLine(right, bottom, right, bottom - length, mPaint);
    }
}
