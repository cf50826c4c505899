package com.microblink.recognizers.blinkid.indonesia.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for front side.
 */

public class IndonesianIDFrontRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, FaceImageOptions, GlareDetectorOptions,
        SignatureImageOptions { 
    
    /**
     * Construct the settings object and initializes it with default values.
     */
    public IndonesianIDFrontRecognizerSettings() {
        super();
        // Creates the native settings object with its defaults. Every getter and setter below
        // reads or writes through this handle, and no flag is kept on the Java side.
        mNativeContext = nativeConstruct();
    }

    /**
     * Returns the handle of a newly built native settings object.
     */
    private static native long nativeConstruct();

    @Override
    public IndonesianIDFrontRecognizerSettings clone() {
        // The copy wraps the handle returned by nativeClone instead of sharing this object's
        // mNativeContext value, as a field-by-field Object.clone would.
        return new IndonesianIDFrontRecognizerSettings(nativeClone(getNativeContext()));
    }
    private static native long nativeClone(long instanceContext);
    
    /**
     * Wraps an existing handle as given. No native object is created, and the value is not checked
     * before the setters and getters use it.
     */
    public IndonesianIDFrontRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * Set whether the city is extracted and copied to result.
     */
    public void setExtractCity(boolean status) {
        // Setters pass the flag straight to the native object, so the matching should method
        // returns whatever the native side stores.
        nativeSetExtractCity(mNativeContext, status);
    }
    
    /*
     * Set whether the city is extracted and copied to result.
     */
    private static native void nativeSetExtractCity(long nativeContext, boolean status);
    
    /**
     * Should city be extracted.
     */
    public boolean shouldExtractCity() {
        return nativeShouldExtractCity(mNativeContext);
    }
    
    private static native boolean nativeShouldExtractCity(long nativeContext);

    /**
     * Set whether the name is extracted and copied to result.
     */
    public void setExtractName(boolean status) {
        nativeSetExtractName(mNativeContext, status);
    }
    
    /*
     * Set whether the name is extracted and copied to result.
     */
    private static native void nativeSetExtractName(long nativeContext, boolean status);
    
    /**
     * Should name be extracted.
     */
    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }
    
    private static native boolean nativeShouldExtractName(long nativeContext);

    /**
     * Set whether the place of birth is extracted and copied to result.
     */
    public void setExtractPlaceOfBirth(boolean status) {
        nativeSetExtractPlaceOfBirth(mNativeContext, status);
    }

    /**
     * Set whether the place of birth is extracted and copied to result.
     */
    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean status);

    /**
     * Should place of birth be extracted.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);


    /**
     * Set whether the blood type is extracted and copied to result.
     */
    public void setExtractBloodType(boolean status) {
        nativeSetExtractBloodType(mNativeContext, status);
    }

    /**
     * Set whether the blood type is extracted and copied to result.
     */
    private static native void nativeSetExtractBloodType(long nativeContext, boolean status);

    /**
     * Should blood type be extracted.
     */
    public boolean shouldExtractBloodType() {
        return nativeShouldExtractBloodType(mNativeContext);
    }

    private static native boolean nativeShouldExtractBloodType(long nativeContext);

    /**
     * Set whether the address is extracted and copied to result.
     */
    public void setExtractAddress(boolean status) {
        nativeSetExtractAddress(mNativeContext, status);
    }

    /**
     * Set whether the address is extracted and copied to result.
     */
    private static native void nativeSetExtractAddress(long nativeContext, boolean status);

    /**
     * Should address be extracted.
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    /**
     * Set whether the RT number is extracted and copied to result.
     */
    public void setExtractRt(boolean status) {
        // The Java names say Rt and Rw, the native ones RT and RW; both pairs refer to the same
        // flags.
        nativeSetExtractRT(mNativeContext, status);
    }

    /**
     * Set whether the RT number is extracted and copied to result.
     */
    private static native void nativeSetExtractRT(long nativeContext, boolean status);

    /**
     * Should RT number be extracted.
     */
    public boolean shouldExtractRt() {
        return nativeShouldExtractRT(mNativeContext);
    }

    private static native boolean nativeShouldExtractRT(long nativeContext);


    /**
     * Set whether the RW number is extracted and copied to result.
     */
    public void setExtractRw(boolean status) {
        nativeSetExtractRW(mNativeContext, status);
    }

    /**
     * Set whether the RW number is extracted and copied to result.
     */
    private static native void nativeSetExtractRW(long nativeContext, boolean status);

    /**
     * Should RW number be extracted.
     */
    public boolean shouldExtractRw() {
        return nativeShouldExtractRW(mNativeContext);
    }

    private static native boolean nativeShouldExtractRW(long nativeContext);

    /**
     * Set whether the KelDesa is extracted and copied to result.
     */
    public void setExtractKelDesa(boolean status) {
        nativeSetExtractKelDesa(mNativeContext, status);
    }

    /**
     * Set whether the KelDesa is extracted and copied to result.
     */
    private static native void nativeSetExtractKelDesa(long nativeContext, boolean status);

    /**
     * Should KelDesa be extracted.
     */
    public boolean shouldExtractKelDesa() {
        return nativeShouldExtractKelDesa(mNativeContext);
    }

    private static native boolean nativeShouldExtractKelDesa(long nativeContext);

    /**
     * Set whether the district is extracted and copied to result.
     */
    public void setExtractDistrict(boolean status) {
        nativeSetExtractDistrict(mNativeContext, status);
    }

    /**
     * Set whether the district is extracted and copied to result.
     */
    private static native void nativeSetExtractDistrict(long nativeContext, boolean status);

    /**
     * Should district be extracted.
     */
    public boolean shouldExtractDistrict() {
        return nativeShouldExtractDistrict(mNativeContext);
    }

    private static native boolean nativeShouldExtractDistrict(long nativeContext);

    /**
     * Set whether the religion is extracted and copied to result.
     */
    public void setExtractReligion(boolean status) {
        nativeSetExtractReligion(mNativeContext, status);
    }

    /**
     * Set whether the religion is extracted and copied to result.
     */
    private static native void nativeSetExtractReligion(long nativeContext, boolean status);

    /**
     * Should religion be extracted.
     */
    public boolean shouldExtractReligion() {
        return nativeShouldExtractReligion(mNativeContext);
    }

    private static native boolean nativeShouldExtractReligion(long nativeContext);

    /**
     * Set whether the marital status is extracted and copied to result.
     */
    public void setExtractMaritalStatus(boolean status) {
        nativeSetExtractMaritalStatus(mNativeContext, status);
    }

    /**
     * Set whether the marital status is extracted and copied to result.
     */
    private static native void nativeSetExtractMaritalStatus(long nativeContext, boolean status);

    /**
     * Should marital status be extracted.
     */
    public boolean shouldExtractMaritalStatus() {
        return nativeShouldExtractMaritalStatus(mNativeContext);
    }

    private static native boolean nativeShouldExtractMaritalStatus(long nativeContext);

    /**
     * Set whether the occupation is extracted and copied to result.
     */
    public void setExtractOccupation(boolean status) {
        nativeSetExtractOccupation(mNativeContext, status);
    }

    /**
     * Set whether the occupation is extracted and copied to result.
     */
    private static native void nativeSetExtractOccupation(long nativeContext, boolean status);

    /**
     * Should occupation be extracted.
     */
    public boolean shouldExtractOccupation() {
        return nativeShouldExtractOccupation(mNativeContext);
    }

    private static native boolean nativeShouldExtractOccupation(long nativeContext);

    /**
     * Set whether the citizenship is extracted and copied to result.
     */
    public void setExtractCitizenship(boolean status) {
        nativeSetExtractCitizenship(mNativeContext, status);
    }

    /**
     * Set whether the citizenship is extracted and copied to result.
     */
    private static native void nativeSetExtractCitizenship(long nativeContext, boolean status);

    /**
     * Should citizenship be extracted.
     */
    public boolean shouldExtractCitizenship() {
        return nativeShouldExtractCitizenship(mNativeContext);
    }

    private static native boolean nativeShouldExtractCitizenship(long nativeContext);

    /**
     * Set whether the validity date is extracted and copied to result.
     */
    public void setExtractValidUntil(boolean status) {
        nativeSetExtractValidUntil(mNativeContext, status);
    }

    /**
     * Set whether the validity date is extracted and copied to result.
     */
    private static native void nativeSetExtractValidUntil(long nativeContext, boolean status);

    /**
     * Should validity date be extracted.
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    private static native boolean nativeShouldExtractValidUntil(long nativeContext);

    /**
     * Set whether the detector should detect and return face image.
     */
    @Override
    public void setReturnFaceImage(boolean status) {
        // The interface speaks of returning the face image, the native calls of displaying it;
        // setter and getter both go through the same display flag.
        nativeSetDisplayFaceImage(mNativeContext, status);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean status);

    /**
     * Should the detector detect and return face image.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    /**
     * Set whether the detector should detect and return full document image.
     */
    @Override
    public void setReturnFullDocumentImage(boolean status) {
        // Same mapping as for the face image: return and display name one flag.
        nativeSetDisplayFullDocumentImage(mNativeContext, status);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean status);

    /**
     * Should the detector detect and return full document image.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * Set whether the detector should detect and return signature image.
     */
    @Override
    public void setReturnSignatureImage(boolean status) {
        nativeSetDisplaySignatureImage(mNativeContext, status);
    }

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean status);

    /**
     * Should the detector detect and return signature image.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    /**
     * Glare detection is stored natively like every other flag and is the last byte in the parcel.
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
     * Starts from a fresh native object with default values, then overwrites all 18 flags in the
     * order writeToParcel wrote them. Any byte added, removed or moved must change both methods
     * the same way, or every later flag is read into the wrong setting.
     */
    private IndonesianIDFrontRecognizerSettings(Parcel in) {
        super();

        mNativeContext = nativeConstruct();

        // Only a byte equal to 1 reads as true; 0 or any other value gives false.
        nativeSetExtractCity(mNativeContext, in.readByte() == 1);
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractBloodType(mNativeContext, in.readByte() == 1);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractRT(mNativeContext, in.readByte() == 1);
        nativeSetExtractRW(mNativeContext, in.readByte() == 1);
        nativeSetExtractKelDesa(mNativeContext, in.readByte() == 1);
        nativeSetExtractDistrict(mNativeContext, in.readByte() == 1);
        nativeSetExtractReligion(mNativeContext, in.readByte() == 1);
        nativeSetExtractMaritalStatus(mNativeContext, in.readByte() == 1);
        nativeSetExtractOccupation(mNativeContext, in.readByte() == 1);
        nativeSetExtractCitizenship(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidUntil(mNativeContext, in.readByte() == 1);
        // The three image flags follow the fourteen extraction flags. For example, the face image
        // flag is byte 15 of 18 and glare detection is byte 18.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag is written as one byte, 1 or 0, straight from the native getters, so an
        // overridden public should method does not change what is written. Nothing from the
        // superclass is written, and the Parcel constructor reads nothing back for it.
        parcel.writeByte((byte) (nativeShouldExtractCity(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractName(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractPlaceOfBirth(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractBloodType(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractRT(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractRW(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractKelDesa(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractDistrict(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractReligion(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractMaritalStatus(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractOccupation(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractCitizenship(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldExtractValidUntil(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }


    /**
     * Parcelable requires this public static CREATOR. It rebuilds the settings through the private
     * Parcel constructor, which gives the copy its own new native object.
     */
    public static final Parcelable.Creator<IndonesianIDFrontRecognizerSettings> CREATOR =
            new Parcelable.Creator<IndonesianIDFrontRecognizerSettings>() {
                @Override
                public IndonesianIDFrontRecognizerSettings createFromParcel(Parcel parcel) {
                    return new IndonesianIDFrontRecognizerSettings(parcel);
                }

                @Override
                public IndonesianIDFrontRecognizerSettings[] newArray(int i) {
                    // Returns an array of nulls of the requested size, as Parcelable.Creator
                    // expects.
                    return new IndonesianIDFrontRecognizerSettings[i];
                }
            };
}
