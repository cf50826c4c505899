package com.microblink.recognizers.blinkid.croatia.combined;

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
 * Result of the combined Croatian ID recognition
 */
@SuppressLint("UnknownNullness")
public class CroatianIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult,
        EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {

    /**
     * Each constant is the key under which the result holder stores one field; changing a string
     * value changes which entry the getter reads.
     */
    public static final String ID_COMBINED_FIRST_NAME = "CroIDCombinedFirstName";
    public static final String ID_COMBINED_LAST_NAME = "CroIDCombinedLastName";
    public static final String ID_COMBINED_DOCUMENT_NUMBER = "CroIDCombinedDocumentNumber";
    public static final String ID_COMBINED_SEX = "CroIDCombinedSex";
    public static final String ID_COMBINED_CITIZENSHIP = "CroIDCombinedCitizenship";
    public static final String ID_COMBINED_DATE_OF_BIRTH = "CroIDCombinedDateOfBirth";
    public static final String ID_COMBINED_DATE_OF_EXPIRY = "CroIDCombinedDateOfExpiry";
    public static final String ID_COMBINED_DATE_OF_EXPIRY_PERMANENT = "CroIDCombinedDateOfExpiryPermanent";
    public static final String ID_COMBINED_ADDRESS = "CroIDCombinedFullAddress";
    public static final String ID_COMBINED_ISSUED_BY = "CroIDCombinedIssuedBy";
    public static final String ID_COMBINED_DATE_OF_ISSUE = "CroIDCombinedDateOfIssue";
    public static final String ID_COMBINED_OIB = "CroIDCombinedOIB";
    public static final String ID_COMBINED_MRTD_VERIFIED = "CroIDCombinedMRTDVerified";
    public static final String ID_COMBINED_DOCUMENT_BILINGUAL = "CroIDCombinedDocumentBilingual";
    public static final String ID_COMBINED_FOR_NON_RESIDENT = "CroIDCombinedForNonResident";

    /**
     * Prefixes for the image getters. Face and signature are read only under the front prefix; the
     * back prefix is used only for the back full-document image.
     */
    public static final String ID_FRONT_PREFIX = "CroIDFront";
    public static final String ID_BACK_PREFIX = "CroIDBack";

    @Keep
    public CroatianIDCombinedRecognitionResult(long nativeContext, boolean createdInThisNativeCall, boolean noDispose) {
        super(nativeContext, createdInThisNativeCall, noDispose);
    }

    /**
     * Get the first name on the combined recognition
     * @return first name
     */
    @Nullable
    public String getFirstName() {
        return getResultHolder().getString(ID_COMBINED_FIRST_NAME);
    }

    /**
     * Get the last name on the combined recognition
     * @return last name
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString(ID_COMBINED_LAST_NAME);
    }

    /**
     * Get the identity card number on the combined recognition
     * @return identity card number
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString(ID_COMBINED_DOCUMENT_NUMBER);
    }

    /**
     * Get the sex on the combined recognition
     * @return sex
     */
    @Nullable
    public String getSex() { return getResultHolder().getString(ID_COMBINED_SEX); }

    /**
     * Get the citizenship on the combined recognition
     * @return citizenship
     */
    @Nullable
    public String getCitizenship() { return getResultHolder().getString(ID_COMBINED_CITIZENSHIP); }

    /**
     * Get the Date of Birth on the combined recognition
     * @return date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // The stored object is cast to DateResult; an absent entry gives null, and any other
        // stored type would throw ClassCastException here.
        DateResult dateResult = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_BIRTH);
        // Returns null when the date entry is missing, not an empty Date.
        return dateResult != null ? dateResult.getDate() : null;
    }

    /**
     * Get the Date of Expiry on the combined recognition
     * @return date of expiry
     */
    @Nullable
    public Date getDateOfExpiry() {
        // Same lookup and null rule as the date of birth, under the expiry key.
        DateResult dateResult = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_EXPIRY);
        return dateResult != null ? dateResult.getDate() : null;
    }

    /**
     * Whether Date of Expiry does not exist or its value is permanent
     * @return Whether Date of Expiry does not exist or its value is permanent
     */
    @Nullable
    public boolean isDateOfExpiryPermanent() {
        // Reported separately from getDateOfExpiry, so a caller may see a null expiry date
        // together with a permanent flag.
        return getBooleanElement(ID_COMBINED_DATE_OF_EXPIRY_PERMANENT);
    }

    /**
     * Get the full address on the combined recognition
     * @return full address
     */
    @Nullable
    public String getAddress() { return getResultHolder().getString(ID_COMBINED_ADDRESS); }

    /**
     * Whether the person is non resident
     * @return Whether the person is non resident
     */
    @Nullable
    public boolean isNonResident() {
        return getBooleanElement(ID_COMBINED_FOR_NON_RESIDENT);
    }

    /**
     * Get issuing authority from combined recognition
     * @return String that tells the issuing authority
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString(ID_COMBINED_ISSUED_BY);
    }

    /**
     * Get date of issue from combined recognition
     * @return date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        // Same lookup and null rule as the other dates, under the issue key.
        DateResult dateResult = (DateResult) getResultHolder().getObject(ID_COMBINED_DATE_OF_ISSUE);
        return dateResult != null ? dateResult.getDate() : null;
    }

    /**
     * Get the personal identification number (OIB) from combined recognition
     * @return OIB
     */
    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString(ID_COMBINED_OIB);
    }

    /**
     * Was mrz checksum verified from combined recognition
     * @return mrz checksum verification
     */
    public boolean isMrzVerified() {
        return getResultHolder().getBoolean(ID_COMBINED_MRTD_VERIFIED);
    }

    /**
     * Whether the document was issued bilingual or not
     * @return Whether the document was issued bilingual or not
     */
    @Nullable
    public boolean isDocumentBilingual() {
        return getBooleanElement(ID_COMBINED_DOCUMENT_BILINGUAL);
    }

    @Override
    public byte[] getEncodedFaceImage() {
        // The face image is taken from the front side only.
        return getEncodedFaceImage(ID_FRONT_PREFIX);
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        // The signature image is taken from the front side only.
        return getEncodedSignatureImage(ID_FRONT_PREFIX);
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        // Front and back full-document images differ only in the prefix passed.
        return getEncodedFullDocumentImage(ID_FRONT_PREFIX);
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage(ID_BACK_PREFIX);
    }

    @Override
    public boolean isDocumentDataMatch() {
        // The key is a literal string, not one of this class's constants.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        // The key is a literal string, not one of this class's constants.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public String getTitle() {
        return "Croatian ID Combined";
    }

    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        // The digital signature and its version come straight from the base class.
        return super.getSignature();
    }

    @Override
    @Nullable
    public long getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }


    /**
     * Only reached through CREATOR; the base class reads the whole parcel.
     */
    private CroatianIDCombinedRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android's parcel machinery looks up a public static field named CREATOR, so this name and
     * modifier must stay.
     */
    public static final Parcelable.Creator<CroatianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDCombinedRecognitionResult>() {

        @Override
        public CroatianIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
            return new CroatianIDCombinedRecognitionResult(parcel);
        }

        @Override
        public CroatianIDCombinedRecognitionResult[] newArray(int size) {
            // Returns an array of the given size with every element null.
            return new CroatianIDCombinedRecognitionResult[size];
        }
    };

    @Override
    public Image getFaceImage() {
        return getFaceImage(ID_FRONT_PREFIX);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(ID_FRONT_PREFIX);
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage(ID_FRONT_PREFIX);
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage(ID_BACK_PREFIX);
    }
}
