package com.microblink.image;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Builds {@link Image} objects.
 */
public final class ImageBuilder {

    private ImageBuilder() {
    }

    /**
     * Builds an image on a native image.
     *
     * @param nativeContext the native image
     * @param copyImage     whether the image takes its own copy of the native image; without a copy,
     *                      the image may be used only while the native image lives
     * @param owner         the object that owns the native image, kept alive while the image is
     *                      in use; may be null
     */
    @NonNull
    public static Image buildImageFromNativeContext(long nativeContext, boolean copyImage, @Nullable Object owner) {
        if (copyImage) {
            return new Image(Image.nativeCopy(nativeContext), true, owner);
        }
        return new Image(nativeContext, false, owner);
    }
}
