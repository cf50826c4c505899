package com.microblink.recognizers.blinkid.czechia.combined;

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
 * Every option lives in the native settings object at mNativeContext. This class declares no
 * fields of its own, so each getter reads the native state directly.
 */
@SuppressLint("UnknownNullness")
public class CzechIDCombinedRecognizerSettings extends CombinedRecognizerSettings implements FaceImageOptions,
        EncodeFaceImageOptions, SignatureImageOptions, EncodeSignatureImageOptions, FullDocumentImageOptions,
        EncodeFullDocumentImagesOptions, DigitalSignatureOptions, GlareDetectorOptions {

    /**
     * Allocates a new native settings object that all setters and getters below write to and read
     * from.
     */
    public CzechIDCombinedRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Native method for creating native settings object and getting its native context
     */
    private static native long nativeConstruct();

    /**
     * Wraps an existing native context as given, without copying it. clone uses this to adopt the
     * context returned by nativeClone.
     */
    public CzechIDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Clones the settings by creating an exact copy of its native context.
     */
    @Override
    public CzechIDCombinedRecognizerSettings clone() {
        // Wraps the context produced by nativeClone rather than reusing this object's own context.
        return new CzechIDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Native method for cloning settings object by copying its native context
     */
    private native static long nativeClone(long nativeContext);

    /**
     * Sets if face image should be shown on result.
     * @param displayFaceImage if the image should be shown on result
     */
    @Override
    public void setReturnFaceImage(boolean displayFaceImage) {
        // Return and encode are separate options for each image kind. This setter changes only the
        // return flag for the face image.
        nativeSetReturnFaceImage(mNativeContext, displayFaceImage);
    }

    /**
     * Native method for setting display face image options
     */
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean displayFaceImage);

    /**
     * Returns true if should display face image on result
     * @return Returns true if should display face image on result or false otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldReturnFaceImage(mNativeContext);
    }

    /**
     * Native method for getting should display face image on result options.
     */
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    /**
     * Sets if encoded face image should be shown on result.
     * @param encodeImage if the encoded image should be shown on result
     */
    @Override
    public void setEncodeFaceImage(boolean encodeImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeImage);
    }

    /**
     * Native method for setting encode face image options
     */
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeImage);

    /**
     * Returns true if encoded face image should be displayed on result
     *
     * @return Returns true if encoded face image should be displayed on result or false otherwise.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }

    /**
     * Native method for getting should return encoded face image on result options.
     */
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    /**
     * Sets if signature image should be shown on result.
     * @param displaySignatureImage if the image should be shown on result.
     */
    @Override
    public void setReturnSignatureImage(boolean displaySignatureImage) {
        nativeSetReturnSignatureImage(mNativeContext, displaySignatureImage);
    }

    /**
     * Native method for setting display signature image options
     */
    private static native void nativeSetReturnSignatureImage(long nativeContext, boolean displaySignatureImage);

    /**
     * Returns true if should display signature image on result.
     *
     * @return Returns true if should display signature image on result or false otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldReturnSignatureImage(mNativeContext);
    }

    /**
     * Native method for getting should display signature image on result options.
     */
    private static native boolean nativeShouldReturnSignatureImage(long nativeContext);

    /**
     * Sets if encoded signature image should be shown on result.
     * @param encodeSignatureImage if encoded signature image should be shown on result.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        nativeSetEncodeSignatureImage(mNativeContext, encodeSignatureImage);
    }

    /**
     * Native method for setting encode signature image options
     */
    private static native void nativeSetEncodeSignatureImage(long nativeContext, boolean encodeSignatureImage);

    /**
     * Returns true if it should return encoded signature image
     *
     * @return Returns true if it should return encoded signature image or false otherwise.
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return nativeShouldEncodeSignatureImage(mNativeContext);
    }

    /**
     * Native method for getting should return encoded image of signature options.
     */
    private static native boolean nativeShouldEncodeSignatureImage(long nativeContext);

    /**
     * Sets if full document image should be shown on result.
     *
     * @param returnFullDocumentImage if the image should be shown on result
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The full document option covers both sides. The result class reads front and back images
        // under separate prefixes.
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    /**
     * Native method for setting display full document image options
     */
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Returns true if should display full document image on result.
     *
     * @return Returns true if should display full document image on result or false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }

    /**
     * Native method for getting should display full document image on result options.
     */
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    /**
     * Sets if encoded image of the full document should be shown on result.
     *
     * @param encodeFullDocumentImage if encoded image should be shown on result
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocumentImage);
    }

    /**
     * Native method for setting encode full document image options
     */
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Returns true if should return encoded full document image.
     *
     * @return Returns true if should return encoded full document image or false otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }

    /**
     * Native method for getting display for should return encoded full document image.
     */
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    /**
     * Sets whether glare detection is performed.
     *
     * @param detectGlare whether glare detection is performed
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    /**
     * Native method for setting detect glare option
     */
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * Returns whether glare detection is performed.
     *
     * @return true if glare detection is performed, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    /**
     * Native method for getting should detect glare option.
     */
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Sets whether the result should be digitally signed.
     *
     * @param extractSignature pass <code>true</code> if you want the result signed or <code>false</code>
     *                         if you do not.
     */
    @Override
    public void setSignResult(boolean extractSignature) {
        // The sign-result option is stored through the native sign-data setter. shouldSignResult,
        // writeToParcel and the Parcel constructor all use the same native flag.
        nativeSetSignData(mNativeContext, extractSignature);
    }

    /**
     * Native method for setting setSignResult option.
     */
    private static native void nativeSetSignData(long nativeContext, boolean extractSignature);

    /**
     * Returns whether the result is digitally signed or not.
     *
     * @return Returns <code>true</code> if the result is signed or <code>false</code> if it is not.
     */
    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }

    /**
     * Native method for getting should sign results option
     */
    private native static boolean nativeShouldSignData(long nativeContext);

    /* Parcelable part */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight one-byte flags in this fixed order: return face, return signature, return
        // full document, encode face, encode signature, encode full document, sign, glare. This is
        // not the order of the setters above. The Parcel constructor must read in exactly this
        // sequence, so any reorder or new flag must be made in both places.
        dest.writeByte(nativeShouldReturnFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnSignatureImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldReturnFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldEncodeFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldEncodeSignatureImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldEncodeFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldSignData(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);
    }

    /**
     * Builds a fresh native object and reapplies each flag, rather than reading a native context
     * value from the Parcel.
     */
    private CzechIDCombinedRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        // Read order must match writeToParcel exactly. Only a byte equal to 1 counts as true; 0 or
        // any other value gives false.
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeSignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        // Sign comes before glare here, as in writeToParcel. Swapping just one side would cross
        // these two flags.
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * Android finds the unparceling factory through a public static field named CREATOR, so its
     * name and modifiers must stay.
     */
    public static final Parcelable.Creator<CzechIDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognizerSettings>() {
        public CzechIDCombinedRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDCombinedRecognizerSettings(in);
        }

        public CzechIDCombinedRecognizerSettings[] newArray(int size) {
            return new CzechIDCombinedRecognizerSettings[size];
        }
    };
}
