package com.microblink.recognizers.blinkid.czechia.combined;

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
 * Result for both card sides. Text fields are read from the result holder under CzIDCombined keys.
 * Images are read by side prefix: CzIDFront for the front, CzIDBack for the back.
 */
@SuppressLint("UnknownNullness")
public class CzechIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult,
        FaceImageResult, EncodedFaceImageResult, SignatureImageResult, EncodedSignatureImageResult,
        CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, DigitalSignatureResult {

    @Keep
    public CzechIDCombinedRecognitionResult(long nativeContext, boolean owner, boolean verifyPointer) {
        super(nativeContext, owner, verifyPointer);
    }

    /**
     * Returns the first name
     *
     * @return the first name
     */
    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("CzIDCombinedFirstName");
    }

    /**
     * Returns the last name
     *
     * @return the last name
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString("CzIDCombinedLastName");
    }

    /**
     * Returns the place of birth
     *
     * @return the place of birth
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("CzIDCombinedPlaceOfBirth");
    }

    /**
     * Returns the document number
     *
     * @return the document number
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("CzIDCombinedDocumentNumber");
    }

    /**
     * Returns the sex
     *
     * @return the sex
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("CzIDCombinedSex");
    }

    /**
     * Returns the document holder's nationality
     *
     * @return the nationality
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("CzIDCombinedNationality");
    }

    /**
     * Returns the document holder's birth date
     *
     * @return the document holder's birth date
     */
    @Nullable
    public Date getDateOfBirth() {
        // The object under this key is cast to DateResult, so a value of any other type would
        // throw ClassCastException. A missing entry gives null instead of an exception.
        DateResult dob = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfBirth");
        if (dob != null) {
            return dob.getDate();
        } else {
            return null;
        }
    }

    /**
     * Returns the document expiry date
     *
     * @return the document expiry date
     */
    @Nullable
    public Date getDateOfExpiry() {
        // Same handling as getDateOfBirth: with no stored DateResult the result is null.
        DateResult doe = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfExpiry");
        if (doe != null) {
            return doe.getDate();
        } else {
            return null;
        }
    }

    /**
     * Returns full address
     *
     * @return full address
     */
    @Nullable
    public String getAddress() {
        return getResultHolder().getString("CzIDCombinedFullAddress");
    }

    /**
     * Returns issuing authority
     *
     * @return issuing authority
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("CzIDCombinedIssuedBy");
    }

    /**
     * Returns document issue date
     *
     * @return document issue date
     */
    @Nullable
    public Date getDateOfIssue() {
        // Same handling as getDateOfBirth: with no stored DateResult the result is null.
        DateResult doi = (DateResult) getResultHolder().getObject("CzIDCombinedDateOfIssue");
        if (doi != null) {
            return doi.getDate();
        } else {
            return null;
        }
    }

    /**
     * Returns personal identification number
     *
     * @return personal identification number
     */
    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString("CzIDCombinedPIN");
    }

    /**
     * Returns whether data written on Czech ID front and back was verified against the MRZ.
     *
     * @return true if the MRZ was verified, false otherwise
     */
    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("CzIDCombinedMRTDVerified");
    }

    /**
     * Returns encoded face image
     *
     * @return encoded face image
     */
    @Override
    public byte[] getEncodedFaceImage() {
        // Face and signature images are taken from the front side only, so both use the CzIDFront
        // prefix.
        return getEncodedFaceImage("CzIDFront");
    }

    /**
     * Returns encoded signature image.
     * <p>
     * Note that many identity documents do not have signature field.
     *
     * @return encoded signature image
     */
    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage("CzIDFront");
    }

    /**
     * Returns encoded image of the Czech id front side
     *
     * @return encoded front side image
     */
    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("CzIDFront");
    }

    /**
     * Returns encoded image of the Czech id back side
     *
     * @return encoded back side image
     */
    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        // Must match CzechIDBackSideRecognitionResult.prefix, which uses the same literal.
        return getEncodedFullDocumentImage("CzIDBack");
    }

    /**
     * Returns whether data written on Czech ID front side was successfully compared with the same data written
     * on back side of ID.
     *
     * @return true if fields that appear on front and back side are equal otherwise false
     */
    @Override
    public boolean isDocumentDataMatch() {
        // This key has no CzID prefix, unlike the field keys. It must match the exact name under
        // which the flag is stored.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    /**
     * Returns whether scanning of the first document side is done.
     *
     * @return true if the first side has been scanned otherwise false
     */
    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    /**
     * Returns title of recognition result
     *
     * @return title of recognition result
     */
    @Override
    public String getTitle() {
        return "Czech ID Combined";
    }

    /* Parcelable part */
    private CzechIDCombinedRecognitionResult(Parcel in) {
        // Restores state only through BaseRecognitionResult, since this class declares no fields
        // of its own.
        super(in);
    }

    /**
     * Returns the Czech face image
     *
     * @return Czech face image or null if is not extracted
     */
    @Override
    public Image getFaceImage() {
        return getFaceImage("CzIDFront");
    }


    /**
     * Returns the image of signature.
     *
     * @return the signature image or null if it's not extracted
     */
    @Override
    public Image getSignatureImage() {
        return getSignatureImage("CzIDFront");
    }

    /**
     * Returns the image of front side of the document.
     *
     * @return the front side image or null if it's not extracted
     */
    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("CzIDFront");
    }

    /**
     * Returns the image of back side of the document.
     *
     * @return the back side image or null if it's not extracted
     */
    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("CzIDBack");
    }

    /**
     * Get the byte array containing digital signature if digital signature setting is set or null otherwise
     *
     * @return signature array or null if setting to extract signature is not set
     */
    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        return super.getSignature();
    }

    /**
     * Get digital signature version
     *
     * @return signature version
     */
    @Nullable
    @Override
    public long getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    /**
     * Android finds the unparceling factory through a public static field named CREATOR, so its
     * name and modifiers must stay.
     */
    public static final Parcelable.Creator<CzechIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDCombinedRecognitionResult>() {
        public CzechIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDCombinedRecognitionResult(in);
        }

        public CzechIDCombinedRecognitionResult[] newArray(int size) {
            return new CzechIDCombinedRecognitionResult[size];
        }
    };
}
