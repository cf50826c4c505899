package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.NonNull;

/**
 * Exposes the encoded full document image bytes of both document sides.
 */
public interface EncodedCombinedFullDocumentImageResult {

    /**
     * Return encoded full document image of the front side.
     *
     * @return encoded full document image of the front side.
     */
    @NonNull
    byte[] getEncodedFrontFullDocumentImage();

    /**
     * Return encoded full document image of the back side.
     *
     * @return encoded full document image of the back side.
     */
    @NonNull
    byte[] getEncodedBackFullDocumentImage();
}
