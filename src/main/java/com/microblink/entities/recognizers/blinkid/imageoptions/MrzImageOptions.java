package com.microblink.entities.recognizers.blinkid.imageoptions;

import android.support.annotation.NonNull;

/**
 * Api that enables or disables returns of MRZ image.
 *
 * <p>
 * If MRZ image is not requested MrzImageResult will not be provided in the result.
 */
public interface MrzImageOptions {
    /**
     * Full name of this class
     */
    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.MrzImageOptions";

    /**
     * Sets flag if MRZ image should be returned.
     *
     * If set to true, result will be kept in Result object, obtainable from field {@link MrzImageResult#getMrzImage}.
     *
     * @param returnMrzImage boolean which indicates if MRZ image should be returned.
     */
    void setReturnMrzImage(boolean returnMrzImage);

    /**
     * Checks if MRZ image should be returned.
     *
     * @return <code>true</code> if MRZ image should be returned, <code>false</code> otherwise.
     */
    boolean shouldReturnMrzImage();
}
