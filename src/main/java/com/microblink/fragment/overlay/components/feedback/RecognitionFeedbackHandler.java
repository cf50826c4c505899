package com.microblink.fragment.overlay.components.feedback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Interface responsible for providing callback methods and {@link View} that are responsible for giving recognition feedback to user (dots, characters, etc.).
 * If recognition feedback does not have corresponding view, {@link #createView(RecognizerRunnerView, MetadataCallbacks)} should return <code>null</code>.
 * <p>
 * Implementations can use {@link #onPointsDetection(DisplayablePointsDetection)} or {@link #onOrientationChange(int)} to create recognition feedback.
 */
public interface RecognitionFeedbackHandler {

    /**
     * Empty implementation of this interface.
     */
    RecognitionFeedbackHandler EMPTY = new RecognitionFeedbackHandler() {
        // Every member of EMPTY is a no-op, so it can stand in wherever no feedback should be
        // shown.
        @Nullable
        @Override
        public View createView(@NonNull RecognizerRunnerView recognizerRunnerView, @NonNull MetadataCallbacks metadataCallbacks) {
            // Null is allowed by the createView contract, so callers must handle a handler without
            // a view.
            return null;
        }

        // Detections are ignored; no feedback is drawn for this mode.
        @Override
        public void onPointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection) {
            // do nothing as this is empty implementation
        }

        // EMPTY keeps no state, so one shared instance can serve every caller, and clear has
        // nothing to reset.
        @Override
        public void clear() {
            // do nothing as this is empty implementation
        }

        // Rotation is ignored because there is no view to rotate.
        @Override
        public void onOrientationChange(int i) {
            // do nothing as this is empty implementation
        }
    };

    /**
     * Create {@link View} with recognition feedback and configures all of the callbacks.
     *
     * @param recognizerRunnerView reference to {@link RecognizerRunnerView}
     * @param metadataCallbacks    reference to {@link MetadataCallbacks}
     * @return {@link View} with recognition feedback
     */
    @Nullable
    View createView(@NonNull RecognizerRunnerView recognizerRunnerView, @NonNull MetadataCallbacks metadataCallbacks);

    /**
     * Callback that will be executed when points are detected on scanned document.
     *
     * @param detectionResult detection result with information about detection points
     */
    void onPointsDetection(@NonNull DisplayablePointsDetection detectionResult);

    /**
     * Clear all state that is kept with implementation.
     */
    void clear();

    /**
     * Callback that will be executed when device orientation is changed.
     *
     * @param rotationDegrees rotation from portrait
     */
    void onOrientationChange(int rotationDegrees);
}
