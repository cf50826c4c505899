package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Exposes the MRZ image as an Image. Callers must handle null when the image was not requested.
 */
public interface MrzImageResult {
    /**
     * Full name of this class
     */
    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.MrzImageResult";

    /**
     * Return MRZ image or null if not requested.
     *
     * @return MRZ image or null if not requested.
     */
    @Nullable
    Image getMrzImage();

}
