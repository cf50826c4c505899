package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.NonNull;

/**
 * Exposes the encoded face image bytes.
 */
public interface EncodedFaceImageResult {

    /**
     * Return encoded face image.
     *
     * @return encoded face image.
     */
    @NonNull
    byte[] getEncodedFaceImage();
}
