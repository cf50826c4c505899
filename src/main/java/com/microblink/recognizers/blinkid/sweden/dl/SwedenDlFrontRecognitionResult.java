package com.microblink.recognizers.blinkid.sweden.dl;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.results.date.Date;
import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Result of the Sweden DL front side recognition.
 */
@SuppressLint("UnknownNullness")
public class SwedenDlFrontRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Rebuilds instances through the private Parcel constructor, so reading stays in step with the
     * superclass writeToParcel.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognitionResult> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognitionResult>() {
        @Override
        public SwedenDlFrontRecognitionResult createFromParcel(Parcel source) {
            return new SwedenDlFrontRecognitionResult(source);
        }

        @Override
        public SwedenDlFrontRecognitionResult[] newArray(int size) {
            return new SwedenDlFrontRecognitionResult[size];
        }
    };

    /**
     * Kept from removal by code shrinking because it is invoked by name with a native handle. Both
     * flags go to BaseRecognitionResult unchanged.
     */
    @Keep
    public SwedenDlFrontRecognitionResult(long nativeContext, boolean uninitialized, boolean frozen) {
        super(nativeContext, uninitialized, frozen);
    }

    /**
     * Return the licence number.
     *
     * @return the licence number
     */
    @Nullable
    public String getLicenceNumber() {
        // Both key strings must match the names the field was stored under. Renaming either one
        // stops the lookup from finding the value.
        return getParsedResult("SwedenDLLicenceNumber", "LicenceNumber");
    }

    /**
     * Return the surname.
     *
     * @return the surname
     */
    @Nullable
    public String getSurname() {
        return getParsedResult("SwedenDLSurname", "Surname");
    }

    /**
     * Return the name.
     *
     * @return the name
     */
    @Nullable
    public String getName() {
        return getParsedResult("SwedenDLName", "Name");
    }

    /**
     * Return the date of birth.
     *
     * @return the date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the stored value is a Date. Any other type throws ClassCastException
        // here, while a null result passes through.
        return (Date) getSpecificParsedResult("SwedenDLDateOfBirth", "DateOfBirth");
    }

    /**
     * Return the date of issue.
     *
     * @return the date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("SwedenDLDateOfIssue", "DateOfIssue");
    }

    /**
     * Return the date of expiry.
     *
     * @return the date of expiry
     */
    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("SwedenDLDateOfExpiry", "DateOfExpiry");
    }

    /**
     * Return the issuing agency.
     *
     * @return the issuing agency
     */
    @Nullable
    public String getIssuingAgency() {
        return getParsedResult("SwedenDLIssuingAgency", "IssuingAgency");
    }

    /**
     * Return the reference number.
     *
     * @return the reference number
     */
    @Nullable
    public String getReferenceNumber() {
        return getParsedResult("SwedenDLReferenceNumber", "ReferenceNumber");
    }

    /**
     * Return the licence categories.
     *
     * @return the licence categories
     */
    @Nullable
    public String getLicenceCategories() {
        return getParsedResult("SwedenDLLicenceCategories", "LicenceCategories");
    }

    @Override
    public String getTitle() {
        return "Sweden DL front result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class adds no state of its own, so only the superclass data is written.
        super.writeToParcel(dest, flags);
    }

    private SwedenDlFrontRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    @Nullable
    public Image getFaceImage() {
        // The literal prefix "SwedenDLFront" is repeated in all three image getters and must stay
        // identical in each. It differs from the "SwedenDL" prefix used by the text keys.
        return getFaceImage("SwedenDLFront");
    }

    @Override
    @Nullable
    public Image getFullDocumentImage() {
        return getFullDocumentImage("SwedenDLFront");
    }

    @Override
    @Nullable
    public Image getSignatureImage() {
        return getSignatureImage("SwedenDLFront");
    }
}
