/*
 * Holds the combined Jordan ID recognizer options in a native object addressed by mNativeContext.
 * Each public getter and setter forwards to a matching static native method, so option values live
 * only on the native side. The options control which fields to extract (name, sex, date of birth),
 * which images to return or encode (face, full document), signing of the result, and glare
 * detection. clone() wraps the handle returned by nativeClone. Parceling writes the nine flags as
 * bytes and rebuilds them onto a freshly constructed native object in the same order.
 */
package com.microblink.recognizers.blinkid.jordan.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

@SuppressLint("UnknownNullness")
public class JordanIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, GlareDetectorOptions {

    private static native long nativeConstruct();

    public JordanIDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing handle without making a copy. Two wrappers built from the same handle
     * therefore read and write the same native options. clone() relies on this constructor.
     */
    public JordanIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    @Override
    public JordanIDCombinedRecognizerSettings clone() {
        return new JordanIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    /**
     * The name, sex and date-of-birth extraction flags implement no interface and exist only on
     * this class. Each one maps to its own native setter and getter pair.
     */
    public void setExtractName(boolean extractName) {
        nativeSetExtractName(mNativeContext, extractName);
    }

    private static native void nativeSetExtractName(long nativeContext, boolean extractName);

    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    private static native boolean nativeShouldExtractName(long nativeContext);

    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(mNativeContext, extractSex);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extractDateOfBirth);

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    /**
     * Returning the face image and encoding it are separate native flags. They are set through
     * separate calls and stored as separate parcel bytes.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocImage);
    }

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocImage);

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
     * The public name refers to signing the result, while the native pair is named SignData. The
     * parcel code calls the native pair directly.
     */
    @Override
    public void setSignResult(boolean signResult) {
        nativeSetSignData(mNativeContext, signResult);
    }

    private static native void nativeSetSignData(long nativeContext, boolean signResult);

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    private static native boolean nativeShouldSignData(long nativeContext);

    @Override
    public void setDetectGlare(boolean detect) {
        nativeSetDetectGlare(mNativeContext, detect);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detect);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    public static final Parcelable.Creator<JordanIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<JordanIDCombinedRecognizerSettings>() {
        @Override
        public JordanIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new JordanIDCombinedRecognizerSettings(in);
        }

        @Override
        public JordanIDCombinedRecognizerSettings[] newArray(int size) {
            return new JordanIDCombinedRecognizerSettings[size];
        }
    };

    /**
     * Rebuilds the options from nine bytes in a fixed order: name, sex, date of birth, face image,
     * full document image, encode face, encode full document, sign, glare. A byte of 1 gives true
     * and anything else gives false. The order must match writeToParcel exactly; swapping two
     * reads would, for example, move the face-image flag onto the full-document-image option.
     */
    private JordanIDCombinedRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * Writes one byte per option, 1 for true and 0 for false, nine bytes in all, in the order the
     * parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldSignData(mNativeContext) ? (byte)1 : (byte)0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte)1 : (byte)0);
    }
}
