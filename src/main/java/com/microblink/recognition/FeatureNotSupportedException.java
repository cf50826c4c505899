package com.microblink.recognition;

import android.support.annotation.NonNull;

import com.microblink.view.NotSupportedReason;

/**
 * Thrown when scanning can't run on this device or with this licence.
 */
public class FeatureNotSupportedException extends RuntimeException {

    @NonNull
    private final NotSupportedReason mReason;

    public FeatureNotSupportedException(@NonNull NotSupportedReason reason) {
        super(reason.name());
        mReason = reason;
    }

    @NonNull
    public NotSupportedReason getReason() {
        return mReason;
    }
}
