package com.microblink.secured;

import android.support.annotation.NonNull;

/**
 * The camera side of a {@link ScanController}: it is told when scanning wants the next frame, and
 * then hands that frame to {@link ScanController#onCameraFrame(Frame)}.
 */
public interface ScanListener {

    /**
     * Scanning wants the next camera frame. Called on any thread.
     */
    void onFrameRequested();

    /**
     * What the scanning and the camera ask of the {@link ScanController}. {@link CameraCallbacks}
     * serves the scanning side and {@link CameraEventAdapter} the camera side; each overrides the
     * members of its side, and the defaults below answer for the other side.
     */
    interface Callback {

        boolean isCameraReady();

        /** scanning side: asks for the next frame unless one is already asked for */
        default void requestNextFrame() {
        }

        /** scanning side: gives back a frame that was not scanned */
        default void releaseFrame(@NonNull Frame cameraFrame) {
            cameraFrame.recycle();
        }

        /** scanning side: whether the device is still enough to scan */
        default boolean isDeviceStable() {
            return true;
        }

        /** scanning side: whether the scanning session is running */
        default boolean isProcessingAllowed() {
            return true;
        }

        /** camera side: the camera stopped delivering frames */
        default void onStop() {
        }

        /** camera side: a frame to scan; it is recycled once scanned */
        default void onFrame(@NonNull Frame frame) {
            frame.recycle();
        }

        /** camera side: whether the accelerometer has given a reading */
        default boolean isAccelerometerReady() {
            return false;
        }

        /** camera side: whether scanning may run in the current device orientation */
        default boolean isOrientationSupported() {
            return true;
        }
    }
}
