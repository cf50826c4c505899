package com.microblink.metadata;

import android.support.annotation.Nullable;

import com.microblink.image.DebugImageListener;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.metadata.text.DebugTextCallback;

/**
 * The callbacks through which the scanner reports metadata (debug text, detections, debug images) while it scans.
 * Each setter replaces the callback set earlier; <code>null</code> turns that kind of metadata off.
 */
public class MetadataCallbacks {

    @Nullable
    private DebugTextCallback mDebugTextCallback;
    @Nullable
    private FailedDetectionCallback mFailedDetectionCallback;
    @Nullable
    private QuadDetectionCallback mQuadDetectionCallback;
    @Nullable
    private PointsDetectionCallback mPointsDetectionCallback;
    @Nullable
    private DebugImageListener mDebugImageCallback;

    public void setDebugTextCallback(@Nullable DebugTextCallback debugTextCallback) {
        mDebugTextCallback = debugTextCallback;
    }

    public void setFailedDetectionCallback(@Nullable FailedDetectionCallback failedDetectionCallback) {
        mFailedDetectionCallback = failedDetectionCallback;
    }

    public void setQuadDetectionCallback(@Nullable QuadDetectionCallback quadDetectionCallback) {
        mQuadDetectionCallback = quadDetectionCallback;
    }

    public void setPointsDetectionCallback(@Nullable PointsDetectionCallback pointsDetectionCallback) {
        mPointsDetectionCallback = pointsDetectionCallback;
    }

    public void setDebugImageCallback(@Nullable DebugImageListener debugImageCallback) {
        mDebugImageCallback = debugImageCallback;
    }
}
