package com.microblink.metadata.ocr;

import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.microblink.results.ocr.OcrResult;

/**
 * Text read by OCR on a camera frame, with the transform that takes its character positions from
 * frame coordinates to coordinates relative to the preview (0 to 1 on both axes).
 */
public class DisplayableOcrResult {

    @NonNull
    private final OcrResult mOcrResult;

    @NonNull
    private final Matrix mTransformMatrix;

    public DisplayableOcrResult(@NonNull OcrResult ocrResult, @NonNull Matrix transformMatrix) {
        mOcrResult = ocrResult;
        mTransformMatrix = transformMatrix;
    }

    @NonNull
    public OcrResult getOcrResult() {
        return mOcrResult;
    }

    @NonNull
    public Matrix getTransformMatrix() {
        return mTransformMatrix;
    }
}
