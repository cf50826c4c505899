package com.microblink.recognizers.blinkid.poland.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Settings for Polish ID recognition.
 */
@SuppressLint("UnknownNullness")
public class PolishIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, GlareDetectorOptions {

    private static native long nativeConstruct();

    /**
     * Creates new default settings.
     */
    public PolishIDCombinedRecognizerSettings() {
        // Each instance owns a fresh native settings object holding the native defaults.
        mNativeContext = nativeConstruct();
    }

    /**
     * Constructs object by given native context pointer
     *
     * @param nativeContext native settings context pointer
     */
    public PolishIDCombinedRecognizerSettings(long nativeContext) {
        // Adopts an existing native pointer as it is. clone() relies on this to wrap the result of
        // nativeClone.
        mNativeContext = nativeContext;
    }

    private static native long nativeClone(long nativeContext);

    @Override
    public PolishIDCombinedRecognizerSettings clone() {
        // The native layer does the cloning, and the new instance wraps the returned pointer.
        return new PolishIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * The native names differ from the public ones: LastName backs setExtractSurname and
     * shouldExtractSurname, FirstName backs the given names, and ParentsName backs the parents'
     * given names. Keep the pairs straight when editing the Parcel code.
     */
    private static native void nativeSetExtractLastName(long nativeContext, boolean enabled);

    /**
     * Sets whether the surname will be extracted.
     *
     * @param enabled - true to extract, false to skip.
     */
    public void setExtractSurname(boolean enabled) {
        nativeSetExtractLastName(mNativeContext, enabled);
    }

    private static native boolean nativeShouldExtractLastName(long nativeContext);

    /**
     * Will the surname be extracted.
     *
     * @return will the surname be extracted.
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    /**
     * This native flag controls the given names, which getGivenNames reads.
     */
    private static native void nativeSetExtractFirstName(long nativeContext, boolean enabled);

    /**
     * Sets whether the first names will be extracted.
     *
     * @param enabled - true to extract, false to skip.
     */
    public void setExtractGivenNames(boolean enabled) {
        nativeSetExtractFirstName(mNativeContext, enabled);
    }

    private static native boolean nativeShouldExtractFirstName(long nativeContext);

    /**
     * Will the first names be extracted.
     *
     * @return will the first names be extracted.
     */
    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractFirstName(mNativeContext);
    }

    private static native void nativeSetExtractFamilyName(long nativeContext, boolean enabled);

    /**
     * Sets whether the family name will be extracted.
     *
     * @param enabled - true to extract, false to skip.
     */
    public void setExtractFamilyName(boolean enabled) {
        nativeSetExtractFamilyName(mNativeContext, enabled);
    }

    private static native boolean nativeShouldExtractFamilyName(long nativeContext);

    /**
     * Will the family name be extracted.
     *
     * @return will the family name be extracted.
     */
    public boolean shouldExtractFamilyName() {
        return nativeShouldExtractFamilyName(mNativeContext);
    }

    /**
     * This native flag controls the parents' given names, which getParentsGivenNames reads.
     */
    private static native void nativeSetExtractParentsName(long nativeContext, boolean enabled);

    /**
     * Sets whether the parents' first names will be extracted.
     *
     * @param enabled - true to extract, false to skip.
     */
    public void setExtractParentsGivenNames(boolean enabled) {
        nativeSetExtractParentsName(mNativeContext, enabled);
    }

    private static native boolean nativeShouldExtractParentsName(long nativeContext);

    /**
     * Will the parents' first names be extracted.
     *
     * @return will the parents' first names be extracted.
     */
    public boolean shouldExtractParentsGivenNames() {
        return nativeShouldExtractParentsName(mNativeContext);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean enabled);

    /**
     * Sets whether the date of birth will be extracted.
     *
     * @param enabled - true to extract, false to skip.
     */
    public void setExtractDateOfBirth(boolean enabled) {
        nativeSetExtractDateOfBirth(mNativeContext, enabled);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    /**
     * Will the date of birth be extracted.
     *
     * @return will the date of birth be extracted.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean enabled);

    /**
     * Sets whether the sex will be extracted.
     *
     * @param enabled - true to extract, false to skip.
     */
    public void setExtractSex(boolean enabled) {
        nativeSetExtractSex(mNativeContext, enabled);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    /**
     * Will the sex be extracted.
     *
     * @return will the sex be extracted.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    /**
     * Sets will the face image be returned or not.
     *
     * @param returnFaceImage - if true face image will be returned and saved into result object.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    /**
     * Will the face image be returned or not.
     *
     * @return true if face image will be returned.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean enabled);

    /**
     * Sets whether the face image will be encoded.
     *
     * @param encodeFaceImage - true to encode, false to skip.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    /**
     * Will the face image be encoded.
     *
     * @return will the face image be encoded.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    /**
     * Unlike the back-side settings, this native setter uses "Return" in its name. It covers the
     * full document images of both sides.
     */
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullImage);

    /**
     * Sets will the full document images be returned or not.
     *
     * @param returnFullDocumentImage - true will cause the document images to be captured and
     *                                saved into the result object.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    /**
     * Will the full document images be returned or not.
     *
     * @return will the full document images be returned or not.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Sets whether to encode full document images.
     *
     * @param encodeFullDocumentImage - if true full document images will be encoded and saved
     *                                into result object.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    /**
     * Will the full document images be encoded.
     *
     * @return will the full document images be encoded.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * Sets whether glare will be detected on the document.
     *
     * @param detectGlare - set to true, glare will be detected, otherwise false.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Will glare be detected on the document.
     *
     * @return true if glare detection is enabled, otherwise false.
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * The native "SignData" flag is what setSignResult and shouldSignResult expose. The combined
     * result then gives the signature through getDigitalSignature.
     */
    private static native void nativeSetSignData(long nativeContext, boolean signData);

    /**
     * Sets will the scanning result be signed or not.
     *
     * @param signResult - if true scanning result will be signed digitally and encoded into result
     *                   object.
     */
    @Override
    public void setSignResult(boolean signResult) {
        nativeSetSignData(mNativeContext, signResult);
    }

    private static native boolean nativeShouldSignData(long nativeContext);

    /**
     * Should result be signed by using the digital signature.
     *
     * @return should result be digitally signed.
     */
    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    public static final Parcelable.Creator<PolishIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDCombinedRecognizerSettings>() {
        @Override
        public PolishIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new PolishIDCombinedRecognizerSettings(parcel);
        }

        @Override
        public PolishIDCombinedRecognizerSettings[] newArray(int i) {
            return new PolishIDCombinedRecognizerSettings[i];
        }
    };

    /**
     * Starts from default native settings and applies twelve flag bytes in a fixed order: sex,
     * family name, date of birth, parents' names, last name, first name, face image, full document
     * image, encode face image, encode full document image, sign data, glare. This follows
     * writeToParcel, not the order of the getters above. Any byte other than 1 is read as false. A
     * new flag must go at the same position on both sides, or every later flag shifts by one.
     */
    private PolishIDCombinedRecognizerSettings(Parcel parcel) {
        mNativeContext = nativeConstruct();
        nativeSetExtractSex(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractFamilyName(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractParentsName(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractLastName(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractFirstName(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetSignData(mNativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == 1);
    }

    /**
     * Writes one byte per flag, 1 for true and 0 for false, twelve bytes in total. Keep the
     * sequence identical to the Parcel constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractFamilyName(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractParentsName(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractLastName(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractFirstName(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }
}
