package com.microblink.recognizers.blinkid.usdl.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;
import com.microblink.recognizers.blinkid.documentface.DocumentFaceRecognizerSettings;

/**
 * All option values live in the native object behind nativeContext. No Java field mirrors them, so
 * every getter and writeToParcel reads them back through native calls.
 */
public class USDLCombinedRecognizerSettings extends CombinedRecognizerSettings {
    /**
     * Reuses the document face recognizer's image names, so both recognizers' results use the same
     * image keys.
     */
    public static final String FACE_IMAGE_NAME = DocumentFaceRecognizerSettings.FACE_IMAGE_NAME;
    public static final String FULL_DOCUMENT_IMAGE_FRONT = DocumentFaceRecognizerSettings.FULL_DOCUMENT_IMAGE;

    /**
     * Allocates the native settings object. Every method below passes its handle, so it must exist
     * before any setter or getter runs.
     */
    public USDLCombinedRecognizerSettings() {
        nativeContext = nativeConstruct();
    }

    /**
     * Is returning face image enabled
     *
     * @param returnFaceImage flag
     */
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetReturnFaceImage(nativeContext, returnFaceImage);
    }

    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    /**
     * Returns whether returning face image is enabled
     *
     * @return <code>true</code> if the face image is returned, otherwise <code>false</code>.
     */
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(nativeContext);
    }

    private static native boolean nativeShouldReturnFaceImage(long nativeContext);


    /**
     * Set this value to true if you want image to be encoded.
     *
     * @param encodeFaceImage whether the face image should be encoded
     */
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(nativeContext, encodeFaceImage);
    }

    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeImage);

    /**
     * Returns if image of the face from the document should be encoded or not.
     *
     * @return <code>true</code> if the face image should be encoded, otherwise <code>false</code>
     */
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(nativeContext);
    }

    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    /**
     * Is returning full document image enabled
     *
     * @param returnFullDocumentImage flag
     */
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(nativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Returns whether returning full document image is enabled
     *
     * @return <code>true</code> if the full document image is returned, otherwise <code>false</code>.
     */
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(nativeContext);
    }

    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    /**
     * Set this value to true if you want full document image to be encoded.
     *
     * @param encodeFullDocumentImage whether the full document image should be encoded
     */
    public void setEncodeFullDocumentImag(boolean encodeFullDocumentImage) {
        // Stores only the encoding flag. Whether an encoded image is produced also depends on
        // setReturnFullDocumentImage.
        nativeSetEncodeFullDocumentImage(nativeContext, encodeFullDocumentImage);
    }

    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeImage);

    /**
     * Returns whether the full document should be encoded or not.
     *
     * @return <code>true</code> if the full document image should be encoded, otherwise <code>false</code>
     */
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(nativeContext);
    }

    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    /**
     * Set this value to true if you want the result data to be signed.
     *
     * @param signData whether the result data should be signed
     */
    public void setSignData(boolean signData) {
        nativeSetSignData(nativeContext, signData);
    }

    private static native void nativeSetSignData(long nativeContext, boolean signData);

    /**
     * Returns whether the result data should be signed.
     *
     * @return <code>true</code> if the data should be signed, otherwise <code>false</code>
     */
    public boolean shouldSignData() {
        return nativeShouldSignData(nativeContext);
    }

    private static native boolean nativeShouldSignData(long nativeContext);

    private static native long nativeConstruct();

    // PARCELABLE INTERFACE IMPLEMENTATION
    private USDLCombinedRecognizerSettings(Parcel in) {
        nativeContext = nativeConstruct();
        nativeSetReturnFaceImage(nativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(nativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(nativeContext, (in.readByte() == 1));
        nativeSetSignData(nativeContext, (in.readByte() == 1));
    }

    /**
     * Writes one byte per flag, 1 for true and 0 for false. The order is return face, return full
     * document, encode face, encode full document, sign data. Adding or reordering a flag means
     * changing the parcel constructor the same way, or the flags are restored shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldReturnFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFaceImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(nativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldSignData(nativeContext) ? (byte) 1 : (byte) 0);
    }


    public static final Parcelable.Creator<USDLCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<USDLCombinedRecognizerSettings>() {
        @Override
        public USDLCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new USDLCombinedRecognizerSettings(in);
        }

        @Override
        public USDLCombinedRecognizerSettings[] newArray(int size) {
            return new USDLCombinedRecognizerSettings[size];
        }
    };
}
