package com.microblink.recognizers.blinkid.poland.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Polish ID front side recognizer.
 */
@SuppressLint("UnknownNullness")
public class PolishIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Creator used for creating Parcelable instances of
     * PolishIDFrontSideRecognizerSettings.
     */
    public static final Parcelable.Creator<PolishIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDFrontSideRecognizerSettings>() {
        // Restores through the private Parcel constructor, which builds a new native context
        // instead of reusing one.
        @Override
        public PolishIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new PolishIDFrontSideRecognizerSettings(source);
        }

        @Override
        public PolishIDFrontSideRecognizerSettings[] newArray(int size) {
            return new PolishIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Creates settings backed by a newly constructed native context.
     */
    public PolishIDFrontSideRecognizerSettings() {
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
    public PolishIDFrontSideRecognizerSettings(long nativeContext) {
        // Wraps an existing native settings object without constructing one. Every native call
        // below receives this value unchanged.
        mNativeContext = nativeContext;
    }

    @Override
    public PolishIDFrontSideRecognizerSettings clone() {
        // The copy wraps whatever context nativeClone returns, not this instance's mNativeContext
        // field.
        return new PolishIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long ctx);

    /**
     * Enable the extraction of the surname data from the Polish ID
     *
     * @param value true to extract surname, otherwise false
     */
    public void setExtractSurname(boolean value) {
        // The public name says surname but the native flag is LastName. writeToParcel and the
        // Parcel constructor use the same LastName pair, as the fifth byte.
        nativeSetExtractLastName(mNativeContext, value);
    }

    private static native void nativeSetExtractLastName(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the surname data from the Polish ID is enabled, otherwise false
     */
    public boolean shouldExtractSurname() {
        return nativeShouldExtractLastName(mNativeContext);
    }

    private static native boolean nativeShouldExtractLastName(long ctx);

    /**
     * Enable the extraction of the given names from the Polish ID
     *
     * @param value true to extract given names, otherwise false
     */
    public void setExtractGivenNames(boolean value) {
        // Given names map to the native FirstName flag, the sixth parcel byte.
        nativeSetExtractFirstName(mNativeContext, value);
    }

    private static native void nativeSetExtractFirstName(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the given names from the Polish ID is enabled, otherwise false
     */
    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractFirstName(mNativeContext);
    }

    private static native boolean nativeShouldExtractFirstName(long ctx);

    /**
     * Enable the extraction of the family name from the Polish ID
     *
     * @param value true to extract family name, otherwise false
     */
    public void setExtractFamilyName(boolean value) {
        nativeSetExtractFamilyName(mNativeContext, value);
    }

    private static native void nativeSetExtractFamilyName(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the family name from the Polish ID is enabled, otherwise false
     */
    public boolean shouldExtractFamilyName() {
        return nativeShouldExtractFamilyName(mNativeContext);
    }

    private static native boolean nativeShouldExtractFamilyName(long ctx);

    /**
     * Enable the extraction of the parents given names from the Polish ID
     *
     * @param value true to extract names of parents, otherwise false
     */
    public void setExtractParentsGivenNames(boolean value) {
        // Parents' given names map to the native ParentsName flag, the fourth parcel byte.
        nativeSetExtractParentsName(mNativeContext, value);
    }

    private static native void nativeSetExtractParentsName(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the parents given names from the Polish ID is enabled, otherwise false
     */
    public boolean shouldExtractParentsGivenNames() {
        return nativeShouldExtractParentsName(mNativeContext);
    }

    private static native boolean nativeShouldExtractParentsName(long ctx);

    /**
     * Enable the extraction of the date of birth from the Polish ID
     *
     * @param value true to extract date of birth, otherwise false
     */
    public void setExtractDateOfBirth(boolean value) {
        nativeSetExtractDateOfBirth(mNativeContext, value);
    }

    private static native void nativeSetExtractDateOfBirth(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the date of birth from the Polish ID is enabled, otherwise false
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long ctx);

    /**
     * Enable the extraction of the sex from the Polish ID
     *
     * @param value true to extract the sex, otherwise false
     */
    public void setExtractSex(boolean value) {
        nativeSetExtractSex(mNativeContext, value);
    }

    private static native void nativeSetExtractSex(long ctx, boolean value);

    /**
     * Check if
     *
     * @return true if extraction of the sex from the Polish ID is enabled, otherwise false
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long ctx);

    /**
     * Enables or disables returning the PolishIDFrontSideRecognitionResult.getFaceImage()} to the recognition result.
     * <p>
     * <strong>NOTE:</strong> returned face image is raw so additional preprocessing must be performed in order to
     * use it for 1:1 matching.
     *
     * @param value <code>true</code> if you want to return the PolishIDFrontSideRecognitionResult.getFaceImage() to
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
     * Check if the returning of the PolishIDFrontSideRecognitionResult.getFaceImage() to the recognition result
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
     * Enables or disables returning the PolishIDFrontSideRecognitionResult.getFullDocumentImage()} to the recognition result.
     *
     * @param value <code>true</code> if you want to return the PolishIDFrontSideRecognitionResult.getFullDocumentImage()}
     *              image to the recognition result
     */
    @Override
    public void setReturnFullDocumentImage(boolean value) {
        nativeSetDisplayFullDocumentImage(mNativeContext, value);
    }

    private static native void nativeSetDisplayFullDocumentImage(long ctx, boolean value);

    /**
     * Check if the returning of the PolishIDFrontSideRecognitionResult.getFullDocumentImage() image to the recognition result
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
     * nine bytes are read, in writeToParcel's order: sex, family name, date of birth, parents,
     * last name, first name, face image, full document image, glare. This differs from the setter
     * order above, so a new flag must go in the same slot in both methods.
     */
    private PolishIDFrontSideRecognizerSettings(Parcel source) {
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 turns a flag on. Any other value reads as false.
        nativeSetExtractSex(mNativeContext, source.readByte() == 1);
        nativeSetExtractFamilyName(mNativeContext, source.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, source.readByte() == 1);
        nativeSetExtractParentsName(mNativeContext, source.readByte() == 1);
        nativeSetExtractLastName(mNativeContext, source.readByte() == 1);
        nativeSetExtractFirstName(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, source.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, source.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, source.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte per flag, 1 for true and 0 for false, nine bytes in all. The sequence must
        // match the Parcel constructor. Swapping two lines moves a value onto the wrong flag
        // without any error.
        dest.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFamilyName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractParentsName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractLastName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFirstName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }
}
