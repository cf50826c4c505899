/*
 * Identity document scanning screen on BaseScanActivity: it reads BlinkIdUISettings from the
 * launching Intent, drives a BlinkIdOverlayController, and returns results in the result Intent.
 */
package com.microblink.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.intent.HighResImagesBundle;
import com.microblink.uisettings.BlinkIdUISettings;

/**
 * Activity that is started for scanning identity documents.
 */
public class BlinkIdActivity extends BaseScanActivity<BlinkIdUISettings, BlinkIdOverlayController> {

    @NonNull
    @Override
    protected BlinkIdUISettings createUiSettings(@NonNull Intent intent) {
        return new BlinkIdUISettings(intent);
    }

    /**
     * Called by the base ResultListener before finish(); writes the recognizer bundle, then the
     * overlay's high-resolution images.
     */
    @Override
    protected void saveBundlesToIntent(@NonNull Intent intent) {
        uiSettings.getRecognizerBundle().saveToIntent(intent);
        ((HighResImagesBundle) mOverlayController.getHighResImagesBundle()).saveToIntent(intent);
    }

    @Override
    @NonNull
    public ScanningOverlay getScanningOverlay() {
        return mOverlayController;
    }
}
