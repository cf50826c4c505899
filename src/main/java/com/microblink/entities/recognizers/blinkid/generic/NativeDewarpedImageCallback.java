/*
 * Adapter that receives a native image handle, wraps it in an Image, passes it to the user
 * DewarpedImageCallback and disposes it as soon as that call returns, so the Image should not be
 * kept beyond onImageAvailable.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

final class NativeDewarpedImageCallback {

    NativeDewarpedImageCallback(@NonNull DewarpedImageCallback callback) {
        this.callback = callback;
    }

    DewarpedImageCallback callback;

    @Keep
    void onImageAvailable(long imageContext) {
        // Unlike the Result image getters, the builder is given false and no owner object here.
        Image image = ImageBuilder.buildImageFromNativeContext(imageContext, false, null);
        callback.onImageAvailable(image);
        image.dispose();
    }
}
