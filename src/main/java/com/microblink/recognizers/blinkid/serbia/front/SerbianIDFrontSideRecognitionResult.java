package com.microblink.recognizers.blinkid.serbia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.results.date.Date;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.util.Log;

/**
 * Class holding the result of SerbianIDFrontRecognizer.
 */

@SuppressWarnings({"unused", "RedundantSuppression", "JavaDoc"})
@SuppressLint("UnknownNullness")
public class SerbianIDFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
    /**
     * Underlying prefix of produced results.
     */
    public static final String prefix = "SerbianIDFront";

    // @Keep stops code shrinking from removing or renaming this constructor, which wraps an
    // already existing native result context.
    @Keep
    public SerbianIDFrontSideRecognitionResult(long nativeContext, boolean takeOwnership, boolean verifyOnWrap) {
        super(nativeContext, takeOwnership, verifyOnWrap);
    }

    /**
     * Get the issuing date
     * @return issuing date. The date will be null if date was not extracted from the document image, or if parsing the
     * extracted date fails.
     */
    public @Nullable Date getIssuingDate() {
        String dateString = getParsedResult("SrbIDIssuingDate", "IssuingDate");
        return parseDate(dateString);
    }

    /**
     * Get the expiration date
     * @return date until which document is valid. The date will be null if date was not extracted from the document
     * image, or if parsing the extracted date fails.
     */
    public @Nullable Date getValidUntil() {
        String dateString = getParsedResult("SrbIDValidUntil", "ValidUntil");
        return parseDate(dateString);
    }

    /**
     * Get the document number
     * @return document number.
     */
    public @Nullable String getDocumentNumber() {
        return getParsedResult("SrbIDDocumentNumber", "DocumentNumber");
    }

    // Shared by both date getters. A null string returns null without logging. A string that does
    // not parse is logged and also returns null, so callers get the same null for a missing date
    // and a malformed one. The expected form is a two-digit day and month and a four-digit year,
    // separated by dots.
    private Date parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        Date date = Date.parseFromString(dateString, "dd.MM.yyyy");
        if (date == null) {
            Log.e(this, "Unable to parse date '{}'", dateString);
        }
        return date;
    }

    @Override
    public String getTitle() {
        return "Serbian ID Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    // The field must be named CREATOR so Android can rebuild this class from a Parcel.
    public static final Parcelable.Creator<SerbianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDFrontSideRecognitionResult>() {
        @Override
        public SerbianIDFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new SerbianIDFrontSideRecognitionResult(in);
        }

        @Override
        public SerbianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SerbianIDFrontSideRecognitionResult[size];
        }
    };

    // Reads only what super.writeToParcel wrote. If this class ever parcels fields of its own,
    // both methods must change together.
    private SerbianIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    // All three image getters pass the same prefix, so changing it affects the face, signature and
    // full document images together.
    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
