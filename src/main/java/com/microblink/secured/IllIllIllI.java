package com.microblink.secured;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Base of the results of the older recognizers that carry a detector result. Everything they read is on {@link BaseRecognitionResult}.
 */
public abstract class IllIllIllI extends BaseRecognitionResult {

    protected IllIllIllI(long nativeContext, boolean isEmpty, boolean isUncertain) {
        super(nativeContext, isEmpty, isUncertain);
    }

    protected IllIllIllI(@NonNull Parcel in) {
        super(in);
    }
}
