package com.microblink.recognizers.settings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Base of the settings of the older recognizers. Most settings keep their options in a native
 * settings object; its handle is kept under the name each settings class uses for it
 * ({@link #mNativeContext}, {@link #nativeContext} or {@link #nativeHandle}). The oldest settings
 * keep their options in {@link #mSettingsBundle} instead, which this class writes to a parcel.
 */
public abstract class RecognizerSettings implements Parcelable {

    protected long mNativeContext;
    protected long nativeContext;
    protected long nativeHandle;

    @NonNull
    protected Bundle mSettingsBundle = new Bundle();

    protected RecognizerSettings() {
    }

    /**
     * Reads what {@link #writeToParcel(Parcel, int)} wrote.
     */
    protected RecognizerSettings(@NonNull Parcel in) {
        mSettingsBundle = in.readBundle(getClass().getClassLoader());
    }

    /**
     * @return the handle of the native settings object, under whichever name the settings class
     * keeps it; 0 for settings that keep their options in Java only
     */
    public long getNativeContext() {
        if (mNativeContext != 0) {
            return mNativeContext;
        }
        return nativeContext != 0 ? nativeContext : nativeHandle;
    }

    /**
     * @return whether the recognizer using these settings needs a camera with autofocus
     */
    public boolean requiresAutofocus() {
        return false;
    }

    /**
     * @return whether the recognizer using these settings needs the camera in landscape mode
     */
    public boolean requiresLandscapeMode() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(mSettingsBundle);
    }

    /**
     * @return the name of the face image of the recognizer whose images are named by {@code prefix}
     */
    @NonNull
    public static String buildFaceImageName(@NonNull String prefix) {
        return prefix + "FaceImage";
    }

    /**
     * @return the name of the signature image of the recognizer whose images are named by {@code prefix}
     */
    @NonNull
    public static String buildSignatureImageName(@NonNull String prefix) {
        return prefix + "SignatureImage";
    }

    /**
     * @return the name of the full document image of the recognizer whose images are named by {@code prefix}
     */
    @NonNull
    public static String buildFullDocumentImageName(@NonNull String prefix) {
        return prefix + "FullDocumentImage";
    }

    /** Same as {@link #buildFaceImageName(String)}. */
    @NonNull
    protected static String faceImageName(@NonNull String prefix) {
        return buildFaceImageName(prefix);
    }

    /** Same as {@link #buildSignatureImageName(String)}. */
    @NonNull
    protected static String signatureImageName(@NonNull String prefix) {
        return buildSignatureImageName(prefix);
    }

    /** Same as {@link #buildFullDocumentImageName(String)}. */
    @NonNull
    protected static String fullDocumentImageName(@NonNull String prefix) {
        return buildFullDocumentImageName(prefix);
    }

    /** Same as {@link #buildFaceImageName(String)}. */
    @NonNull
    protected static String decodeFaceImageName(@NonNull String prefix) {
        return buildFaceImageName(prefix);
    }

    /** Same as {@link #buildFullDocumentImageName(String)}. */
    @NonNull
    protected static String decodeFullDocumentImageName(@NonNull String prefix) {
        return buildFullDocumentImageName(prefix);
    }
}
