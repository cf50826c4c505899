package com.microblink.recognizers.blinkid.poland.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.results.date.Date;
import com.microblink.recognizers.BaseRecognitionResult;

/**
 * Result of the Polish ID front side recognition.
 */
@SuppressLint("UnknownNullness")
public class PolishIDFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    /**
     * Creator used for creating Parcelable instances of
     * PolishIDFrontSideRecognitionResult.
     */
    public static final Parcelable.Creator<PolishIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDFrontSideRecognitionResult>() {
        // Rebuilds the result through the private Parcel constructor, which hands the whole parcel
        // to the superclass.
        @Override
        public PolishIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new PolishIDFrontSideRecognitionResult(source);
        }

        @Override
        public PolishIDFrontSideRecognitionResult[] newArray(int size) {
            return new PolishIDFrontSideRecognitionResult[size];
        }
    };

    @Keep
    public PolishIDFrontSideRecognitionResult(long nativeContext, boolean owner, boolean rewriteNativeContext) {
        super(nativeContext, owner, rewriteNativeContext);
    }

    /**
     * Get given names.
     *
     * @return the given names or null if not available.
     */
    @Nullable
    public String getGivenNames() {
        // Each getter passes a PolID-prefixed result name, then a field key. Field keys repeat
        // across recognizers: "Sex" is also used by the Romanian result.
        return getParsedResult("PolIDGivenNames", "GivenNames");
    }

    /**
     * Get surname.
     *
     * @return the surname or null if not available.
     */
    @Nullable
    public String getSurname() {
        return getParsedResult("PolIDSurname", "Surname");
    }

    /**
     * Get family name.
     *
     * @return the family name or null if not available.
     */
    @Nullable
    public String getFamilyName() {
        return getParsedResult("PolIDFamilyName", "FamilyName");
    }

    /**
     * Get parents given names.
     *
     * @return the parents given names  or null if not available.
     */
    @Nullable
    public String getParentsGivenNames() {
        return getParsedResult("PolIDParentsGivenNames", "ParentsGivenNames");
    }

    /**
     * Get date of birth.
     *
     * @return the date of birth or null if not available.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast throws ClassCastException if a non-Date value is stored under this key. A null
        // result passes through as null.
        return (Date) getSpecificParsedResult("PolIDDateOfBirth", "DateOfBirth");
    }

    /**
     * Get sex.
     *
     * @return the sex or null if not available.
     */
    @Nullable
    public String getSex() {
        return getParsedResult("PolIDSex", "Sex");
    }

    @Override
    public String getTitle() {
        return "Polish ID Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class holds no state of its own, so parceling is left wholly to the superclass, as
        // in the private Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    private PolishIDFrontSideRecognitionResult(Parcel source) {
        super(source);
    }

    /**
     * Both image getters pass this one prefix, so face and full-document lookups share the same
     * stem.
     */
    public static final String prefix = "PolishIDFront";

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
