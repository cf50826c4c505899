/*
 * Wraps one native recognition result for the German passport on top of MRTDRecognitionResult and
 * exposes the passport's own fields. Each field getter passes a passport-specific key and a
 * generic key to an inherited lookup. The date of issue goes through a separate lookup whose value
 * is cast to Date. The image getters pass this class's prefix to inherited image lookups.
 * Parcelling delegates entirely to the superclass.
 */
package com.microblink.recognizers.blinkid.germany.passport;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

@SuppressLint("UnknownNullness")
public class GermanPassportRecognitionResult extends MRTDRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Tag handed to the inherited face, signature and full-document image lookups; it is separate
     * from the keys used by the field getters below.
     */
    public static final String prefix = "GermanPass";

    @Keep
    public GermanPassportRecognitionResult(final long nativeContext, final boolean successful, final boolean throwExceptionOnInvalidRead) {
        super(nativeContext, successful, throwExceptionOnInvalidRead);
    }

    @Nullable
    public String getSurname() {
        return getParsedResult("GermanPassportSurname", "Surname");
    }

    @Nullable
    public String getName() {
        return getParsedResult("GermanPassportName", "Name");
    }

    @Override
    @Nullable
    public String getNationality() {
        // Overrides the inherited nationality getter so the passport-specific key is asked for
        // first instead of whatever the superclass looks up.
        return getParsedResult("GermanPassportNationality", "Nationality");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("GermanPassportPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getAuthority() {
        return getParsedResult("GermanPassportAuthority", "Authority");
    }

    @Nullable
    public Date getDateOfIssue() {
        // The inherited lookup returns a general object, and the cast assumes that the value
        // stored under these keys is a Date; any other type would throw ClassCastException.
        return (Date) getSpecificParsedResult("GermanPassportDateOfIssue", "DateOfIssue");
    }

    @Override
    public String getTitle() {
        return "GermanPassport";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the superclass state, which matches the Parcel constructor reading
        // only through super(in).
        super.writeToParcel(dest, flags);
    }

    private GermanPassportRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GermanPassportRecognitionResult> CREATOR = new Parcelable.Creator<GermanPassportRecognitionResult>() {

        @Override
        public GermanPassportRecognitionResult createFromParcel(Parcel source) {
            return new GermanPassportRecognitionResult(source);
        }

        @Override
        public GermanPassportRecognitionResult[] newArray(int size) {
            return new GermanPassportRecognitionResult[size];
        }
    };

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
