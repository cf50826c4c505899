/*
 * Wraps a native back-side MRTD recognition result. Construction and parceling are handed straight
 * to MRTDRecognitionResult, and this class adds a title and a full document image looked up under
 * its prefix key.
 */
package com.microblink.recognizers.blinkid.poland.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of the Polish ID back side recognition.
 */
@SuppressLint("UnknownNullness")
public class PolishIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * Key for this side's stored full document image; the combined result reads its back image
     * under the same literal, so the two must stay equal.
     */
    public static final String prefix = "PolishIDBack";

    @Keep
    public PolishIDBackSideRecognitionResult(long nativeContext, boolean consumed, boolean own) {
        super(nativeContext, consumed, own);
    }

    /**
     * Gets the title of BaseRecognitionResult.
     *
     * @return the title of this BaseRecognitionResult
     */
    @Override
    public String getTitle() {
        return "Polish ID Back Side";
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Adds no fields of its own, so the private Parcel constructor must read nothing beyond
        // what the superclass reads, or the parcel order breaks.
        super.writeToParcel(parcel, i);
    }

    public static final Parcelable.Creator<PolishIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDBackSideRecognitionResult>() {
        @Override
        public PolishIDBackSideRecognitionResult createFromParcel(Parcel parcel) {
            // Goes through the private constructor, which restores the state written by
            // writeToParcel.
            return new PolishIDBackSideRecognitionResult(parcel);
        }

        @Override
        public PolishIDBackSideRecognitionResult[] newArray(int i) {
            return new PolishIDBackSideRecognitionResult[i];
        }
    };

    private PolishIDBackSideRecognitionResult(Parcel parcel) {
        super(parcel);
    }
}
