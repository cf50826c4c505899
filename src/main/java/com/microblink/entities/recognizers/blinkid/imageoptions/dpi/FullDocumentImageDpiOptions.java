package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import android.support.annotation.IntRange;

/**
 * DPI controls for the full document image. Setters take values from 100 to 400.
 */
public interface FullDocumentImageDpiOptions {
    /**
     * Determines DPI of full document image.
     *
     * @return a DPI value.
     */
    int getFullDocumentImageDpi();

    /**
     * Sets full document image DPI.
     *
     * @param fullDocumentImageDpi - new DPI value.
     */
    void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi);
}
