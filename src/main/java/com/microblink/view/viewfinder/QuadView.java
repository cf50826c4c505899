package com.microblink.view.viewfinder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.geometry.Quadrilateral;
import com.microblink.secured.QuadRenderer;

/**
 * Viewfinder of the older scan screens: a quadrilateral over the camera preview, drawn by its
 * {@link QuadRenderer}. By default the quad is the rectangle centred in the view that leaves out
 * the given parts (margins) of the view's width and height, half on each side. A movable quad
 * shows a detected quadrilateral in place of the default one.
 */
public class QuadView extends View {

    @NonNull
    private final QuadRenderer mQuadDrawer;
    private final int mAnimationTime;
    private double mHorizontalMargin;
    private double mVerticalMargin;
    private boolean mMovable;
    @Nullable
    private Quadrilateral mDetectedQuad;
    @Nullable
    private ValueAnimator mAnimator;

    /**
     * @param quadDrawer       draws the quad
     * @param horizontalMargin part of the view's width left out of the default quad (0 to 1)
     * @param verticalMargin   part of the view's height left out of the default quad (0 to 1)
     * @param animationTime    how long the quad takes to move to a new default, in milliseconds
     */
    public QuadView(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull QuadRenderer quadDrawer,
                    double horizontalMargin, double verticalMargin, int animationTime) {
        super(context, attrs);
        mQuadDrawer = quadDrawer;
        mHorizontalMargin = horizontalMargin;
        mVerticalMargin = verticalMargin;
        mAnimationTime = animationTime;
    }

    /**
     * Whether the quad moves to the detections given to {@link #setDetectedQuadrilateral(Quadrilateral)}.
     */
    public void setMovable(boolean movable) {
        mMovable = movable;
        invalidate();
    }

    @NonNull
    public QuadRenderer getQuadDrawer() {
        return mQuadDrawer;
    }

    /**
     * Moves the default quad, over the animation time, to the one with the given margins.
     */
    public void animateToNewDefault(final double horizontalMargin, final double verticalMargin) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final double startHorizontal = mHorizontalMargin;
        final double startVertical = mVerticalMargin;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mAnimationTime);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                mHorizontalMargin = startHorizontal + (horizontalMargin - startHorizontal) * fraction;
                mVerticalMargin = startVertical + (verticalMargin - startVertical) * fraction;
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Shows a detected quadrilateral, in this view's coordinates, while the quad is movable; null
     * brings back the default quad.
     */
    public void setDetectedQuadrilateral(@Nullable Quadrilateral detectedQuad) {
        mDetectedQuad = detectedQuad;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Quadrilateral quad = mDetectedQuad;
        if (!mMovable || quad == null) {
            float left = (float) (width * mHorizontalMargin / 2);
            float top = (float) (height * mVerticalMargin / 2);
            quad = new Quadrilateral(top, height - top, left, width - left, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mQuadDrawer.drawQuad(quad, canvas);
    }
}
