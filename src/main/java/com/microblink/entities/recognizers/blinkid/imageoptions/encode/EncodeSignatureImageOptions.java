package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;

/**
 * Api that enables or disables encoding of signature image.
 *
 * <p>
 * If encoded signature image is not requested EncodedSignatureImageResult will not be provided in the result.
 */
public interface EncodeSignatureImageOptions {

    /**
     * Sets flag if signature image should be encoded and returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link EncodedSignatureImageResult#getEncodedSignatureImage}.
     *
     * @param encodeSignatureImage boolean which indicates if signature image should be encoded and returned.
     */
    void setEncodeSignatureImage(boolean encodeSignatureImage);

    /**
     * Checks if signature image should be encoded and returned.
     *
     * @return <code>true</code> if signature image should be encoded and returned, <code>false</code> otherwise.
     */
    boolean shouldEncodeSignatureImage();

}
