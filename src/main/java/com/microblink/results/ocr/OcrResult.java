package com.microblink.results.ocr;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Text read by OCR, as the native side returns it with a recognizer's result.
 */
public class OcrResult implements Parcelable {

    /**
     * The blocks of text read; they are kept in memory only and are not written to a parcel.
     */
    @Nullable
    private final OcrBlock[] mBlocks;

    protected OcrResult() {
        this(null);
    }

    public OcrResult(@Nullable OcrBlock[] blocks) {
        mBlocks = blocks;
    }

    @Nullable
    public OcrBlock[] getBlocks() {
        return mBlocks;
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
