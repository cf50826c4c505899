package com.microblink.entities.recognizers.blinkid.imageoptions;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;

/**
 * Api that enables or disables returns of full document image.
 *
 * <p>
 * If full document image is not requested FullDocumentImageResult will not be provided in the result.
 */
public interface FullDocumentImageOptions {

    /**
     * Sets flag if full document image should be returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link FullDocumentImageResult#getFullDocumentImage}.
     *
     * @param returnFullDocumentImage boolean which indicates if full document image should be returned.
     */
    void setReturnFullDocumentImage(boolean returnFullDocumentImage);

    /**
     * Checks if full document image should be returned.
     *
     * @return <code>true</code> if full document image should be returned, <code>false</code> otherwise.
     */
    boolean shouldReturnFullDocumentImage();
}
