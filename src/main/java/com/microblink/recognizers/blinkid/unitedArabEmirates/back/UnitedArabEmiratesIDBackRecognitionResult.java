/*
 * Wraps the recognition result for the back of a United Arab Emirates ID. It reuses every field
 * and parceling step of the MRTD result it extends and adds only a title. The private Parcel
 * constructor and CREATOR rebuild it from the bytes that writeToParcel lets the superclass write.
 */
package com.microblink.recognizers.blinkid.unitedArabEmirates.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of United Arab Emirates ID Back Side Recognizer
 */
public class UnitedArabEmiratesIDBackRecognitionResult extends MRTDRecognitionResult {

    /**
     * The annotation keeps code shrinking from removing or renaming this constructor, which passes
     * the native context and the empty and uncertain flags to the superclass unchanged.
     */
    @Keep
    public UnitedArabEmiratesIDBackRecognitionResult(long nativeContext, boolean empty, boolean uncertain) {
        super(nativeContext, empty, uncertain);
    }

    @Override
    public String getTitle() {
        return "United Arab Emirates ID Back Side";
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
     * Reads exactly what super.writeToParcel wrote, so any field added here must be written and
     * read in the same order in both places.
     */
    private UnitedArabEmiratesIDBackRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIDBackRecognitionResult> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIDBackRecognitionResult>() {

        @Override
        public UnitedArabEmiratesIDBackRecognitionResult createFromParcel(Parcel parcel) {
            return new UnitedArabEmiratesIDBackRecognitionResult(parcel);
        }

        @Override
        public UnitedArabEmiratesIDBackRecognitionResult[] newArray(int i) {
            return new UnitedArabEmiratesIDBackRecognitionResult[i];
        }
    };
}
