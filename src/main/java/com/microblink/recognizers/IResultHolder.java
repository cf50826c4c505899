package com.microblink.recognizers;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.Set;

/**
 * The values of an older recognizer's result, as the native side filled them, read by key.
 */
public interface IResultHolder {

    /**
     * @return the string stored under {@code key}, or null if there is none
     */
    @Nullable
    String getString(String key);

    /**
     * @return the value stored under {@code key}, or null if there is none
     */
    @Nullable
    Object getObject(String key);

    /**
     * @return the parcelable stored under {@code key}, or null if there is none
     */
    @Nullable
    Parcelable getParcelable(String key);

    /**
     * @return the flag stored under {@code key}, or false if there is none
     */
    boolean getBoolean(String key);

    /**
     * @return the flag stored under {@code key}, or {@code defaultValue} if there is none
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * @return the number stored under {@code key}, or {@code defaultValue} if there is none
     */
    int getInt(String key, int defaultValue);

    /**
     * @return the keys that have values
     */
    Set<String> keySet();
}
