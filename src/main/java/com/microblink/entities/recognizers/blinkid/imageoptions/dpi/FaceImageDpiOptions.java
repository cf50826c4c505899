package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import android.support.annotation.IntRange;

/**
 * DPI controls for the face image. Setters take values from 100 to 400.
 */
public interface FaceImageDpiOptions {
    /**
     * Determines DPI of face image.
     *
     * @return a DPI value.
     */
    int getFaceImageDpi();

    /**
     * Sets face image DPI.
     *
     * @param faceImageDpi - new DPI value.
     */
    void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int faceImageDpi);
}
