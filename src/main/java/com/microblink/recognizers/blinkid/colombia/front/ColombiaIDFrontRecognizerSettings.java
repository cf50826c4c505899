package com.microblink.recognizers.blinkid.colombia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.RecognizerSettingsMarker;

/**
 * Settings for the {@link ColombiaIDFrontRecognizer}, which implements recognition of the
 * front side of the Colombia ID.
 */
public class ColombiaIDFrontRecognizerSettings extends RecognizerSettings implements RecognizerSettingsMarker {

    /**
     * Unique identifier string of the face image
     */
    public static final String FACE_IMAGE_NAME = faceImageName("ColombiaIDFront");

    /**
     * Unique identifier string of the signature image
     */
    public static final String SIGNATURE_IMAGE_NAME = signatureImageName("ColombiaIDFront");

    /**
     * Unique identifier string of the full document image
     */
    public static final String FULL_DOCUMENT_IMAGE = fullDocumentImageName("ColombiaIDFront");

    /**
     * Initialize new settings object.
     */
    public ColombiaIDFrontRecognizerSettings() {
        // Every accessor in this class passes nativeHandle to native code, so the handle has to
        // exist before any setter or getter runs.
        nativeHandle = nativeConstruct();
    }

    /**
     * Native method used to get native implementation of Colombia ID front recognizer settings.
     *
     * @return native implementation of this object
     */
    private static native long nativeConstruct();

    /**
     * Sets the flag indicating whether full document should be included in the recognition result
     *
     * @param shouldShowFullDocument should the full document be shown in the result
     */
    public void setShowFullDocument(boolean shouldShowFullDocument) {
        nativeSetShowFullDocument(nativeHandle, shouldShowFullDocument);
    }

    /**
     * Native method used to set whether full document should be included in the recognition result
     *
     * @param nativeContext native context
     * @param shouldShowFullDocument should the full document be shown in the result
     */
    private static native void nativeSetShowFullDocument(long nativeContext, boolean shouldShowFullDocument);

    /**
     * Returns true if full document image should be included in the result
     * @return Should full document image be shown in the result
     */
    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(nativeHandle);
    }

    /**
     * Native method used to return boolean indicating if full document should be included in the recognition result
     * @param context native context
     * @return should full document be included in the recognition result
     */
    private static native boolean nativeIsShowingFullDocument(long context);

    /**
     * Sets the flag indicating whether image of the face on the document should be included in
     * the recognition result.
     * @param shouldShowFaceImage Should face image be shown in the result
     */
    public void setShowFaceImage(boolean shouldShowFaceImage) {
        nativeSetShowFaceImage(nativeHandle, shouldShowFaceImage);
    }

    /**
     * Native method used to set if face image should be included in the recognition result
     * @param nativeContext Native context
     * @param shouldShowFaceImage Should face image be shown in the result
     */
    private static native void nativeSetShowFaceImage(long nativeContext, boolean shouldShowFaceImage);

    /**
     * Returns true if image of the face on the document should be included in the result
     * @return Should face image be shown in the result
     */
    public boolean isShowingFaceImage() {
        return nativeIsShowingFaceImage(nativeHandle);
    }

    /**
     * Native method used to return boolean indicating if face image should be included in the recognition result
     * @param context native context
     * @return should face image be included in the recognition result
     */
    private static native boolean nativeIsShowingFaceImage(long context);

    /**
     * Sets the flag indicating whether the signature image should be included in
     * the recognition result.
     *
     * @param shouldShowSignatureImage should signaute be shown in the result
     */
    public void setShowSignatureImage(boolean shouldShowSignatureImage) {
        nativeSetShowSignatureImage(nativeHandle, shouldShowSignatureImage  );
    }

    /**
     * Native method used to set whether signature image should be included in the recognition result
     *
     * @param nativeContext           native context
     * @param shouldShowSignatureImage should signaute be shown in the result
     */
    private static native void nativeSetShowSignatureImage(long nativeContext, boolean shouldShowSignatureImage);

    /**
     * Returns whether signature image should be included in the result
     *
     * @return should signature image be shown in the result
     */
    public boolean shouldShowSignatureImage() {
        // Reads the same native flag that writeToParcel stores as the third byte.
        return nativeIsShowingSignatureImage(nativeHandle);
    }

    /**
     * Native method used to return boolean indicating if signature should be included in the recognition result
     *
     * @param context native context
     * @return should signature image be included in the recognition result
     */
    private static native boolean nativeIsShowingSignatureImage(long context);

    /**
     * Returns whether recognizer should extract first name from Colombian ID front
     * @return if parsing first name is enabled
     */
    public boolean shouldExtractFirstName() {
        // Reads the same native flag that writeToParcel stores as the fifth byte.
        return nativeShouldExtractFirstName(nativeHandle);
    }

    /**
     * Native method used to return whether recognizer should extract first name from Colombian ID front
     * @param nativeContext native context
     * @return if parsing first name is enabled
     */
    private static native boolean nativeShouldExtractFirstName(long nativeContext);

    /**
     * Set whether recognizer should extract first name from Colombian ID front
     * @param extractFirstName should recognizer try to parse first name
     */
    public void setExtractFirstName(boolean extractFirstName) {
        // Writes the same native flag that the Parcel constructor restores from the fifth byte.
        nativeSetExtractFirstName(nativeHandle, extractFirstName);
    }

    /**
     * Native method used to set whether recognizer should extract first name from Colombian ID front
     * @param nativeContext native context
     * @param extractFirstName should recognizer try to parse first name
     */
    private static native void nativeSetExtractFirstName(long nativeContext, boolean extractFirstName);

    /**
     * Returns whether recognizer should extract last names from Colombian ID front
     * @return if parsing last names is enabled
     */
    public boolean shouldExtractLastName() {
        // Reads the same native flag that writeToParcel stores as the sixth byte.
        return nativeShouldExtractLastName(nativeHandle);
    }

    /**
     * Native method used to return whether recognizer should extract last names from Colombian ID front
     * @param nativeContext native context
     * @return if parsing last names is enabled
     */
    private static native boolean nativeShouldExtractLastName(long nativeContext);

    /**
     * Set whether recognizer should extract last names from Colombian ID front
     * @param extractLasttName should recognizer try to parse last names
     */
    public void setExtractLasttName(boolean extractLasttName) {
        // Forwards to nativeSetExtractLastName, the setter the Parcel constructor also uses for
        // the sixth byte.
        nativeSetExtractLastName(nativeHandle, extractLasttName);
    }

    /**
     * Native method used to set whether recognizer should extract last names from Colombian ID front
     * @param nativeContext native context
     * @param extractLasttName should recognizer try to parse last names
     */
    private static native void nativeSetExtractLastName(long nativeContext, boolean extractLasttName);

    /**
     * Set whether recognizer should use glare detection
     * @param glareDetect should recognizer detect if card is covered in glare
     */
    public void setDetectGlare(boolean glareDetect) {
        // Writes the same native flag that the Parcel constructor restores from the fourth byte.
        nativeSetDetectGlare(nativeHandle, glareDetect);
    }

    /**
     * Native method used to set whether recognizer should use glare detection
     * @param nativeContext native context
     * @param glareDetect should recognizer detect if card is covered in glare
     */
    private static native void nativeSetDetectGlare(long nativeContext, boolean glareDetect);

    /**
     * Returns true if glare detection is enabled.
     * @return is glare detection enabled.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    /**
     * Native method used to return is glare detection enabled.
     * @param nativeContext native context
     * @return is glare detection enabled.
     */
    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries six flags, one byte each, in this fixed order: full document, face,
        // signature, glare, first name, last name. The Parcel constructor reads them in the same
        // order. Adding, removing or reordering a flag here must be mirrored there, or every later
        // flag lands in the wrong setting.
        dest.writeByte((byte) (nativeIsShowingFullDocument(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeIsShowingFaceImage(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeIsShowingSignatureImage(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFirstName(nativeHandle) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractLastName(nativeHandle) ? 1 : 0));
    }

    /**
     * Creates a fresh native settings object and restores each flag from the parcel. Only the flag
     * values travel through the parcel, not the native object itself.
     */
    private ColombiaIDFrontRecognizerSettings(Parcel in) {
        // Must come before the setters below, because each of them writes through nativeHandle.
        this.nativeHandle = nativeConstruct();

        // Each byte was written as 1 or 0. Comparing with 1 means any other byte value reads as
        // false.
        nativeSetShowFullDocument(nativeHandle, in.readByte() == 1);
        nativeSetShowFaceImage(nativeHandle, in.readByte() == 1);
        nativeSetShowSignatureImage(nativeHandle, in.readByte() == 1);
        nativeSetDetectGlare(nativeHandle, in.readByte() == 1);
        nativeSetExtractFirstName(nativeHandle, in.readByte() == 1);
        nativeSetExtractLastName(nativeHandle, in.readByte() == 1);
    }

    /**
     * Parcelable requires this static CREATOR field. Unparceling goes through the private Parcel
     * constructor, so the receiver always gets its own native object.
     */
    public static final Parcelable.Creator<ColombiaIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<ColombiaIDFrontRecognizerSettings>() {
        public ColombiaIDFrontRecognizerSettings createFromParcel(Parcel in) {
            return new ColombiaIDFrontRecognizerSettings(in);
        }

        // Only allocates the array. Its elements stay null until filled.
        public ColombiaIDFrontRecognizerSettings[] newArray(int size) {
            return new ColombiaIDFrontRecognizerSettings[size];
        }
    };
}
