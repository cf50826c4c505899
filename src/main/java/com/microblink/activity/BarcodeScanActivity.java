/*
 * Barcode scanning screen built on BaseScanActivity: it reads BarcodeUISettings from the launching
 * Intent and, when scanning ends, returns the scan data to the caller through the result Intent.
 */
package com.microblink.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.basic.BasicOverlayController;
import com.microblink.intent.HighResImagesBundle;
import com.microblink.uisettings.BarcodeUISettings;

/**
 * Activity that is started for scanning barcodes.
 */
public class BarcodeScanActivity extends BaseScanActivity<BarcodeUISettings, BasicOverlayController> {

    @Override
    @NonNull
    protected BarcodeUISettings createUiSettings(@NonNull Intent intent) {
        return new BarcodeUISettings(intent);
    }

    /**
     * Called by the base ResultListener before finish(); the high-resolution images are written
     * first and then the recognizer bundle, both into the same result Intent.
     */
    @Override
    protected void saveBundlesToIntent(@NonNull Intent intent) {
        ((HighResImagesBundle) mOverlayController.getHighResImagesBundle()).saveToIntent(intent);
        uiSettings.getRecognizerBundle().saveToIntent(intent);
    }

    @Override
    @NonNull
    public ScanningOverlay getScanningOverlay() {
        return mOverlayController;
    }
}
