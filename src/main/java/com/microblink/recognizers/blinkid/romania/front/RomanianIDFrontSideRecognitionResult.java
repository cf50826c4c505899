package com.microblink.recognizers.blinkid.romania.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of the Romanian ID front side recognition.
 */
@SuppressLint("UnknownNullness")
public class RomanianIDFrontSideRecognitionResult extends MRTDRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    /**
     * Creator used for creating Parcelable instances of
     * RomanianIDFrontSideRecognitionResult.
     */
    public static final Parcelable.Creator<RomanianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<RomanianIDFrontSideRecognitionResult>() {
        // Rebuilds the result through the private Parcel constructor, which passes the parcel to
        // MRTDRecognitionResult.
        @Override
        public RomanianIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new RomanianIDFrontSideRecognitionResult(source);
        }

        @Override
        public RomanianIDFrontSideRecognitionResult[] newArray(int size) {
            return new RomanianIDFrontSideRecognitionResult[size];
        }
    };

    @Keep
    public RomanianIDFrontSideRecognitionResult(long nativeContext, boolean owner, boolean rewriteNativeContext) {
        super(nativeContext, owner, rewriteNativeContext);
    }

    /**
     * Get first name.
     *
     * @return the first name or null if not available.
     */
    @Nullable
    public String getFirstName() {
        // Result names here start with RomanianID. The second argument names the field inside that
        // result.
        return getParsedResult("RomanianIDFirstName", "FirstName");
    }

    /**
     * Get last name.
     *
     * @return the last name or null if not available.
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("RomanianIDLastName", "LastName");
    }

    /**
     * Get card number.
     *
     * @return the card number or null if not available.
     */
    @Nullable
    public String getCardNumber() {
        return getParsedResult("RomanianIDCardNumber", "CardNumber");
    }

    /**
     * Get id series.
     *
     * @return the id series or null if not available.
     */
    @Nullable
    public String getIdSeries() {
        return getParsedResult("RomanianIDSeries", "Series");
    }

    /**
     * Get cnp.
     *
     * @return the cnp or null if not available.
     */
    @Nullable
    public String getCnp() {
        return getParsedResult("RomanianIDCNP", "CNP");
    }

    /**
     * Get parent names.
     *
     * @return the parent names substring or null if not available.
     */
    @Nullable
    public String getParentNames() {
        // Parent names and nationality both come from the RomanianIDParentNameNationality result
        // and are told apart only by the field key. Changing the first key changes both getters.
        return getParsedResult("RomanianIDParentNameNationality", "ParentName");
    }

    /**
     * Get non-MRZ nationality.
     *
     * @return the non-MRZ nationality or null if not available.
     */
    @Nullable
    public String getNonMRZNationality() {
        return getParsedResult("RomanianIDParentNameNationality", "Nationality");
    }

    /**
     * Get place of birth.
     *
     * @return the place of birth or null if not available.
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("RomanianIDPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * Get address.
     *
     * @return the address or null if not available.
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("RomanianIDAddress", "Address");
    }

    /**
     * Get issued by.
     *
     * @return the issued by name or null if not available.
     */
    @Nullable
    public String getIssuedBy() {
        return getParsedResult("RomanianIDIssuedBy", "IssuedBy");
    }

    /**
     * Get valid from.
     *
     * @return the valid from or null if not available.
     */
    @Nullable
    public Date getValidFrom() {
        // The cast throws ClassCastException if a non-Date value is stored under this key. A null
        // result stays null. getValidUntil behaves the same way.
        return (Date) getSpecificParsedResult("RomanianIDValidFrom", "ValidFrom");
    }

    /**
     * Get valid until.
     *
     * @return the valid until or null if not available.
     */
    @Nullable
    public Date getValidUntil() {
        return (Date) getSpecificParsedResult("RomanianIDValidUntil", "ValidUntil");
    }

    /**
     * Get non-MRZ sex.
     *
     * @return the non-MRZ sex or null if not available.
     */
    @Nullable
    public String getNonMRZSex() {
        // Uses the same "Sex" field key as the Polish result. Only the RomanianIDSex result name
        // tells them apart.
        return getParsedResult("RomanianIDSex", "Sex");
    }

    @Override
    public String getTitle() {
        return "Romanian ID Front";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields of its own, so parceling goes wholly through MRTDRecognitionResult, matching
        // the private Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    private RomanianIDFrontSideRecognitionResult(Parcel source) {
        super(source);
    }

    /**
     * Spelled with Id in mixed case, unlike the RomanianID result names. Both image getters pass
     * it exactly as written.
     */
    private static final String prefix = "RomanianIdFront";

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
