/*
 * Wraps one OcrResult, fixed at construction and never null, as a Metadata item for an older scan
 * view's listener.
 */
package com.microblink.metadata;

import android.support.annotation.NonNull;

import com.microblink.results.ocr.OcrResult;

/**
 * Text OCR has read on a frame.
 */
public class OcrMetadata extends Metadata {

    @NonNull
    private final OcrResult mOcrResult;

    public OcrMetadata(@NonNull OcrResult ocrResult) {
        mOcrResult = ocrResult;
    }

    @NonNull
    public OcrResult getOcrResult() {
        return mOcrResult;
    }
}
