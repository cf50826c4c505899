/*
 * Defines the camera lifecycle and controls: open the camera with a config and listener, then work
 * with preview, focus, torch, zoom and shake state, then stop, release and dispose. Most calls are
 * marked for the UI thread. CameraListener callbacks are marked as worker-thread events for
 * errors, preview start, preview size changes and release.
 */
package com.microblink.hardware.camera;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;

import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.accelerometer.ShakeCallback;

public interface CameraController {

    @WorkerThread
    interface CameraListener {
        void onError(@NonNull Throwable exception);
        void onPreviewStarted();
        void onPreviewSizeChanged(int newWidth, int newHeight);
        void onCameraReleased();
    }

    @UiThread
    void openCamera(@NonNull Context context,
                    @NonNull CameraConfig config,
                    @NonNull CameraListener cameraListener);

    @UiThread
    void stopPreview();

    void releaseCamera ();

    @UiThread
    @Nullable Boolean isAutofocusSupported();

    @UiThread
    void triggerAutofocus();

    @UiThread
    boolean isCameraOpen();

    @UiThread
    boolean isTorchEnabled();

    /**
     * The outcome arrives through successCallback, not as a return value.
     */
    @UiThread
    void setTorchState(boolean enable, @NonNull SuccessCallback successCallback);

    void setShakeCallback(@NonNull ShakeCallback callback);

    boolean isDeviceShaking();

    @UiThread
    void setFocusAreas(@Nullable Rect[] focusAreas);

    @Nullable CameraType getOpenedCameraType();

    @NonNull SurfaceCallbacks getPreviewSurface();

    boolean isPreviewSurfaceAvailable();

    @UiThread
    void setZoomLevel(float zoomLevel);

    void dispose();
}
