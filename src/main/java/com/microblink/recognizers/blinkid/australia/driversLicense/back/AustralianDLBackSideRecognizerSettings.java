package com.microblink.recognizers.blinkid.australia.driversLicense.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Every setting lives in the native context, and the Java object holds only the handle in
 * mNativeContext.
 */
@SuppressLint("UnknownNullness")
public class AustralianDLBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, FullDocumentImageDpiOptions {

    /**
     * Starts from a fresh native context returned by nativeConstruct.
     */
    public AustralianDLBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private native static long nativeConstruct();

    /**
     * Wraps the given handle as is. clone relies on this with the handle returned by nativeClone.
     */
    public AustralianDLBackSideRecognizerSettings(final long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    @Override
    public AustralianDLBackSideRecognizerSettings clone() {
        // The clone holds the handle returned by nativeClone, not this object's handle.
        return new AustralianDLBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(final long nativeContext);

    /**
     * Sets whether to extract date of expiry.
     *
     * @param extractDateOfExpiry if date of expiry should be extracted
     */
    public void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {
        nativeSetExtractDateOfExpiry(mNativeContext, extractDateOfExpiry);
    }

    private static native void nativeSetExtractDateOfExpiry(final long nativeContext, final boolean extractDateOfExpiry);

    /**
     * Should date of expiry be extracted?
     *
     * @return true if date of expiry should be extracted, false otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(final long nativeContext);

    /**
     * Sets should address be extracted.
     *
     * @param extractAddress if address should be extracted
     */
    public void setExtractAddress(final boolean extractAddress) {
        nativeSetExtractAddress(mNativeContext, extractAddress);
    }

    private static native void nativeSetExtractAddress(final long nativeContext, final boolean extractAddress);

    /**
     * Should address be extracted?
     *
     * @return true if address should be extracted, false otherwise.
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractAddress(final long nativeContext);

    /**
     * Sets should last name be extracted.
     *
     * @param extractLastName if last name should be extracted
     */
    public void setExtractLastName(final boolean extractLastName) {
        nativeSetExtractLastName(mNativeContext, extractLastName);
    }

    private static native void nativeSetExtractLastName(final long nativeContext, final boolean extractLastName);

    /**
     * Should last name be extracted?
     *
     * @return true if last name should be extracted, false otherwise.
     */
    public boolean shouldExtractLastName() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    private static native boolean nativeShouldExtractLastName(final long nativeContext);


    /**
     * Set a flag whether to return full document image. This image can be fetched once the scanning procedure
     * is complete using getFullDocumentImage() method of the result of this recognizer.
     *
     * @param returnFullDocumentImage set to true to enable retrieval.
     */
    @Override
    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        // The return flag is stored as the native display flag, which
        // shouldReturnFullDocumentImage reads back.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(final long nativeContext, final boolean displayFullDocumentImage);

    /**
     * Get Full Document Image DPI.
     *
     * @return full document image DPI.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    private static native int nativeGetFullDocumentDPI(final long nativeContext);

    /**
     * Set Full Document Image DPI.
     *
     * @param fullDocumentImageDpi desired DPI, checked to be within 100 and 400.
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) final int fullDocumentImageDpi) {
        // The value is range-checked before it reaches native code. @IntRange gives 100 to 400
        // inclusive.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        nativeSetFullDocumentDPI(mNativeContext, fullDocumentImageDpi);
    }

    private static native void nativeSetFullDocumentDPI(long nativeContext, int fullDocumentDPI);

    /**
     * Should the full document image be returned?
     *
     * @return	true if Full document image will be returned.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(final long nativeContext);

    /////////////////////////////////////////////////////
    /// Parcelable part
    /////////////////////////////////////////////////////

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is address, date of expiry, last name, full document image, then DPI. The
        // Parcel constructor reads in exactly this order, so both must change together. Each flag
        // takes one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractLastName(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        // DPI goes last as a full int after the four flag bytes.
        parcel.writeInt(nativeGetFullDocumentDPI(mNativeContext));
    }


    /**
     * Parcel uses this to rebuild settings through the private Parcel constructor.
     */
    public static final Parcelable.Creator<AustralianDLBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustralianDLBackSideRecognizerSettings>() {
        @Override
        public AustralianDLBackSideRecognizerSettings createFromParcel(final Parcel in) {
            return new AustralianDLBackSideRecognizerSettings(in);
        }

        @Override
        public AustralianDLBackSideRecognizerSettings[] newArray(final int size) {
            return new AustralianDLBackSideRecognizerSettings[size];
        }
    };

    /**
     * Builds a fresh native context, then restores each field in write order. Any byte other than
     * 1 reads as false.
     */
    private AustralianDLBackSideRecognizerSettings(final Parcel parcel) {
        mNativeContext = nativeConstruct();
        nativeSetExtractAddress(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetExtractDateOfExpiry(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetExtractLastName(mNativeContext, parcel.readByte() == (byte) 1);

        nativeSetDisplayFullDocumentImage(mNativeContext, parcel.readByte() == (byte) 1);
        // Reads the int that writeToParcel wrote after the four flag bytes.
        nativeSetFullDocumentDPI(mNativeContext, parcel.readInt());
    }
}
