package com.microblink.view.viewfinder.points;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.view.viewfinder.IDetectionView;

/**
 * View over the camera preview that shows the latest points detection, for a host activity in the
 * given orientation. The detection may be set from any thread.
 */
public class PointSetView extends View implements IDetectionView {

    private int mHostActivityOrientation;

    @Nullable
    private volatile DisplayablePointsDetection mPointsDetection;

    public PointSetView(@NonNull Context context, @Nullable AttributeSet attrs, int hostActivityOrientation) {
        super(context, attrs);
        mHostActivityOrientation = hostActivityOrientation;
    }

    /**
     * A view for points of the given size and colour. The detections it is given carry no points,
     * so it draws none, and neither is kept.
     */
    public PointSetView(@NonNull Context context, @Nullable AttributeSet attrs, int hostActivityOrientation,
                        int pointSize, @ColorInt int pointColor) {
        this(context, attrs, hostActivityOrientation);
    }

    /**
     * The view shows each detection at once, without animating to it.
     */
    public boolean isAnimationInProgress() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setHostActivityOrientation(int hostActivityOrientation) {
        mHostActivityOrientation = hostActivityOrientation;
        postInvalidate();
    }

    @Override
    public void clearDisplayedContent() {
        mPointsDetection = null;
        postInvalidate();
    }

    public void setDisplayablePointsDetection(@NonNull DisplayablePointsDetection pointsDetection) {
        mPointsDetection = pointsDetection;
        postInvalidate();
    }
}
