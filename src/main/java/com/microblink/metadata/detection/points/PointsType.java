package com.microblink.metadata.detection.points;

/**
 * What detected points stand for.
 */
public enum PointsType {
    BARCODE_DETECTION,
    MRTD_DETECTION,
    OCR_RESULT
}
