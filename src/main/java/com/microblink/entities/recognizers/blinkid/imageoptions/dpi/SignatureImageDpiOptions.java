package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import android.support.annotation.IntRange;

/**
 * DPI controls for the signature image. Setters take values from 100 to 400.
 */
public interface SignatureImageDpiOptions {
    /**
     * Determines DPI of signature image.
     *
     * @return a DPI value.
     */
    int getSignatureImageDpi();

    /**
     * Sets signature image DPI.
     *
     * @param signatureImageDpi - new DPI value.
     */
    void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) int signatureImageDpi);
}
