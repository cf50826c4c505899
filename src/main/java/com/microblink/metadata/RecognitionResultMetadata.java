package com.microblink.metadata;

import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;

/**
 * A result scanning has reached before it is done, such as the result of the first side of a
 * document whose both sides are scanned.
 */
public class RecognitionResultMetadata extends Metadata {

    @Nullable
    private final BaseRecognitionResult mScannedResult;

    public RecognitionResultMetadata(@Nullable BaseRecognitionResult scannedResult) {
        mScannedResult = scannedResult;
    }

    @Nullable
    public BaseRecognitionResult getScannedResult() {
        return mScannedResult;
    }
}
