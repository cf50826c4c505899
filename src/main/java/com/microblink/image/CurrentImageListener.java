package com.microblink.image;

import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Receives the camera frames that are being scanned.
 */
public interface CurrentImageListener extends Parcelable {

    void onImageAvailable(@NonNull Image image);
}
