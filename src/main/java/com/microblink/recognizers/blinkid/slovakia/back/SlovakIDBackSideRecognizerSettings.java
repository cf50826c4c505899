package com.microblink.recognizers.blinkid.slovakia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the SlovakIDBackRecognizer
 */

@SuppressWarnings({"unused", "RedundantSuppression", "JavaDoc"})
@SuppressLint("UnknownNullness")
public class SlovakIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    // Wraps an existing native settings handle as it is. clone relies on this to wrap the handle
    // from nativeClone.
    public SlovakIDBackSideRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Creates Slovak ID back recognizer settings with default settings values.
     */
    public SlovakIDBackSideRecognizerSettings() {
        // Allocates a new native settings object whose flags start at their native defaults.
        mNativeContext = nativeConstruct();
    }

    @Override
    public SlovakIDBackSideRecognizerSettings clone() {
        // Wraps the handle that nativeClone returns, not this object's own mNativeContext.
        return new SlovakIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Sets whether surname at birth should be extracted.
     * @param extractSurnameAtBirth true if surname at birth should be extracted
     */
    public void setExtractSurnameAtBirth(boolean extractSurnameAtBirth) {
        nativeSetExtractSurnameAtBirth(mNativeContext, extractSurnameAtBirth);
    }

    /**
     * Checks if should extract surname at birth.
     *
     * @return true if should extract surname at birth, false otherwise.
     */
    public boolean shouldExtractSurnameAtBirth() {
        return nativeShouldExtractSurnameAtBirth(mNativeContext);
    }

    /**
     * Sets whether place of birth should be extracted.
     * @param extractPlaceOfBirth true if place of birth should be extracted
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    /**
     * Checks if should extract place of birth.
     *
     * @return true if should extract place of birth, false otherwise.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    /**
     * Sets whether special remarks should be extracted.
     * @param extractSpecialRemarks true if special remarks should be extracted
     */
    public void setExtractSpecialRemarks(boolean extractSpecialRemarks) {
        nativeSetExtractSpecialRemarks(mNativeContext, extractSpecialRemarks);
    }

    /**
     * Checks if should extract special remarks.
     *
     * @return true if should extract special remarks, false otherwise.
     */
    public boolean shouldExtractSpecialRemarks() {
        return nativeShouldExtractSpecialRemarks(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The full document image option is backed by the native "display" setting, so look for it
        // under nativeSetDisplayFullDocumentImage and nativeShouldDisplayFullDocumentImage.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    // Parcels five flags, one byte each in this fixed order, and never the native handle. The
    // Parcel constructor reads them in the same order, so any change here needs the same change
    // there.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as 1 for true and 0 for false.
        dest.writeByte(nativeShouldExtractSurnameAtBirth(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractSpecialRemarks(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }

    public static final Parcelable.Creator<SlovakIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognizerSettings>() {
        @Override
        public SlovakIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognizerSettings(in);
        }

        @Override
        public SlovakIDBackSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDBackSideRecognizerSettings[size];
        }
    };

    // Starts from a new default native object and overwrites all five flags in the order
    // writeToParcel used. Any byte other than 1 reads as false.
    private SlovakIDBackSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetExtractSurnameAtBirth(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetExtractSpecialRemarks(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == (byte) 1 ? true : false);
        nativeSetDetectGlare(mNativeContext, in.readByte() == (byte) 1 ? true : false);
    }


    // The natives are static and take the handle explicitly, so each call must be given the
    // mNativeContext of the object it acts on.
    private static native long nativeConstruct();

    private static native long nativeClone(long mNativeContext);

    private static native void nativeSetExtractSurnameAtBirth(long mNativeContext, boolean extractSurnameAtBirth);

    private static native boolean nativeShouldExtractSurnameAtBirth(long mNativeContext);

    private static native void nativeSetExtractPlaceOfBirth(long mNativeContext, boolean extractPlaceOfBirth);

    private static native boolean nativeShouldExtractPlaceOfBirth(long mNativeContext);

    private static native void nativeSetExtractSpecialRemarks(long mNativeContext, boolean extractSpecialRemarks);

    private static native boolean nativeShouldExtractSpecialRemarks(long mNativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long mNativeContext, boolean returnFullDocumentImage);

    private static native boolean nativeShouldDisplayFullDocumentImage(long mNativeContext);

    private static native void nativeSetDetectGlare(long mNativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long mNativeContext);

}
