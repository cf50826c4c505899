package com.microblink.results.ocr;

import android.support.annotation.Nullable;

/**
 * A line of text in an {@link OcrBlock}: its characters, in reading order.
 */
public class OcrLine {

    @Nullable
    private final CharWithVariants[] mChars;

    public OcrLine(@Nullable CharWithVariants[] chars) {
        mChars = chars;
    }

    @Nullable
    public CharWithVariants[] getChars() {
        return mChars;
    }
}
