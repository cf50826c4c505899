/*
 * Supplies the OcrFeedbackHandler base with a view that animates dots where OCR reads. Unlike the
 * character view, it also listens for orientation changes on the recognizer view.
 */
package com.microblink.fragment.overlay.components.feedback;

import android.support.annotation.NonNull;

import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Feedback that flashes animated dots where OCR reads characters.
 */
public class OcrDotsFeedbackHandler extends OcrFeedbackHandler {

    @NonNull
    @Override
    protected IOcrResultView createOcrResultView(@NonNull RecognizerRunnerView recognizerRunnerView) {
        OcrResultDotsView dotsView = new OcrResultDotsView(recognizerRunnerView.getContext(),
                recognizerRunnerView.getHostScreenOrientation(), recognizerRunnerView.getInitialOrientation());
        // Registered as a listener, the dots view follows rotations of the recognizer view
        // directly, in addition to the host orientation the base sets on it.
        recognizerRunnerView.addOrientationChangeListener(dotsView);
        return dotsView;
    }
}
