package com.microblink.hardware.camera;

import android.support.annotation.NonNull;

import com.microblink.secured.Frame;

/**
 * Also an AutofocusListener, so one object receives both frames and focus events.
 */
public interface CameraManager extends AutofocusListener {
    boolean isProcessingEnabled();
    void onFrameAvailable(@NonNull Frame cameraFrame);
    void onFrameProcessed(@NonNull Frame cameraFrame);
}
