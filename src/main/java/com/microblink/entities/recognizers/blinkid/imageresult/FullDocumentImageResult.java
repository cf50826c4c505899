package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Exposes the full document image as an Image. Callers must handle null when the image was not requested.
 */
public interface FullDocumentImageResult {

    /**
     * Return full document image or null if not requested.
     *
     * @return full document image or null if not requested.
     */
    @Nullable
    Image getFullDocumentImage();

}
