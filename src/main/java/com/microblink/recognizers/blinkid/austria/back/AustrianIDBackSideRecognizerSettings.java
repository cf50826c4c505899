package com.microblink.recognizers.blinkid.austria.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.RecognizerSettingsMarker;

/**
 * Settings for Austrian ID back side recognizer
 */
public class AustrianIDBackSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsMarker {

    /** Name under which the full document image of this recognizer is identified. */
    public static final String FULL_DOCUMENT_IMAGE = fullDocumentImageName("AusIDBack");

    public AustrianIDBackSideRecognizerSettings() {
        super();
        // Every getter and setter below forwards to this native object through nativeContext. Java
        // keeps no copy of the flags, so each getter returns the native state.
        nativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Call this method to enable extracting of issuing authority information
     * @param value if set to true, issuing authority information will be retrieved from the document image
     */
    public void setExtractIssuingAuthority(final boolean value) {
        nativeSetExtractIssuingAuthority(nativeContext, value);
    }

    private static native void nativeSetExtractIssuingAuthority(long nativeContext, boolean value);

    /**
     * @return true if extracting of issuing authority has been enabled, false otherwise
     */
    public boolean shouldExtractIssuingAuthority() {
        return nativeShouldExtractIssuingAuthority(nativeContext);
    }

    private static native boolean nativeShouldExtractIssuingAuthority(long nativeContext);

    /**
     * Call this method to enable extracting of date of issue information
     * @param value if set to true, date of issue information will be retrieved from the document image
     */
    public void setExtractDateOfIssue(final boolean value) {
        nativeSetExtractDateOfIssue(nativeContext, value);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean value);

    /**
     * @return true if extracting of date of issue has been enabled, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    /**
     * Call this method to enable extracting of place of birth information
     * @param value if set to true, place of birth information will be retrieved from the document image
     */
    public void setExtractPlaceOfBirth(final boolean value) {
        nativeSetExtractPlaceOfBirth(nativeContext, value);
    }

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean value);

    /**
     * @return true if extracting of place of birth has been enabled, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    /**
     * Call this method to enable extracting of principal residence information
     * @param value if set to true, principal residence information will be retrieved from the document image
     */
    public void setExtractPrincipalResidence(final boolean value) {
        nativeSetExtractPrincipalResidence(nativeContext, value);
    }

    private static native void nativeSetExtractPrincipalResidence(long nativeContext, boolean value);

    /**
     * @return true if extracting of principal residence has been enabled, false otherwise
     */
    public boolean shouldExtractPrincipalResidence() {
        return nativeShouldExtractPrincipalResidence(nativeContext);
    }

    private static native boolean nativeShouldExtractPrincipalResidence(long nativeContext);

    /**
     * Enable or disable extraction of height information
     * @param value if set to true, height information will be retrieved from document image
     */
    public void setExtractHeight(final boolean value) {
        nativeSetExtractHeight(nativeContext, value);
    }

    private static native void nativeSetExtractHeight(long nativeContext, boolean value);

    /**
     * @return true if extracting of height has been enabled, false otherwise
     */
    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(nativeContext);
    }

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    /**
     * Call this method to enable or disable encoding of full document image.
     *
     * @param value if set to true, full document image will be included within
     * the result instance.
     */
    public void setDisplayFullDocumentImage(boolean value) {
        // When true, the full document image is included in the result under the
        // FULL_DOCUMENT_IMAGE name.
        nativeSetDisplayFullDocumentImage(nativeContext, value);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    /**
     * @return true if full document image encoding is enabled, false otherwise
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * Call this function to set whether the glare in document frame should be detected or not.
     */
    public void setDetectGlare(final boolean value) {
        nativeSetDetectGlare(nativeContext, value);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean value);

    /**
     * @return true if detection of glare on document images is enabled, false otherwise.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);


    /* Parcelable implementation below */

    private AustrianIDBackSideRecognizerSettings(Parcel in) {
        // This starts from a new native object with its default settings, then overwrites all
        // seven flags from the parcel.
        nativeContext = nativeConstruct();

        // The reads must follow the same order as the writes in writeToParcel: issuing authority,
        // date of issue, place of birth, principal residence, height, full document image, glare.
        // Reordering either side moves each value into the wrong setting. A new setting must be
        // added at the same position in both methods.
        nativeSetExtractIssuingAuthority(nativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, in.readByte() == 1);
        nativeSetExtractPrincipalResidence(nativeContext, in.readByte() == 1);
        nativeSetExtractHeight(nativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetDetectGlare(nativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 for true and 0 for false. With only height and glare
        // enabled, the seven bytes are 0, 0, 0, 0, 1, 0, 1.
        dest.writeByte((byte) (nativeShouldExtractIssuingAuthority(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPrincipalResidence(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractHeight(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(nativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeContext) ? 1 : 0));
    }

    public static final Parcelable.Creator<AustrianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianIDBackSideRecognizerSettings>() {
        public AustrianIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            // This is the only way back from a parcel, and it depends on the byte layout that
            // writeToParcel produces.
            return new AustrianIDBackSideRecognizerSettings(in);
        }

        public AustrianIDBackSideRecognizerSettings[] newArray(int size) {
            return new AustrianIDBackSideRecognizerSettings[size];
        }
    };

}
