package com.microblink.recognizers.blinkid.austria.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.austria.back.AustrianIDBackSideRecognizerSettings;
import com.microblink.recognizers.blinkid.austria.front.AustrianIDFrontSideRecognizerSettings;
import com.microblink.secured.RecognizerSettingsMarker;

/**
 * Settings for the combined recognizer. No option is held in a Java field: every getter and setter
 * goes straight to the native object addressed by mNativeContext. That object is therefore the
 * only copy of the configuration, and it is what gets written to a parcel.
 */
public class AustrianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements RecognizerSettingsMarker {

    /**
     * These names come from the front and back side settings, so the combined result finds its
     * images under the same keys the side recognizers use. Face, signature and the front full
     * image come from the front side, and only the back full image comes from the back side.
     */
    public static final String FACE_IMAGE_NAME = AustrianIDFrontSideRecognizerSettings.FACE_IMAGE_NAME;
    public static final String SIGNATURE_IMAGE_NAME = AustrianIDFrontSideRecognizerSettings.SIGNATURE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = AustrianIDFrontSideRecognizerSettings.FULL_DOCUMENT_IMAGE;
    public static final String FULL_DOCUMENT_IMAGE_BACK = AustrianIDBackSideRecognizerSettings.FULL_DOCUMENT_IMAGE;

    /**
     * Rebuilds settings from a parcel by creating a fresh native object and replaying the stored
     * flags into it.
     */
    public static final Parcelable.Creator<AustrianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianIDCombinedRecognizerSettings>() {
        @Override
        public AustrianIDCombinedRecognizerSettings createFromParcel(Parcel source) {
            return new AustrianIDCombinedRecognizerSettings(source);
        }

        @Override
        public AustrianIDCombinedRecognizerSettings[] newArray(int size) {
            return new AustrianIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Construct the recognizer settings
     */
    public AustrianIDCombinedRecognizerSettings() {
        // The native object must exist before any setter or getter is called. Each of them passes
        // mNativeContext straight to native code.
        super();
        // Each instance owns its own native object, so changes to one settings instance never
        // affect another.
        mNativeContext = nativeConstruct();
    }

    /**
     * Should sex be exported.
     *
     * @param shouldExtract boolean value indicating should sex be exported.
     */
    public void setExtractSex(boolean shouldExtract) {
        // Takes effect on the native object immediately. Nothing is cached on the Java side, so
        // shouldExtractSex always reports the native state.
        nativeSetExtractSex(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractSex(long context, boolean shouldExtract);

    /**
     * Should sex be exported.
     *
     * @return Should sex be exported.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long context);

    /**
     * Should date of birth be exported.
     *
     * @param shouldExtract boolean value indicating should date of birth be exported.
     */
    public void setExtractDateOfBirth(boolean shouldExtract) {
        nativeSetExtractDateOfBirth(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractDateOfBirth(long context, boolean shouldExtract);

    /**
     * Should date of birth be exported.
     *
     * @return Should date of birth be exported.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long context);

    /**
     * Should date of expiry be exported.
     *
     * @param shouldExtract boolean value indicating should date of expiry be exported.
     */
    public void setExtractDateOfExpiry(boolean shouldExtract) {
        nativeSetExtractDateOfExpiry(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractDateOfExpiry(long context, boolean shouldExtract);

    /**
     * Should date of expiry be exported.
     *
     * @return Should date of expiry be exported.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(long context);

    /**
     * Should issuing authority be exported.
     *
     * @param shouldExtract boolean value indicating should issuing authority be exported.
     */
    public void setExtractIssuingAuthority(boolean shouldExtract) {
        nativeSetExtractIssuingAuthority(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractIssuingAuthority(long context, boolean shouldExtract);

    /**
     * Should issuing authority be exported.
     *
     * @return Should authority be exported.
     */
    public boolean shouldExtractIssuingAuthority() {
        return nativeShouldExtractIssuingAuthority(mNativeContext);
    }

    private static native boolean nativeShouldExtractIssuingAuthority(long context);

    /**
     * Should date of issue be exported.
     *
     * @param shouldExtract boolean value indicating should date of issue be exported.
     */
    public void setExtractDateOfIssue(boolean shouldExtract) {
        nativeSetExtractDateOfIssue(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractDateOfIssue(long context, boolean shouldExtract);

    /**
     * Should date of issue be exported.
     *
     * @return Should date of issue be exported.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long context);

    /**
     * Should place of birth be exported.
     *
     * @param shouldExtract boolean value indicating should place of birth be exported.
     */
    public void setExtractPlaceOfBirth(boolean shouldExtract) {
        nativeSetExtractPlaceOfBirth(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractPlaceOfBirth(long context, boolean shouldExtract);

    /**
     * Should place of birth be exported.
     *
     * @return Should place of birth be exported.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long context);

    /**
     * Should principal residence be exported.
     *
     * @param shouldExtract boolean value indicating should principal residence be exported.
     */
    public void setExtractPrincipalResidence(boolean shouldExtract) {
        nativeSetExtractPrincipalResidence(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractPrincipalResidence(long context, boolean shouldExtract);

    /**
     * Should principal residence be exported.
     *
     * @return Should principal residence be exported.
     */
    public boolean shouldExtractPrincipalResidence() {
        return nativeShouldExtractPrincipalResidence(mNativeContext);
    }

    private static native boolean nativeShouldExtractPrincipalResidence(long context);

    /**
     * Should nationality be exported.
     *
     * @param shouldExtract boolean value indicating should nationality be exported.
     */
    public void setExtractNationality(boolean shouldExtract) {
        nativeSetExtractNationality(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractNationality(long context, boolean shouldExtract);

    /**
     * Should nationality be exported.
     *
     * @return Should Nationality be exported.
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    private static native boolean nativeShouldExtractNationality(long context);

    /**
     * Should height be exported.
     *
     * @param shouldExtract boolean value indicating should height be exported.
     */
    public void setExtractHeight(boolean shouldExtract) {
        nativeSetExtractHeight(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractHeight(long context, boolean shouldExtract);

    /**
     * Should height be exported.
     *
     * @return Should height be exported.
     */
    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(mNativeContext);
    }

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    /**
     * Should face image be returned.
     *
     * @param shouldExtractFaceImage should face image be returned.
     */
    public void setReturnFaceImage(boolean shouldExtractFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, shouldExtractFaceImage);
    }

    private static native void nativeSetReturnFaceImage(long context, boolean shouldExtractFaceImage);

    /**
     * Should face image be returned.
     *
     * @return Should face image be returned.
     */
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnFaceImage(long context);

    /**
     * Should face image be encoded in result.
     *
     * @param shouldEncodeFaceImage whether or not should encode face image
     */
    public void setEncodeFaceImage(boolean shouldEncodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, shouldEncodeFaceImage);
    }

    private static native void nativeSetEncodeFaceImage(long context, boolean shouldEncodeFaceImage);

    /**
     * Should face image be encoded in result.
     *
     * @return whether or not should encode face image
     */
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFaceImage(long context);

    /**
     * Should signature image be returned.
     *
     * @param shouldExtractSignatureImage should signature image be returned.
     */
    public void setReturnSignatureImage(boolean shouldExtractSignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, shouldExtractSignatureImage);
    }

    private static native void nativeSetReturnSignatureImage(long context, boolean shouldExtractSignatureImage);

    /**
     * Should signature image be returned.
     *
     * @return Should signature image be returned.
     */
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnSignatureImage(long context);

    /**
     * Should signature image be encoded in result.
     *
     * @param shouldEncodeSignatureImage whether or not should encode signature image
     */
    public void setEncodeSignatureImage(boolean shouldEncodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, shouldEncodeSignatureImage);
    }

    private static native void nativeSetEncodeSignatureImage(long context, boolean shouldEncodeSignatureImage);

    /**
     * Should signature image be encoded in result.
     *
     * @return whether or not should encode signature image
     */
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeSignatureImage(long context);

    /**
     * Should full document image be extracted.
     *
     * @param shouldExtractFullDocumentImage whether or not should extract full document image
     */
    public void setReturnFullDocumentImage(boolean shouldExtractFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, shouldExtractFullDocumentImage);
    }

    private static native void nativeSetReturnFullDocumentImage(long context, boolean shouldExtractFullDocumentImage);

    /**
     * Should full document image be extracted.
     *
     * @return whether or not should extract full document image
     */
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnFullDocumentImage(long context);

    /**
     * Should full document image be encoded in result.
     *
     * @param shouldEncodeFullDocumentImage whether or not should encode full document image
     */
    public void setEncodeFullDocumentImag(boolean shouldEncodeFullDocumentImage) {
        // Sets the same native flag that the parcel constructor restores and writeToParcel saves
        // for the full document image encoding.
        nativeSetEncodeFullDocumentImage(mNativeContext, shouldEncodeFullDocumentImage);
    }

    private static native void nativeSetEncodeFullDocumentImage(long context, boolean shouldEncodeFullDocumentImage);

    /**
     * Should full document image be encoded in result.
     *
     * @return whether or not should encode full document image
     */
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFullDocumentImage(long context);

    /**
     * Should recognizer detect glare.
     *
     * @param detectGlare whether or not should detect glare
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long context, boolean detectGlare);

    /**
     * Should detect glare.
     *
     * @return whether or not should detect glare
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long context);

    /**
     * Should recognizer also perform data signing.
     *
     * @param signData whether or not should sign data
     */
    public void setSignData(boolean signData) {
        nativeSetSignData(mNativeContext, signData);
    }

    private static native void nativeSetSignData(long context, boolean signData);

    /**
     * Should recognizer also perform data signing.
     *
     * @return whether or not should sign data
     */
    public boolean shouldSignData() {
        return nativeShouldSignData(mNativeContext);
    }

    private static native boolean nativeShouldSignData(long context);

    // native constructor
    private static native long nativeConstruct();

    /**
     * Reads exactly 17 bytes, one per flag, in the same order writeToParcel writes them. The order
     * does not follow the order of the public methods: height comes before nationality, and sign
     * data comes before detect glare. Adding, removing or reordering a flag means changing both
     * methods together, or every later flag will be shifted onto the wrong setting.
     */
    private AustrianIDCombinedRecognizerSettings(Parcel parcel) {
        // A new native object is created here rather than copied, so the rebuilt settings share
        // nothing with the instance that was written.
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 reads as true. Any other value, including a stray byte from a
        // misaligned read, becomes false.
        nativeSetExtractSex(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractIssuingAuthority(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractPrincipalResidence(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractHeight(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, parcel.readByte() == 1);

        // The three return-image flags follow the nine extraction flags.
        nativeSetReturnFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, parcel.readByte() == 1);

        // The encode flags come after the return flags, in the same face, signature, full document
        // order.
        nativeSetEncodeFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, parcel.readByte() == 1);

        // Sign data is restored before detect glare, matching the last two bytes written.
        nativeSetSignData(mNativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == 1);
    }

    /**
     * Reads every flag back from the native object and writes one byte each: 1 for true, 0 for
     * false. That makes 17 bytes, in the order the parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractIssuingAuthority(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPrincipalResidence(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractHeight(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : 0);

        // Image return flags, in the order face, signature, full document.
        dest.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnSignatureImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte) 1 : 0);

        // Encode flags, in the same order as the return flags above.
        dest.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldEncodeSignatureImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte) 1 : 0);

        // Sign data must be written before detect glare, because the parcel constructor restores
        // them in that order.
        dest.writeByte(nativeShouldSignData(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }
}
