/*
 * Calls in this order: fragment attached, view created but before its create(), and scanning done
 * with its success type.
 */
package com.microblink.fragment.overlay;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.recognition.RecognitionSuccessType;

/**
 * The UI shown over the camera preview of a {@link RecognizerRunnerFragment}.
 */
public interface ScanningOverlay {

    void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment recognizerRunnerFragment, @NonNull Activity activity);

    /**
     * The overlay configures the view here, before the view is created.
     */
    void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerFragment recognizerRunnerFragment);

    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType);
}
