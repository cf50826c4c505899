package com.microblink.entities.recognizers.blinkid.imageresult;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Exposes the encoded MRZ image bytes. Callers must handle null when encoding was not requested.
 */
public interface EncodedMrzImageResult {

    /**
     * Full name of this class
     */
    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageresult.EncodedMrzImageResult";

    /**
     * Return encoded MRZ image or null if not requested.
     *
     * @return encoded MRZ image or null if not requested.
     */
    @Nullable
    byte[] getEncodedMrzImage();
}
