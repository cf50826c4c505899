/*
 * Holds the options for reading an Austrian passport in a native object whose handle sits in the
 * inherited nativeContext field. Each of the fifteen public setter and should-getter pairs
 * forwards to a static native function with that handle, so the Java object caches no flag values.
 * Parceling writes the fifteen flags as bytes in a fixed order, and the Parcel constructor replays
 * them into a new native object in the same order. Adding an option means adding a native pair, a
 * public pair, and one write and one read at matching positions.
 */
package com.microblink.recognizers.blinkid.austria.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.RecognizerSettingsMarker;

public class AustrianPassportRecognizerSettings extends RecognizerSettings implements RecognizerSettingsMarker {

    /**
     * Image names are built by the inherited helpers from one shared prefix, giving one name per
     * image kind for this recognizer.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("AustrianPassport");
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("AustrianPassport");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("AustrianPassport");

    /**
     * Returns the handle of a newly allocated native settings object; both constructors call it
     * first, since every flag method needs a valid handle.
     */
    private static native long nativeConstruct();

    public AustrianPassportRecognizerSettings() {
        // Defaults for each flag are whatever the native object starts with; nothing is set from
        // Java here.
        nativeContext = nativeConstruct();
    }

    /**
     * Each native function is static and so takes the handle explicitly; the public wrapper below
     * supplies nativeContext.
     */
    private static native void nativeSetExtractSurname(long nativeContext, boolean status);

    /**
     * Changes only the native object; the value is read back through shouldExtractSurname and is
     * not stored in any Java field.
     */
    public void setExtractSurname(boolean status) {
        nativeSetExtractSurname(nativeContext, status);
    }

    private static native boolean nativeShouldExtractSurname(long nativeContext);

    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(nativeContext);
    }

    private static native void nativeSetExtractName(long nativeContext, boolean status);

    public void setExtractName(boolean status) {
        nativeSetExtractName(nativeContext, status);
    }

    private static native boolean nativeShouldExtractName(long nativeContext);

    public boolean shouldExtractName() {
        return nativeShouldExtractName(nativeContext);
    }

    private static native void nativeSetExtractNationality(long nativeContext, boolean status);

    public void setExtractNationality(boolean status) {
        nativeSetExtractNationality(nativeContext, status);
    }

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeContext);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean status);

    public void setExtractSex(boolean status) {
        nativeSetExtractSex(nativeContext, status);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeContext);
    }

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean status);

    public void setExtractPlaceOfBirth(boolean status) {
        nativeSetExtractPlaceOfBirth(nativeContext, status);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(nativeContext);
    }

    private static native void nativeSetExtractAuthority(long nativeContext, boolean status);

    public void setExtractAuthority(boolean status) {
        nativeSetExtractAuthority(nativeContext, status);
    }

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(nativeContext);
    }

    /**
     * The birth, issue and expiry dates each have their own flag, so each date can be turned on or
     * off by itself.
     */
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean status);

    public void setExtractDateOfBirth(boolean status) {
        nativeSetExtractDateOfBirth(nativeContext, status);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean status);

    public void setExtractDateOfIssue(boolean status) {
        nativeSetExtractDateOfIssue(nativeContext, status);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(nativeContext);
    }

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean status);

    public void setExtractDateOfExpiry(boolean status) {
        nativeSetExtractDateOfExpiry(nativeContext, status);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(nativeContext);
    }

    private static native void nativeSetExtractHeight(long nativeContext, boolean status);

    /**
     * Height has only this on/off flag; no unit or format option is set from Java.
     */
    public void setExtractHeight(boolean status) {
        nativeSetExtractHeight(nativeContext, status);
    }

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(nativeContext);
    }

    private static native void nativeSetExtractPassportNumber(long nativeContext, boolean status);

    public void setExtractPassportNumber(boolean status) {
        nativeSetExtractPassportNumber(nativeContext, status);
    }

    private static native boolean nativeShouldExtractPassportNumber(long nativeContext);

    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(nativeContext);
    }

    /**
     * The display flags start with the signature image, and the parcel keeps the same order:
     * signature, face, then full document.
     */
    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean status);

    public void setDisplaySignatureImage(boolean status) {
        nativeSetDisplaySignatureImage(nativeContext, status);
    }

    /**
     * Reads straight from the native object, so it reflects the latest setter call.
     */
    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeContext);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean status);

    public void setDisplayFaceImage(boolean status) {
        nativeSetDisplayFaceImage(nativeContext, status);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean status);

    public void setDisplayFullDocumentImage(boolean status) {
        nativeSetDisplayFullDocumentImage(nativeContext, status);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

    /**
     * Glare detection is the last flag declared, and so it is also the last byte in the parcel.
     */
    private static native void nativeSetDetectGlare(long nativeContext, boolean status);

    public void setDetectGlare(boolean status) {
        nativeSetDetectGlare(nativeContext, status);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeContext);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen bytes, 1 for true and 0 for false; with only surname and passport number
        // on, the parcel holds 1,0,0,0,0,0,0,0,0,0,1,0,0,0,0. Only these bytes are written, so the
        // read side must consume exactly fifteen.
        dest.writeByte(nativeShouldExtractSurname(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractName(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractNationality(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractSex(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractAuthority(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfIssue(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractHeight(nativeContext) ? (byte)1 : (byte)0);
        // Passport number is the last of the extraction flags and is written after height, before
        // the three display flags and the glare flag.
        dest.writeByte(nativeShouldExtractPassportNumber(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte)1 : (byte)0);
    }

    private AustrianPassportRecognizerSettings(Parcel p) {
        // A fresh native object is created for the restored settings rather than reusing the
        // handle of the parceled one.
        nativeContext = nativeConstruct();

        // Reads the bytes back in the order they were written; only a byte equal to 1 turns a flag
        // on, so the example above restores surname and passport number and leaves the rest off.
        // Swapping any two lines here or in writeToParcel would move values into the wrong
        // options.
        nativeSetExtractSurname(nativeContext, p.readByte() == 1);
        nativeSetExtractName(nativeContext, p.readByte() == 1);
        nativeSetExtractNationality(nativeContext, p.readByte() == 1);
        nativeSetExtractSex(nativeContext, p.readByte() == 1);
        nativeSetExtractPlaceOfBirth(nativeContext, p.readByte() == 1);
        nativeSetExtractAuthority(nativeContext, p.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, p.readByte() == 1);
        nativeSetExtractDateOfIssue(nativeContext, p.readByte() == 1);
        nativeSetExtractDateOfExpiry(nativeContext, p.readByte() == 1);
        nativeSetExtractHeight(nativeContext, p.readByte() == 1);
        nativeSetExtractPassportNumber(nativeContext, p.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, p.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, p.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, p.readByte() == 1);
        nativeSetDetectGlare(nativeContext, p.readByte() == 1);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the settings; createFromParcel
     * uses the private Parcel constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<AustrianPassportRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianPassportRecognizerSettings>() {
        @Override
        public AustrianPassportRecognizerSettings createFromParcel(Parcel source) {
            return new AustrianPassportRecognizerSettings(source);
        }

        @Override
        public AustrianPassportRecognizerSettings[] newArray(int size) {
            return new AustrianPassportRecognizerSettings[size];
        }
    };
}
