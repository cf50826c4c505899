package com.microblink.secured;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Base of the results of the older document recognizers that read parsed fields, images and signatures, and of the MRZ results. Everything they read is on {@link BaseRecognitionResult}.
 */
public abstract class IIllIllIII extends BaseRecognitionResult {

    protected IIllIllIII(long nativeContext, boolean isEmpty, boolean isUncertain) {
        super(nativeContext, isEmpty, isUncertain);
    }

    protected IIllIllIII(@NonNull Parcel in) {
        super(in);
    }
}
