package com.microblink.recognizers.blinkid.unitedArabEmirates.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.RecognizerSettingsMarker;

/**
 * Settings for  the UnitedArabEmiratesIDBackRecognizer
 */
public class UnitedArabEmiratesIDBackRecognizerSettings extends RecognizerSettings implements RecognizerSettingsMarker {

    /**
     * Key for the full document image, built from the UnitedArabEmiratesIDBack prefix.
     */
    public static final String FULL_DOCUMENT_IMAGE = buildFullDocumentImageName("UnitedArabEmiratesIDBack");

    private static native long nativeConstruct();

    private static native void nativeSetDisplayFullDocumentImage(long v, boolean z);

    private static native boolean nativeShouldDisplayFullDocumentImage(long j);

    private static native void nativeSetDetectGlare(long v, boolean z);

    private static native boolean nativeShouldDetectGlare(long j);

    public UnitedArabEmiratesIDBackRecognizerSettings() {
        // Creates the native settings object that every accessor below works on through
        // mNativeContext.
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
     * Set a value to detect glare or not.
     *
     * @param detectGlare True to detect glare.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * Check if glare detection is requested in the result.
     *
     * @return True if glare is requested, false if not
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private UnitedArabEmiratesIDBackRecognizerSettings(Parcel in) {
        super();
        // Only two flag bytes are stored here, with no DPI: full document first, then glare. They
        // must be read in the same order writeToParcel writes them.
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIDBackRecognizerSettings> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIDBackRecognizerSettings>() {
        @Override
        public UnitedArabEmiratesIDBackRecognizerSettings createFromParcel(Parcel parcel) {
            return new UnitedArabEmiratesIDBackRecognizerSettings(parcel);
        }

        @Override
        public UnitedArabEmiratesIDBackRecognizerSettings[] newArray(int i) {
            return new UnitedArabEmiratesIDBackRecognizerSettings[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag is one byte, 1 or 0, and the reader treats only 1 as true. Adding a field here
        // means adding a matching read, at the same position, in the Parcel constructor.
        parcel.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        parcel.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }
}
