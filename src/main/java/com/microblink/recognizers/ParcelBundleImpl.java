/*
 * Restores a Bundle and its valid and empty flags from a Parcel, and writes them back in the same
 * order: the bundle first, then a two-element boolean array; key lookups go straight to the
 * bundle.
 */
package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Set;

@Deprecated
@SuppressLint("UnknownNullness")
class ParcelBundleImpl implements ParcelBundle {

    private boolean valid = false;
    private boolean empty = true;
    private Bundle mData;

    ParcelBundleImpl(Parcel parcel) {
        mData = parcel.readBundle(ParcelBundleImpl.class.getClassLoader());
        mData.setClassLoader(ParcelBundleImpl.class.getClassLoader());
        // The array must hold exactly two entries to match what writeToParcel writes: index 0 is
        // the valid flag and index 1 is the empty flag.
        boolean[] flag = new boolean[2];
        parcel.readBooleanArray(flag);
        valid = flag[0];
        empty = flag[1];
    }

    @Override
    public Set<String> keySet() {
        return mData.keySet();
    }

    @Override
    public void writeToParcel(Parcel dest) {
        dest.writeBundle(mData);
        boolean[] flag = new boolean[]{valid, empty};
        dest.writeBooleanArray(flag);
    }

    @Override
    public String getString(String key) {
        return mData.getString(key);
    }

    @Override
    public Object getObject(String key) {
        return mData.get(key);
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }
}
