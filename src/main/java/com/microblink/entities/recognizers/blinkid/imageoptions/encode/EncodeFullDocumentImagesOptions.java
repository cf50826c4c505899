package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;

/**
 * Api that enables or disables encoding of full document image.
 *
 * <p>
 * If encoded full document image is not requested EncodedFullDocumentImageResult will not be provided in the result.
 */
public interface EncodeFullDocumentImagesOptions {

    /**
     * Sets flag if full document image should be encoded and returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link EncodedFullDocumentImageResult#getEncodedFullDocumentImage}.
     *
     * @param encodeFullDocumentImage boolean which indicates if full document image should be encoded and returned.
     */
    void setEncodeFullDocumentImage(boolean encodeFullDocumentImage);

    /**
     * Checks if full document image should be encoded and returned.
     *
     * @return <code>true</code> if full document image should be encoded and returned, <code>false</code> otherwise.
     */
    boolean shouldEncodeFullDocumentImage();

}
