package com.microblink.results.ocr;

import android.support.annotation.NonNull;

import com.microblink.geometry.Rectangle;

/**
 * A character read by OCR: where it is on the frame, and how sure OCR is of it (0 to 100).
 */
public class OcrChar {

    @NonNull
    private final Rectangle mPosition;

    private final int mQuality;

    public OcrChar(@NonNull Rectangle position, int quality) {
        mPosition = position;
        mQuality = quality;
    }

    @NonNull
    public Rectangle getPosition() {
        return mPosition;
    }

    public int getQuality() {
        return mQuality;
    }
}
