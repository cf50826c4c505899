package com.microblink.metadata.detection;

import android.support.annotation.NonNull;

import com.microblink.metadata.Metadata;
import com.microblink.view.recognition.DetectionStatus;

/**
 * A detection on a frame, with its outcome; subclasses add what was found.
 */
public abstract class DetectionMetadata extends Metadata {

    @NonNull
    private final DetectionStatus mDetectionStatus;

    protected DetectionMetadata(@NonNull DetectionStatus detectionStatus) {
        mDetectionStatus = detectionStatus;
    }

    @NonNull
    public DetectionStatus getDetectionStatus() {
        return mDetectionStatus;
    }
}
