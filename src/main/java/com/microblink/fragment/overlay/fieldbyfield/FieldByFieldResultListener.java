package com.microblink.fragment.overlay.fieldbyfield;

import android.support.annotation.NonNull;

import com.microblink.recognition.RecognitionSuccessType;

/**
 * Told when field by field scanning ends.
 */
public interface FieldByFieldResultListener {

    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType);
}
