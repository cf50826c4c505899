package com.microblink.recognizers.blinkid.slovakia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Class holding the result of SlovakIDBackRecognizer.
 */

@SuppressWarnings({"unused", "RedundantSuppression", "JavaDoc"})
@SuppressLint("UnknownNullness")
public class SlovakIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {
    /**
     * Underlying prefix of produced results.
     */
    public static final String prefix = "SlovakIDBack";

    // @Keep stops code shrinking from removing or renaming this constructor, which wraps an
    // already existing native result context.
    @Keep
    public SlovakIDBackSideRecognitionResult(long nativeContext, boolean takeOwnership, boolean verifyOnWrap) {
        super(nativeContext, takeOwnership, verifyOnWrap);
    }


    /**
     * Get the address
     *
     * @return address. Null if address was not extracted from the document image or could not be successfully
     * recognized.
     */
    public @Nullable String getAddress() {
        // Each getter passes an SvkID-prefixed key and a plain key to getParsedResult. It returns
        // that String unchanged, with no parsing or logging here.
        return getParsedResult("SvkIDAddress", "Address");
    }

    /**
     * Get the place of birth
     *
     * @return place of birth. Null if place of birth was not extracted from the document image or could not be
     * successfully recognized.
     */
    public @Nullable String getPlaceOfBirth() {
        return getParsedResult("SvkIDPlaceOfBirth", "PlaceOfBirth");
    }


    /**
     * Get the surname at birth.
     *
     * @return surname at birth. Null if surname at birth was not extracted from the document image or could not be
     * successfully recognized.
     */
    public @Nullable String getSurnameAtBirth() {
        return getParsedResult("SvkIDSurnameAtBirth", "SurnameAtBirth");
    }

    /**
     * Get the special remarks
     * @return special remarks. Null if special remarks were not extracted from the document image or could not be
     * successfully recognized.
     */
    public @Nullable String getSpecialRemarks() {
        return getParsedResult("SvkIDSpecialRemarks", "SpecialRemarks");
    }

    @Override
    public String getTitle() {
        return "Slovak ID Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // This class adds no fields, so the superclass alone writes the whole state here and reads it
    // back in the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    // The field must be named CREATOR so Android can rebuild this class from a Parcel.
    public static final Parcelable.Creator<SlovakIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognitionResult>() {
        @Override
        public SlovakIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognitionResult(in);
        }

        @Override
        public SlovakIDBackSideRecognitionResult[] newArray(int size) {
            return new SlovakIDBackSideRecognitionResult[size];
        }
    };

    private SlovakIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFullDocumentImage() {
        // Passes the constant prefix, so changing that value changes which full document image is
        // requested.
        return getFullDocumentImage(prefix);
    }
}
