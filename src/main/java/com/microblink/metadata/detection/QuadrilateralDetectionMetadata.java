package com.microblink.metadata.detection;

import android.support.annotation.Nullable;

import com.microblink.geometry.Quadrilateral;
import com.microblink.view.recognition.DetectionStatus;

/**
 * Metadata containing quadrilateral of detection.
 */
public class QuadrilateralDetectionMetadata extends DetectionMetadata {

    /**
     * Quadrilateral found by detection. Can be <code>null</code>.
     */
    @Nullable
    private Quadrilateral mQuadrilateral;

    /**
     * The quadrilateral may be null when nothing was found; the reference is stored as given, not
     * copied.
     */
    public QuadrilateralDetectionMetadata(final DetectionStatus detectionStatus, @Nullable final Quadrilateral quadrilateral) {
        super(detectionStatus);
        mQuadrilateral = quadrilateral;
    }

    @Override
    public String toString() {
        // Only the quadrilateral is printed, not the detection status; a null quadrilateral prints
        // as "null".
        return "QuadrilateralDetectionMetadata{" +
                "mQuadrilateral=" + mQuadrilateral +
                '}';
    }

    /**
     * Gets quadrilateral that is detected.
     * @return quadrilateral that is detected or <code>null</code> if there is none
     */
    @Nullable
    public Quadrilateral getQuadrilateral() {
        // Returns the same reference passed to the constructor.
        return mQuadrilateral;
    }
}
