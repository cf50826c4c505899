/*
 * Exposes the values read from the front of a United Arab Emirates ID as strings taken from the
 * detector result it extends. Each getter passes a parser group name and a field name to
 * getParsedResult, and returns null when that value is absent. Parceling is left to the
 * superclass: writeToParcel delegates to it, and CREATOR rebuilds through the private Parcel
 * constructor.
 */
package com.microblink.recognizers.blinkid.unitedArabEmirates.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;

/**
 * Result of United Arab Emirates ID Front Side Recognizer
 */
public class UnitedArabEmiratesIDFrontRecognitionResult extends DetectorRecognitionResult {

    @Keep
    public UnitedArabEmiratesIDFrontRecognitionResult(long nativeContext, boolean empty, boolean uncertain) {
        super(nativeContext, empty, uncertain);
    }

    /**
     * Get ID number
     *
     * @return ID number or null if not available
     */
    @Nullable
    public String getIdNumber() {
        // The first argument names the parser group and the second names the field within it.
        return getParsedResult("UnitedArabEmiratesIDNumber", "IDNumber");
    }

    /**
     * Get name
     *
     * @return Name or null if not available
     */
    @Nullable
    public String getName() {
        return getParsedResult("UnitedArabEmiratesIDName", "Name");
    }

    /**
     * Get nationality
     *
     * @return Nationality or null if not available
     */
    @Nullable
    public String getNationality() {
        return getParsedResult("UnitedArabEmiratesNameIDNationality", "Nationality");
    }

    @Override
    public String getTitle() {
        return "United Arab Emirates ID front result";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Must read in the same order that writeToParcel writes, and here both defer to the
     * superclass.
     */
    private UnitedArabEmiratesIDFrontRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIDFrontRecognitionResult>() {

        @Override
        public UnitedArabEmiratesIDFrontRecognitionResult createFromParcel(Parcel parcel) {
            return new UnitedArabEmiratesIDFrontRecognitionResult(parcel);
        }

        @Override
        public UnitedArabEmiratesIDFrontRecognitionResult[] newArray(int i) {
            return new UnitedArabEmiratesIDFrontRecognitionResult[i];
        }
    };
}
