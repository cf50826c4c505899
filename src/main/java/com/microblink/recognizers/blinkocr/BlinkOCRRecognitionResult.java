/*
 * Base for BlinkOCR templating results; it only forwards each constructor to
 * BaseTemplatingRecognitionResult and re-declares the classification getter as nullable.
 */
package com.microblink.recognizers.blinkocr;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;

import com.microblink.secured.BaseTemplatingRecognitionResult;

/**
 * Result of the BlinkOCR recognition.
 */
public abstract class BlinkOCRRecognitionResult extends BaseTemplatingRecognitionResult {

    protected BlinkOCRRecognitionResult(long nativeContext, boolean fromCopy, boolean isBackside) {
        super(nativeContext, fromCopy, isBackside);
    }

    protected BlinkOCRRecognitionResult(Bundle bundle) {
        super(bundle, false, true);
    }

    @Nullable
    @Override
    public String getDocumentClassificationResult() {
        return super.getDocumentClassificationResult();
    }

    // PARCELABLE INTERFACE IMPLEMENTATION
    protected BlinkOCRRecognitionResult(Parcel in) {
        super(in);
    }
}
