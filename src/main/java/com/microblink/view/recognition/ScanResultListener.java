package com.microblink.view.recognition;

import android.support.annotation.NonNull;

import com.microblink.recognition.RecognitionSuccessType;

/**
 * Told when scanning ends; the recognizers of the bundle then hold the results.
 */
public interface ScanResultListener {

    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType);
}
