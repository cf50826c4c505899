package com.microblink.recognizers.blinkid.serbia.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Combined recognition result for the Serbian ID
 */
@SuppressLint("UnknownNullness")
public class SerbianIDCombinedRecognitionResult extends BaseRecognitionResult
        implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult,
                   EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult,
                   EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {


    /**
     * Face, signature and front full document images are all read under this prefix. Back images
     * use backPrefix instead.
     */
    private static final String prefix = "SerbianIDFront";


    /**
     * Identity Card number
     * @return the identity card number
     */
    @Nullable
    public String getIdentityCardNumber() {
        // Each field getter reads one entry by its string key. The key is the only link to the
        // stored value, so renaming it breaks the lookup.
        return getResultHolder().getString("SrbIDCombinedDocumentNumber");
    }

    /**
     * Date of expiry
     * @return the date of expiry represented as an instance of {@link Date} class.
     *         Returns null if failed
     */
    @Nullable
    public Date getDateOfExpiry() {
        // A null entry passes the cast and gives null. An entry of another type would throw
        // ClassCastException here.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SrbIDCombinedDateOfExpiry");
        return dateResult != null ? dateResult.getDate() : null;
    }

    /**
     * Date of issue
     * @return the date of issue represented as an instance of {@link Date} class.
     *         Returns null if failed
     */
    @Nullable
    public Date getDateOfIssue() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("SrbIDCombinedDateOfIssue");
        return dateResult != null ? dateResult.getDate() : null;
    }

    /**
     * Date of birth
     * @return the date of birth represented as an instance of {@link Date} class.
     *         Returns null if failed
     */
    @Nullable
    public Date getDateOfBirth() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("SrbIDCombinedDateOfBirth");
        return dateResult != null ? dateResult.getDate() : null;
    }

    /**
     * JMBG (Unique master citizenship registration number)
     * @return the person JMBG string
     */
    @Nullable
    public String getJmbg() {
        return getResultHolder().getString("SrbIDCombinedJMBG");
    }

    /**
     * get first name of the person represented on ID card
     * @return the first name of the person
     */
    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("SrbIDCombinedFirstName");
    }

    /**
     * get last name of the person represented on ID card
     * @return the last name of the person
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString("SrbIDCombinedLastName");
    }

    /**
     * Get Nationality of the person represented on the Id card
     * @return nationality of the person
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("SrbIDCombinedNationality");
    }

    /**
     * Issuer of the Id card
     * @return the issuer of the ID card
     */
    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("SrbIDCombinedIssuer");
    }

    /**
     * Person sex field.
     * @return person sex
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("SrbIDCombinedSex");
    }

    /**
     * Returns true if Machine Readable Zone is successfully verified, false otherwise.
     */
    public boolean isMrzVerified(){
        // The MRZ flag uses the SrbIDCombined prefix like the text fields.
        return getResultHolder().getBoolean("SrbIDCombinedMRTDVerified");
    }

    /**
     * Gets face image of person on ID card.
     *
     * @return an Image containing face image of person on ID card.
     */
    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage(prefix);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage(prefix);
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage(prefix);
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage(prefix);
    }

    /**
     * Equal to SerbianIDBackSideRecognitionResult.prefix, the name the back side uses for its full
     * document image. Both must change together.
     */
    private static final String backPrefix = "SerbianIDBack";

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage(backPrefix);
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage(backPrefix);
    }

    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        return super.getSignature();
    }

    @Nullable
    @Override
    public long getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Unlike the field keys, this key has no SrbIDCombined prefix. It must be used exactly as
        // written.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        // Also unprefixed, like documentBothSidesMatch.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Constructor used by native code.
     */
    @Keep
    public SerbianIDCombinedRecognitionResult(long __native, boolean wasCloned, boolean wasNotFreed) {
        // Kept so native code can create results by this signature. The flags go to the superclass
        // unchanged.
        super(__native, wasCloned, wasNotFreed);
    }

    @Override
    public String getTitle() {
        return "Serbian ID Combined";
    }

    /* Parcelable implementation */

    public static final Parcelable.Creator<SerbianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDCombinedRecognitionResult>() {
        @Override
        public SerbianIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new SerbianIDCombinedRecognitionResult(in);
        }

        @Override
        public SerbianIDCombinedRecognitionResult[] newArray(int size) {
            return new SerbianIDCombinedRecognitionResult[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This class writes nothing of its own. The parcel holds only what BaseRecognitionResult
        // writes and its parcel constructor reads back.
        super.writeToParcel(dest, flags);
    }

    private SerbianIDCombinedRecognitionResult(final Parcel parcel ) {
        super(parcel);
    }

}
