package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Exposes the full document images of both document sides. Callers must handle null when the images
 * were not requested.
 */
public interface CombinedFullDocumentImageResult {

    /**
     * Return full document image of the front side or null if not requested.
     *
     * @return full document image of the front side or null if not requested.
     */
    @Nullable
    Image getFullDocumentFrontImage();

    /**
     * Return full document image of the back side or null if not requested.
     *
     * @return full document image of the back side or null if not requested.
     */
    @Nullable
    Image getFullDocumentBackImage();

}
