/*
 * Describes the barcode scan screen: it names BarcodeScanActivity as the screen to start and
 * builds the basic overlay, passing it these settings and the result listener. One constructor
 * builds the settings in code around a recognizer bundle, the other reads them back from the
 * launching Intent.
 */
package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.activity.BarcodeScanActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.basic.BasicOverlayController;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Settings of {@link BarcodeScanActivity}, the barcode scan screen.
 */
public class BarcodeUISettings extends BaseScanUISettings {

    public BarcodeUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public BarcodeUISettings(@NonNull Intent intent) {
        super(intent);
    }

    @NonNull
    @Override
    public Class<?> getTargetActivity() {
        return BarcodeScanActivity.class;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScanningOverlay> T createOverlayController(@NonNull Activity activity, @NonNull ScanResultListener listener) {
        // The unchecked cast hands the overlay back as whatever ScanningOverlay subtype the caller
        // expects, so a caller expecting another subtype fails with ClassCastException at its own
        // assignment.
        return (T) new BasicOverlayController(this, listener);
    }
}
