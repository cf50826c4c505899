package com.microblink.view.viewfinder.quadview;

import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Moves the quadrilateral shown over the camera preview between its default position and the
 * position of the latest detection.
 */
public interface QuadViewManager {

    boolean isAnimationInProgress();

    /**
     * Follows a change of the host activity's configuration, such as its orientation.
     */
    void configurationChanged(@NonNull RecognizerRunnerView recognizerRunnerView, @Nullable Configuration newConfig);

    void animateQuadToDefaultPosition();

    void animateQuadToDetectionPosition(@NonNull DisplayableQuadDetection quadDetection);

    /**
     * How long the quadrilateral takes to move; 0 moves it at once.
     */
    void setAnimationDuration(long durationMs);
}
