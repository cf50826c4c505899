/*
 * Field-by-field scanning screen on BaseScanActivity: it reads FieldByFieldUISettings from the
 * launching Intent and returns only the field-by-field bundle in the result Intent.
 */
package com.microblink.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldOverlayController;
import com.microblink.uisettings.FieldByFieldUISettings;

/**
 * This is actual library activity that is started when field-by-field scanning is desired.
 */
public final class FieldByFieldScanActivity extends BaseScanActivity<FieldByFieldUISettings, FieldByFieldOverlayController> {

    @NonNull
    @Override
    protected FieldByFieldUISettings createUiSettings(@NonNull Intent intent) {
        return new FieldByFieldUISettings(intent);
    }

    /**
     * Unlike the other scan activities, no high-resolution images bundle is saved; only the
     * field-by-field bundle from the UI settings goes into the result.
     */
    @Override
    protected void saveBundlesToIntent(@NonNull Intent intent) {
        uiSettings.getFieldByFieldBundle().saveToIntent(intent);
    }

    @NonNull
    @Override
    public ScanningOverlay getScanningOverlay() {
        return mOverlayController;
    }
}
