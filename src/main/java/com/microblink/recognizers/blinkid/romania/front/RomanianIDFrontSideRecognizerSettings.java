package com.microblink.recognizers.blinkid.romania.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Romanian ID front side recognizer.
 */
@SuppressLint("UnknownNullness")
public class RomanianIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Creator used for creating Parcelable instances of
     * RomanianIDFrontSideRecognizerSettings.
     */
    public static final Parcelable.Creator<RomanianIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<RomanianIDFrontSideRecognizerSettings>() {
        // Restores through the private Parcel constructor, which builds a new native context
        // instead of reusing one.
        @Override
        public RomanianIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new RomanianIDFrontSideRecognizerSettings(source);
        }

        @Override
        public RomanianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new RomanianIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Creates settings backed by a newly constructed native context.
     */
    public RomanianIDFrontSideRecognizerSettings() {
        // Each instance built this way gets its own native settings object. Every setter and
        // getter below reaches it only through mNativeContext.
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Creates instance of settings with native context already given.
     *
     * @param nativeContext pointer to the native settings instance.
     */
    public RomanianIDFrontSideRecognizerSettings(long nativeContext) {
        // Wraps an existing native settings object without constructing one. Every native call
        // below receives this value unchanged.
        mNativeContext = nativeContext;
    }

    @Override
    public RomanianIDFrontSideRecognizerSettings clone() {
        // The copy wraps whatever context nativeClone returns, not this instance's mNativeContext
        // field.
        return new RomanianIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long ctx);

    /**
     * Enable the extraction of the last name data from the Romanian ID
     *
     * @param value true to extract last name, otherwise false
     */
    public void setExtractLastName(boolean value) {
        // Controls the native LastName flag, which is also the first byte written to the parcel.
        nativeSetExtractLastName(mNativeContext, value);
    }

    private static native void nativeSetExtractLastName(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the last name data from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractLastName() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    private static native boolean nativeShouldExtractLastName(long ctx);

    /**
     * Enable the extraction of the first name from the Romanian ID
     *
     * @param value true to extract first name, otherwise false
     */
    public void setExtractFirstName(boolean value) {
        // Controls the native FirstName flag, the second parcel byte.
        nativeSetExtractFirstName(mNativeContext, value);
    }

    private static native void nativeSetExtractFirstName(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the first name from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractFirstName() {
        return nativeShouldExtractFirstName(mNativeContext);
    }

    private static native boolean nativeShouldExtractFirstName(long ctx);

    /**
     * Enable the extraction of the place of birth from the Romanian ID
     *
     * @param value true to extract place of birth, otherwise false
     */
    public void setExtractPlaceOfBirth(boolean value) {
        nativeSetExtractPlaceOfBirth(mNativeContext, value);
    }

    private static native void nativeSetExtractPlaceOfBirth(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the place of birth from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long ctx);

    /**
     * Enable the extraction of the address from the Romanian ID
     *
     * @param value true to extract address, otherwise false
     */
    public void setExtractAddress(boolean value) {
        nativeSetExtractAddress(mNativeContext, value);
    }

    private static native void nativeSetExtractAddress(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the address from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractAddress(long ctx);

    /**
     * Enable the extraction of the issued by name from the Romanian ID
     *
     * @param value true to extract issued by, otherwise false
     */
    public void setExtractIssuedBy(boolean value) {
        nativeSetExtractIssuedBy(mNativeContext, value);
    }

    private static native void nativeSetExtractIssuedBy(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the issued by name from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractIssuedBy() {
        return nativeShouldExtractIssuedBy(mNativeContext);
    }

    private static native boolean nativeShouldExtractIssuedBy(long ctx);

    /**
     * Enable the extraction of the valid from date from the Romanian ID
     *
     * @param value true to extract valid from, otherwise false
     */
    public void setExtractValidFrom(boolean value) {
        nativeSetExtractValidFrom(mNativeContext, value);
    }

    private static native void nativeSetExtractValidFrom(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the valid from date from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractValidFrom() {
        return nativeShouldExtractValidFrom(mNativeContext);
    }

    private static native boolean nativeShouldExtractValidFrom(long ctx);

    /**
     * Enable the extraction of the valid until date from the Romanian ID
     *
     * @param value true to extract valid until, otherwise false
     */
    public void setExtractValidUntil(boolean value) {
        nativeSetExtractValidUntil(mNativeContext, value);
    }

    private static native void nativeSetExtractValidUntil(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the valid until date from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    private static native boolean nativeShouldExtractValidUntil(long ctx);

    /**
     * Enable the extraction of the non-MRZ sex from the Romanian ID
     *
     * @param value true to extract non-MRZ sex, otherwise false
     */
    public void setExtractNonMRZSex(boolean value) {
        // The non-MRZ sex flag is the eighth parcel byte, directly after the two validity dates.
        nativeSetExtractNonMRZSex(mNativeContext, value);
    }

    private static native void nativeSetExtractNonMRZSex(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the non-MRZ sex from the Romanian ID is enabled, otherwise false
     */
    public boolean shouldExtractNonMRZSex() {
        return nativeShouldExtractNonMRZSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractNonMRZSex(long ctx);

    /**
     * Enables or disables returning the RomanianIDFrontSideRecognitionResult.getFaceImage()} to the recognition result.
     * <p>
     * <strong>NOTE:</strong> returned face image is raw so additional preprocessing must be performed in order to
     * use it for 1:1 matching.
     *
     * @param value <code>true</code> if you want to return the RomanianIDFrontSideRecognitionResult.getFaceImage() to
     *              the recognition result
     */
    @Override
    public void setReturnFaceImage(boolean value) {
        // Returning the face image maps to the native DisplayFaceImage flag. The full-document
        // flag follows the same Display naming.
        nativeSetDisplayFaceImage(mNativeContext, value);
    }

    private static native void nativeSetDisplayFaceImage(long ctx, boolean value);

    /**
     * Check if the returning of the RomanianIDFrontSideRecognitionResult.getFaceImage() to the recognition result
     * is enabled or not.
     *
     * @return <code>true</code> if returning of the face image is enabled, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long ctx);

    /**
     * Enables or disables returning the RomanianIDFrontSideRecognitionResult.getFullDocumentImage()} to the recognition result.
     *
     * @param value <code>true</code> if you want to return the RomanianIDFrontSideRecognitionResult.getFullDocumentImage()}
     *              image to the recognition result
     */
    @Override
    public void setReturnFullDocumentImage(boolean value) {
        nativeSetDisplayFullDocumentImage(mNativeContext, value);
    }

    private static native void nativeSetDisplayFullDocumentImage(long ctx, boolean value);

    /**
     * Check if the returning of the RomanianIDFrontSideRecognitionResult.getFullDocumentImage() image to the recognition result
     * is enabled or not.
     *
     * @return <code>true</code> if returning of the full document image is enabled, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long ctx);

    /**
     * Enables or disables glare detection.
     *
     * @param value <code>true</code> if you want to detect the glare, <code>false</code> otherwise.
     */
    @Override
    public void setDetectGlare(boolean value) {
        nativeSetDetectGlare(mNativeContext, value);
    }

    private static native void nativeSetDetectGlare(long ctx, boolean value);

    /**
     * Check if glare detection is enabled or not.
     *
     * @return <code>true</code> if glare detection is enabled, <code>false</code> otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long ctx);

    /**
     * Fills a fresh native context from the parcel rather than carrying a pointer over. Exactly
     * eleven bytes are read, in writeToParcel's order: last name, first name, place of birth,
     * address, issued by, valid from, valid until, non-MRZ sex, face image, full document image,
     * glare. A new flag must go in the same slot in both methods.
     */
    private RomanianIDFrontSideRecognizerSettings(Parcel source) {
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 turns a flag on. Any other value reads as false.
        nativeSetExtractLastName(mNativeContext, source.readByte() == 1);
        nativeSetExtractFirstName(mNativeContext, source.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, source.readByte() == 1);
        nativeSetExtractAddress(mNativeContext, source.readByte() == 1);
        nativeSetExtractIssuedBy(mNativeContext, source.readByte() == 1);
        nativeSetExtractValidFrom(mNativeContext, source.readByte() == 1);
        nativeSetExtractValidUntil(mNativeContext, source.readByte() == 1);
        nativeSetExtractNonMRZSex(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, source.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, source.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte per flag, 1 for true and 0 for false, eleven bytes in all. The sequence must
        // match the Parcel constructor, or values land on the wrong flags without any error. The
        // Polish settings write nine bytes in a different order, so the two layouts cannot be read
        // as each other.
        dest.writeByte((byte) (nativeShouldExtractLastName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFirstName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPlaceOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractIssuedBy(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractValidFrom(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractValidUntil(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNonMRZSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }
}
