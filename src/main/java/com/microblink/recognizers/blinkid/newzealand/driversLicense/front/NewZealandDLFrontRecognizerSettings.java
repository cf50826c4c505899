package com.microblink.recognizers.blinkid.newzealand.driversLicense.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for NewZealand drivers license recognizer
 */
public class NewZealandDLFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, SignatureImageOptions, GlareDetectorOptions, FullDocumentImageOptions {


    /**
     * Every option lives in the native object behind mNativeContext. No flag is kept in Java, so
     * each getter asks the native side and each setter takes effect there at once.
     */
    public NewZealandDLFrontRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    // wraps an existing native context
    public NewZealandDLFrontRecognizerSettings(long nativeContext) {
        // No native object is created here; the instance uses the given handle as it is. Two
        // instances built from one handle read and write the same native settings.
        mNativeContext = nativeContext;
    }

    @Override
    public NewZealandDLFrontRecognizerSettings clone() {
        // The copy wraps the handle returned by nativeClone instead of reusing this instance's
        // handle. Setters called on the copy go to that returned handle.
        return new NewZealandDLFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Both the no-argument constructor and the Parcel constructor start from a handle returned by
     * this call.
     */
    private static native long nativeConstruct();

    /**
     * Glare detection is the last flag in the parcel.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Specifys whenever th surname of license holder should be extracted.
     *
     * @param extract determines whenever surname should be extracted
     */
    public void setExtractSurname(boolean extract) {
        nativeSetExtractSurname(mNativeContext, extract);
    }

    private static native void nativeSetExtractSurname(long nativeContext, boolean extract);

    /**
     * Tells whenever surname of license holder should be extracted
     *
     * @return extract determines whenever surname should be extracted
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    private static native boolean nativeShouldExtractSurname(long nativeContext);


    /**
     * Specifys whenever th fist names of license holder should be extracted.
     *
     * @param extract determines whenever first names should be extracted
     */
    public void setExtractFirstNames(boolean extract) {
        nativeSetExtractFirstNames(mNativeContext, extract);
    }

    private static native void nativeSetExtractFirstNames(long nativeContext, boolean extract);

    /**
     * Tells whenever first names of license holder should be extracted
     *
     * @return extract determines whenever first names should be extracted
     */
    public boolean shouldExtractFirstNames() {
        return nativeShouldExtractFirstNames(mNativeContext);
    }

    private static native boolean nativeShouldExtractFirstNames(long nativeContext);

    /**
     * Specifys whenever th date of birth of license holder should be extracted.
     *
     * @param extract determines whenever date of birth should be extracted
     */
    public void setExtractDateOfBirth(boolean extract) {
        nativeSetExtractDateOfBirth(mNativeContext, extract);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extract);

    /**
     * Tells whenever date of birth of license holder should be extracted
     *
     * @return extract determines whenever date of birth should be extracted
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    /**
     * Specifys whenever th issue date of license holder should be extracted.
     *
     * @param extract determines whenever issue date should be extracted
     */
    public void setExtractIssueDate(boolean extract) {
        nativeSetExtractIssueDate(mNativeContext, extract);
    }

    private static native void nativeSetExtractIssueDate(long nativeContext, boolean extract);

    /**
     * Tells whenever Issue date of license holder should be extracted
     *
     * @return extract determines whenever issue date should be extracted
     */
    public boolean shouldExtractIssueDate() {
        return nativeShouldExtractIssueDate(mNativeContext);
    }

    private static native boolean nativeShouldExtractIssueDate(long nativeContext);

    /**
     * Specifys whenever th expiry date of license holder should be extracted.
     *
     * @param extract determines whenever expiry date should be extracted
     */
    public void setExtractExpiryDate(boolean extract) {
        nativeSetExtractExpiryDate(mNativeContext, extract);
    }

    private static native void nativeSetExtractExpiryDate(long nativeContext, boolean extract);

    /**
     * Tells whenever expiry date of license holder should be extracted
     *
     * @return extract determines whenever expiry date should be extracted
     */
    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(mNativeContext);
    }

    private static native boolean nativeShouldExtractExpiryDate(long nativeContext);

    /**
     * Specifys whenever th donor indicator of license holder should be extracted.
     *
     * @param extract determines whenever donor indicator should be extracted
     */
    public void setExtractDonorIndicator(boolean extract) {
        // This is the sixth flag in the parcel. The result class reads the extracted value as a
        // primitive boolean.
        nativeSetExtractDonorIndicator(mNativeContext, extract);
    }

    private static native void nativeSetExtractDonorIndicator(long nativeContext, boolean extract);

    /**
     * Tells whenever donor indicator of license holder should be extracted
     *
     * @return extract determines whenever donor indicator should be extracted
     */
    public boolean shouldExtractDonorIndicator() {
        return nativeShouldExtractDonorIndicator(mNativeContext);
    }

    private static native boolean nativeShouldExtractDonorIndicator(long nativeContext);

    /**
     * Specifys whenever th address of license holder should be extracted.
     *
     * @param extract determines whenever address should be extracted
     */
    public void setExtractAddress(boolean extract) {
        nativeSetExtractAddress(mNativeContext, extract);
    }

    private static native void nativeSetExtractAddress(long nativeContext, boolean extract);

    /**
     * Tells whenever address of license holder should be extracted
     *
     * @return extract determines whenever address should be extracted
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    /**
     * @param displayFaceImage If true, a face image will be returned with recognition result.
     */
    @Override
    public void setReturnFaceImage(boolean displayFaceImage) {
        // This setter goes through the native display flag for the face image. That flag is
        // written eighth in the parcel, after the seven extract flags.
        nativeSetDisplayFaceImage(mNativeContext, displayFaceImage);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean displayFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    /**
     * @param displaySignatureImage If true, a signature image will be returned with recognition result.
     */
    @Override
    public void setReturnSignatureImage(boolean displaySignatureImage) {
        // The signature image flag is written ninth in the parcel.
        nativeSetDisplaySignatureImage(mNativeContext, displaySignatureImage);
    }

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean displaySignatureImage);

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    /**
     * @param displayFullDocumentImage If true, a full document image will be returned with recognition result.
     */
    public void setReturnFullDocumentImage(boolean displayFullDocumentImage) {
        // The full document image flag is written tenth in the parcel, just before glare.
        nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);


    // Standard Parcelable implementation

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eleven flags are written one byte each, 1 for true and 0 for false, in this order:
        // the seven extract flags, then the face, signature and full document image flags, then
        // glare. The Parcel constructor reads them back in the same order, so any change here must
        // be matched there. This order differs from the Hong Kong settings, so the two parcel
        // formats cannot be swapped.
        dest.writeByte((byte) (nativeShouldExtractSurname(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFirstNames(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractIssueDate(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractExpiryDate(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDonorIndicator(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }

    /**
     * Parcelable requires this public static field to be named CREATOR.
     */
    public static final Parcelable.Creator<NewZealandDLFrontRecognizerSettings> CREATOR = new Parcelable.Creator<NewZealandDLFrontRecognizerSettings>() {
        public NewZealandDLFrontRecognizerSettings createFromParcel(Parcel in) {
            return new NewZealandDLFrontRecognizerSettings(in);
        }

        public NewZealandDLFrontRecognizerSettings[] newArray(int size) {
            return new NewZealandDLFrontRecognizerSettings[size];
        }
    };

    /**
     * Rebuilds the settings on a new native handle and applies each parcelled flag to it. The read
     * order must match writeToParcel exactly, or flags end up in the wrong settings.
     */
    private NewZealandDLFrontRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        // Any byte other than 1 reads as false.
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
        nativeSetExtractFirstNames(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractIssueDate(mNativeContext, in.readByte() == 1);
        nativeSetExtractExpiryDate(mNativeContext, in.readByte() == 1);
        nativeSetExtractDonorIndicator(mNativeContext, in.readByte() == 1);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }
}
