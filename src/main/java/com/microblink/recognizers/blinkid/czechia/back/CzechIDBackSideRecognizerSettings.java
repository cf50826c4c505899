package com.microblink.recognizers.blinkid.czechia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class CzechIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Allocates a new native settings object. Every getter and setter below forwards to it through
     * mNativeContext, and no option is kept on the Java side.
     */
    public CzechIDBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /** Native method for creating native settings object and getting its native context */
    private static native long nativeConstruct();

    /**
     * Wraps an existing native context as given, without copying it. clone uses this to adopt the
     * context returned by nativeClone.
     */
    public CzechIDBackSideRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Clones the settings by creating an exact copy of its native context.
     */
    @Override
    public CzechIDBackSideRecognizerSettings clone() {
        // Wraps the context produced by nativeClone rather than reusing this object's own context.
        return new CzechIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Native method for cloning settings object by copying its native context
     */
    private static native long nativeClone(long nativeContext);

    /**
     * Enables extracting permanent stay from back document side.
     * @param extract If true permanent stay will be extracted. If false then it won't.
     */
    public void setExtractPermanentStay(boolean extract) {
        nativeSetExtractPermanentStay(mNativeContext, extract);
    }

    /**
     * Native method for setting extract permanent stay option
     */
    private static native void nativeSetExtractPermanentStay(long nativeContext, boolean extract);

    /**
     * Returns true if permanent stay is set to be extracted or false otherwise.
     * @return Returns true if permanent stay is set to be extracted or false otherwise.
     */
    public boolean shouldExtractPermanentStay() {
        return nativeShouldExtractPermanentStay(mNativeContext);
    }

    /**
     * Native method for getting should extract permanent stay option.
     */
    private static native boolean nativeShouldExtractPermanentStay(long nativeContext);

    /**
     * Enables extracting personal number from back document side.
     * @param extract If true personal number will be extracted. If false then it won't.
     */
    public void setExtractPersonalNumber(boolean extract) {
        nativeSetExtractPersonalNumber(mNativeContext, extract);
    }

    /**
     * Native method for setting extract personal number option
     */
    private static native void nativeSetExtractPersonalNumber(long nativeContext, boolean extract);

    /**
     * Returns true if personal number is set to be extracted or false otherwise.
     * @return Returns true if personal number is set to be extracted or false otherwise.
     */
    public boolean shouldExtractPersonalNumber() {
        return nativeShouldExtractPersonalNumber(mNativeContext);
    }

    /**
     * Native method for getting should extract personal number option.
     */
    private static native boolean nativeShouldExtractPersonalNumber(long nativeContext);

    /**
     * Enables extracting authority from back document side.
     * @param extract If true authority will be extracted. If false then it won't.
     */
    public void setExtractAuthority(boolean extract) {
        nativeSetExtractAuthority(mNativeContext, extract);
    }

    /**
     * Native method for setting extract authority option
     */
    private static native void nativeSetExtractAuthority(long nativeContext, boolean extract);

    /**
     * Returns true if authority is set to be extracted or false otherwise.
     * @return Returns true if authority is set to be extracted or false otherwise.
     */
    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
    }

    /**
     * Native method for getting should extract authority option.
     */
    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    /**
     * Sets if full document image should be shown in result.
     * @param displayFullDocumentImage if the image should be shown in result
     */
    @Override
    public void setReturnFullDocumentImage(boolean displayFullDocumentImage) {
        // The return-image option is stored through the native display setter.
        // shouldReturnFullDocumentImage and writeToParcel read the same native flag back.
        nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocumentImage);
    }

    /**
     * Native method for setting display full document options
     */
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    /**
     * Returns true if should return full document image.
     * @return Returns true if should display full document image or false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Native method for getting should display full document options.
     */
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * Sets whether glare detection is performed.
     * @param detectGlare whether glare detection is performed
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * Native method for setting detect glare option
     */
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * Returns whether glare detection is performed.
     * @return true if glare detection is performed, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Native method for getting should detect glare option.
     */
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /* Parcelable part */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five flags, one byte each, in this fixed order: full document image, glare,
        // authority, permanent stay, personal number. The Parcel constructor reads them back in
        // the same sequence, so any reorder or new flag must be made in both places.
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractAuthority(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPermanentStay(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPersonalNumber(mNativeContext) ? (byte) 1 : 0);
    }

    /**
     * Builds a fresh native object and reapplies each flag, rather than reading a native context
     * value from the Parcel.
     */
    private CzechIDBackSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        // Read order must match writeToParcel exactly. Only a byte equal to 1 counts as true; 0 or
        // any other value gives false.
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == 1);
        nativeSetExtractPermanentStay(mNativeContext, in.readByte() == 1);
        nativeSetExtractPersonalNumber(mNativeContext, in.readByte() == 1);
    }

    /**
     * Android finds the unparceling factory through a public static field named CREATOR, so its
     * name and modifiers must stay.
     */
    public static final Parcelable.Creator<CzechIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDBackSideRecognizerSettings>() {
        public CzechIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDBackSideRecognizerSettings(in);
        }

        public CzechIDBackSideRecognizerSettings[] newArray(int size) {
            return new CzechIDBackSideRecognizerSettings[size];
        }
    };
}
