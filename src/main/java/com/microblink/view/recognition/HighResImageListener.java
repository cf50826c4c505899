/*
 * Receives, on the main thread, a camera frame taken as a high resolution image.
 */
package com.microblink.view.recognition;

import android.support.annotation.NonNull;

import com.microblink.image.highres.HighResImageWrapper;

public interface HighResImageListener {

    void onHighResImageAvailable(@NonNull HighResImageWrapper image);
}
