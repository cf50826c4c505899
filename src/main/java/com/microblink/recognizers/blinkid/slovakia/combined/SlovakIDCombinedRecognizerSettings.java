/*
 * Holds the options for a combined Slovak ID recognizer in a native object and exposes them as
 * Java setters and getters. The class keeps only the inherited handle mNativeContext; each
 * accessor forwards to a static native method that takes that handle, so no option value is cached
 * on the Java side. Options cover which text fields to extract, whether face, signature and
 * full-document images are returned and encoded, glare detection and result signing. Parceling
 * writes all eighteen options as one byte each in a fixed order, and the parcel constructor builds
 * a fresh native object and reads them back in that same order.
 */
package com.microblink.recognizers.blinkid.slovakia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Settings for the Slovak ID combined recognition.
 */
@SuppressLint("UnknownNullness")
public class SlovakIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, GlareDetectorOptions {

    /**
     * Creates a new native settings object and keeps its handle; every option starts at whatever
     * value nativeConstruct gives it.
     */
    public SlovakIDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Returns the handle to a new native settings object; the Java side only stores this long and
     * passes it back to other native calls.
     */
    private static native long nativeConstruct();

    /**
     * Adopts an existing native handle as is; clone uses this to wrap the handle returned by
     * nativeClone.
     */
    public SlovakIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public SlovakIDCombinedRecognizerSettings clone() {
        // The copy holds the handle nativeClone returns rather than this object's handle, so the
        // two objects refer to separate native objects.
        return new SlovakIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    public void setExtractSex(boolean value) {
        // Each extract setter writes straight into the native object, and the matching
        // should-getter reads it back from there, so there is no Java-side copy that could go
        // stale.
        nativeSetExtractSex(mNativeContext, value);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean value);

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    public void setExtractNationality(boolean value) {
        nativeSetExtractNationality(mNativeContext, value);
    }

    private static native void nativeSetExtractNationality(long nativeContext, boolean value);

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    public void setExtractDateOfBirth(boolean value) {
        nativeSetExtractDateOfBirth(mNativeContext, value);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    public void setExtractDateOfExpiry(boolean value) {
        nativeSetExtractDateOfExpiry(mNativeContext, value);
    }

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean value);

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    public void setExtractDateOfIssue(boolean value) {
        nativeSetExtractDateOfIssue(mNativeContext, value);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean value);

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    public void setExtractIssuedBy(boolean value) {
        nativeSetExtractIssuedBy(mNativeContext, value);
    }

    private static native void nativeSetExtractIssuedBy(long nativeContext, boolean value);

    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(mNativeContext);
    }

    private static native boolean nativeShouldExtractIssuedBy(long nativeContext);

    public void setExtractDocumentNumber(boolean value) {
        nativeSetExtractDocumentNumber(mNativeContext, value);
    }

    private static native void nativeSetExtractDocumentNumber(long nativeContext, boolean value);

    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(mNativeContext);
    }

    private static native boolean nativeShouldExtractDocumentNumber(long nativeContext);

    public void setExtractSurnameAtBirth(boolean value) {
        nativeSetExtractSurnameAtBirth(mNativeContext, value);
    }

    private static native void nativeSetExtractSurnameAtBirth(long nativeContext, boolean value);

    public boolean shouldExtractSurnameAtBirth() {
        return nativeShouldExtractSurnameAtBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractSurnameAtBirth(long nativeContext);

    public void setExtractPlaceOfBirth(boolean value) {
        nativeSetExtractPlaceOfBirth(mNativeContext, value);
    }

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public void setExtractSpecialRemarks(boolean value) {
        nativeSetExtractSpecialRemarks(mNativeContext, value);
    }

    private static native void nativeSetExtractSpecialRemarks(long nativeContext, boolean value);

    public boolean shouldExtractSpecialRemarks() {
        return nativeShouldExtractSpecialRemarks(mNativeContext);
    }

    private static native boolean nativeShouldExtractSpecialRemarks(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Image options come as separate return and encode flags for each of face, signature and
        // full document, each with its own native setter and getter.
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, returnSignatureImage);
    }

    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }

    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);

    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // A single full-document flag covers both sides here, while the result exposes separate
        // front and back images.
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection from GlareDetectorOptions is forwarded to the native object in the same
        // way as the other options.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    @Override
    public void setSignResult(boolean signResult) {
        // The interface calls this option signResult while the native pair is named SignData; the
        // public accessors and the parcel code all go through nativeSetSignData and
        // nativeShouldSignData.
        nativeSetSignData(mNativeContext, signResult);
    }

    private static native void nativeSetSignData(long nativeContext, boolean signResult);

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    private static native boolean nativeShouldSignData(long nativeContext);

    /**
     * Restores settings from a parcel by creating a new native object first and then applying one
     * byte per option; a byte of 1 means true and any other value means false.
     */
    private SlovakIDCombinedRecognizerSettings(Parcel in) {
        // The native object must exist before any setter below runs, since each call needs its
        // handle.
        mNativeContext = nativeConstruct();
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        // IssuedBy is read before DateOfIssue here, the reverse of the setter order above;
        // writeToParcel uses the same order, and the two lists must stay aligned or flags land on
        // the wrong options.
        nativeSetExtractIssuedBy(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractDocumentNumber(mNativeContext, in.readByte() == 1);
        nativeSetExtractSurnameAtBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractSpecialRemarks(mNativeContext, in.readByte() == 1);
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        // The sign flag comes before glare, matching the last two writes in writeToParcel.
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position of each byte is its only identity, so inserting or reordering a line here
        // without the same change in the parcel constructor shifts every later flag.
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractIssuedBy(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDocumentNumber(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractSurnameAtBirth(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractSpecialRemarks(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldReturnSignatureImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldEncodeSignatureImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldSignData(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : (byte)0);
    }

    /**
     * Android Parcelable entry point: createFromParcel goes through the private parcel
     * constructor, which builds a new native object rather than reusing any handle from the
     * sending side.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognizerSettings>() {
        @Override
        public SlovakIDCombinedRecognizerSettings createFromParcel(Parcel source) {
            return new SlovakIDCombinedRecognizerSettings(source);
        }

        @Override
        public SlovakIDCombinedRecognizerSettings[] newArray(int size) {
            return new SlovakIDCombinedRecognizerSettings[size];
        }
    };
}
