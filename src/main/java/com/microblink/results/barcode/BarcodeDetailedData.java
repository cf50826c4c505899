package com.microblink.results.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The raw data of a scanned barcode, as the native side returns it with a recognizer's result.
 */
public class BarcodeDetailedData implements Parcelable {

    protected BarcodeDetailedData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<BarcodeDetailedData> CREATOR = new Creator<BarcodeDetailedData>() {
        @Override
        public BarcodeDetailedData createFromParcel(Parcel in) {
            return new BarcodeDetailedData();
        }

        @Override
        public BarcodeDetailedData[] newArray(int size) {
            return new BarcodeDetailedData[size];
        }
    };
}
