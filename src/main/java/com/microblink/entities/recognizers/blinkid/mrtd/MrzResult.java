package com.microblink.entities.recognizers.blinkid.mrtd;

import android.support.annotation.NonNull;

import com.microblink.entities.Entity;

/**
 * Result of the MRZ recognition, living in a native object owned by the result it was read from.
 */
public class MrzResult {

    private final long mNativeContext;
    /** Kept so the owning result, and with it the native MRZ result, lives as long as this object. */
    @NonNull
    private final Entity.Result mOwner;

    public MrzResult(long nativeContext, @NonNull Entity.Result owner) {
        mNativeContext = nativeContext;
        mOwner = owner;
    }
}
