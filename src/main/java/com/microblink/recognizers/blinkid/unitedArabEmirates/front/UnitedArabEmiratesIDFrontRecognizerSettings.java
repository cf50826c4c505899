package com.microblink.recognizers.blinkid.unitedArabEmirates.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.DpiValidator;
import com.microblink.secured.RecognizerSettingsMarker;

/**
 * Settings for the UnitedArabEmiratesIDFrontRecognizer
 */
public class UnitedArabEmiratesIDFrontRecognizerSettings extends RecognizerSettings implements RecognizerSettingsMarker {

    /**
     * Keys for the face and full document images, both built from the UnitedArabEmiratesIDFront
     * prefix.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("UnitedArabEmiratesIDFront");

    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("UnitedArabEmiratesIDFront");

    private static native long nativeConstruct();

    private static native void nativeSetExtractName(long v, boolean z);

    private static native boolean nativeShouldExtractName(long j);

    private static native void nativeSetExtractNationality(long v, boolean z);

    private static native boolean nativeShouldExtractNationality(long j);

    private static native void nativeSetDisplayFaceImage(long v, boolean z);

    private static native boolean nativeShouldDisplayFaceImage(long j);

    private static native void nativeSetDisplayFullDocumentImage(long v, boolean z);

    private static native boolean nativeShouldDisplayFullDocumentImage(long j);

    private static native void nativeSetFullDocumentDPI(long v, int i);

    private static native int nativeGetFullDocumentDPI(long i);

    private static native void nativeSetDetectGlare(long v, boolean z);

    private static native boolean nativeShouldDetectGlare(long j);

    /**
     * Construct
     */
    public UnitedArabEmiratesIDFrontRecognizerSettings() {
        // Creates the native settings object. Every accessor passes mNativeContext, so it must be
        // set before any of them runs.
        mNativeContext = nativeConstruct();
    }

    /**
     * Set value indicating whether or not the Name should be returned in the recognition result.
     *
     * @param extractName True if Name should be returned.
     */
    public void setExtractName(boolean extractName) {
        nativeSetExtractName(mNativeContext, extractName);
    }

    /**
     * Check if Name is requested to be returned in the recognition result.
     *
     * @return True if Name is requested to be returned, false if not
     */
    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    /**
     * Set value indicating whether or not the Nationality should be returned in the recognition result.
     *
     * @param extractNationality True if Nationality should be returned.
     */
    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(mNativeContext, extractNationality);
    }

    /**
     * Check if Nationality is requested to be returned in the recognition result.
     *
     * @return True if Nationality is requested to be returned, false if not
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    /**
     * Set value indicating whether or not the Face image should be returned in the recognition result.
     *
     * @param value True if Face image should be returned.
     */
    public void setDisplayFaceImage(boolean value) {
        nativeSetDisplayFaceImage(mNativeContext, value);
    }

    /**
     * Check if Face image is requested to be returned in the recognition result.
     *
     * @return True if Face  image is requested to be returned, false if not
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    /**
     * Set value indicating whether or not the full document image should be returned in the recognition result.
     *
     * @param displayFullDocumentImage True if full document image should be returned.
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocumentImage);
    }

    /**
     * Check if full document image is requested to be returned in the recognition result.
     *
     * @return True if full document image is requested to be returned, false if not
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Set a value to detect glare or not.
     *
     * @param detectGlare True to detect glare.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * Set the dpi of full document image
     *
     * @param dpi desired DPI of the image
     */
    public void setFullDocumentImageDPI(@IntRange(from = 100L, to = 400L) int dpi) {
        // @IntRange (100 to 400) is only a lint hint and is not checked at run time. The native
        // value is set only after DpiValidator.validateDpi returns.
        DpiValidator.validateDpi(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    /**
     * Get dpi value for full document image.
     *
     * @return desired DPI of the image
     */
    public int getFullDocumentImageDPI() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    /**
     * Check if glare detection is requested in the result.
     *
     * @return True if glare is requested, false if not
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private UnitedArabEmiratesIDFrontRecognizerSettings(Parcel in) {
        super();
        // A fresh native object is filled from the parcel in this fixed order: name, nationality,
        // full document flag, DPI, face flag, glare. This order differs from the order the setters
        // are declared in, and it must match writeToParcel exactly. If one side changes alone,
        // every later value is read from the wrong bytes.
        mNativeContext = nativeConstruct();
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        // The DPI is the only int in this layout. It is read as four bytes between the full
        // document flag and the face flag.
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIDFrontRecognizerSettings>() {
        @Override
        public UnitedArabEmiratesIDFrontRecognizerSettings createFromParcel(Parcel parcel) {
            return new UnitedArabEmiratesIDFrontRecognizerSettings(parcel);
        }

        @Override
        public UnitedArabEmiratesIDFrontRecognizerSettings[] newArray(int i) {
            return new UnitedArabEmiratesIDFrontRecognizerSettings[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean is one byte, 1 or 0, because the reader treats only 1 as true. Write order:
        // name, nationality, full document, DPI, face, glare. Any new field must go into both
        // methods at the same position.
        parcel.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        parcel.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }
}
