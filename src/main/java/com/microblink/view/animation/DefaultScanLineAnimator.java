package com.microblink.view.animation;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.microblink.view.blinkid.BlinkidCameraOverlay;

/**
 * Runs the scan line of a {@link BlinkidCameraOverlay} while scanning runs, and hides it while
 * scanning is paused.
 */
public class DefaultScanLineAnimator implements ScanLineAnimator {

    @NonNull
    private final BlinkidCameraOverlay cameraOverlay;

    public DefaultScanLineAnimator(@NonNull BlinkidCameraOverlay cameraOverlay) {
        this.cameraOverlay = cameraOverlay;
    }

    @UiThread
    @Override
    public void onScanStart() {
        cameraOverlay.startLineAnimation();
    }

    @UiThread
    @Override
    public void onScanPause() {
        cameraOverlay.cancelLineAnimation();
    }

    @UiThread
    @Override
    public void onScanResume() {
        cameraOverlay.startLineAnimation();
    }
}
