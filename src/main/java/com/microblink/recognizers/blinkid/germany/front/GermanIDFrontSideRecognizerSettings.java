package com.microblink.recognizers.blinkid.germany.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * This class is a Java view over a native settings object whose handle is kept in mNativeContext.
 * Every getter and setter forwards to a static native method with that handle, and this class
 * holds no field values of its own.
 */
@SuppressLint("UnknownNullness") // nullability info not present
public class GermanIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    public GermanIDFrontSideRecognizerSettings() {
        // This creates a new native object with its default values and stores its handle.
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * This adopts the given native handle as is. clone() uses it to wrap the copy made by
     * nativeClone.
     */
    public GermanIDFrontSideRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public GermanIDFrontSideRecognizerSettings clone() {
        // The clone wraps the handle returned by nativeClone rather than this object's handle, so
        // the two instances do not share mNativeContext.
        return new GermanIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Set to true to instruct the recognizer to extract data from Place of Birth field.
     *
     * @param extractPlaceOfBirth true when Place of Birth should be extracted
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    /**
     * Check if recognizer will extract data from Place of Birth field.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);



    /**
     * Set to true to extract Document Number.
     *
     * @param extractDocumentNumber true if you want to extract document number, false otherwise.
     */
    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        nativeSetExtractDocumentNumber(mNativeContext, extractDocumentNumber);
    }

    private static native void nativeSetExtractDocumentNumber(long nativeContext, boolean value);

    /**
     * Check if recognizer will extract Document Number.
     */
    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(mNativeContext);
    }

    private static native boolean nativeShouldExtractDocumentNumber(long nativeContext);

    /**
     * Set to true to instruct the recognizer to extract data from Surname field.
     *
     * @param extractSurname true when Surname should be extracted
     */
    public void setExtractSurname(boolean extractSurname) {
        nativeSetExtractSurname(mNativeContext, extractSurname);
    }

    private static native void nativeSetExtractSurname(long nativeContext, boolean value);

    /**
     * Check if recognizer will extract data from Surname field.
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    private static native boolean nativeShouldExtractSurname(long nativeContext);


    /**
     * Set to true to instruct the recognizer to extract data from Given Names field.
     *
     * @param extractGivenNames true when Given Names should be extracted
     */
    public void setExtractGivenNames(boolean extractGivenNames) {
        nativeSetExtractGivenNames(mNativeContext, extractGivenNames);
    }

    private static native void nativeSetExtractGivenNames(long nativeContext, boolean value);

    /**
     * Check if recognizer will extract data from Given Names field.
     */
    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractGivenNames(mNativeContext);
    }

    private static native boolean nativeShouldExtractGivenNames(long nativeContext);

    /**
     * Set to true to instruct the recognizer to extract data from Nationality field.
     *
     * @param extractNationality true when Nationality should be extracted
     */
    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(mNativeContext, extractNationality);
    }

    private static native void nativeSetExtractNationality(long nativeContext, boolean value);

    /**
     * Check if recognizer will extract data from Nationality field.
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    /**
     * Set to true to instruct the recognizer to extract data from Date of Expiry field.
     *
     * @param extractDateOfExpiry true when Date of Expiry should be extracted
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(mNativeContext, extractDateOfExpiry);
    }

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean value);

    /**
     * Check if recognizer will extract data from Date of Expiry field.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    /**
     * Set to true to instruct the recognizer to extract data from CAN (Card Access Number) field.
     *
     * @param extractCanNumber true when CAN should be extracted
     */
    public void setExtractCanNumber(boolean extractCanNumber) {
        nativeSetExtractCanNumber(mNativeContext, extractCanNumber);
    }

    private static native void nativeSetExtractCanNumber(long nativeContext, boolean value);

    /**
     * Check if recognizer will extract data from CAN number field.
     */
    public boolean shouldExtractCanNumber() {
        return nativeShouldExtractCanNumber(mNativeContext);
    }

    private static native boolean nativeShouldExtractCanNumber(long nativeContext);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, shouldReturnFaceImage);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnSignatureImage(boolean shouldReturnSignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, shouldReturnSignatureImage);
    }

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean value);

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);


    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean value);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors cross into native code as a float array. Its length must equal the four
        // floats the Parcel constructor reads back.
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    private static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext, float[] value);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // This is built from the float array that native code returns on each call. To change the
        // factors, pass them to setFullDocumentImageExtensionFactors.
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    private static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);

    public static final Parcelable.Creator<GermanIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDFrontSideRecognizerSettings>() {
        public GermanIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDFrontSideRecognizerSettings(in);
        }

        public GermanIDFrontSideRecognizerSettings[] newArray(int size) {
            return new GermanIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * The field order here is the parcel format. The Parcel constructor reads the same values in
     * the same order, so add, remove or reorder fields in both places together. Each boolean takes
     * one byte: 1 for true, 0 for false.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
        // writeFloatArray writes the array length before the elements. The matching readFloatArray
        // call accepts only a length of 4.
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
        // The extract flags follow the image and glare settings in alphabetical order. The Parcel
        // constructor uses the same order.
        dest.writeByte(nativeShouldExtractCanNumber(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDocumentNumber(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractGivenNames(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractSurname(mNativeContext) ? (byte) 1 : 0);
    }

    /**
     * This starts from a new native object made by nativeConstruct. It then overwrites every value
     * that writeToParcel wrote, so none of the defaults remain.
     */
    private GermanIDFrontSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        // Only a byte of exactly 1 reads as true. Any other byte becomes false.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        // Parcel.readFloatArray throws if the stored length differs from this array's length. This
        // size must therefore equal the length of the extension factor array that writeToParcel
        // wrote.
        float[] f = new float[4];
        in.readFloatArray(f);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, f);
        // These are read in the same alphabetical order in which writeToParcel wrote them.
        nativeSetExtractCanNumber(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractDocumentNumber(mNativeContext, in.readByte() == 1);
        nativeSetExtractGivenNames(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
    }

}
