/*
 * Configures a combined German ID recognizer whose settings live in a native object. The Java
 * instance holds only the handle mNativeContext, and each getter and setter forwards to a static
 * native function with that handle. An instance gets its handle in one of three ways: by
 * allocating a fresh native object, by wrapping an existing handle, or by cloning one natively.
 * Parceling writes each option as a byte or a float array in a fixed order. The parcel constructor
 * allocates a new native object and replays the values in that same order, so the two methods must
 * change together.
 */
package com.microblink.recognizers.blinkid.germany.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Recognizer settings object for GermanIDCombinedRecognizer. Use instances of this class to configure it.
 *
 */
@SuppressLint("UnknownNullness")
public class GermanIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    /**
     * Allocates a new native settings object; its starting option values come from the native
     * side.
     */
    public GermanIDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing handle without copying, so this instance and any other holder of the same
     * handle see each other's changes; clone uses this to adopt the handle nativeClone returns.
     */
    public GermanIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public GermanIDCombinedRecognizerSettings clone() {
        // Copies the native state into a separate native object before wrapping it, so changes to
        // the clone do not reach the original, whereas wrapping the same handle would share one
        // object.
        long newNativeContext = nativeClone(getNativeContext());
        return new GermanIDCombinedRecognizerSettings(newNativeContext);
    }

    /**
     * Configures if address should be extracted by the recognizer.
     * @param extractAddress if true, address will be extracted
     */
    public void setExtractAddress(boolean extractAddress) {
        // Stored only in the native object; shouldExtractAddress reads it back from there, so
        // nothing is cached in Java.
        nativeSetExtractAddress(mNativeContext, extractAddress);
    }

    /**
     * @return if true, address will be extracted
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage){
        nativeSetReturnSignatureImage(mNativeContext, returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage(){
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors object is flattened to a float array for the native call, and
        // getFullDocumentImageExtensionFactors rebuilds an object from the array the native side
        // returns, so both conversions must agree on layout.
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    @Override
    public void setSignResult(boolean signResult) {
        // The interface calls this signing the result and the native call calls it signing data;
        // both refer to one stored flag, which shouldSignResult reads back through
        // nativeShouldSignData.
        nativeSetSignData(mNativeContext, signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    /*********************************************
     ***  Parcelable implementation            ***
     *********************************************/

    public static final Parcelable.Creator<GermanIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDCombinedRecognizerSettings>() {

        @Override
        public GermanIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new GermanIDCombinedRecognizerSettings(parcel);
        }

        @Override
        public GermanIDCombinedRecognizerSettings[] newArray(final int size) {
            return new GermanIDCombinedRecognizerSettings[size];
        }
    };

    private GermanIDCombinedRecognizerSettings(Parcel parcel) {
        // A fresh native object is created because the parcel carries option values, not a handle;
        // the reads below must follow the exact order in which writeToParcel writes them.
        mNativeContext = nativeConstruct();
        // Booleans travel as single bytes, and only the value 1 reads as true, so 0 or any other
        // byte gives false.
        nativeSetReturnFaceImage(mNativeContext,parcel.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext,parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext,parcel.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext,parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext,parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext,parcel.readByte() == 1);
        nativeSetSignData(mNativeContext,parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext,parcel.readByte() == 1);
        // readFloatArray fills a preallocated array and throws if the length stored in the parcel
        // differs from this array's length, so the parcel must hold exactly four factors.
        float[] extensionFactors = new float[4];
        parcel.readFloatArray(extensionFactors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, extensionFactors);
        // Read last because writeToParcel writes it after the float array; moving either line
        // alone would misalign it.
        nativeSetExtractAddress(mNativeContext, parcel.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read from native state at write time, so the parcel holds a snapshot: eight
        // flags, then the factor array, then the address flag, which is the layout the parcel
        // constructor expects.
        dest.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnSignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeSignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte)(nativeShouldSignData(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        // The array is written with a length prefix, which the reading side checks against its
        // fixed size of four.
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
        dest.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
    }

    /**
     * Returns the handle of a newly allocated native settings object; Java treats the value as
     * opaque and only passes it back into these functions.
     */
    private static native long nativeConstruct();

    /**
     * Returns a handle to an independent native copy of the object behind the given handle.
     */
    private static native long nativeClone(long nativeContext);

    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnSignatureImage);

    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);

    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    private static native void nativeSetSignData(long nativeContext, boolean signData);

    private static native boolean nativeShouldSignData(long nativeContext);

    /**
     * Receives the flattened array from ImageExtensionFactors.serializeToArray or from a parcel,
     * in the same layout createFromArray expects on the way back.
     */
    private static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext, @NonNull float[] extensionFactors);

    @NonNull
    private static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);

}
