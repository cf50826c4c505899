package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import android.support.annotation.IntRange;

/**
 * DPI controls for the MRZ image. Setters take values from 100 to 400.
 */
public interface MrzImageDpiOptions {
    /**
     * Determines DPI of MRZ image.
     *
     * @return a DPI value.
     */
    int getMrzImageDpi();

    /**
     * Sets MRZ image DPI.
     *
     * @param mrzImageDpi - new DPI value.
     */
    void setMrzImageDpi(@IntRange(from = 100L, to = 400L) int mrzImageDpi);
}
