package com.microblink.fragment.overlay.blinkid;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * The view that a {@link BlinkIdOverlayController} shows over the camera preview. It supplies its
 * layout and torch controller, and is told when scanning pauses, resumes and succeeds.
 */
public interface BlinkIdOverlayView {

    @NonNull
    View createLayout(@NonNull Activity hostActivity, @NonNull ViewGroup root);

    /**
     * Called each time the camera preview starts, after {@link #createLayout(Activity, ViewGroup)}.
     */
    @NonNull
    TorchController createTorchController(@NonNull RecognizerRunnerView recognizerRunnerView);

    void onScanningResumed();

    void onScanningPaused();

    /**
     * Called when the scan has ended with a result.
     */
    void onScanSucceeded();

    /**
     * Stops what the view still runs; called when the scan screen is destroyed.
     */
    void onDestroy();
}
