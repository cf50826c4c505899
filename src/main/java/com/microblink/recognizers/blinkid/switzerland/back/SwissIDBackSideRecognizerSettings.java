package com.microblink.recognizers.blinkid.switzerland.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for {@link SwissIDBackSideRecognizer}
 */
@SuppressLint("UnknownNullness")
public class SwissIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Creates {@link SwissIDBackSideRecognizerSettings} object.
     */
    public SwissIDBackSideRecognizerSettings() {
        // Allocates a native settings object that holds every option below, so the Java object
        // keeps only the handle.
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Wraps an existing native handle as it is. clone passes it the handle returned by
     * nativeClone.
     */
    public SwissIDBackSideRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public SwissIDBackSideRecognizerSettings clone() {
        // The copy is built around the handle returned by nativeClone, not around this object's
        // own handle.
        long newNativeContext = nativeClone(getNativeContext());
        return new SwissIDBackSideRecognizerSettings(newNativeContext);
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Use this method to turn place of origin parsing on or off.
     *
     * @param enable {@code true} to enable place of origin parsing and {@code false} to disable it.
     */
    public void setExtractPlaceOfOrigin(boolean enable) {
        // Each set and should pair writes and reads the native object directly, so the value set
        // here is the value writeToParcel later copies.
        nativeSetExtractPlaceOfOrigin(mNativeContext, enable);
    }

    private static native void nativeSetExtractPlaceOfOrigin(long nativeContext, boolean enable);

    /**
     * Should place of origin be parsed.
     *
     * @return {@code true} if place of origin will be parsed and {@code false} otherwise.
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return nativeShouldExtractPlaceOfOrigin(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfOrigin(long nativeContext);

    /**
     * Use this method to turn date of issue parsing on or off.
     *
     * @param enable {@code true} to enable date of issue parsing and {@code false} to disable it.
     */
    public void setExtractDateOfIssue(boolean enable) {
        nativeSetExtractDateOfIssue(mNativeContext, enable);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean enable);

    /**
     * Should date of issue be parsed.
     *
     * @return {@code true} if date of issue will be parsed and {@code false} otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    /**
     * Use this method to turn date of expiry parsing on or off.
     *
     * @param enable {@code true} to enable date of expiry parsing and {@code false} to disable it.
     */
    public void setExtractDateOfExpiry(boolean enable) {
        nativeSetExtractDateOfExpiry(mNativeContext, enable);
    }

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean enable);

    /**
     * Should date of expiry be parsed.
     *
     * @return {@code true} if date of expiry will be parsed and {@code false} otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    /**
     * Use this method to turn authority parsing on or off.
     *
     * @param enable {@code true} to enable authority parsing and {@code false} to disable it.
     */
    public void setExtractAuthority(boolean enable) {
        nativeSetExtractAuthority(mNativeContext, enable);
    }

    private static native void nativeSetExtractAuthority(long nativeContext, boolean enable);

    /**
     * Should authority be parsed.
     *
     * @return {@code true} if authority will be parsed and {@code false} otherwise.
     */
    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
    }

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    /**
     * Use this method to turn height parsing on or off.
     *
     * @param enable {@code true} to enable height parsing and {@code false} to disable it.
     */
    public void setExtractHeight(boolean enable) {
        nativeSetExtractHeight(mNativeContext, enable);
    }

    private static native void nativeSetExtractHeight(long nativeContext, boolean enable);

    /**
     * Should height be parsed.
     *
     * @return {@code true} if height will be parsed and {@code false} otherwise.
     */
    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(mNativeContext);
    }

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    /**
     * Use this method to turn sex parsing on or off.
     *
     * @param enable {@code true} to enable sex parsing and {@code false} to disable it.
     */
    public void setExtractSex(boolean enable) {
        nativeSetExtractSex(mNativeContext, enable);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean enable);

    /**
     * Should sex be parsed.
     *
     * @return {@code true} if sex will be parsed and {@code false} otherwise.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean showFullDocumentImage) {
        // The interface calls this the full document image setting, but it is stored through the
        // native display full document setting. The getter reads that same setting.
        nativeSetDisplayFullDocumentImage(mNativeContext, showFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean showFullDocument);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is a separate native flag and is written last in the parcel.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**********************************
     * implementation of Parcelable
     **********************************/

    private SwissIDBackSideRecognizerSettings(Parcel src) {
        // Starts from a new native object with defaults, then overwrites all eight flags in the
        // exact order writeToParcel writes them. Only a byte equal to 1 reads as true, so 0 or any
        // other value gives false.
        mNativeContext = nativeConstruct();

        nativeSetExtractPlaceOfOrigin(mNativeContext, src.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, src.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, src.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, src.readByte() == 1);
        nativeSetExtractHeight(mNativeContext, src.readByte() == 1);
        nativeSetExtractSex(mNativeContext, src.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, src.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, src.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds eight single-byte flags in this order: place of origin, date of issue,
        // date of expiry, authority, height, sex, full document image, glare. Adding, removing or
        // reordering one shifts every later flag on read. For example, all flags on except sex and
        // glare gives 1, 1, 1, 1, 1, 0, 1, 0.
        dest.writeByte((byte) (nativeShouldExtractPlaceOfOrigin(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAuthority(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractHeight(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }

    /**
     * Parcelable requires this public static CREATOR field. createFromParcel rebuilds the settings
     * through the private Parcel constructor.
     */
    public static final Parcelable.Creator<SwissIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SwissIDBackSideRecognizerSettings>() {
        /** Static factory method to create objects form parcelable */
        @Override
        public SwissIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SwissIDBackSideRecognizerSettings(in);
        }

        /** Static factory method to create arrays form parcelable */
        @Override
        public SwissIDBackSideRecognizerSettings[] newArray(int size) {
            return new SwissIDBackSideRecognizerSettings[size];
        }
    };
}
