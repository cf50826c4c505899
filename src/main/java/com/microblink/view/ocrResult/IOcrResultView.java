package com.microblink.view.ocrResult;

import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.results.ocr.OcrResult;
import com.microblink.view.viewfinder.IDetectionView;

/**
 * A view over the camera preview that shows the text OCR reads while scanning.
 */
public interface IOcrResultView extends IDetectionView {

    /**
     * Shows a newly read result along with, or after, what the view already shows.
     */
    void addOcrResult(@NonNull DisplayableOcrResult result);

    /**
     * Shows the given result in place of what the view shows.
     */
    void setOcrResult(@NonNull DisplayableOcrResult result);

    /**
     * For the older scan screens, whose OCR metadata gives the text alone: shows it along with what
     * the view shows, taking its character positions as relative to the preview already.
     */
    default void addOcrResult(@NonNull OcrResult ocrResult) {
        addOcrResult(new DisplayableOcrResult(ocrResult, new Matrix()));
    }

    /**
     * The older scan screens' name for {@link #clearDisplayedContent()}.
     */
    default void clearOcrResults() {
        clearDisplayedContent();
    }
}
