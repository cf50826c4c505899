package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

import android.support.annotation.NonNull;

/**
 * Api that enables or disables encoding of MRZ image.
 *
 * <p>
 * If encoded MRZ image is not requested EncodedMrzImageResult will not be provided in the result.
 */
public interface EncodeMrzImageOptions {

    /**
     * Full name of this class
     */
    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeMrzImageOptions";

    /**
     * Sets flag if MRZ image should be encoded and returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link EncodedMrzImageResult#getEncodedMrzImage}.
     *
     * @param encodeMrzImage boolean which indicates if MRZ image should be encoded and returned.
     */
    void setEncodeMrzImage(boolean encodeMrzImage);

    /**
     * Checks if MRZ image should be encoded and returned.
     *
     * @return <code>true</code> if MRZ image should be encoded and returned, <code>false</code> otherwise.
     */
    boolean shouldEncodeMrzImage();

}
