package com.microblink.view.recognition;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.recognizers.RecognitionResults;

/**
 * Told when scanning ends. A {@link RecognizerRunnerView} calls the first method, after which the
 * recognizers of its bundle hold the results; a {@link RecognizerView}, of the older API, calls the
 * second with the results. Each listener overrides the method of the view it listens to.
 */
public interface ScanResultListener {

    default void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
    }

    default void onScanningDone(@Nullable RecognitionResults results) {
    }
}
