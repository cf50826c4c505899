package com.microblink.fragment.overlay.basic;

import android.support.annotation.NonNull;

import com.microblink.fragment.overlay.BarcodeOverlayController;
import com.microblink.uisettings.BarcodeUISettings;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Overlay of the barcode scan screen: the default barcode overlay, with the corners of the scan
 * area, the detected points and the back and torch buttons.
 */
public class BasicOverlayController extends BarcodeOverlayController {

    public BasicOverlayController(@NonNull BarcodeUISettings uiSettings, @NonNull ScanResultListener scanResultListener) {
        super(uiSettings, scanResultListener);
    }
}
