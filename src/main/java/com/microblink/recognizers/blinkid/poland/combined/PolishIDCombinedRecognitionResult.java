package com.microblink.recognizers.blinkid.poland.combined;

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
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Result of the Polish ID recognition.
 */
@SuppressLint("UnknownNullness")
public class PolishIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, FaceImageResult {

    /**
     * Kept so the native layer can build combined results through this signature. The flags pass
     * straight to BaseRecognitionResult.
     */
    @Keep
    public PolishIDCombinedRecognitionResult(long nativeContext, boolean consumed, boolean own) {
        super(nativeContext, consumed, own);
    }

    /**
     * Returns the surname.
     *
     * @return a holder containing the extracted surname as a UTF-16 string, potentially
     * <code>null</code>.
     */
    @Nullable
    public String getSurname() {
        // Each field getter reads the result holder by a string key with the "PolIDCombined"
        // prefix. A key must match the one the native result stores, or the getter stops finding
        // its field.
        return getResultHolder().getString("PolIDCombinedSurname");
    }

    /**
     * Returns the first names.
     *
     * @return a holder containing the extracted first names as UTF-16 strings, potentially
     * <code>null</code>.
     */
    @Nullable
    public String getGivenNames() {
        return getResultHolder().getString("PolIDCombinedGivenNames");
    }

    /**
     * Returns this person's sex.
     *
     * @return a holder containing the extracted sex as UTF-16 strings, potentially
     * <code>null</code>.
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("PolIDCombinedSex");
    }

    /**
     * Returns the date of birth.
     *
     * @return a holder containing the extracted date of birth, potentially <code>null</code>.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes this key holds a DateResult. A null holder is returned as a null date
        // and is not dereferenced.
        DateResult holder = (DateResult) getResultHolder().getObject("PolIDCombinedDateOfBirth");
        if (holder != null) {
            return holder.getDate();
        }
        return null;
    }

    /**
     * Returns family name.
     *
     * @return a holder containing the extracted family name, potentially <code>null</code>.
     */
    @Nullable
    public String getFamilyName() {
        return getResultHolder().getString("PolIDCombinedFamilyName");
    }

    /**
     * Returns parents' first names.
     *
     * @return a holder containing the extracted parents' first names as UTF-16 strings, potentially
     * <code>null</code>.
     */
    @Nullable
    public String getParentsGivenNames() {
        return getResultHolder().getString("PolIDCombinedParentsGivenNames");
    }

    /**
     * Returns personal number.
     *
     * @return a holder containing the extracted personal number, potentially <code>null</code>.
     */
    @Nullable
    public String getPersonalNumber() {
        return getResultHolder().getString("PolIDCombinedPersonalNumber");
    }

    /**
     * Returns the date of expiry.
     *
     * @return a date of expiry, potentially <code>null</code> if not present on the document or an error occurred
     * during recognition.
     */
    @Nullable
    public Date getDateOfExpiry() {
        // Same pattern as the date of birth. A missing holder gives null, not an exception.
        DateResult holder = (DateResult) getResultHolder().getObject("PolIDCombinedDateOfExpiry");
        if (holder != null) {
            return holder.getDate();
        }
        return null;
    }

    /**
     * Returns nationality.
     *
     * @return a holder containing the extracted nationality, potentially <code>null</code>.
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("PolIDCombinedNationality");
    }

    /**
     * Returns the issuer.
     *
     * @return a holder containing the extracted issuer as a UTF-16 string, potentially <code>null</code>.
     */
    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("PolIDCombinedIssuer");
    }

    /**
     * Returns document number.
     *
     * @return a holder containing the extracted document number, potentially <code>null</code>.
     */
    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("PolIDCombinedDocumentNumber");
    }

    /**
     * Returns boolean which indicates is MRZ verified.
     *
     * @return true if MRZ is verified by using check digit, otherwise false.
     */
    public boolean isMrzVerified() {
        // Returns a primitive, so unlike the string getters this has no null case. The flag is
        // read under its own "PolIDCombinedMRTDVerified" key.
        return getResultHolder().getBoolean("PolIDCombinedMRTDVerified");
    }

    /**
     * Face images and front document images are read under "PolishIDFront", the front-side prefix.
     * Back images use "PolishIDBack", the same string as PolishIDBackSideRecognitionResult.prefix.
     */
    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage("PolishIDFront");
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage("PolishIDFront");
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("PolishIDFront");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("PolishIDFront");
    }

    /**
     * The back-side prefix must equal PolishIDBackSideRecognitionResult.prefix, or the back image
     * is looked up under the wrong key.
     */
    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("PolishIDBack");
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("PolishIDBack");
    }

    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        return super.getSignature();
    }

    @Override
    @Nullable
    public long getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    /**
     * These two combined-scan flags use keys without the "PolIDCombined" prefix, unlike the
     * per-field getters above.
     */
    @Override
    public boolean isDocumentDataMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Gets the title of BaseRecognitionResult.
     *
     * @return the title of this BaseRecognitionResult
     */
    @Override
    public String getTitle() {
        return "Polish ID Combined";
    }

    public static final Parcelable.Creator<PolishIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<PolishIDCombinedRecognitionResult>() {
        @Override
        public PolishIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
            return new PolishIDCombinedRecognitionResult(parcel);
        }

        @Override
        public PolishIDCombinedRecognitionResult[] newArray(int i) {
            return new PolishIDCombinedRecognitionResult[i];
        }
    };

    /**
     * All restoration is left to BaseRecognitionResult. This class declares no writeToParcel, so
     * the inherited write and this read stay matched.
     */
    private PolishIDCombinedRecognitionResult(Parcel parcel) {
        super(parcel);
    }
}
