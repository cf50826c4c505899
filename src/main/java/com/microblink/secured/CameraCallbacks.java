/*
 * Answers a scan listener's questions and requests from the shared state and hardware handles of
 * the one ScanController passed in, so the listener never touches the camera or accelerometer
 * itself; each method handles a missing hardware handle on its own.
 */
package com.microblink.secured;

import com.microblink.hardware.accelerometer.AccelerometerReader;
import com.microblink.hardware.camera.CameraManager;

class CameraCallbacks implements ScanListener.Callback {
    final ScanController scanController;

    CameraCallbacks(ScanController scanController) {
        this.scanController = scanController;
    }

    @Override
    public void requestNextFrame() {
        // Only one frame request may be outstanding, so a call made while one is still pending
        // does nothing.
        if (!scanController.frameState.isPending()) {
            scanController.requestFrame(scanController.frameRequest);
        }
    }

    @Override
    public boolean isCameraReady() {
        CameraManager cameraManager = scanController.cameraManager;
        return cameraManager != null && cameraManager.isCameraReady();
    }

    @Override
    public void releaseFrame(Frame cameraFrame) {
        CameraManager cameraManager = scanController.cameraManager;
        if (cameraManager != null) {
            cameraManager.releaseFrame(cameraFrame);
        }
    }

    @Override
    public boolean isDeviceStable() {
        AccelerometerReader accelerometerReader = scanController.accelerometerReader;
        // When no accelerometer reader is set, the device counts as stable, so processing is not
        // held back waiting for one.
        return accelerometerReader == null || accelerometerReader.isStable();
    }

    @Override
    public boolean isProcessingAllowed() {
        return scanController.processingState.isProcessingAllowed();
    }
}
