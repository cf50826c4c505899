/*
 * Holds the options for reading the front of a Swedish driving licence: which of eight text fields
 * to extract, which of three images to return, the DPI of the full-document image and whether to
 * detect glare. Each value is stored in a native settings object that mNativeContext points to,
 * and every accessor passes that handle to a static native method, so nothing is cached in Java.
 * The DPI setter runs DpiOptionsUtils.checkDpiRange before the value reaches native code.
 * writeToParcel and the Parcel constructor share a fixed layout of twelve flag bytes and one int,
 * which matches neither the accessor order nor the native declaration order.
 */
package com.microblink.recognizers.blinkid.sweden.dl;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class SwedenDlFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageDpiOptions, GlareDetectorOptions {

    /**
     * Android needs this public static creator; createFromParcel calls the private Parcel
     * constructor, which makes a fresh native object and fills it from the Parcel.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognizerSettings> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognizerSettings>() {
        @Override
        public SwedenDlFrontRecognizerSettings createFromParcel(Parcel source) {
            return new SwedenDlFrontRecognizerSettings(source);
        }

        @Override
        public SwedenDlFrontRecognizerSettings[] newArray(int size) {
            return new SwedenDlFrontRecognizerSettings[size];
        }
    };

    /**
     * Makes a new native settings object, so every option and the DPI start at the defaults that
     * nativeConstruct sets.
     */
    public SwedenDlFrontRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Takes over a handle that already exists and makes no native object, so edits made through
     * this wrapper change that handle's settings.
     */
    public SwedenDlFrontRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Builds the copy by passing the handle returned by nativeClone to the constructor that takes
     * over a handle, not by copying values in Java.
     */
    @Override
    public SwedenDlFrontRecognizerSettings clone() {
        return new SwedenDlFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Each extract setter and its should-getter read and write one flag on the native object; the
     * value read back comes from native code.
     */
    public void setExtractSurname(boolean value) {
        nativeSetExtractSurname(mNativeContext, value);
    }

    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    public void setExtractName(boolean value) {
        nativeSetExtractName(mNativeContext, value);
    }

    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    public void setExtractDateOfBirth(boolean value) {
        nativeSetExtractDateOfBirth(mNativeContext, value);
    }

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    public void setExtractDateOfIssue(boolean value) {
        nativeSetExtractDateOfIssue(mNativeContext, value);
    }

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    public void setExtractDateOfExpiry(boolean value) {
        nativeSetExtractDateOfExpiry(mNativeContext, value);
    }

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    public void setExtractIssuingAgency(boolean value) {
        nativeSetExtractIssuingAgency(mNativeContext, value);
    }

    public boolean shouldExtractIssuingAgency() {
        return nativeShouldExtractIssuingAgency(mNativeContext);
    }

    public void setExtractReferenceNumber(boolean value) {
        nativeSetExtractReferenceNumber(mNativeContext, value);
    }

    public boolean shouldExtractReferenceNumber() {
        return nativeShouldExtractReferenceNumber(mNativeContext);
    }

    public void setExtractLicenceCategories(boolean value) {
        nativeSetExtractLicenceCategories(mNativeContext, value);
    }

    public boolean shouldExtractLicenceCategories() {
        return nativeShouldExtractLicenceCategories(mNativeContext);
    }

    /**
     * Returning an image on the Java side maps to a native flag named Display; the face,
     * full-document and signature images each have their own flag.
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
    public void setReturnFullDocumentImage(boolean value) {
        nativeSetDisplayFullDocumentImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean value) {
        nativeSetDisplaySignatureImage(mNativeContext, value);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    /**
     * Glare detection is stored as one more native flag and is read back through
     * shouldDetectGlare.
     */
    @Override
    public void setDetectGlare(boolean value) {
        nativeSetDetectGlare(mNativeContext, value);
    }

    /**
     * The range check comes before the native call, so the value is checked before the native
     * object sees it; the annotation gives 100 to 400 as the allowed range.
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    /**
     * Reads the DPI from the native object, so it is the default from nativeConstruct until a
     * setter or the Parcel constructor changes it.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    // NATIVE METHODS BELOW

    private static native long nativeConstruct();

    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractSurname(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractSurname(long nativeContext);

    private static native void nativeSetExtractName(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractName(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    private static native void nativeSetExtractIssuingAgency(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractIssuingAgency(long nativeContext);

    private static native void nativeSetExtractReferenceNumber(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractReferenceNumber(long nativeContext);

    private static native void nativeSetExtractLicenceCategories(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractLicenceCategories(long nativeContext);

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean value);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean value);

    private static native void nativeSetFullDocumentDPI(long nativeContext, int dpi);

    private static native int nativeGetFullDocumentDPI(long nativeContext);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Makes a new native object and then reads its values in the order writeToParcel wrote them:
     * name before surname, then the three dates, agency, reference number and categories, then the
     * full-document flag, the DPI int, and last face, signature and glare; a byte equal to 1
     * becomes true and any other byte becomes false.
     */
    private SwedenDlFrontRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractIssuingAgency(mNativeContext, in.readByte() == 1);
        nativeSetExtractReferenceNumber(mNativeContext, in.readByte() == 1);
        nativeSetExtractLicenceCategories(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        // The DPI is read as an int between two flag bytes and goes straight to native code
        // without checkDpiRange, so it relies on writeToParcel having stored a value the native
        // object already held.
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * Writes nine flag bytes, then the DPI as an int, then three more flag bytes, and leaves flags
     * unused; with only name and glare on and a DPI of 250, the output is 1,0,0,0,0,0,0,0,0, then
     * the int 250, then 0,0,1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSurname(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractIssuingAgency(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractReferenceNumber(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractLicenceCategories(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        // The DPI stays in the middle of the byte flags, so a reader that skips this int or reads
        // it as a byte shifts face, signature and glare by one place.
        dest.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }

}
