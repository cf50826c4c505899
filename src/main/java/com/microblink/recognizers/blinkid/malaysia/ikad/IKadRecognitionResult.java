/*
 * Exposes the fields of a scanned Malaysian iKad as typed getters over a native result handle held
 * by BaseRecognitionResult. Each getter asks the base class for a parsed value by a pair of string
 * keys. Name, passport number, nationality, sex and date of birth try other key pairs in a fixed
 * order and return the first non-null value, while the remaining fields use one pair. Parcelling
 * adds nothing of its own, so writing and reading rely wholly on the base class.
 */
package com.microblink.recognizers.blinkid.malaysia.ikad;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.results.date.Date;
import com.microblink.recognizers.BaseRecognitionResult;

@SuppressLint("UnknownNullness")
public class IKadRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    @Keep
    public IKadRecognitionResult(long nativeContext, boolean returnFaceImagePermitted, boolean returnFullDocumentImagePermitted) {
        super(nativeContext, returnFaceImagePermitted, returnFullDocumentImagePermitted);
    }

    @Nullable
    public String getName() {
        String name = getParsedResult("iKadName", "Name");
        // A null from the first key pair sends the lookup to the second pair, whose result, null
        // included, is returned as is.
        if (name == null) {
            return getParsedResult("iKadNameIMM_55", "Name");
        }
        return name;
    }

    @Nullable
    public String getPassportNumber() {
        String value = getParsedResult("iKadPassportNumber", "PassportNumber");
        if (value == null) {
            return getParsedResult("iKadPassportNumberIMM_55", "PassportNumber");
        }
        return value;
    }

    @Nullable
    public String getNationality() {
        String value = getParsedResult("iKadNationality", "Nationality");
        if (value == null) {
            return getParsedResult("iKadNationalityIMM_55", "Nationality");
        }
        return value;
    }

    @Nullable
    public Date getDateOfBirth() {
        // Each later key pair is tried only while value is still null; the cast assumes the stored
        // object is a Date, so any other type would throw ClassCastException.
        Date value = (Date) getSpecificParsedResult("iKadDateOfBirthIMM_9", "DateOfBirth");
        if (value == null) {
            value = (Date) getSpecificParsedResult("iKadDateOfBirthIMM_13", "DateOfBirth");
        }
        if (value == null) {
            value = (Date) getSpecificParsedResult("iKadDateOfBirthIMM_55", "DateOfBirth");
        }
        return value;
    }

    @Nullable
    public String getSex() {
        String value = getParsedResult("iKadSex", "Sex");
        if (value == null) {
            return getParsedResult("iKadSexIMM_55", "Sex");
        }
        return value;
    }

    /**
     * Sector, employer, address, faculty address and expiry date each have a single key pair and
     * no fallback, so a null goes straight to the caller.
     */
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
    public String getFacultyAddress() {
        return getParsedResult("iKadFacultyAddress", "FacultyAddress");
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Rebuilds a result through the private constructor, which only hands the parcel to the base
     * class, matching writeToParcel, which writes nothing beyond super.
     */
    public static final Parcelable.Creator<IKadRecognitionResult> CREATOR = new Parcelable.Creator<IKadRecognitionResult>() {
        public IKadRecognitionResult createFromParcel(Parcel source) {
            return new IKadRecognitionResult(source);
        }

        public IKadRecognitionResult[] newArray(int size) {
            return new IKadRecognitionResult[size];
        }
    };

    private IKadRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        // Face and full document images are both looked up under the same document key string.
        return getFaceImage("MalaysianiKad");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("MalaysianiKad");
    }
}
