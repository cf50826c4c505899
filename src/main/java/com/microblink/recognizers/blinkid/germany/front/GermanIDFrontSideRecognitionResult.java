/*
 * Exposes the values recognized on the front side of a German identity card. Each text or date
 * getter looks its field up in the base result by a pair of keys. The face, signature and
 * full-document images are fetched by the shared prefix. Instances come either from a native
 * context or from a Parcel, and both Parcel directions go wholly through the base class.
 */
package com.microblink.recognizers.blinkid.germany.front;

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

@SuppressLint("UnknownNullness") // nullability info not present
public class GermanIDFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Passed to the base-class image getters so they fetch the images stored under this document's
     * prefix.
     */
    public static final String prefix = "GermanIDFront";

    /**
     * Keep stops code shrinking from removing or renaming this constructor, which no Java code
     * here calls.
     */
    @Keep
    public GermanIDFrontSideRecognitionResult(long nativeContext, boolean alive, boolean isFixed) {
        super(nativeContext, alive, isFixed);
    }

    @Nullable
    public String getFirstName() {
        // Returns null when the field is absent, as the Nullable annotation allows.
        return getParsedResult("DeIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("DeIDLastName", "LastName");
    }

    @Nullable
    public String getDocumentNumber() {
        return getParsedResult("DeIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getNationality() {
        return getParsedResult("DeIDNationality", "Nationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the value stored under these keys is a Date.
        return (Date) getSpecificParsedResult("DeIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("DeIDDateOfExpiry", "DateOfExpiry");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("DeIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getCanNumber() {
        return getParsedResult("DeIDCanNumber", "CanNumber");
    }

    @Override
    public String getTitle() {
        return "German ID Front Side";
    }


    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    public static final Parcelable.Creator<GermanIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDFrontSideRecognitionResult>() {
        public GermanIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new GermanIDFrontSideRecognitionResult(in);
        }

        public GermanIDFrontSideRecognitionResult[] newArray(int size) {
            return new GermanIDFrontSideRecognitionResult[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only base-class state; the Parcel constructor below must read back exactly what this
     * writes, which holds because both delegate to super.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private GermanIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

}
