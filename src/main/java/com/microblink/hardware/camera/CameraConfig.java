package com.microblink.hardware.camera;

import android.support.annotation.NonNull;

/**
 * What a camera back end is asked to open: which camera, at which preview resolution, and whether
 * focus is tuned for documents held close to the camera.
 */
public final class CameraConfig {

    @NonNull
    private final CameraType mCameraType;
    @NonNull
    private final VideoResolutionPreset mVideoResolutionPreset;
    private final boolean mOptimizeForNearScan;

    public CameraConfig(@NonNull CameraType cameraType, @NonNull VideoResolutionPreset videoResolutionPreset, boolean optimizeForNearScan) {
        mCameraType = cameraType;
        mVideoResolutionPreset = videoResolutionPreset;
        mOptimizeForNearScan = optimizeForNearScan;
    }

    @NonNull
    public CameraType getCameraType() {
        return mCameraType;
    }

    @NonNull
    public VideoResolutionPreset getVideoResolutionPreset() {
        return mVideoResolutionPreset;
    }

    public boolean isOptimizedForNearScan() {
        return mOptimizeForNearScan;
    }
}
