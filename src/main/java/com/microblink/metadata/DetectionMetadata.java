package com.microblink.metadata;

import android.support.annotation.Nullable;

import com.microblink.detectors.DetectorResult;

/**
 * What a detector found on a frame.
 */
public class DetectionMetadata extends Metadata {

    @Nullable
    private final DetectorResult mDetectionResult;

    /**
     * @param detectionResult what was found, or null when the detection was lost
     */
    public DetectionMetadata(@Nullable DetectorResult detectionResult) {
        mDetectionResult = detectionResult;
    }

    @Nullable
    public DetectorResult getDetectionResult() {
        return mDetectionResult;
    }
}
