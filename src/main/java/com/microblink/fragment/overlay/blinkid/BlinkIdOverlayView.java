package com.microblink.fragment.overlay.blinkid;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * The view that a {@link BlinkIdOverlayController} shows over the camera preview. It supplies its
 * layout and torch controller, and is told when scanning pauses, resumes, turns to a document's
 * second side and succeeds.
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
     * Called when a recognizer that reads a document's two sides has finished the first one and
     * scanning goes on with the second. It may be called on the processing thread.
     */
    void onSecondSideScanStarted();

    /**
     * Called when the scan has ended with a result.
     */
    void onScanSucceeded();

    /**
     * Stops what the view still runs; called when the scan screen is destroyed.
     */
    void onDestroy();
}
