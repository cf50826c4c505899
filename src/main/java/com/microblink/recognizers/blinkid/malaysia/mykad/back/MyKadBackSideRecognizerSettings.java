package com.microblink.recognizers.blinkid.malaysia.mykad.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.DpiValidator;
import com.microblink.secured.RecognizerSettingsMarker;

/**
 * Settings for the MyKadBackSideRecognizer.
 */
public class MyKadBackSideRecognizerSettings extends RecognizerSettings implements RecognizerSettingsMarker {

    /**
     * Key under which the full document image is returned. It is built from the same MyKadBack
     * prefix as the signature image name below.
     */
    public static final String FULL_DOCUMENT_IMAGE_NAME = buildFullDocumentImageName("MyKadBack");

    public static final String SIGNATURE_IMAGE_NAME = buildSignatureImageName("MyKadBack");

    // native methods
    private static native long nativeConstruct();

    private static native void nativeSetDisplayFullDocumentImage(long v, boolean z);

    private static native boolean nativeShouldDisplayFullDocumentImage(long j);

    private static native void nativeSetDisplaySignatureImage(long v, boolean z);

    private static native boolean nativeShouldDisplaySignatureImage(long j);

    private static native void nativeSetDetectGlare(long v, boolean z);

    private static native void nativeSetFullDocumentDPI(long v, int i);

    private static native int nativeGetFullDocumentDPI(long i);

    private static native boolean nativeShouldDetectGlare(long j);

    /**
     * Construct
     */
    public MyKadBackSideRecognizerSettings() {
        // Creates the native settings object. Every getter and setter passes mNativeContext, so it
        // must be set before any of them is called.
        mNativeContext = nativeConstruct();
    }

    /**
     * Set value indicating whether or not the full document image should be returned in the recognition result.
     *
     * @param displayFullDocumentImage True if full document image should be returned.
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocumentImage);
    }

    /**
     * Check if full document image is requested to be returned in the recognition result.
     *
     * @return True if full document image is requested to be returned, false if not
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Set a value indicating whether to return an image of the signature or not.
     *
     * @param displaySignatureImage True if the signature image should be returned.
     */
    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, displaySignatureImage);
    }

    /**
     * Check if the signature image is requested to be returned in the recognition result.
     *
     * @return True if the signature image is requested to be returned, false if not
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    /**
     * Set a value to detect glare or not.
     *
     * @param detectGlare True to detect glare.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * Set the dpi of full document image.
     *
     * @param dpi desired DPI of the image
     */
    public void setFullDocumentImageDPI(@IntRange(from = 100L, to = 400L) int dpi) {
        // @IntRange (100 to 400) is only a lint hint and is not checked at run time. The native
        // value is set only after DpiValidator.validateDpi returns.
        DpiValidator.validateDpi(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    /**
     * Get dpi value for full document image.
     *
     * @return desired DPI of the image
     */
    public int getFullDocumentImageDPI() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    /**
     * Check if glare detection is requested in the result.
     *
     * @return True if glare is requested, false if not
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private MyKadBackSideRecognizerSettings(Parcel in) {
        super();
        // A fresh native object is built and then refilled from the parcel. Reads must follow the
        // write order exactly: full document flag byte, DPI int, signature flag byte, glare flag
        // byte. Changing the order or count on one side only makes every later field read the
        // wrong bytes.
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        // The DPI is the only int in this layout. Every flag around it is one byte.
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<MyKadBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<MyKadBackSideRecognizerSettings>() {
        @Override
        public MyKadBackSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new MyKadBackSideRecognizerSettings(parcel);
        }

        @Override
        public MyKadBackSideRecognizerSettings[] newArray(int i) {
            return new MyKadBackSideRecognizerSettings[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean is written as a single byte, 1 or 0, because the reader treats only 1 as
        // true. The order here must match the Parcel constructor.
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        parcel.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }
}
