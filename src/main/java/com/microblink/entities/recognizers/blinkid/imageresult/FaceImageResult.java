package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Exposes the face image as an Image. Callers must handle null when the image was not requested.
 */
public interface FaceImageResult {

    /**
     * Return face image or null if not requested.
     *
     * @return face image or null if not requested.
     */
    @Nullable
    Image getFaceImage();

}
