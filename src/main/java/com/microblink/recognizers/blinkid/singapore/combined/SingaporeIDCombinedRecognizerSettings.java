/*
 * Keeps the options for combined two-sided Singapore ID recognition in native memory, addressed
 * through the mNativeContext handle. Each public getter and setter forwards to a static native
 * function with that handle, and the Java object stores no flags itself. clone wraps a native copy
 * with the pointer constructor. Parceling writes six flags as single bytes, and the Parcel
 * constructor replays them in the same order onto a fresh native object. That order differs from
 * the order the methods are declared in, so the write and read lists must be edited together.
 */
package com.microblink.recognizers.blinkid.singapore.combined;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

public class SingaporeIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements DigitalSignatureOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Allocates native settings with native default flags; all later calls go to this handle.
     */
    public SingaporeIDCombinedRecognizerSettings() {
        // create native implementation
        mNativeContext = nativeConstruct();
    }

    /**
     * Returns the handle of a newly allocated native settings object.
     */
    private static native long nativeConstruct();

    /**
     * Internal constructor that will takeover native context of device settings
     *
     * @param pointer - pointer to native context
     */
    public SingaporeIDCombinedRecognizerSettings(long pointer) {
        // Adopts an existing native context without allocating, which is how clone wraps the copy
        // from nativeClone.
        mNativeContext = pointer;
    }

    /**
     * deep clone settings class
     *
     * @return new instance of this class
     */
    @Override
    public SingaporeIDCombinedRecognizerSettings clone() {
        // The copy has its own native context, so the clone does not share the handle of this
        // instance.
        return new SingaporeIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Returning the face image and encoding it are separate native flags, each with its own
        // setter and getter.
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
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Returning the document images and encoding them are likewise two separate flags.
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

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);


    @Override
    public void setSignResult(boolean signResult) {
        // The signing option maps to the native pair named SignData; the setter and the getter
        // both use it.
        nativeSetSignData(mNativeContext, signResult);
    }

    private static native void nativeSetSignData(long nativeContext, boolean signResult);

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    private static native boolean nativeShouldSignData(long nativeContext);

    /**
     * ********************************************************************
     * Parcelable implementation
     * *********************************************************************
     */

    private SingaporeIDCombinedRecognizerSettings(Parcel in) {
        // create native implementation
        mNativeContext = nativeConstruct();

        // Read order is return face, return full document, encode face, encode full document,
        // sign, glare, mirroring writeToParcel; a byte equal to 1 gives true, anything else false.
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six bytes, 1 for true and 0 for false, in the order the Parcel constructor reads
        // them; inserting a flag in only one place would shift every following flag into the wrong
        // setting, for example the sign byte would land in the glare option.
        dest.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldSignData(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }

    /**
     * Creator object that allows reconstruction of {@link Parcelable} from byte data.
     *
     * {@hide}
     */
    public static final Parcelable.Creator<SingaporeIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<SingaporeIDCombinedRecognizerSettings>() {
        @Override
        public SingaporeIDCombinedRecognizerSettings createFromParcel(final Parcel source) {
            // Goes through the private Parcel constructor, so the unparceled object owns a new
            // native context.
            return new SingaporeIDCombinedRecognizerSettings(source);
        }

        @Override
        public SingaporeIDCombinedRecognizerSettings[] newArray(final int size) {
            return new SingaporeIDCombinedRecognizerSettings[size];
        }
    };
}
