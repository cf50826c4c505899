/*
 * Wraps the result of a front-side Slovak ID scan that is held in a native context, and exposes
 * its text fields, dates and face, signature and full-document images through the base class. Each
 * text getter passes a pair of keys to getParsedResult. Each date getter passes a pair to
 * getSpecificParsedResult and casts the result. Each image getter passes prefix to the inherited
 * lookup. Parceling is left to the base class in both directions.
 */
package com.microblink.recognizers.blinkid.slovakia.front;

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
 * Recognition result of Slovak ID document front side.
 */
@SuppressLint("UnknownNullness")
public class SlovakIDFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
    // prefix used for image result keys
    public static final String prefix = "SlovakIDFront";

    @Keep
    public SlovakIDFrontSideRecognitionResult(long nativeContext, boolean isScanned, boolean isEmpty) {
        // The scan-state flags go unchanged to the base class, because this class keeps no state
        // of its own.
        super(nativeContext, isScanned, isEmpty);
    }

    @Nullable
    public String getFirstName() {
        return getParsedResult("SvkIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("SvkIDLastName", "LastName");
    }

    @Nullable
    public String getDocumentNumber() {
        return getParsedResult("SvkIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("SvkIDSex", "Sex");
    }

    @Nullable
    public String getNationality() {
        return getParsedResult("SvkIDNationality", "Nationality");
    }

    @Nullable
    public String getIssuedBy() {
        return getParsedResult("SvkIDIssuedBy", "IssuedBy");
    }

    @Nullable
    public String getPersonalNumber() {
        return getParsedResult("SvkIDPersonalNumber", "PersonalNumber");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The cast throws ClassCastException if the value stored under these keys is not a Date,
        // while a null result passes through as null.
        return (Date) getSpecificParsedResult("SvkIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("SvkIDDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("SvkIDDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        return "Slovak ID Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class writes no fields of its own, so the Parcel constructor must read nothing
        // beyond what super(in) consumes.
        super.writeToParcel(dest, flags);
    }

    /**
     * Android uses this creator to rebuild results that were sent through a Parcel, and it routes
     * to the private Parcel constructor.
     */
    public static final Parcelable.Creator<SlovakIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDFrontSideRecognitionResult>() {
        public SlovakIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDFrontSideRecognitionResult(in);
        }

        public SlovakIDFrontSideRecognitionResult[] newArray(int size) {
            return new SlovakIDFrontSideRecognitionResult[size];
        }
    };

    private SlovakIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        // All three image getters pass the same prefix, so changing it changes the face, signature
        // and full-document lookups together.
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
