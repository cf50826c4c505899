package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.NonNull;

/**
 * Exposes the encoded full document image bytes.
 */
public interface EncodedFullDocumentImageResult {

    /**
     * Return encoded full document image.
     *
     * @return encoded full document image.
     */
    @NonNull
    byte[] getEncodedFullDocumentImage();
}
