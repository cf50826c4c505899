package com.microblink.recognizers.blinkid.newzealand.driversLicense.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of the NewZealand driver's license front recognition.
 */
public class NewZealandDLFrontRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, SignatureImageResult, FullDocumentImageResult {

    @Keep
    public NewZealandDLFrontRecognitionResult(long nativeContext, boolean valid, boolean empty) {
        super(nativeContext, valid, empty);
    }

    /**
     * Gets NewZealand driver's license Surname.
     *
     * @return License Surname.
     */
    public String getSurname() {
        return getParsedResult("NewZealandDLSurname","Surname");
    }

    /**
     * Gets NewZealand driver's license FirstNames.
     *
     * @return License FirstNames.
     */
    public String getFirstNames() {
        return getParsedResult("NewZealandDLFirstNames","FirstName");
    }

    /**
     * Gets NewZealand driver's license DateOfBirth.
     *
     * @return License DateOfBirth.
     */
    public Date getDateOfBirth() {
        // The cast passes null through when nothing is stored under the key. It throws
        // ClassCastException if a non-Date object is stored there.
        return (Date) getSpecificParsedResult("NewZealandDLDateOfBirth","DateOfBirth");
    }

    /**
     * Gets NewZealand driver's license IssueDate.
     *
     * @return License IssueDate.
     */
    @Nullable
    public Date getIssueDate() {
        return (Date) getSpecificParsedResult("NewZealandDLIssueDate","IssueDate");
    }

    /**
     * Gets NewZealand driver's license ExpiryDate.
     *
     * @return License ExpiryDate.
     */
    @Nullable
    public Date getExpiryDate() {
        return (Date) getSpecificParsedResult("NewZealandDLExpiryDate","ExpiryDate");
    }

    /**
     * Gets NewZealand driver's license LicenseNumber.
     *
     * @return License LicenseNumber.
     */
    public String getLicenseNumber() {
        String licenseNumber =  getParsedResult("NewZealandDLLicenseNumber", "LicenseNumber");
        if(licenseNumber == null || licenseNumber.equals("")) {
            return getParsedResult("NewZealandDLLicenseNumber", "LicenseNumber");
        } else {
            return licenseNumber;
        }
    }

    /**
     * Gets NewZealand driver's license CardVersion.
     *
     * @return License CardVersion.
     */
    public String getCardVersion() {
        return getParsedResult("NewZealandDLCardVersion","CardVersion");
    }

    /**
     * Gets whether the recognized NewZealandDL is a donor.
     *
     * @return Donor Indicator.
     */
    @Nullable
    public boolean getDonorIndicator() {
        // Unlike the string getters, this builds the combined key with getParserKey and reads it
        // as a primitive boolean. The caller always gets a plain true or false, never null.
        return getBooleanElement(getParserKey("NewZealandDLDonorIndicator", "DonorIndicator"));
    }

    /**
     * Gets the address extracted from New Zealand driver's license.
     *
     * @return Address.
     */
    @Nullable
    public  String getAddress() {
        return getParsedResult("NewZealandDLAddress","Address");
    }

    // PARCELABLE STUFF

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class has no fields of its own, so the base class writes everything. The private
        // Parcel constructor reads it back through super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * Parcelable requires this public static field to be named CREATOR.
     */
    public static final Parcelable.Creator<NewZealandDLFrontRecognitionResult> CREATOR = new Parcelable.Creator<NewZealandDLFrontRecognitionResult>() {
        public NewZealandDLFrontRecognitionResult createFromParcel(Parcel in) {
            return new NewZealandDLFrontRecognitionResult(in);
        }

        // The returned array holds only nulls until it is filled.
        public NewZealandDLFrontRecognitionResult[] newArray(int size) {
            return new NewZealandDLFrontRecognitionResult[size];
        }
    };

    private NewZealandDLFrontRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Gets the face image (if extracted).
     *
     * @return The image of face or <code>null</code> if not extracted.
     */
    @Override
    public Image getFaceImage() {
        // The face, signature and full document images are all looked up under the same name,
        // "NewZealandDLFront".
        return getFaceImage("NewZealandDLFront");
    }

    /**
     * Gets the signature image (if extracted).
     *
     * @return The image of signature or <code>null</code> if not extracted.
     */
    @Override
    public Image getSignatureImage() {
        return getSignatureImage("NewZealandDLFront");
    }

    /**
     * Gets the full document image (if extracted).
     *
     * @return The image of full document or <code>null</code> if not extracted.
     */
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("NewZealandDLFront");
    }
}
