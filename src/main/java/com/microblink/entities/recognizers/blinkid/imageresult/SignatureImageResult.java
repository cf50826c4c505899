package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Exposes the signature image as an Image. Callers must handle null when the image was not requested.
 */
public interface SignatureImageResult {

    /**
     * Return signature image or null if not requested.
     *
     * @return signature image or null if not requested.
     */
    @Nullable
    Image getSignatureImage();

}
