/*
 * Holds the options for reading the front of a Slovenian ID: which fields to extract, which images
 * to return and whether to detect glare. Every value lives in a native settings object that
 * mNativeContext points to, and every getter and setter passes that handle to a static native
 * method, so the Java object keeps no copy of its own. An object gets its handle in one of three
 * ways: a new native object, an existing handle that it adopts, or a new native object filled from
 * a Parcel. writeToParcel and the Parcel constructor must handle the same eight flags in the same
 * order.
 */
package com.microblink.recognizers.blinkid.slovenia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SlovenianIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * Android needs this public static creator to rebuild the settings from a Parcel;
     * createFromParcel hands off to the private Parcel constructor, which makes a new native
     * object instead of reusing a handle.
     */
    public static final Parcelable.Creator<SlovenianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovenianIDFrontSideRecognizerSettings>() {

        @Override
        public SlovenianIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new SlovenianIDFrontSideRecognizerSettings(source);
        }

        @Override
        public SlovenianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SlovenianIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Makes a new native settings object, so every option starts at whatever default
     * nativeConstruct sets.
     */
    public SlovenianIDFrontSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Takes over an existing handle and makes no new native object, so any change made through
     * this wrapper goes to that handle.
     */
    public SlovenianIDFrontSideRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Wraps the handle that nativeClone returns for this object's handle, using the constructor
     * that takes over a handle rather than the one that makes a new default object.
     */
    @Override
    public SlovenianIDFrontSideRecognizerSettings clone() {
        return new SlovenianIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Each setter and its should-getter form a pair that reads and writes one native flag, so a
     * value read back is the value stored in native code, not one cached in Java.
     */
    public void setExtractSex(boolean value) {
        nativeSetExtractSex(mNativeContext, value);
    }

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    public void setExtractNationality(boolean value) {
        nativeSetExtractNationality(mNativeContext, value);
    }

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    public void setExtractDateOfBirth(boolean value) {
        nativeSetExtractDateOfBirth(mNativeContext, value);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    public void setExtractDateOfExpiry(boolean value) {
        nativeSetExtractDateOfExpiry(mNativeContext, value);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    /**
     * The three image options on the Java side map to native calls named Display; returning a face
     * image is controlled by the native display-face flag.
     */
    @Override
    public void setReturnFaceImage(boolean value) {
        nativeSetDisplayFaceImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean value) {
        nativeSetDisplaySignatureImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean value) {
        nativeSetDisplayFullDocumentImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Glare detection is one more native flag, stored in the same way as the extract flags.
     */
    @Override
    public void setDetectGlare(boolean value) {
        nativeSetDetectGlare(mNativeContext, value);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    // NATIVE METHODS BELOW!

    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractNationality(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean value);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean value);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Makes a new native object and then applies the eight flags in the order writeToParcel wrote
     * them; a byte equal to 1 becomes true and any other byte becomes false.
     */
    private SlovenianIDFrontSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * Writes only the eight native flags, one byte each, 1 for true and 0 for false, and leaves
     * flags unused; with sex and date of expiry on and the rest off, the bytes are
     * 1,0,0,1,0,0,0,0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

}
