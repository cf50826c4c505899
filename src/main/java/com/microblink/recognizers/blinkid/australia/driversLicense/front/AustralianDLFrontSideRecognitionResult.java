/*
 * Exposes the fields read from the front of an Australian driver's licence through parser-name and
 * field-key lookups in the base result. It also returns face, signature and full document images
 * under one shared key, and parcels itself only through the base class. Each getter returns null
 * when nothing was parsed for its key.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.front;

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

@SuppressLint("UnknownNullness")
public class AustralianDLFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    @Keep
    public AustralianDLFrontSideRecognitionResult(long resultNativeContext, boolean empty, boolean uncertain) {
        super(resultNativeContext, empty, uncertain);
    }

    @Nullable
    public String getName() {
        // Name and address share one parser group and differ only by field key, while licence type
        // and licence number each have their own group.
        return getParsedResult("AustralianDLAddressName", "Name");
    }

    @Nullable
    public String getLicenceType() {
        return getParsedResult("AustralianDLLicenceType", "LicenceType");
    }

    @Nullable
    public String getLicenceNumber() {
        // This licence number comes from a different parser group than the back side's licence
        // number, so the two results are read independently.
        return getParsedResult("AustralianDLLicenceNumber", "LicenceNumber");
    }

    @Nullable
    public String getAddress() {
        return getParsedResult("AustralianDLAddressName", "Address");
    }

    @Nullable
    public Date getDateOfBirth() {
        // Both date getters cast the stored value to Date, so each assumes that its parser
        // produced a Date under that key.
        return (Date) getSpecificParsedResult("AustralianDLDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("AustralianDLDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        return "Australian DL Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
    }


    /**
     * Creates instances through the private parcel constructor, matching the base-only data that
     * writeToParcel stores.
     */
    public static final Parcelable.Creator<AustralianDLFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<AustralianDLFrontSideRecognitionResult>() {
        @Override
        public AustralianDLFrontSideRecognitionResult createFromParcel(final Parcel in) {
            return new AustralianDLFrontSideRecognitionResult(in);
        }

        @Override
        public AustralianDLFrontSideRecognitionResult[] newArray(final int size) {
            return new AustralianDLFrontSideRecognitionResult[size];
        }
    };

    private AustralianDLFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        // Face, signature and full document images are all requested with the same front-side key
        // and differ only in which base getter is called.
        return getFaceImage("AustralianDLFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("AustralianDLFront");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("AustralianDLFront");
    }
}
