/*
 * Adapts scan callbacks to the owning ScanController, passing each frame to its camera manager
 * when one is set. Accelerometer readiness comes from the controller's reader, and orientation
 * support comes from its session; camera readiness is always reported.
 */
package com.microblink.secured;

class CameraEventAdapter implements ScanListener.Callback {
    final ScanController outer;
    CameraEventAdapter(ScanController outer) {
        this.outer = outer;
    }
    @Override
    public void onStop() {
    }

    @Override
    public boolean isCameraReady() {
        return true;
    }

    @Override
    public void onFrame(Frame frame) {
        if (null != outer.cameraManager) {
            outer.cameraManager.onFrame(frame);
        }
        // The frame is recycled after forwarding, whether or not a manager received it.
        frame.recycle();
    }

    @Override
    public boolean isAccelerometerReady() {
        return outer.accelerometerReader != null && outer.accelerometerReader.isReady();
    }

    @Override
    public boolean isOrientationSupported() {
        return outer.session.isOrientationSupported();
    }
}
