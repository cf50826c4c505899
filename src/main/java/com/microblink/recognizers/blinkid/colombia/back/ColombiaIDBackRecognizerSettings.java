package com.microblink.recognizers.blinkid.colombia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings live in a native object referenced by mNativeContext. Every getter and setter reads or
 * writes that object directly, and no Java field mirrors them.
 */
public class ColombiaIDBackRecognizerSettings extends RecognizerSettings {

    private static native long nativeConstruct();

    public ColombiaIDBackRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native handle instead of creating one; clone() relies on this.
     */
    public ColombiaIDBackRecognizerSettings( final long nativeContext ) {
        mNativeContext = nativeContext;
    }

    private static native long nativeClone( long nativeContext );
    @Override
    public ColombiaIDBackRecognizerSettings clone() {
        return new ColombiaIDBackRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Returns whether a quiet zone of null width is allowed.
     * @return true if quiet zone is allowed to be null, false otherwise.
     */
    public boolean isNullQuietZoneAllowed() { return nativeIsNullQuietZoneAllowed(mNativeContext); }
    private static native boolean nativeIsNullQuietZoneAllowed( long nativeContext );

    /**
     * Set to true if recognizer should accept a quiet zone of <b>null</b> width, false otherwise.
     *
     * @param allowNullQuietZone
     *      true if you want to accept a null quiet zone, false otherwise
     */
    public void setNullQuietZoneAllowed(boolean allowNullQuietZone) {
        nativeSetNullQuietZoneAllowed(mNativeContext, allowNullQuietZone);
    }
    private static native void nativeSetNullQuietZoneAllowed(long nativeContext, boolean allowNullQuietZone);


    /**
     * Returns true if uncertain scanning is enabled.
     */
    public boolean shouldScanUncertain() { return nativeShouldScanUncertain(mNativeContext); }
    private static native boolean nativeShouldScanUncertain( long nativeContext );

    /**
     * Set this to true to enable uncertain scanning.
     */
    public void setScanUncertain(boolean scanUncertain) { nativeSetScanUncertain(mNativeContext, scanUncertain); }
    private static native void nativeSetScanUncertain( long nativeContext, boolean scanUncertain );

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two bytes, each 1 or 0, in this order: null quiet zone, then scan uncertain. The
        // Parcel constructor reads them in the same order, so both methods must change together.
        dest.writeByte( (byte) ( nativeIsNullQuietZoneAllowed( mNativeContext ) ? 1 : 0 ) );
        dest.writeByte( (byte) ( nativeShouldScanUncertain( mNativeContext ) ? 1 : 0 ) );
    }

    private ColombiaIDBackRecognizerSettings( Parcel in ) {
        // Starts from a fresh native object with default values, then restores the two parcelled
        // flags. Only a byte of exactly 1 reads as true.
        mNativeContext = nativeConstruct();
        nativeSetNullQuietZoneAllowed( mNativeContext, in.readByte() == 1 ? true : false );
        nativeSetScanUncertain( mNativeContext, in.readByte() == 1 ? true : false );
    }

    public static final Parcelable.Creator<ColombiaIDBackRecognizerSettings> CREATOR = new Parcelable.Creator<ColombiaIDBackRecognizerSettings>() {
        @Override
        public ColombiaIDBackRecognizerSettings createFromParcel( Parcel in ) {
            return new ColombiaIDBackRecognizerSettings( in );
        }

        @Override
        public ColombiaIDBackRecognizerSettings[] newArray( int size ) {
            return new ColombiaIDBackRecognizerSettings[size];
        }
    };
}
