/*
 * Holds the options for reading an Austrian identity card front in a native object, and the Java
 * class keeps only that object's handle in the inherited nativeContext field. Every public setter
 * and should-getter forwards to a static native function and passes that handle, so no flag is
 * cached on the Java side. Parceling turns the six flags into six bytes and replays them into a
 * fresh native object, so the write order and the read order must stay the same.
 */
package com.microblink.recognizers.blinkid.austria.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.RecognizerSettingsMarker;

public class AustrianIDFrontSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsMarker {

    /**
     * The three image names come from inherited builders applied to one shared prefix, giving one
     * name per image kind.
     */
    public static final String FACE_IMAGE_NAME = buildFaceImageName("AusIDFront");
    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("AusIDFront");
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("AusIDFront");

    /**
     * Allocates the native settings object and returns its handle; each constructor calls it
     * before any flag is set, since every flag method needs a valid handle.
     */
    private static native long nativeConstruct();

    public AustrianIDFrontSideRecognizerSettings() {
        // Flag defaults are whatever the native object starts with; nothing is set from Java here.
        nativeContext = nativeConstruct();
    }

    /**
     * The native functions are static, so each one takes the handle as an explicit argument
     * instead of reading the field.
     */
    private static native void nativeSetExtractSex(long nativeContext, boolean status);

    public void setExtractSex(boolean status) {
        nativeSetExtractSex(nativeContext, status);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    public boolean shouldExtractSex() {
        // Reads straight from the native object, so it reflects the latest setter call.
        return nativeShouldExtractSex(nativeContext);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean status);

    public void setExtractDateOfBirth(boolean status) {
        nativeSetExtractDateOfBirth(nativeContext, status);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(nativeContext);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean status);

    public void setDisplayFaceImage(boolean status) {
        nativeSetDisplayFaceImage(nativeContext, status);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(nativeContext);
    }

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean status);

    public void setDisplaySignatureImage(boolean status) {
        nativeSetDisplaySignatureImage(nativeContext, status);
    }

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(nativeContext);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean status);

    public void setDisplayFullDocumentImage(boolean status) {
        nativeSetDisplayFullDocumentImage(nativeContext, status);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(nativeContext);
    }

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
        // Writes one byte per flag, 1 for true and 0 for false, in a fixed order; with only sex
        // extraction on, the parcel holds 1,0,0,0,0,0. Only these six bytes are written.
        dest.writeByte(nativeShouldExtractSex(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfBirth(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplayFaceImage(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplaySignatureImage(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(nativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDetectGlare(nativeContext) ? (byte)1 : (byte)0);
    }

    private AustrianIDFrontSideRecognizerSettings(Parcel p) {
        // A new native object is created rather than reusing the handle of the settings that were
        // parceled.
        nativeContext = nativeConstruct();

        // Each byte is read in the order it was written; only a byte equal to 1 enables a flag and
        // any other value disables it, so the example above restores sex extraction and leaves the
        // rest off. Reordering either side would put values into the wrong options.
        nativeSetExtractSex(nativeContext, p.readByte() == 1);
        nativeSetExtractDateOfBirth(nativeContext, p.readByte() == 1);
        nativeSetDisplayFaceImage(nativeContext, p.readByte() == 1);
        nativeSetDisplaySignatureImage(nativeContext, p.readByte() == 1);
        nativeSetDisplayFullDocumentImage(nativeContext, p.readByte() == 1);
        nativeSetDetectGlare(nativeContext, p.readByte() == 1);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the settings; createFromParcel
     * routes to the private Parcel constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<AustrianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustrianIDFrontSideRecognizerSettings>() {
        @Override
        public AustrianIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new AustrianIDFrontSideRecognizerSettings(source);
        }

        @Override
        public AustrianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new AustrianIDFrontSideRecognizerSettings[size];
        }
    };
}
