package com.microblink.results.ocr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text read by OCR, as the native side returns it with a recognizer's result.
 */
public class OcrResult implements Parcelable {

    protected OcrResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<OcrResult> CREATOR = new Creator<OcrResult>() {
        @Override
        public OcrResult createFromParcel(Parcel in) {
            return new OcrResult();
        }

        @Override
        public OcrResult[] newArray(int size) {
            return new OcrResult[size];
        }
    };
}
