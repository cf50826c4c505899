package com.microblink.recognizers.blinkid.australia.driversLicense.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Every setting lives in the native context, and the Java object holds only the handle in
 * mNativeContext.
 */
@SuppressLint("UnknownNullness")
public class AustralianDLFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageDpiOptions {

    /**
     * Starts from a fresh native context returned by nativeConstruct.
     */
    public AustralianDLFrontSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private native static long nativeConstruct();

    /**
     * Wraps the given handle as is. clone relies on this with the handle returned by nativeClone.
     */
    public AustralianDLFrontSideRecognizerSettings(final long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    @Override
    public AustralianDLFrontSideRecognizerSettings clone() {
        // The clone holds the handle returned by nativeClone, not this object's handle.
        return new AustralianDLFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(final long nativeContext);

    /**
     * Sets whether to extract date of birth.
     *
     * @param extractDateOfBirth if date of birth should be extracted
     */
    public void setExtractDateOfBirth(final boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    private static native void nativeSetExtractDateOfBirth(final long nativeContext, final boolean extractDateOfBirth);

    /**
     * Should date of birth be extracted?
     *
     * @return true if date of birth should be extracted, false otherwise.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(final long nativeContext);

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
     * Set a flag whether to return Face Image or not. This image can be fetched
     * once the scanning procedure is complete using
     * getFaceImage() method of {@link AustralianDLFrontSideRecognitionResult}.
     *
     * @param returnFaceImage set to true to enable retrieval.
     */
    @Override
    public void setReturnFaceImage(final boolean returnFaceImage) {
        // Stored as the native face display flag, which shouldReturnFaceImage reads back.
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetDisplayFaceImage(final long nativeContext, final boolean displayPhotoImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(final long nativeContext);

    /**
     * Set a flag whether to return Signature Image or not. This image can be
     * fetched once the scanning procedure is complete using getSignatureImage() method of
     * {@link AustralianDLFrontSideRecognitionResult}.
     *
     * @param returnSignatureImage set to true to enable retrieval.
     */
    @Override
    public void setReturnSignatureImage(final boolean returnSignatureImage) {
        // Stored as the native signature display flag, which shouldReturnSignatureImage reads
        // back.
        nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);
    }

    private static native void nativeSetDisplaySignatureImage(final long nativeContext, final boolean displaySignatureImage);

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplaySignatureImage(final long nativeContext);

    /**
     * Set a flag whether to return full document image. This image can be fetched once the scanning procedure
     * is complete using getFullDocumentImage() method of the result of this recognizer.
     *
     * @param returnFullDocumentImage set to true to enable retrieval.
     */
    @Override
    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        // Stored as the native full document display flag, which shouldReturnFullDocumentImage
        // reads back.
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
     * @return	true if full document image will be returned, false otherwise.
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
        // Write order is address, date of birth, date of expiry, face, signature, full document
        // image, then DPI. That is six one-byte flags followed by one int. The Parcel constructor
        // reads in exactly this order, so both must change together.
        parcel.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        // DPI goes last as a full int after the six flag bytes.
        parcel.writeInt(nativeGetFullDocumentDPI(mNativeContext));
    }


    /**
     * Parcel uses this to rebuild settings through the private Parcel constructor.
     */
    public static final Parcelable.Creator<AustralianDLFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognizerSettings>() {
        @Override
        public AustralianDLFrontSideRecognizerSettings createFromParcel(final Parcel in) {
            return new AustralianDLFrontSideRecognizerSettings(in);
        }

        @Override
        public AustralianDLFrontSideRecognizerSettings[] newArray(final int size) {
            return new AustralianDLFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Builds a fresh native context, then restores each field in write order. Any byte other than
     * 1 reads as false.
     */
    private AustralianDLFrontSideRecognizerSettings(final Parcel parcel) {
        mNativeContext = nativeConstruct();
        nativeSetExtractAddress(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetExtractDateOfBirth(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetExtractDateOfExpiry(mNativeContext, parcel.readByte() == (byte) 1);

        // The three image flags follow the three extraction flags, matching writeToParcel.
        nativeSetDisplayFaceImage(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetDisplaySignatureImage(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, parcel.readByte() == (byte) 1);
        // Reads the int that writeToParcel wrote after the six flag bytes.
        nativeSetFullDocumentDPI(mNativeContext, parcel.readInt());
    }
}
