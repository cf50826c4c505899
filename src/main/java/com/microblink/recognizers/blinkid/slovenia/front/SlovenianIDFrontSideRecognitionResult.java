package com.microblink.recognizers.blinkid.slovenia.front;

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
 * Result for the Slovenian ID front side. Text fields are looked up by two key strings each, and
 * images by the shared prefix below.
 */
@SuppressLint("UnknownNullness")
public class SlovenianIDFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Key prefix for the face, signature and full document image getters. Changing it changes
     * which stored images those getters find.
     */
    public static final String prefix = "SlovenianIDFront";

    /**
     * Rebuilds instances through the private Parcel constructor, so reading stays in step with the
     * superclass writeToParcel.
     */
    public static final Parcelable.Creator<SlovenianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovenianIDFrontSideRecognitionResult>() {
        @Override
        public SlovenianIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new SlovenianIDFrontSideRecognitionResult(source);
        }

        @Override
        public SlovenianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SlovenianIDFrontSideRecognitionResult[size];
        }
    };

    /**
     * Kept from removal by code shrinking because it is invoked by name with a native handle. All
     * three arguments go to BaseRecognitionResult unchanged.
     */
    @Keep
    public SlovenianIDFrontSideRecognitionResult(long nativeContext, boolean initiallyEmpty, boolean isRawData) {
        super(nativeContext, initiallyEmpty, isRawData);
    }

    /**
     * Return the first name.
     *
     * @return the first name
     */
    @Nullable
    public String getFirstName() {
        // Both key strings must match the names the field was stored under. Renaming either one
        // stops the lookup from finding the value.
        return getParsedResult("SlovenianIDFirstName", "FirstName");
    }

    /**
     * Return the last name.
     *
     * @return the last name
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("SlovenianIDLastName", "LastName");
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
        return (Date) getSpecificParsedResult("SlovenianIDDateOfBirth", "DateOfBirth");
    }

    /**
     * Return the date of expiry.
     *
     * @return the date of expiry
     */
    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("SlovenianIDDateOfExpiry", "DateOfExpiry");
    }

    /**
     * Return the sex.
     *
     * @return the sex
     */
    @Nullable
    public String getSex() {
        return getParsedResult("SlovenianIDSex", "Sex");
    }

    /**
     * Return the nationality.
     *
     * @return the nationality
     */
    @Nullable
    public String getNationality() {
        return getParsedResult("SlovenianIDNationality", "Nationality");
    }

    @Override
    public String getTitle() {
        return "Slovenian ID Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class adds no state of its own, so only the superclass data is written and the
        // Parcel constructor reads nothing extra.
        super.writeToParcel(dest, flags);
    }

    private SlovenianIDFrontSideRecognitionResult(Parcel in) {
        super(in);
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
}
