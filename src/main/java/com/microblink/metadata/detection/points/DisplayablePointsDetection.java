package com.microblink.metadata.detection.points;

import android.support.annotation.NonNull;

/**
 * Points detected on a camera frame, ready to be shown over the preview.
 */
public class DisplayablePointsDetection {

    @NonNull
    private final PointsType mPointsType;

    public DisplayablePointsDetection(@NonNull PointsType pointsType) {
        mPointsType = pointsType;
    }

    @NonNull
    public PointsType getPointsType() {
        return mPointsType;
    }
}
