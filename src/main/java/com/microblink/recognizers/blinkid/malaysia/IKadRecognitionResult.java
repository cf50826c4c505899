/*
 * Reads the fields of a Malaysian iKad scan from a result filled by detector-based recognition.
 * Each getter pairs an iKad-specific key with a generic field name and passes both to the
 * inherited lookup helpers. Text fields go through getParsedResult, and dates go through
 * getSpecificParsedResult cast to Date. Parceling is left wholly to the superclass.
 */
package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class IKadRecognitionResult extends DetectorRecognitionResult {

    @Keep
    public IKadRecognitionResult(long nativeContext, boolean owner, boolean partial) {
        super(nativeContext, owner, partial);
    }

    @Nullable
    public String getFullName() {
        return getParsedResult("iKadName", "Name");
    }

    @Nullable
    public String getPassportNumber() {
        return getParsedResult("iKadPassportNumber", "PassportNumber");
    }

    @Nullable
    public String getNationality() {
        return getParsedResult("iKadNationality", "Nationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The "Temp" key is tried first, and the plain iKadDateOfBirth key is read only when it
        // yields null, so the temporary value wins when both exist.
        Date dateOfBirth = (Date) getSpecificParsedResult("iKadDateOfBirthTemp", "DateOfBirth");
        if(dateOfBirth == null) {
            dateOfBirth = (Date) getSpecificParsedResult("iKadDateOfBirth", "DateOfBirth");
        }
        return dateOfBirth;
    }

    @Nullable
    public String getSex() {
        return getParsedResult("iKadSex", "Sex");
    }

    @Nullable
    public String getSector() {
        return getParsedResult("iKadSector", "Sector");
    }

    @Nullable
    public String getEmployer() {
        return getParsedResult("iKadEmployer", "Employer");
    }

    @Nullable
    public String getAddress() {
        return getParsedResult("iKadAddress", "Address");
    }

    @Nullable
    public Date getExpiryDate() {
        return (Date) getSpecificParsedResult("iKadExpiryDate", "ExpiryDate");
    }

    @Override
    public String getTitle() {
        return "Malaysian iKad";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing beyond the superclass state is written, so the private Parcel constructor must read
     * exactly what super writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private IKadRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<IKadRecognitionResult> CREATOR = new Parcelable.Creator<IKadRecognitionResult>() {
        public IKadRecognitionResult createFromParcel(Parcel in) {
            return new IKadRecognitionResult(in);
        }

        public IKadRecognitionResult[] newArray(int size) {
            return new IKadRecognitionResult[size];
        }
    };
}
