package com.microblink.image;

import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Receives the images an older scan screen reports while scanning (see
 * {@link com.microblink.metadata.MetadataSettings.ImageMetadataSettings}). Parcelable, so a host
 * can put it into the screen's Intent.
 */
public interface ImageListener extends Parcelable {

    void onImageAvailable(@NonNull Image image);
}
