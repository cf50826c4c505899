package com.microblink.recognizers.blinkid.slovakia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object that configures the SlovakIDFrontSide recognizer.
 */
@SuppressLint("UnknownNullness")
public class SlovakIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    private static native long nativeConstruct();

    public SlovakIDFrontSideRecognizerSettings() {
        super();
        // The field is assigned only after super() returns, so the superclass constructor sees it
        // unset. Every setter and getter here goes straight to this native context, and no flag is
        // held in Java.
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native context.
     *
     * @param nativeContext native context being set
     */
    public SlovakIDFrontSideRecognizerSettings(long nativeContext) {
        super();
        // No new native context is made here: this object wraps the given one as is, with no check
        // that it is valid. Every setter then acts on that same context.
        mNativeContext = nativeContext;
    }

    /**
     * Clones this settings object.
     *
     * @return cloned SlovakIDFrontSideRecognizerSettings object
     */
    @Override
    public SlovakIDFrontSideRecognizerSettings clone() {
        // The copy wraps the context returned by nativeClone, not this object's own, through the
        // wrapping constructor above.
        return new SlovakIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    /**
     * Set whether the Recognizer should extract the Sex field.
     *
     * @param extractSex true if the Recognizer should extract the Sex field, false otherwise
     */
    public void setExtractSex(boolean extractSex) {
        // Each setter writes straight into the native context and each should getter reads from
        // it, so a value set here is what writeToParcel later copies.
        nativeSetExtractSex(mNativeContext, extractSex);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    /**
     * @return true if the Recognizer is configured to extract the Sex field.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native void nativeSetExtractNationality(long nativeContext, boolean extractNationality);

    /**
     * Set whether the Recognizer should extract the Nationality field.
     *
     * @param extractNationality true if the Recognizer should extract the Nationality field, false otherwise
     */
    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(mNativeContext, extractNationality);
    }

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    /**
     * @return true if the Recognizer is configured to extract the Nationality field.
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);

    /**
     * Set whether the Recognizer should extract the Date of birth field.
     *
     * @param extractDateOfBirth true if the Recognizer should extract the Date of birth field, false otherwise
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    /**
     * @return true if the Recognizer is configured to extract the Date of birth field.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean extractDateOfExpiry);

    /**
     * Set whether the Recognizer should extract the Date of expiry field.
     *
     * @param extractDateOfExpiry true if the Recognizer should extract the Date of expiry field, false otherwise
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(mNativeContext, extractDateOfExpiry);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    /**
     * @return true if the Recognizer is configured to extract the Date of expiry field.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    /**
     * Set whether the Recognizer should extract the Date of issue field.
     *
     * @param extractDateOfIssue true if the Recognizer should extract the Date of issue field, false otherwise
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    /**
     * @return true if the Recognizer is configured to extract the Date of issue field.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native void nativeSetExtractIssuedBy(long nativeContext, boolean extractIssuedBy);

    /**
     * Set whether the Recognizer should extract the Issued by field.
     *
     * @param extractIssuedBy true if the Recognizer should extract the Issued by field, false otherwise
     */
    public void setExtractIssuedBy(boolean extractIssuedBy) {
        nativeSetExtractIssuedBy(mNativeContext, extractIssuedBy);
    }

    private static native boolean nativeShouldExtractIssuedBy(long nativeContext);

    /**
     * @return true if the Recognizer is configured to extract the Issued by field.
     */
    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(mNativeContext);
    }

    private static native void nativeSetExtractDocumentNumber(long nativeContext, boolean extractDocumentNumber);

    /**
     * Set whether the Recognizer should extract the Document number field.
     *
     * @param extractDocumentNumber true if the Recognizer should extract the Document number field, false otherwise
     */
    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        nativeSetExtractDocumentNumber(mNativeContext, extractDocumentNumber);
    }

    private static native boolean nativeShouldExtractDocumentNumber(long nativeContext);

    /**
     * @return true if the Recognizer is configured to extract the Document number field.
     */
    public boolean shouldExtractDocumentNumber() {
        return nativeShouldExtractDocumentNumber(mNativeContext);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean returnFaceImage);

    /**
     * Set whether the Recognizer should return a face image.
     *
     * @param returnFaceImage true if the Recognizer should return a face image, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The public name says Return while the native call says Display; both refer to the same
        // face image flag, and shouldReturnFaceImage reads it back through the matching Display
        // getter.
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    /**
     * @return true if the Recognizer is configured to return a face image.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean returnSignatureImage);

    /**
     * Set whether the Recognizer should return a signature image.
     *
     * @param returnSignatureImage true if the Recognizer should return a signature image, false otherwise
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // As with the face image, the Return setter drives the Display flag for the signature
        // image, which is serialized as the ninth byte.
        nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);
    }

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    /**
     * @return true if the Recognizer is configured to return a signature image.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Set whether the Recognizer should return a full document image.
     *
     * @param returnFullDocumentImage true if the Recognizer should return a full document image, false otherwise
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The Return setter drives the Display flag for the full document image, which is
        // serialized as the tenth byte.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * @return true if the Recognizer is configured to return a full document image.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * Set whether the Recognizer should detect glare.
     * @param detectGlare true if the Recognizer should detect glare, false otherwise.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // The glare flag is serialized as the last of the eleven bytes, so it is also the last one
        // read back.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * @return true if the Recognizer is configured to detect glare, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte is written per flag, eleven in all, in a fixed order that the Parcel
        // constructor reads back one to one. Adding, removing or reordering a flag here without
        // the same change there shifts every later flag onto the wrong setting.
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldExtractIssuedBy(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldExtractDocumentNumber(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 0x01 : 0x00);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 0x01 : 0x00);
    }

    private SlovakIDFrontSideRecognizerSettings(Parcel in) {
        // A fresh native context is built first so each setter below has a target. Any setting not
        // carried in the eleven bytes keeps whatever value nativeConstruct gives it.
        mNativeContext = nativeConstruct();
        // Only a byte of exactly 1 reads as true; 0 and any other value read as false. The read
        // order must match writeToParcel line for line.
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractIssuedBy(mNativeContext, in.readByte() == 1);
        nativeSetExtractDocumentNumber(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<SlovakIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDFrontSideRecognizerSettings>() {
        // Rebuilds the settings from the eleven flag bytes into a new native context rather than
        // reusing the one that wrote them.
        public SlovakIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakIDFrontSideRecognizerSettings(in);
        }

        public SlovakIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDFrontSideRecognizerSettings[size];
        }
    };
}
