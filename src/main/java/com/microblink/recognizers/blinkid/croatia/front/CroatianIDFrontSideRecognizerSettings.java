package com.microblink.recognizers.blinkid.croatia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Croatian ID front side recognizer settings.
 */
public class CroatianIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {
    /**
     * Creates a native settings object with default values and returns its handle. All settings of
     * this class are held in that native object; no Java fields mirror them.
     */
    private static native long nativeConstruct();

    /**
     * Default constructor. Creates default recognizer settings for Croatian ID recognizer.
     */
    public CroatianIDFrontSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Wraps an existing native handle without creating a new object. clone() passes the handle
     * from nativeClone here.
     */
    public CroatianIDFrontSideRecognizerSettings(final long nativeContext) {
        mNativeContext = nativeContext;
    }

    private static native long nativeClone(long nativeContext);
    @Override
    public CroatianIDFrontSideRecognizerSettings clone() {
        return new CroatianIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    /**
     * Configures recognizer to extract document owner's sex.
     * @param enable true if to enable sex extraction, false otherwise
     */
    public void setExtractSex(boolean enable) { nativeSetExtractSex(mNativeContext, enable); }
    private static native void nativeSetExtractSex(long nativeContext, boolean enable);

    /**
     * @return true if recognizer is configured to extract sex, false otherwise
     */
    public boolean shouldExtractSex() { return nativeShouldExtractSex(mNativeContext); }
    private static native boolean nativeShouldExtractSex(long nativeContext);

    /**
     * Configures recognizer to extract document owner's citizenship.
     * @param enable true if to enable citizenship extraction, false otherwise
     */
    public void setExtractCitizenship(boolean enable) { nativeSetExtractCitizenship(mNativeContext, enable); }
    private static native void nativeSetExtractCitizenship(long nativeContext, boolean enable);

    /**
     * @return true if recognizer is configured to extract citizenship, false otherwise
     */
    public boolean shouldExtractCitizenship() { return nativeShouldExtractCitizenship(mNativeContext); }
    private static native boolean nativeShouldExtractCitizenship(long nativeContext);

    /**
     * Configures recognizer to extract document owner's date of birth.
     * @param enable true if to enable date of birth extraction, false otherwise
     */
    public void setExtractDateOfBirth(boolean enable) { nativeSetExtractDateOfBirth(mNativeContext, enable); }
    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean enable);

    /**
     * @return true if recognizer is configured to extract document owner's date of birth, false otherwise
     */
    public boolean shouldExtractDateOfBirth() { return nativeShouldExtractDateOfBirth(mNativeContext); }
    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    /**
     * Configures recognizer to extract document owner's document's expiry date.
     * @param enable true if to enable document's expiry date extraction, false otherwise
     */
    public void setExtractDateOfExpiry(boolean enable) { nativeSetExtractDateOfExpiry(mNativeContext, enable); }
    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean enable);

    /**
     * @return true if recognizer is configured to extract document's expiry date, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() { return nativeShouldExtractDateOfExpiry(mNativeContext); }
    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    /**
     * Instruct the recognizer to return cropped and transformed face image of the person found on the document.
     * @param returnFaceImage if true then recognizer will return localized face image of the document owner,
     *                        otherwise it will not
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);}
    /**
     * The face, signature and full document image settings, exposed as "return", are backed by
     * natives named "Display". Each setter and getter pair shares one native flag.
     */
    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean returnFaceImage);

    /**
     * Should the recognizer return cropped and transformed face image of the person found on the document?
     * @return true, if the recognizer should return this information or false, if not.
     */
    @Override
    public boolean shouldReturnFaceImage() {return nativeShouldDisplayFaceImage(mNativeContext);}
    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    /**
     * Instruct the recognizer to return cropped and transformed signature image of the person found on the document.
     * @param returnSignatureImage if true then recognizer will return localized signature image of the document owner,
     *                        otherwise it will not
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);}
    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean returnSignatureImage);

    /**
     * Should the recognizer return cropped and transformed signature image of the person found on the document?
     * @return true, if the recognizer should return this information or false, if not.
     */
    @Override
    public boolean shouldReturnSignatureImage() {return nativeShouldDisplaySignatureImage(mNativeContext);}
    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    /**
     * Instruct the recognizer to return an image of the full document.
     * @param returnFullDocumentImage if true then recognizer will return image of the full document,
     *                        otherwise it will not
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);}
    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Should the recognizer return an image of the full document?
     * @return true, if the recognizer should return this information or false, if not.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {return nativeShouldDisplayFullDocumentImage(mNativeContext);}
    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * Set this to true if the recognizer should detect the glare on document.
     *
     * @param detectGlare true if the glare detection should be performed
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {nativeSetDetectGlare(mNativeContext, detectGlare);}
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * @return true if glare detector is enabled, false if glare detector is disabled
     */
    @Override
    public boolean shouldDetectGlare() { return nativeShouldDetectGlare(mNativeContext); }
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Writes eight bytes, each 1 or 0, in a fixed order: sex, citizenship, date of birth, date of
     * expiry, face image, signature image, full document image, glare. The Parcel constructor
     * reads them back by position. A new setting must be added at the same position in both
     * methods, and removing one shifts every later flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractCitizenship(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfExpiry(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }

    private CroatianIDFrontSideRecognizerSettings(Parcel in) {
        // Starts from a fresh native object with defaults. Settings not written to the parcel keep
        // those defaults rather than the sender's values.
        mNativeContext = nativeConstruct();
        // Only a byte of exactly 1 reads as true; any other value sets the flag false.
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractCitizenship(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    /**
     * Android locates the creator through this static field named CREATOR, so renaming it breaks
     * unparcelling.
     */
    public static final Parcelable.Creator<CroatianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<CroatianIDFrontSideRecognizerSettings>() {
        @Override
        public CroatianIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new CroatianIDFrontSideRecognizerSettings(in);
        }

        @Override
        public CroatianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new CroatianIDFrontSideRecognizerSettings[size];
        }
    };
}
