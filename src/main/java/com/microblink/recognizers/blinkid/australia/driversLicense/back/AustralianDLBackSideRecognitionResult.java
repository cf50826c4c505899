/*
 * Exposes the fields read from the back of an Australian driver's licence by looking them up in
 * the base result under a parser name and a field key. It also supplies the full document image
 * and parcels itself only through the base class.
 */
package com.microblink.recognizers.blinkid.australia.driversLicense.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.results.date.Date;
import com.microblink.recognizers.BaseRecognitionResult;

@SuppressLint("UnknownNullness")
public class AustralianDLBackSideRecognitionResult extends BaseRecognitionResult implements FullDocumentImageResult {

    @Keep
    public AustralianDLBackSideRecognitionResult(long resultNativeContext, boolean empty, boolean uncertain) {
        super(resultNativeContext, empty, uncertain);
    }

    @Nullable
    public String getLicenceNumber() {
        // Licence number, last name and address all come from the same parser group and differ
        // only by field key.
        return getParsedResult("AustralianDLAddressNameNumber", "LicenceNumber");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("AustralianDLAddressNameNumber", "LastName");
    }


    @Nullable
    public String getAddress() {
        return getParsedResult("AustralianDLAddressNameNumber", "Address");
    }

    @Nullable
    public Date getDateOfExpiry() {
        // The cast assumes that the value stored under this parser and key is a Date.
        return (Date) getSpecificParsedResult("AustralianDLDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        return "Australian DL Back Side";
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
     * Rebuilds through the private parcel constructor, which reads back exactly what the base
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<AustralianDLBackSideRecognitionResult> CREATOR = new Parcelable.Creator<AustralianDLBackSideRecognitionResult>() {
        @Override
        public AustralianDLBackSideRecognitionResult createFromParcel(final Parcel in) {
            return new AustralianDLBackSideRecognitionResult(in);
        }

        @Override
        public AustralianDLBackSideRecognitionResult[] newArray(final int size) {
            return new AustralianDLBackSideRecognitionResult[size];
        }
    };

    private AustralianDLBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFullDocumentImage() {
        // The image is looked up under the back-side key, which is separate from the front side's
        // key.
        return getFullDocumentImage("AustralianDLBack");
    }
}
