/*
 * Holds the back-side Jordan ID recognizer options in a native object referenced by
 * mNativeContext. Each getter and setter forwards to a static native method with that handle, so
 * the Java side keeps no copy of the option values. There are two options: returning the full
 * document image and detecting glare. Parceling writes them as two bytes and rebuilds them by
 * constructing a fresh native object and applying the bytes in the same order.
 */
package com.microblink.recognizers.blinkid.jordan.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class JordanIDBackRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    private static native long nativeConstruct();

    public JordanIDBackRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Adopts the given native handle as is. clone() uses this constructor to wrap the handle
     * returned by nativeClone.
     */
    public JordanIDBackRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Returns a new wrapper around the handle that nativeClone gives back for this object's
     * context, instead of a second wrapper around mNativeContext itself.
     */
    @Override
    public JordanIDBackRecognizerSettings clone() {
        return new JordanIDBackRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean display) {
        nativeSetDisplayFullDocumentImage(mNativeContext, display);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean display);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean detect) {
        nativeSetDetectGlare(mNativeContext, detect);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detect);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    public static final Parcelable.Creator<JordanIDBackRecognizerSettings> CREATOR = new Parcelable.Creator<JordanIDBackRecognizerSettings>() {
        @Override
        public JordanIDBackRecognizerSettings createFromParcel(Parcel in) {
            return new JordanIDBackRecognizerSettings(in);
        }

        @Override
        public JordanIDBackRecognizerSettings[] newArray(int size) {
            return new JordanIDBackRecognizerSettings[size];
        }
    };

    /**
     * Reads the bytes in the order writeToParcel writes them: the full-document-image flag first,
     * then glare. A byte of 1 gives true and any other value gives false. Any native option not
     * carried in the parcel keeps whatever nativeConstruct sets.
     */
    private JordanIDBackRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes each flag as 1 or 0. Adding an option needs a write here and a read at the same
        // position in the parcel constructor.
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : (byte)0);
    }
}
