/*
 * Connects OCR results to a result view that a subclass creates. createView builds that view
 * through createOcrResultView and registers this object as the OCR callback on the given
 * MetadataCallbacks, so each onOcrResult call is passed into the view. clear and
 * onOrientationChange act on the same view and do nothing until createView has run. Detected
 * points are ignored.
 */
package com.microblink.fragment.overlay.components.feedback;

import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Feedback that shows the text OCR reads in an {@link IOcrResultView}.
 */
abstract class OcrFeedbackHandler implements RecognitionFeedbackHandler, OcrCallback {

    /**
     * Null until createView runs; every method that reads it checks for null first, so callbacks
     * arriving earlier are dropped.
     */
    @Nullable
    private IOcrResultView ocrResultView;

    @NonNull
    protected abstract IOcrResultView createOcrResultView(@NonNull RecognizerRunnerView recognizerRunnerView);

    @NonNull
    @Override
    public View createView(@NonNull RecognizerRunnerView recognizerRunnerView, @NonNull MetadataCallbacks metadataCallbacks) {
        ocrResultView = createOcrResultView(recognizerRunnerView);
        // The view is assigned before this object is registered, so an OCR result delivered right
        // after registration finds it set.
        metadataCallbacks.setOcrCallback(this);
        return ocrResultView.getView();
    }

    @Override
    public void onOcrResult(@NonNull DisplayableOcrResult displayableOcrResult) {
        if (ocrResultView != null) {
            ocrResultView.addOcrResult(displayableOcrResult);
        }
    }

    @Override
    public void onPointsDetection(@NonNull DisplayablePointsDetection detectionResult) {
        // the view shows the text read, not detected points
    }

    @Override
    public void clear() {
        if (ocrResultView != null) {
            ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onOrientationChange(int rotationDegrees) {
        if (ocrResultView == null) {
            return;
        }
        // Maps a rotation in degrees to an activity orientation; for example, 270 gives reverse
        // landscape. Any value other than 90, 180 or 270, including 0 or 360, falls through to
        // portrait.
        switch (rotationDegrees) {
            case 90:
                ocrResultView.setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 180:
                ocrResultView.setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case 270:
                ocrResultView.setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                ocrResultView.setHostActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }
}
