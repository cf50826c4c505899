/*
 * Document verification screen on BaseScanActivity: it reads DocumentVerificationUISettings from
 * the launching Intent, shows a BlinkIdOverlayController overlay, and returns the scan data in the
 * result Intent.
 */
package com.microblink.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.intent.HighResImagesBundle;
import com.microblink.uisettings.DocumentVerificationUISettings;

/**
 * Activity that is started for document verification scanning.
 */
public class DocumentVerificationActivity extends BaseScanActivity<DocumentVerificationUISettings, BlinkIdOverlayController> {

    @NonNull
    @Override
    protected DocumentVerificationUISettings createUiSettings(@NonNull Intent intent) {
        return new DocumentVerificationUISettings(intent);
    }

    @NonNull
    @Override
    public ScanningOverlay getScanningOverlay() {
        return mOverlayController;
    }

    /**
     * Called by the base ResultListener before finish(); here the high-resolution images are
     * written first and the recognizer bundle second.
     */
    @Override
    protected void saveBundlesToIntent(@NonNull Intent intent) {
        ((HighResImagesBundle) mOverlayController.getHighResImagesBundle()).saveToIntent(intent);
        uiSettings.getRecognizerBundle().saveToIntent(intent);
    }
}
