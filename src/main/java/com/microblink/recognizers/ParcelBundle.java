package com.microblink.recognizers;

import android.annotation.SuppressLint;
import android.os.Parcel;

import java.util.Set;

/**
 * Read-only keyed access to data carried through a Parcel. Validity and emptiness are separate
 * state written alongside the data, not computed from keySet.
 */
@Deprecated
@SuppressLint("UnknownNullness")
public interface ParcelBundle {

    /**
     * Writes this ParcelBundle into passed Parcel
     * @param dest destination parcel
     */
    void writeToParcel(Parcel dest);

    /**
     * Get String object associated with given key
     * @param key key
     * @return String associated with given key
     */
    String getString(String key);

    /**
     * Get Object object associated with given key
     * @param key key
     * @return Object associated with given key
     */
    Object getObject(String key);

    /**
     * Get set of keys in this ParcelBundle
     * @return set of keys in this ParcelBundle
     */
    Set<String> keySet();

    /**
     * Get whether given {@link ParcelBundle} is valid
     * @return whether given {@link ParcelBundle} is valid
     */
    boolean isValid();

    /**
     * Get whether given {@link ParcelBundle} is empty
     * @return whether given {@link ParcelBundle} is empty
     */
    boolean isEmpty();
}
