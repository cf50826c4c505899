package com.microblink.entities.recognizers.blinkid.imageoptions;

import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;

/**
 * Api that enables or disables returns of signature image.
 *
 * <p>
 * If signature image is not requested SignatureImageResult will not be provided in the result.
 */
public interface SignatureImageOptions {

    /**
     * Sets flag if signature image should be returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link SignatureImageResult#getSignatureImage}.
     *
     * @param returnSignatureImage boolean which indicates if signature image should be returned.
     */
    void setReturnSignatureImage(boolean returnSignatureImage);

    /**
     * Checks if signature image should be returned.
     *
     * @return <code>true</code> if signature image should be returned, <code>false</code> otherwise.
     */
    boolean shouldReturnSignatureImage();
}
