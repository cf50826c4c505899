/*
 * Holds the fields read from the front of a Czech identity card and returns them through typed
 * getters backed by the base recognition result. Each text or date getter asks the base class for
 * a value under two names: a Czech-specific one and a generic one. The three image getters look
 * images up under the shared prefix constant. Native code creates instances through the handle
 * constructor, and CREATOR rebuilds them from a Parcel; in both cases all state handling is left
 * to the base class.
 */
package com.microblink.recognizers.blinkid.czechia.front;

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
public class CzechIDFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Lets Android rebuild results sent through a Parcel; createFromParcel goes through the
     * private Parcel constructor, so what is read back is exactly what the base class wrote.
     */
    public static final Parcelable.Creator<CzechIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognitionResult>() {
        public CzechIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDFrontSideRecognitionResult(in);
        }

        public CzechIDFrontSideRecognitionResult[] newArray(int size) {
            return new CzechIDFrontSideRecognitionResult[size];
        }
    };

    // method is used from the native library
    @Keep
    public CzechIDFrontSideRecognitionResult(long nativeContext, boolean isSourceRequested, boolean isSucceful) {
        super(nativeContext, isSourceRequested, isSucceful);
    }

    @Nullable
    public String getFirstName() {
        // Both names are passed on to the base class, so a value is found under either the
        // Czech-specific name or the generic one, depending on how the base lookup treats them.
        return getParsedResult("CzIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("CzIDLastName", "LastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getParsedResult("CzIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("CzIDSex", "Sex");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The cast throws ClassCastException if the stored value is not a Date; a null result
        // passes the cast and is returned as null, matching the Nullable annotation.
        return (Date) getSpecificParsedResult("CzIDDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("CzIDDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("CzIDDateOfExpiry", "DateOfExpiry");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("CzIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Override
    public String getTitle() {
        return "Czech ID Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base-class state is written, since this class adds no instance fields; the Parcel
        // constructor mirrors this by just calling super(source).
        super.writeToParcel(dest, flags);
    }

    private CzechIDFrontSideRecognitionResult(Parcel source) {
        super(source);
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

    /**
     * This is the name under which the face, signature and full-document images are requested from
     * the base class, while the text and date getters use their own CzID-prefixed names.
     */
    public static final String prefix = "CzIDFront";
}
