package com.microblink.entities.recognizers.blinkid.imageoptions;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;

/**
 * Api that enables or disables returns of face image.
 *
 * <p>
 * If face image is not requested FaceImageResult will not be provided in the result.
 */
public interface FaceImageOptions {

    /**
     * Sets flag if face image should be returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link FaceImageResult#getFaceImage}.
     *
     * @param returnFaceImage boolean which indicates if face image should be returned.
     */
    void setReturnFaceImage(boolean returnFaceImage);

    /**
     * Checks if face image should be returned.
     *
     * @return <code>true</code> if face image should be returned, <code>false</code> otherwise.
     */
    boolean shouldReturnFaceImage();
}
