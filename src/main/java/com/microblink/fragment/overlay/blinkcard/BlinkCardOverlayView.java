/*
 * Defines what a BlinkCard overlay view supplies: a torch controller for a recognizer runner view,
 * a layout for a host activity and root, and callbacks for pause, resume and the start of each
 * card side's scan.
 */
package com.microblink.fragment.overlay.blinkcard;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.view.recognition.RecognizerRunnerView;

public interface BlinkCardOverlayView {

    @NonNull
    TorchController createTorchController(@NonNull RecognizerRunnerView recognizerRunnerView);

    @NonNull
    View createLayout(@NonNull Activity hostActivity, @NonNull ViewGroup root);

    void onScanningResumed();

    void onScanningPaused();

    void onFirstSideScanStarted();

    void onSecondSideScanStarted();
}
