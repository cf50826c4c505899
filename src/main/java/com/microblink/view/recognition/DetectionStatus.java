package com.microblink.view.recognition;

/**
 * Outcome of a detection that the older scan screens show, such as the quadrilateral of
 * {@link com.microblink.metadata.detection.QuadrilateralDetectionMetadata}.
 */
public enum DetectionStatus {
    /** nothing was found */
    FAIL,
    /** the object was found */
    SUCCESS
}
