/*
 * Exposes Austrian passport fields as typed accessors on top of the inherited MRTD result. Each
 * getter passes two key strings to an inherited lookup and may return null, and the Date getters
 * cast the looked-up value. No parcel writing is overridden, so the inherited implementation
 * decides what goes into the parcel, and the private Parcel constructor hands the parcel straight
 * back to the superclass.
 */
package com.microblink.recognizers.blinkid.austria.passport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

public class AustrianPassportRecognitionResult extends MRTDRecognitionResult {

    @Keep
    public AustrianPassportRecognitionResult(long nativeContext, boolean ownership, boolean fakeInit) {
        super(nativeContext, ownership, fakeInit);
    }

    @Override
    public String getTitle() {
        return "AustrianPassport";
    }

    @Nullable
    public String getSurname() {
        return getParsedResult("AustrianPassportSurname", "Surname");
    }

    @Nullable
    public String getName() {
        return getParsedResult("AustrianPassportName", "Name");
    }

    @Nullable
    public String getNonMRZNationality() {
        // Like the other getters, the NonMRZ ones give the AustrianPassport-prefixed key first in
        // the pair.
        return getParsedResult("AustrianPassportNationality", "Nationality");
    }

    @Nullable
    public String getNonMRZSex() {
        return getParsedResult("AustrianPassportSex", "Sex");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("AustrianPassportPlaceOfBirth", "PlaceOfBirth");
    }

    @Nullable
    public String getAuthority() {
        return getParsedResult("AustrianPassportAuthority", "Authority");
    }

    @Nullable
    public Date getNonMRZDateOfBirth() {
        // The returned value is cast to Date, so a value of another type under these keys would
        // throw ClassCastException.
        return (Date)getSpecificParsedResult("AustrianPassportDateOfBirth", "DateOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date)getSpecificParsedResult("AustrianPassportDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public Date getNonMRZDateOfExpiry() {
        return (Date)getSpecificParsedResult("AustrianPassportDateOfExpiry", "DateOfExpiry");
    }

    @Nullable
    public String getHeight() {
        // Height comes back as a String, not a number, so any unit or format is whatever the
        // stored text holds.
        return getParsedResult("AustrianPassportHeight", "Height");
    }

    @Nullable
    public String getPassportNumber() {
        return getParsedResult("AustrianPassportPassportNumber", "PassportNumber");
    }

    /**
     * Parcelable JAVA API follows, nothing interesting to read below...
     */

    private AustrianPassportRecognitionResult(Parcel p) {
        // Reads back what the inherited writeToParcel wrote, since this class adds no parceled
        // fields of its own.
        super(p);
    }

    public static final Parcelable.Creator<AustrianPassportRecognitionResult> CREATOR = new Parcelable.Creator<AustrianPassportRecognitionResult>() {
        @Override
        public AustrianPassportRecognitionResult createFromParcel(Parcel source) {
            return new AustrianPassportRecognitionResult(source);
        }

        @Override
        public AustrianPassportRecognitionResult[] newArray(int size) {
            return new AustrianPassportRecognitionResult[size];
        }
    };
}
