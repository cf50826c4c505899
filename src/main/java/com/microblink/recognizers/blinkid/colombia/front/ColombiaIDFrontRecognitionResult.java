package com.microblink.recognizers.blinkid.colombia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.detector.DetectorRecognitionResult;

/**
 * Container class for extracted data from the Colombia ID front side
 */
public class ColombiaIDFrontRecognitionResult extends DetectorRecognitionResult {

    @Keep
    public ColombiaIDFrontRecognitionResult(long nativeContext, boolean wasUsed, boolean wasScanningStopped) {
        super(nativeContext, wasUsed, wasScanningStopped);
    }


    /**
     * Returns document number of the document.
     *
     * @return document number
     */
    public String getDocumentNumber() { return getParsedResult("ColombiaIDDocumentNumberGroup", "ColombiaIDDocumentNumber"); }

    /**
     * @return Owner first name if it is detected, otherwise <code>null</code>.
     */
    @Nullable
    public String getOwnerFirsName() {
        // The group and field names must match the keys under which the native recognizer stores
        // the first name.
        return getParsedResult("FirstNameGroup", "FirstName");
    }

    /**
     * @return Owner last name if it is detected, otherwise <code>null</code>.
     */
    @Nullable
    public String getOwnerLastName() {
        // The group and field names must match the keys under which the native recognizer stores
        // the last name.
        return getParsedResult("LastNameGroup", "LastName");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitle() {
        return "Colombian ID Front result";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds no fields of its own, so the parcel layout is exactly the superclass's, and the
        // Parcel constructor reads it back through super.
        super.writeToParcel(dest, flags);
    }

    /**
     * Private constructor used for parcelable creator.
     * @param source source {@link Parcel} from which this object is read.
     */
    private ColombiaIDFrontRecognitionResult(Parcel source) {
        super(source);
    }

    /**
     * Parcelable creator interface.
     */
    public static final Parcelable.Creator<ColombiaIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<ColombiaIDFrontRecognitionResult>() {
        public ColombiaIDFrontRecognitionResult createFromParcel(Parcel in) {
            // Rebuilds the result from a parcel written by writeToParcel. The layout is defined by
            // the superclass.
            return new ColombiaIDFrontRecognitionResult(in);
        }

        public ColombiaIDFrontRecognitionResult[] newArray(int size) {
            return new ColombiaIDFrontRecognitionResult[size];
        }
    };
}
