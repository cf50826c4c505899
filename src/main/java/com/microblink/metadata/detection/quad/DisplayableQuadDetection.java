package com.microblink.metadata.detection.quad;

/**
 * A quadrilateral detected on a camera frame, ready to be shown over the preview.
 */
public class DisplayableQuadDetection {
}
