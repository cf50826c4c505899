/*
 * Holds the recognizer options as flags in a native object and exposes each one through a Java
 * setter and getter that pass the handle mNativeContext to a static native call. A new object
 * comes from nativeConstruct with default values, while clone and the long constructor wrap a
 * handle produced elsewhere. Parceling stores six flags as one byte each in a fixed order. The
 * Parcel constructor builds a fresh native object and replays those bytes through the same
 * setters, so the write order and the read order must stay in step.
 */
package com.microblink.recognizers.blinkid.serbia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the SerbianIDFrontRecognizer
 */

@SuppressWarnings({"unused", "RedundantSuppression", "JavaDoc"})
@SuppressLint("UnknownNullness")
public class SerbianIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    // Wraps an existing native handle without creating one; clone uses it to hold the handle
    // returned by nativeClone.
    public SerbianIDFrontSideRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Creates Serbian ID front recognizer settings with default settings values.
     */
    public SerbianIDFrontSideRecognizerSettings() {
        // Gets a new native object whose flags start at the native defaults.
        mNativeContext = nativeConstruct();
    }

    @Override
    public SerbianIDFrontSideRecognizerSettings clone() {
        // Hands the current handle to nativeClone and wraps the handle it returns, so the copy's
        // setters and getters act on that returned handle rather than on this object's field.
        return new SerbianIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Sets whether issuing date should be extracted.
     * @param extractIssuingDate true if issuing date should be extracted
     */
    public void setExtractIssuingDate(boolean extractIssuingDate) {
        // Writes straight to the native object; no Java field mirrors the flag, so
        // shouldExtractIssuingDate reads it back from the native side.
        nativeSetExtractIssuingDate(mNativeContext, extractIssuingDate);
    }

    /**
     * Checks if should extract issuing date.
     *
     * @return true if should extract issuing date, false otherwise.
     */
    public boolean shouldExtractIssuingDate() {
        return nativeShouldExtractIssuingDate(mNativeContext);
    }

    /**
     * Sets whether valid until date should be extracted.
     * @param extractValidUntil true if valid until date should be extracted
     */
    public void setExtractValidUntil(boolean extractValidUntil) {
        nativeSetExtractValidUntil(mNativeContext, extractValidUntil);
    }

    /**
     * Checks if should extract valid until date.
     *
     * @return true if should extract valid until date, false otherwise.
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    // The face image option maps to the native FacePhoto flag; the signature and full document
    // options below follow the same pattern with their own Photo calls.
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFacePhoto(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFacePhoto(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignaturePhoto(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignaturePhoto(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentPhoto(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentPhoto(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    // Writes one byte per flag, 1 for true and 0 for false, in the order issuing date, valid
    // until, face, signature, full document, glare. Nothing from the superclass is written, so the
    // Parcel constructor must read exactly these six bytes in this order.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractIssuingDate(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractValidUntil(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnFacePhoto(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnSignaturePhoto(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnFullDocumentPhoto(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }

    public static final Parcelable.Creator<SerbianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDFrontSideRecognizerSettings>() {
        @Override
        public SerbianIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new SerbianIDFrontSideRecognizerSettings(in);
        }

        @Override
        public SerbianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDFrontSideRecognizerSettings[size];
        }
    };

    // Starts from a new default native object, then applies each byte in the same order
    // writeToParcel used; any byte other than 1 counts as false. For example, bytes 1, 0, 1, 1, 0,
    // 1 turn on issuing date, face, signature and glare, and turn off valid until and full
    // document.
    private SerbianIDFrontSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetExtractIssuingDate(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetExtractValidUntil(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetReturnFacePhoto(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetReturnSignaturePhoto(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetReturnFullDocumentPhoto(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetDetectGlare(mNativeContext, in.readByte() == (byte) 1 ? true : false);
    }


    // Each native call below takes the handle as its first argument; nativeConstruct and
    // nativeClone return a handle as a long.
    private static native long nativeConstruct();

    private static native long nativeClone(long mNativeContext);

    private static native void nativeSetExtractIssuingDate(long mNativeContext, boolean extractIssuingDate);

    private static native boolean nativeShouldExtractIssuingDate(long mNativeContext);

    private static native void nativeSetExtractValidUntil(long mNativeContext, boolean extractValidUntil);

    private static native boolean nativeShouldExtractValidUntil(long mNativeContext);

    private static native void nativeSetReturnFacePhoto(long mNativeContext, boolean returnFaceImage);

    private static native boolean nativeShouldReturnFacePhoto(long mNativeContext);

    private static native void nativeSetReturnSignaturePhoto(long mNativeContext, boolean returnSignatureImage);

    private static native boolean nativeShouldReturnSignaturePhoto(long mNativeContext);

    private static native void nativeSetReturnFullDocumentPhoto(long mNativeContext, boolean returnFullDocumentImage);

    private static native boolean nativeShouldReturnFullDocumentPhoto(long mNativeContext);

    private static native void nativeSetDetectGlare(long mNativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long mNativeContext);

}
