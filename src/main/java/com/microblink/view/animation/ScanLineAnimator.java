package com.microblink.view.animation;

import android.support.annotation.UiThread;

/**
 * Interface that should be implemented by Overlay views that should animate scanline.
 */
public interface ScanLineAnimator {

    /**
     * Called from UI thread to notify that scan has just started.
     */
    @UiThread
    void onScanStart();

    /**
     * Called from UI thread to notify that scan has just paused.
     */
    @UiThread
    void onScanPause();

    /**
     * Called from UI thread to notify that scan has just resumed.
     */
    @UiThread
    void onScanResume();
}
