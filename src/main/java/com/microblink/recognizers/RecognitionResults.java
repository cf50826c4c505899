/*
 * Holds the results of one scan and its recognition type, and carries both through a parcel:
 * writeToParcel writes the result array, then the type's ordinal, and the private constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.view.recognition.RecognitionType;

/**
 * The results of one scan with the older recognizers, and how the scan ended.
 */
public class RecognitionResults implements Parcelable {

    @NonNull
    private final BaseRecognitionResult[] mRecognitionResults;
    @NonNull
    private final RecognitionType mRecognitionType;

    public RecognitionResults(@NonNull BaseRecognitionResult[] recognitionResults, @NonNull RecognitionType recognitionType) {
        mRecognitionResults = recognitionResults;
        mRecognitionType = recognitionType;
    }

    private RecognitionResults(@NonNull Parcel in) {
        Parcelable[] results = in.readParcelableArray(BaseRecognitionResult.class.getClassLoader());
        mRecognitionResults = new BaseRecognitionResult[results.length];
        // The array read back is a Parcelable[], so its elements are copied into a typed array; an
        // element that is not a BaseRecognitionResult makes arraycopy throw ArrayStoreException.
        System.arraycopy(results, 0, mRecognitionResults, 0, results.length);
        // The ordinal maps back through values(), so the writing and reading sides need the same
        // constant order; ordinal 1 gives the second constant.
        mRecognitionType = RecognitionType.values()[in.readInt()];
    }

    @NonNull
    public BaseRecognitionResult[] getRecognitionResults() {
        return mRecognitionResults;
    }

    @NonNull
    public RecognitionType getRecognitionType() {
        return mRecognitionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(mRecognitionResults, flags);
        dest.writeInt(mRecognitionType.ordinal());
    }

    public static final Creator<RecognitionResults> CREATOR = new Creator<RecognitionResults>() {
        @Override
        public RecognitionResults createFromParcel(Parcel in) {
            return new RecognitionResults(in);
        }

        @Override
        public RecognitionResults[] newArray(int size) {
            return new RecognitionResults[size];
        }
    };
}
