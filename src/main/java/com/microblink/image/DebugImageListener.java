package com.microblink.image;

import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Receives the debug images that the recognizers produce while scanning.
 */
public interface DebugImageListener extends Parcelable {

    void onImageAvailable(@NonNull Image image);
}
