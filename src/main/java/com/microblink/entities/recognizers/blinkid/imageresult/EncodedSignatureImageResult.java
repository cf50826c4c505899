package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.NonNull;

/**
 * Exposes the encoded signature image bytes.
 */
public interface EncodedSignatureImageResult {

    /**
     * Return encoded signature image.
     *
     * @return encoded signature image.
     */
    @NonNull
    byte[] getEncodedSignatureImage();
}
