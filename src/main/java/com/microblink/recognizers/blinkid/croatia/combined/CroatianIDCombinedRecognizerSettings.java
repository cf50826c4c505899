/*
 * Holds the options of a Croatian ID combined recognizer as a handle to a native settings object,
 * kept in the inherited mNativeContext field. Each public setter and query passes that handle to a
 * matching static native method, so no flag value is stored in a Java field. A handle comes from
 * nativeConstruct, from a caller, or from clone, which wraps the handle that nativeClone returns
 * for the current one. For Parcelable transfer, writeToParcel queries eight flags from native code
 * and writes each as a single byte, and the private Parcel constructor builds a fresh native
 * object and replays those bytes in the same order.
 */
package com.microblink.recognizers.blinkid.croatia.combined;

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
 * Settings for the combined Croatian ID recognition
 */
@SuppressLint("UnknownNullness")
public class CroatianIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions,
        SignatureImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, GlareDetectorOptions {

    /**
     * The default constructor gets its handle from nativeConstruct, and every later call on this
     * object passes that handle to native code.
     */
    public CroatianIDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }
    private static native long nativeConstruct();

    /**
     * Wraps a handle created elsewhere without calling nativeConstruct; clone relies on this to
     * wrap the handle from nativeClone.
     */
    public CroatianIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Builds a new object around nativeClone's result rather than copying Java fields, because the
     * flags are read and written only through native calls.
     */
    @Override
    public CroatianIDCombinedRecognizerSettings clone() {
        return new CroatianIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }
    private static native long nativeClone(long nativeContext);

    /**
     * Returning the face image and encoding it are separate native flags, set through
     * setReturnFaceImage and setEncodeFaceImage; both travel in the parcel.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnField);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeField);

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, returnSignatureImage);
    }
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean returnField);

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);

    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    /**
     * The sign-result flag is stored through nativeSetSignData and read through
     * nativeShouldSignData, and the parcel code uses these same calls as the seventh flag in its
     * order.
     */
    @Override
    public void setSignResult(boolean signResult) {
        nativeSetSignData(mNativeContext, signResult);
    }
    private static native void nativeSetSignData(long nativeContext, boolean sign);

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }
    private static native boolean nativeShouldSignData(long nativeContext);

    /**
     * Glare detection is the eighth and last flag in the parcel byte order.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detect);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Must read the flags in exactly the order writeToParcel writes them: return face, signature
     * and full document, then encode face, signature and full document, then sign data, then
     * glare. Swapping two reads would give each flag its neighbour's value. Any byte other than 1
     * reads as false, so a byte of 0 or of 2 both disable that option.
     */
    private CroatianIDCombinedRecognizerSettings(Parcel parcel) {
        // A new native object is created first so the setters below have a handle to write into;
        // it is a separate handle from that of the object that was written.
        mNativeContext = nativeConstruct();
        nativeSetReturnFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext, parcel.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext, parcel.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetSignData(mNativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == 1);
    }

    /**
     * Android uses this creator to rebuild settings from a parcel through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CroatianIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognizerSettings>() {

        @Override
        public CroatianIDCombinedRecognizerSettings createFromParcel(Parcel parcel) {
            return new CroatianIDCombinedRecognizerSettings(parcel);
        }

        @Override
        public CroatianIDCombinedRecognizerSettings[] newArray(int size) {
            return new CroatianIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Writes one byte per flag, 1 for true and 0 for false, each queried from native code at the
     * time of the call. For example, with only face image return and glare detection on, the eight
     * bytes are 1,0,0,0,0,0,0,1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte)1 : (byte)0);
        parcel.writeByte(nativeShouldReturnSignatureImage(mNativeContext) ? (byte)1 : (byte)0);
        parcel.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        parcel.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte)1 : (byte)0);
        parcel.writeByte(nativeShouldEncodeSignatureImage(mNativeContext) ? (byte)1 : (byte)0);
        parcel.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        parcel.writeByte(nativeShouldSignData(mNativeContext) ? (byte)1 : (byte)0);
        parcel.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : (byte)0);
    }
}
