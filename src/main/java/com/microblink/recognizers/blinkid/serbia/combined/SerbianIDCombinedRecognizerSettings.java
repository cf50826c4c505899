/*
 * Holds a combined recognizer's options in a native object addressed by mNativeContext, with each
 * interface getter and setter forwarding that handle to a matching static native method. The
 * options are face, signature and full-document image return, encoding of those three images,
 * result signing and glare detection. Parcelling writes these eight flags as one byte each, taken
 * from the native object, and unparcelling builds a new native object and sets the flags from the
 * bytes in the same order. Any flag added or moved has to be handled identically in writeToParcel
 * and in the parcel constructor.
 */
package com.microblink.recognizers.blinkid.serbia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Settings for the Serbian ID combined recognizer
 */
@SuppressLint("UnknownNullness")
public class SerbianIDCombinedRecognizerSettings extends CombinedRecognizerSettings
        implements DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions,
                   SignatureImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
                   EncodeSignatureImageOptions, GlareDetectorOptions {

    /**
     * Construct the default settings object for a serbian id combined recognizer.
     * This settings object can be used to configure the recognizer.
     */
    public SerbianIDCombinedRecognizerSettings() {
        // The default constructor allocates a new native object, so a settings object created this
        // way starts with whatever defaults nativeConstruct sets.
        mNativeContext = nativeConstruct();
    }


    private static native long nativeConstruct();

    /**
     * Adopts a handle that already exists rather than allocating one; clone uses it to wrap the
     * handle produced by nativeClone.
     */
    public SerbianIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }


    @Override
    public SerbianIDCombinedRecognizerSettings clone() {
        // The current handle from getNativeContext is passed to nativeClone, and the returned
        // handle backs the new settings object.
        return new SerbianIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }


    private static native long nativeClone(long nativeContext);


    @Override
    public void setReturnFaceImage(boolean displayFace) {
        // Nothing is cached on the Java side, so the new value is visible at once to
        // shouldReturnFaceImage and to writeToParcel.
        nativeSetReturnFaceImage(mNativeContext, displayFace);
    }


    private static native void nativeSetReturnFaceImage(long nativeContext, boolean displayFace);


    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    private static native void nativeSetEncodeFaceImage(long mNativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFaceImage(long mNativeContext);


    @Override
    public void setReturnSignatureImage(boolean displaySignature) {
        nativeSetReturnSignatureImage(mNativeContext, displaySignature);
    }


    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean displaySignature);


    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }


    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }

    private static native void nativeSetEncodeSignatureImage(long mNativeContext, boolean encodeSignatureImage);

    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeSignatureImage(long mNativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean displayFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, displayFullDocumentImage);
    }


    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);


    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }


    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    private static native void nativeSetEncodeFullDocumentImage(long mNativeContext, boolean encodeFullDocumentImage);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFullDocumentImage(long mNativeContext);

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

    @Override
    public void setSignResult(boolean signResult) {
        // The result-signing option is stored through the sign-data native call, and
        // shouldSignResult reads the same flag back through nativeShouldSignData.
        nativeSetSignData(mNativeContext, signResult);
    }

    private static native void nativeSetSignData(long nativeContext, boolean signResult);

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    private static native boolean nativeShouldSignData(long nativeContext);


    /* Parcelable implementation */

    public static final Parcelable.Creator<SerbianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SerbianIDCombinedRecognizerSettings>() {
        @Override
        public SerbianIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            // Delegates to the private parcel constructor, which expects exactly the eight bytes
            // written by writeToParcel.
            return new SerbianIDCombinedRecognizerSettings(in);
        }

        @Override
        public SerbianIDCombinedRecognizerSettings[] newArray(int size) {
            return new SerbianIDCombinedRecognizerSettings[size];
        }
    };


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Byte order is return face, return signature, return full document, then the three encode
        // flags in the same image order, then signing, then glare; a true flag is written as 1 and
        // a false one as 0.
        dest.writeByte( (byte) ( nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0 ) );
        dest.writeByte( (byte) ( nativeShouldReturnSignatureImage(mNativeContext) ? 1 : 0 ) );
        dest.writeByte( (byte) ( nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0 ) );
        dest.writeByte( (byte) ( nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0 ) );
        dest.writeByte( (byte) ( nativeShouldEncodeSignatureImage(mNativeContext) ? 1 : 0 ) );
        dest.writeByte( (byte) ( nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0 ) );
        dest.writeByte( (byte) ( nativeShouldSignData(mNativeContext) ? 1 : 0 ) );
        // Glare is the last byte, matching the final read in the parcel constructor.
        dest.writeByte( (byte) ( nativeShouldDetectGlare(mNativeContext) ? 1 : 0 ) );
    }


    private SerbianIDCombinedRecognizerSettings( final Parcel parcel ) {
        // No handle travels in the parcel, so a new native object is allocated here before any
        // flag is applied.
        mNativeContext = nativeConstruct();
        // Each flag is true only when its byte equals 1; for example, bytes 1,0,1,0,0,0,1,0 turn
        // on face image return, full-document image return and signing, and leave the other five
        // flags off.
        nativeSetReturnFaceImage(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetReturnSignatureImage(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetReturnFullDocumentImage(mNativeContext, parcel.readByte() == (byte) 1);

        // The encode flags are read only after all three return flags, mirroring the write order.
        nativeSetEncodeFaceImage(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetEncodeSignatureImage(mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, parcel.readByte() == (byte) 1);
        // The seventh byte is the signing flag, written from nativeShouldSignData.
        nativeSetSignData(mNativeContext, parcel.readByte() == (byte) 1);
        // Glare detection comes from the eighth and last byte.
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == (byte) 1);
    }

}
