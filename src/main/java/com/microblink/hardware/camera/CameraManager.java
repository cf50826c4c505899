/*
 * Receives camera frames and autofocus events, and reports whether processing is enabled and the
 * camera is ready; each frame given to onFrame has a matching releaseFrame.
 */
package com.microblink.hardware.camera;

import android.support.annotation.NonNull;

import com.microblink.secured.Frame;

public interface CameraManager extends AutofocusListener {
    boolean isProcessingEnabled();
    boolean isCameraReady();
    void onFrame(@NonNull Frame cameraFrame);
    void releaseFrame(@NonNull Frame cameraFrame);
}
