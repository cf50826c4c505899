/*
 * Holds the options for back-side Croatian ID recognition in native memory and reaches them
 * through the handle mNativeContext. Every getter and setter forwards to a static native function
 * that takes that handle, so the Java object keeps no copies of the flags. clone asks the native
 * side for a new context and wraps it with the pointer constructor. Parceling writes the four
 * flags as bytes and reads them back in the same order into a freshly constructed native object.
 */
package com.microblink.recognizers.blinkid.croatia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

public class CroatianIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Allocates a new native settings object whose handle every other method uses; the flags start
     * at the native defaults.
     */
    public CroatianIDBackSideRecognizerSettings() {
        // create native implementation
        mNativeContext = nativeConstruct();
    }
    private static native long nativeConstruct();

    /**
     * Internal constructor that will takeover native context of device settings
     *
     * @param pointer - pointer to native context
     */
    public CroatianIDBackSideRecognizerSettings(long pointer) {
        // No native object is allocated here; the instance works on the given pointer, which is
        // how clone wraps its copy.
        mNativeContext = pointer;
    }

    /**
     * deep clone settings class
     *
     * @return new instance of this class
     */
    @Override
    public CroatianIDBackSideRecognizerSettings clone() {
        // nativeClone returns a separate context, so the result is built with the pointer
        // constructor rather than nativeConstruct.
        return new CroatianIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }
    private static native long nativeClone(long nativeContext);

    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        nativeSetExtractIssuingAuthority(mNativeContext, extractIssuingAuthority);
    }

    private static native void nativeSetExtractIssuingAuthority(long nativeContext, boolean extractIssuingAuthority);

    public boolean shouldExtractIssuingAuthority() {
        return nativeShouldExtractIssuingAuthority(mNativeContext);
    }

    private static native boolean nativeShouldExtractIssuingAuthority(long nativeContext);

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extractDateOfIssue);

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The full-document-image option maps to the native pair named Display; the setter and the
        // getter both use it.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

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
     * ********************************************************************
     * Parcelable implementation
     * *********************************************************************
     */

    private CroatianIDBackSideRecognizerSettings(Parcel in) {
        // create native implementation
        mNativeContext = nativeConstruct();

        // Reads must follow the order writeToParcel uses: issuing authority, date of issue, full
        // document image, glare; a byte of 1 means true and any other value false.
        nativeSetExtractIssuingAuthority(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as a single byte, 1 for true and 0 for false; a new flag has to be
        // added at the same position here and in the Parcel constructor, or every later flag is
        // read into the wrong setting.
        dest.writeByte(nativeShouldExtractIssuingAuthority(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }

    /**
     * Creator object that allows reconstruction of {@link Parcelable} from byte data.
     *
     * {@hide}
     */
    public static final Parcelable.Creator<CroatianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianIDBackSideRecognizerSettings>() {
        @Override
        public CroatianIDBackSideRecognizerSettings createFromParcel(final Parcel source) {
            // Rebuilds settings through the private Parcel constructor, which allocates new native
            // memory before applying the flags.
            return new CroatianIDBackSideRecognizerSettings(source);
        }
        @Override
        public CroatianIDBackSideRecognizerSettings[] newArray(final int size) {
            return new CroatianIDBackSideRecognizerSettings[size];
        }
    };
}
