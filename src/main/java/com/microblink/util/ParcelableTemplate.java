package com.microblink.util;

import android.os.Parcelable;

/**
 * Parcelable base of the template classes.
 */
public abstract class ParcelableTemplate implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
