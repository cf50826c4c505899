package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;

/**
 * Api that enables or disables encoding of face image.
 *
 * <p>
 * If encoded face image is not requested EncodedFaceImageResult will not be provided in the result.
 */
public interface EncodeFaceImageOptions {

    /**
     * Sets flag if face image should be encoded and returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link EncodedFaceImageResult#getEncodedFaceImage}.
     *
     * @param encodeFaceImage boolean which indicates if face image should be encoded and returned.
     */
    void setEncodeFaceImage(boolean encodeFaceImage);

    /**
     * Checks if face image should be encoded and returned.
     *
     * @return <code>true</code> if face image should be encoded and returned, <code>false</code> otherwise.
     */
    boolean shouldEncodeFaceImage();

}
