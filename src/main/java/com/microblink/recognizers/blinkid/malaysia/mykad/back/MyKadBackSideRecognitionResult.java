package com.microblink.recognizers.blinkid.malaysia.mykad.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of MyKad Back Side Recognizer
 */
public class MyKadBackSideRecognitionResult extends DetectorRecognitionResult {

    @Keep
    public MyKadBackSideRecognitionResult(long nativeContext, boolean empty, boolean uncertain) {
        super(nativeContext, empty, uncertain);
    }

    /**
     * Get extended NRIC as it is printed in MyKad.
     * @return Extended NRIC as it is printed in MyKad, or null if it is not available
     */
    @Nullable
    public String getExtendedNRIC() {
        return getParsedResult("MyKadExtendedNRIC", "ExtendedNRIC");
    }

    /**
     * Get NRIC as it is printed in MyKad.
     * @return NRIC as it is printed in MyKad, or null if it is not available
     */
    @Nullable
    public String getNRIC() {
        // NRIC, extended NRIC, date of birth and sex all come from the same MyKadExtendedNRIC
        // group. They differ only in the key, so each key must be spelled exactly as the group
        // stores it.
        return getParsedResult("MyKadExtendedNRIC", "NRIC");
    }

    /**
     * Get date of birth.
     * @return Date of birth of the holder
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes the DateOfBirth value is a Date. A null passes through as null, but any
        // other type throws ClassCastException here.
        return (Date) getSpecificParsedResult("MyKadExtendedNRIC", "DateOfBirth");
    }

    /**
     * Get sex.
     * @return Sex of the holder, or null if it is not available
     */
    @Nullable
    public String getSex() {
        return getParsedResult("MyKadExtendedNRIC", "Sex");
    }

    /**
     * Get document classifier.
     * @return Document classifier, or null if it is not available
     */
    @Nullable
    public String getDocumentClassifier() {
        return getParsedResult("MyKadDocumentClassifierGroup", "DocumentClassifier");
    }

    @Override
    public String getTitle() {
        return "Malaysian ID back result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private MyKadBackSideRecognitionResult(Parcel in) {
        // The superclass reads the whole parcel. writeToParcel adds nothing after its super call,
        // so both sides stay in step.
        super(in);
    }

    public static final Parcelable.Creator<MyKadBackSideRecognitionResult> CREATOR = new Parcelable.Creator<MyKadBackSideRecognitionResult>() {

        @Override
        public MyKadBackSideRecognitionResult createFromParcel(Parcel parcel) {
            return new MyKadBackSideRecognitionResult(parcel);
        }

        @Override
        public MyKadBackSideRecognitionResult[] newArray(int i) {
            return new MyKadBackSideRecognitionResult[i];
        }
    };
}
