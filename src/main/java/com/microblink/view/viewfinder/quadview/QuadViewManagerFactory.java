package com.microblink.view.viewfinder.quadview;

import android.support.annotation.NonNull;

import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Creates the quadrilateral a scan overlay shows over the camera preview.
 */
public final class QuadViewManagerFactory {

    private QuadViewManagerFactory() {
    }

    /**
     * Adds a quadrilateral with the given looks over the preview of the given view.
     *
     * @return the manager that moves it
     */
    @NonNull
    public static QuadViewManager createQuadViewFromPreset(@NonNull RecognizerRunnerView recognizerRunnerView, @NonNull QuadViewPreset preset) {
        QuadFrameView quadView = new QuadFrameView(recognizerRunnerView.getContext(), preset);
        recognizerRunnerView.addChildView(quadView, false);
        return quadView;
    }
}
