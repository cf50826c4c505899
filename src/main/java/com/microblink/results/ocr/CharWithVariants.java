package com.microblink.results.ocr;

import android.support.annotation.NonNull;

/**
 * A character OCR has read, the one it found most likely.
 */
public class CharWithVariants {

    @NonNull
    private final OcrChar mChar;

    public CharWithVariants(@NonNull OcrChar ocrChar) {
        mChar = ocrChar;
    }

    @NonNull
    public OcrChar getChar() {
        return mChar;
    }
}
