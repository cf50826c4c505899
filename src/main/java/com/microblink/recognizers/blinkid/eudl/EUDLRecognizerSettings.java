package com.microblink.recognizers.blinkid.eudl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.DpiValidator;

/**
 * Settings for the EUDL recognizer. A country is always set at construction, because date parsing
 * and field parsing depend on it.
 */
public class EUDLRecognizerSettings extends RecognizerSettings {

    public static final String FACE_IMAGE_NAME = faceImageName("EUDL");
    public static final String FULL_DOCUMENT_IMAGE = fullDocumentImageName("EUDL");

    public EUDLRecognizerSettings(@NonNull EUDLCountry country) {
        // @NonNull alone does not stop a null argument. This check fails early, before a native
        // object is created for settings that could not be completed.
        if (country == null) {
            throw new IllegalArgumentException("Constructor argument EUDLCountry must not be null");
        }
        // The native object must exist before setCountry, which writes through nativeHandle.
        this.nativeHandle = nativeConstruct();
        this.setCountry(country);
    }

    private static native long nativeConstruct();

    /**
     * Get the EUDL country for which the recognizer is set up.
     * @return EUDLCountry type
     */
    public EUDLCountry getCountry() {
        // The native country value is an EUDLCountry ordinal. Reordering enum constants changes
        // which country a stored value means, including values already written to parcels.
        return EUDLCountry.values()[nativeGetCountry(nativeHandle)];
    }

    private static native int nativeGetCountry(long nativeContext);

    /**
     * Apply country information, required for correctly parsing EUDL documents.
     * @param country Country of EUDL document to be parsed.
     */
    public void setCountry(EUDLCountry country) {
        // Unlike the constructor, this setter has no explicit null check, so a null country throws
        // NullPointerException at ordinal().
        nativeSetCountry(nativeHandle, country.ordinal());
    }

    private static native void nativeSetCountry(long nativeContext, int country);

    /**
     * Set issue date extraction state.
     * If this option is enabled, issue date will be parsed.
     *
     * @param extractIssueDate true if issue date extraction should be enabled.
     */
    public void setExtractIssueDate(boolean extractIssueDate) {
        nativeSetExtractIssueDate(nativeHandle, extractIssueDate);
    }

    /**
     * @return Returns true if issue date extraction is enabled.
     */
    public boolean shouldExtractIssueDate() {
        return nativeShouldExtractIssueDate(nativeHandle);
    }

    private static native void nativeSetExtractIssueDate(long nativeContext, boolean extractIssueDate);

    private static native boolean nativeShouldExtractIssueDate(long nativeContext);

    /**
     * Set expiry date extraction state.
     * If this option is enabled, expiry date will be parsed.
     *
     * @param extractExpiryDate true if expiry date extraction should be enabled.
     */
    public void setExtractExpiryDate(boolean extractExpiryDate) {
        nativeSetExtractExpiryDate(nativeHandle, extractExpiryDate);
    }

    /**
     * @return Returns true if expiry date extraction is enabled.
     */
    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(nativeHandle);
    }

    private static native void nativeSetExtractExpiryDate(long nativeContext, boolean extractExpiryDate);

    private static native boolean nativeShouldExtractExpiryDate(long nativeContext);

    /**
     * Set address extraction state.
     * If this option is enabled, you will be able to parse driver address.
     *
     * @param extractAddress true if address extraction should be enabled.
     */
    public void setExtractAddress(boolean extractAddress) {
        nativeSetExtractAddress(nativeHandle, extractAddress);
    }

    /**
     * @return Returns true if address extraction is enabled.
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(nativeHandle);
    }

    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    /**
     * Sets the flag indicating whether image of the face on the document should be included in
     * the recognition result.
     * @param shouldShowFaceImage Should face image be shown in the result
     */
    public void setShowFaceImage(boolean shouldShowFaceImage) {
        nativeSetShowFaceImage(nativeHandle, shouldShowFaceImage);
    }

    /**
     * Native method used to set if face image should be included in the recognition result
     * @param nativeContext Native context
     * @param shouldShowFaceImage Should face image be shown in the result
     */
    private static native void nativeSetShowFaceImage(long nativeContext, boolean shouldShowFaceImage);

    /**
     * Returns true if image of the face on the document should be included in the result
     * @return Should face image be shown in the result
     */
    public boolean isShowingFaceImage() {
        return nativeIsShowingFaceImage(nativeHandle);
    }

    /**
     * Native method used to return boolean indicating if face image should be included in the recognition result
     * @param context native context
     * @return should face image be included in the recognition result
     */
    private static native boolean nativeIsShowingFaceImage(long context);


    /**
     * Sets the flag indicating whether full document image should be included in the recognition result.
     * @param shouldShowFullDocumentImage Should full document image be included in the recognition result.
     */
    public void setShowFullDocument(boolean shouldShowFullDocumentImage) {
        nativeSetShowFullDocument(nativeHandle, shouldShowFullDocumentImage);
    }

    /**
     * Native method used to set if full document image should be included in the recognition result.
     * @param nativeContext native context
     * @param shouldShowFullDocumentImage whether full document image should be included in the recognition result
     */
    private static native void nativeSetShowFullDocument(long nativeContext, boolean shouldShowFullDocumentImage);

    /**
     * Returns the DPI of the full document image.
     *
     * @return DPI of the full document image.
     */
    public int getFullDocumentImageDPI() {
        return nativeGetFullDocumentDPI(nativeHandle);
    }

    /**
     * Native method used to return DPI of the encoded full document image.
     * @param nativeContext native context
     * @return DPI of the full document image
     */
    private static native int nativeGetFullDocumentDPI(long nativeContext);

    /**
     * Set DPI of the full document image.
     *
     * @param dpi DPI value
     */
    public void setFullDocumentImageDPI(@IntRange(from = 100, to = 400) int dpi) {
        // The value is checked before it reaches the native settings. The annotation marks the
        // expected range as 100 to 400.
        DpiValidator.validate(dpi);
        nativeSetFullDocumentDPI(nativeHandle, dpi);
    }

    /**
     * Native method used to set DPI of the encoded full document image.
     * @param nativeContext native context
     * @param dpi dpi of the full document image
     */
    private static native void nativeSetFullDocumentDPI(long nativeContext, int dpi);

    /**
     * Returns true if full document image should be included in the result
     * @return Should full document image be shown in the result
     */
    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(nativeHandle);
    }

    /**
     * Native method used to return boolean indicating if full document image should be included in the recognition result
     * @param context native context
     * @return should full document image be included in the recognition result
     */
    private static native boolean nativeIsShowingFullDocument(long context);


    /**
     * Parcel layout: country int, then address, expiry date and issue date bytes, then the
     * full-document byte, the DPI int and the face byte. The order must match writeToParcel
     * exactly.
     */
    private EUDLRecognizerSettings(Parcel in) {
        this.nativeHandle = nativeConstruct();
        // The country int goes to native code as is, without passing through the enum.
        nativeSetCountry(nativeHandle, in.readInt());
        nativeSetExtractAddress(nativeHandle, in.readByte() == 1);
        nativeSetExtractExpiryDate(nativeHandle, in.readByte() == 1);
        nativeSetExtractIssueDate(nativeHandle, in.readByte() == 1);
        nativeSetShowFullDocument(nativeHandle, in.readByte() == 1);
        // The DPI is restored through the native setter directly, so DpiValidator does not run on
        // values read from a parcel.
        nativeSetFullDocumentDPI(nativeHandle, in.readInt());
        nativeSetShowFaceImage(nativeHandle, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mixes ints and bytes, so a single ordering slip shifts every later read to a misaligned
        // value.
        dest.writeInt(nativeGetCountry(nativeHandle));
        dest.writeByte((byte) (nativeShouldExtractAddress(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractExpiryDate(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractIssueDate(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeIsShowingFullDocument(nativeHandle) ? 1 : 0));
        dest.writeInt(nativeGetFullDocumentDPI(nativeHandle));
        dest.writeByte((byte) (nativeIsShowingFaceImage(nativeHandle) ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR field. Unparceling goes through the private Parcel
     * constructor, which skips the constructor's null check on country.
     */
    public static final Parcelable.Creator<EUDLRecognizerSettings> CREATOR = new Parcelable.Creator<EUDLRecognizerSettings>() {
        public EUDLRecognizerSettings createFromParcel(Parcel in) {
            return new EUDLRecognizerSettings(in);
        }

        public EUDLRecognizerSettings[] newArray(int size) {
            return new EUDLRecognizerSettings[size];
        }
    };

}
