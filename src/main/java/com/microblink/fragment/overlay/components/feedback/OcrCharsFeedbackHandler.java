/*
 * Supplies the OcrFeedbackHandler base with a view that draws each character OCR reads, and the
 * base then feeds OCR results into that view.
 */
package com.microblink.fragment.overlay.components.feedback;

import android.support.annotation.NonNull;

import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultCharsView;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Feedback that marks every character OCR reads.
 */
public class OcrCharsFeedbackHandler extends OcrFeedbackHandler {

    @NonNull
    @Override
    protected IOcrResultView createOcrResultView(@NonNull RecognizerRunnerView recognizerRunnerView) {
        // The view starts with the host screen orientation; the base updates it through
        // setHostActivityOrientation when the rotation changes.
        return new OcrResultCharsView(recognizerRunnerView.getContext(), null, recognizerRunnerView.getHostScreenOrientation());
    }
}
