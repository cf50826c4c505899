/*
 * Exposes a recognizer configuration whose values live in a native object reached through the
 * handle in mNativeContext. Every getter and setter forwards that handle to a static native
 * method, so no setting is held in a Java field. Parcelling reads the full-document-image and
 * glare flags from the native object and writes them as single bytes. Unparcelling allocates a
 * fresh native object and applies those bytes in the same order, so the write and read sequences
 * must change together.
 */
package com.microblink.recognizers.blinkid.serbia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Serbian ID back side recognizer
 */
@SuppressLint("UnknownNullness")
public class SerbianIDBackSideRecognizerSettings extends RecognizerSettings
        implements FullDocumentImageOptions, GlareDetectorOptions {



    /**
     * Construct the default settings object for a serbian id back recognizer.
     * This settings object can be used to configure the recognizer.
     */
    public SerbianIDBackSideRecognizerSettings() {
        // c++ allocate and bind
        mNativeContext = nativeConstruct();
    }

    // c++ allocate and bind
    private static native long nativeConstruct();

    /**
     * Wraps a native handle that already exists instead of allocating one; clone relies on this to
     * adopt the handle returned by nativeClone.
     */
    public SerbianIDBackSideRecognizerSettings(long __native) {
        mNativeContext = __native;
    }

    @Override
    public SerbianIDBackSideRecognizerSettings clone() {
        // getNativeContext supplies the handle to copy, and the handle that nativeClone returns
        // becomes the new object's mNativeContext.
        return new SerbianIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    // c++ object cloning
    private static native long nativeClone(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean shouldDisplay) {
        // The flag is written straight to the native object, so shouldReturnFullDocumentImage and
        // writeToParcel see it at once.
        nativeSetDisplayFullDocumentImage(mNativeContext, shouldDisplay);
    }

    // c++ access
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean shouldDisplay);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    // c++ access
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean shouldDetect) {
        nativeSetDetectGlare(mNativeContext, shouldDetect);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean shouldDetect);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);


    /* Parcelable implementation */

    public static final Parcelable.Creator<SerbianIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDBackSideRecognizerSettings>() {
        @Override
        public SerbianIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SerbianIDBackSideRecognizerSettings(in);
        }

        @Override
        public SerbianIDBackSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * Each flag is read from the native object at the moment of writing and stored as one byte, 1
     * for true and 0 for false.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // write this class
        dest.writeByte( (byte) ( nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0 ) );
        // The glare flag must stay second, because the parcel constructor reads the full-document
        // flag first and the glare flag after it.
        dest.writeByte( (byte) ( nativeShouldDetectGlare(mNativeContext) ? 1 : 0 ) );

    }

    /* Hidden constructor used to unparcel the Parcelable */
    private SerbianIDBackSideRecognizerSettings( final Parcel parcel ) {
        // Unparcelling does not carry a handle across; it allocates a new native object and then
        // applies the stored flags to it.
        mNativeContext = nativeConstruct();

        // read data
        nativeSetDisplayFullDocumentImage(mNativeContext, parcel.readByte() == (byte) 1);
        // Only a byte equal to 1 gives true, so 0 or any other value turns glare detection off.
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == (byte) 1);
    }

}
