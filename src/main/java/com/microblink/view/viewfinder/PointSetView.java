package com.microblink.view.viewfinder;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.detectors.points.PointsDetectorResult;

/**
 * View of the older scan screens over the camera preview that shows the points of the latest
 * points detection as dots. The points are relative to the frame as the upright device sees it;
 * the view turns them to the orientation of the host screen.
 */
public class PointSetView extends View {

    @NonNull
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mHostActivityOrientation;
    @Nullable
    private volatile PointsDetectorResult mPointsDetectorResult;

    /**
     * @param hostActivityOrientation orientation of the host screen, an {@link ActivityInfo}
     *                                SCREEN_ORIENTATION_ value
     * @param radius                  radius of the dots, in dp
     * @param color                   colour of the dots
     */
    public PointSetView(@NonNull Context context, @Nullable AttributeSet attrs, int hostActivityOrientation, int radius, @ColorInt int color) {
        super(context, attrs);
        mHostActivityOrientation = hostActivityOrientation;
        mRadius = radius * context.getResources().getDisplayMetrics().density;
        mPaint.setColor(color);
    }

    public void setHostActivityOrientation(int hostActivityOrientation) {
        mHostActivityOrientation = hostActivityOrientation;
        postInvalidate();
    }

    /**
     * Shows the points of the given detection, or none for null. May be called from any thread.
     */
    public void setPointsDetectionResult(@Nullable PointsDetectorResult pointsDetectorResult) {
        mPointsDetectorResult = pointsDetectorResult;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PointsDetectorResult pointsDetectorResult = mPointsDetectorResult;
        if (pointsDetectorResult == null) {
            return;
        }
        float[] points = pointsDetectorResult.getPoints();
        for (int i = 0; i + 1 < points.length; i += 2) {
            float x = points[i];
            float y = points[i + 1];
            float viewX;
            float viewY;
            switch (mHostActivityOrientation) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    // screen turned a quarter counter-clockwise
                    viewX = y;
                    viewY = 1f - x;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    viewX = 1f - y;
                    viewY = x;
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    viewX = 1f - x;
                    viewY = 1f - y;
                    break;
                default:
                    viewX = x;
                    viewY = y;
                    break;
            }
            canvas.drawCircle(viewX * getWidth(), viewY * getHeight(), mRadius, mPaint);
        }
    }
}
