package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.image.Image;

/**
 * Callback interface that receives dewarped images.
 */
public interface DewarpedImageCallback extends Parcelable {

    /**
     * Method that will be called with dewarped image as argument.
     *
     * @param image dewarped image
     */
    void onImageAvailable(@Nullable Image image);
}
