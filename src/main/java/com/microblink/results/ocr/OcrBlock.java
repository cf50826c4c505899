package com.microblink.results.ocr;

import android.support.annotation.Nullable;

/**
 * A block of text in an {@link OcrResult}: its lines, top to bottom.
 */
public class OcrBlock {

    @Nullable
    private final OcrLine[] mLines;

    public OcrBlock(@Nullable OcrLine[] lines) {
        mLines = lines;
    }

    @Nullable
    public OcrLine[] getLines() {
        return mLines;
    }
}
