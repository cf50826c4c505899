package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.secured.IllIIlllIl;

/**
 * Recognizer settings object used for configuration of {@link IKadRecognizer}.
 */
public class IKadRecognizerSettings extends RecognizerSettings implements IllIIlllIl {

    /**
     * Name of the face image.
     */
    public static final String FACE_IMAGE_NAME = decodeFaceImageName("MalaysianiKad");

    /**
     * Name of the full document image.
     */
    public static final String FULL_DOCUMENT_IMAGE = decodeFullDocumentImageName("MalaysianiKad");

    /**
     * The settings live in the native object whose handle is stored in nativeHandle. Every getter
     * and setter below forwards to it rather than to Java fields, so nothing works until this
     * handle is set.
     */
    public IKadRecognizerSettings() {
        this.nativeHandle = nativeConstruct();
    }

    /**
     * Returns the handle of a new native settings object. Its default flag values come from the
     * native side.
     */
    private static native long nativeConstruct();

    /**
     * Set whether IKadRecognizer should extract sector.
     *
     * @param extractSector Whether IKadRecognizer should extract sector.
     */
    public void setExtractSector(boolean extractSector) {
        // Each setter changes the native object at once. Nothing is kept on the Java side that
        // could go stale.
        nativeSetExtractSector(nativeHandle, extractSector);
    }

    private static native void nativeSetExtractSector(long nativeContext, boolean extractSector);

    /**
     * @return Whether IKadRecognizer should extract sector.
     */
    public boolean shouldExtractSector() {
        return nativeShouldExtractSector(nativeHandle);
    }

    private static native boolean nativeShouldExtractSector(long nativeContext);

    /**
     * Set whether IKadRecognizer should extract employer.
     *
     * @param extractEmployer Whether IKadRecognizer should extract employer.
     */
    public void setExtractEmployer(boolean extractEmployer) {
        nativeSetExtractEmployer(nativeHandle, extractEmployer);
    }

    private static native void nativeSetExtractEmployer(long nativeContext, boolean extractEmployer);

    /**
     * @return Whether IKadRecognizer should extract employer.
     */
    public boolean shouldExtractEmployer() {
        return nativeShouldExtractEmployer(nativeHandle);
    }

    private static native boolean nativeShouldExtractEmployer(long nativeContext);

    /**
     * Set whether IKadRecognizer should extract address.
     *
     * @param extractAddress Whether IKadRecognizer should extract address.
     */
    public void setExtractAddress(boolean extractAddress) {
        nativeSetExtractAddress(nativeHandle, extractAddress);
    }

    private static native void nativeSetExtractAddress(long nativeContext, boolean extractAddress);

    /**
     * @return Whether IKadRecognizer should extract address.
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(nativeHandle);
    }

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    /**
     * Set whether IKadRecognizer should extract Sex.
     *
     * @param extractSex Whether IKadRecognizer should extract Sex.
     */
    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(nativeHandle, extractSex);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean extractSex);

    /**
     * @return Whether IKadRecognizer should extract Sex.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(nativeHandle);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    /**
     * Set whether IKadRecognizer should extract Nationality.
     *
     * @param extractNationality Whether IKadRecognizer should extract Nationality.
     */
    public void setExtractNationality(boolean extractNationality) {
        nativeSetExtractNationality(nativeHandle, extractNationality);
    }

    private static native void nativeSetExtractNationality(long nativeContext, boolean extractNationality);

    /**
     * @return Whether IKadRecognizer should extract Nationality.
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(nativeHandle);
    }

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    /**
     * Set whether IKadRecognizer should extract expiry date.
     *
     * @param extractExpiryDate Whether IKadRecognizer should extract expiry date.
     */
    public void setExtractExpiryDate(boolean extractExpiryDate) {
        nativeSetExtractExpiryDate(nativeHandle, extractExpiryDate);
    }

    private static native void nativeSetExtractExpiryDate(long nativeContext, boolean extractExpiryDate);

    /**
     * @return Whether IKadRecognizer should extract expiry date.
     */
    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(nativeHandle);
    }

    private static native boolean nativeShouldExtractExpiryDate(long nativeContext);

    /**
     * Set whether IKadRecognizer should extract passport number.
     *
     * @param extractPassportNumber Whether IKadRecognizer should extract passport number.
     */
    public void setExtractPassportNumber(boolean extractPassportNumber) {
        nativeSetExtractPassportNumber(nativeHandle, extractPassportNumber);
    }

    private static native void nativeSetExtractPassportNumber(long nativeContext, boolean extractPassportNumber);

    /**
     * @return Whether IKadRecognizer should extract passport number.
     */
    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(nativeHandle);
    }

    private static native boolean nativeShouldExtractPassportNumber(long nativeContext);

    /**
     * Set whether IKadRecognizer should return face image.
     *
     * @param showFaceImage whether IKadRecognizer should return face image.
     */
    public void setShowFaceImage(boolean showFaceImage) {
        nativeSetShowFaceImage(nativeHandle, showFaceImage);
    }

    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);

    /**
     * @return whether IKadRecognizer should return face image.
     */
    public boolean shouldShowFaceImage() {
        return nativeShouldShowFaceImage(nativeHandle);
    }

    private static native boolean nativeShouldShowFaceImage(long nativeContext);

    /**
     * Set whether IKadRecognizer should return full document image.
     *
     * @param showFullDocumentImage whether IKadRecognizer should return full document image.
     */
    public void setShowFullDocumentImage(boolean showFullDocumentImage) {
        nativeSetShowFullDocumentImage(nativeHandle, showFullDocumentImage);
    }

    private static native void nativeSetShowFullDocumentImage(long nativeContext, boolean showFullDocumentImage);

    /**
     * @return whether IKadRecognizer should return full document image.
     */
    public boolean shouldShowFullDocumentImage() {
        return nativeShouldShowFullDocumentImage(nativeHandle);
    }

    private static native boolean nativeShouldShowFullDocumentImage(long nativeContext);

    /**
     * Set whether IKadRecognizer should attempt to detect glare.
     *
     * @param detectGlare whether IKadRecognizer should attempt to detect glare.
     */
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(nativeHandle, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * @return whether IKadRecognizer should attempt to detect glare.
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(nativeHandle);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Writes exactly ten bytes in this fixed order: sector, employer, address, face image, full
     * document image, glare, sex, nationality, expiry date, passport number. This is not the order
     * the setters are declared in. The parcel constructor reads them back in the same order, so a
     * new flag must be added at the same position in both methods, or every later flag is read
     * into the wrong setting.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag is read straight from the native object on every call, so the parcel holds
        // whatever the native settings are at the moment it is written.
        parcel.writeByte((byte) (nativeShouldExtractSector(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractEmployer(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractAddress(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldShowFaceImage(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldShowFullDocumentImage(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractSex(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractNationality(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractExpiryDate(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractPassportNumber(nativeHandle) ? 1 : 0));
    }


    /**
     * A new native object must be created before any byte is applied, because each setter needs
     * the handle. Reads must follow the write order in writeToParcel.
     */
    private IKadRecognizerSettings(Parcel parcel) {
        nativeHandle = nativeConstruct();

        // Only a byte equal to 1 turns a flag on. Zero and any other value read as false.
        nativeSetExtractSector(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractEmployer(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractAddress(nativeHandle, parcel.readByte() == 1);
        nativeSetShowFaceImage(nativeHandle, parcel.readByte() == 1);
        nativeSetShowFullDocumentImage(nativeHandle, parcel.readByte() == 1);
        nativeSetDetectGlare(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractSex(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractNationality(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractExpiryDate(nativeHandle, parcel.readByte() == 1);
        nativeSetExtractPassportNumber(nativeHandle, parcel.readByte() == 1);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR. It builds objects through the private parcel constructor.
     */
    public static final Parcelable.Creator<IKadRecognizerSettings> CREATOR = new Parcelable.Creator<IKadRecognizerSettings>() {
        public IKadRecognizerSettings createFromParcel(Parcel parcel) {
            return new IKadRecognizerSettings(parcel);
        }

        // The array holds only null entries until the caller fills it.
        public IKadRecognizerSettings[] newArray(int i) {
            return new IKadRecognizerSettings[i];
        }
    };

}
