/*
 * Exposes the fields read from an Austrian identity card front as typed accessors over the
 * inherited detector result. Each getter hands a pair of key strings to an inherited lookup and
 * returns whatever it yields, which may be null. The parcel methods only defer to the superclass,
 * so the result can move between Android components through a Parcel.
 */
package com.microblink.recognizers.blinkid.austria.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

public class AustrianIDFrontSideRecognitionResult extends DetectorRecognitionResult {


    @Keep
    public AustrianIDFrontSideRecognitionResult(long nativeContext, boolean ownership, boolean fakeInit) {
        super(nativeContext, ownership, fakeInit);
    }

    @Override
    public String getTitle() {
        return "Austrian ID Front Side";
    }

    @Nullable
    public String getFirstName() {
        return getParsedResult("AusIDFirstName", "FirstName");
    }

    @Nullable
    public String getLastName() {
        return getParsedResult("AusIDLastName", "LastName");
    }

    @Nullable
    public String getIdentityCardNumber() {
        return getParsedResult("AusIDDocumentNumber", "DocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("AusIDSex", "Sex");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The lookup returns a general value, so it is cast to Date; a value of another type under
        // these keys would throw ClassCastException.
        return (Date)getSpecificParsedResult("AusIDDateOfBirth", "DateOfBirth");
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Parcelable JAVA API follows, nothing interesting to read below...
     */

    private AustrianIDFrontSideRecognitionResult(Parcel p) {
        // Reads exactly what writeToParcel wrote, since both defer to the superclass and this
        // class adds no fields of its own.
        super(p);
    }

    public static final Parcelable.Creator<AustrianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<AustrianIDFrontSideRecognitionResult>() {
        @Override
        public AustrianIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new AustrianIDFrontSideRecognitionResult(source);
        }

        @Override
        public AustrianIDFrontSideRecognitionResult[] newArray(int size) {
            return new AustrianIDFrontSideRecognitionResult[size];
        }
    };
}
