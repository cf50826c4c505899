package com.microblink.secured;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Base of the older Malaysian iKad result. Everything they read is on {@link BaseRecognitionResult}.
 */
public abstract class IIIIIllIll extends BaseRecognitionResult {

    protected IIIIIllIll(long nativeContext, boolean isEmpty, boolean isUncertain) {
        super(nativeContext, isEmpty, isUncertain);
    }

    protected IIIIIllIll(@NonNull Parcel in) {
        super(in);
    }
}
