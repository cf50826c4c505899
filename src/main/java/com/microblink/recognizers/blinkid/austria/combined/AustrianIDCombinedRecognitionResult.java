package com.microblink.recognizers.blinkid.austria.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Result of the combined recognizer, which reads both sides of the card. Every getter looks up a
 * fixed key in the result holder, so a field that was not extracted comes back as null, 0 or
 * false.
 */
public class AustrianIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedRecognitionResult {

    /**
     * Keys for the encoded images are built from the image names in the settings class. The
     * recognizer stores the encoded bytes under these keys, so renaming a settings image name
     * moves the key too.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.FACE_IMAGE_NAME);
    private static final String ID_COMBINED_SIGNATURE_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.SIGNATURE_IMAGE_NAME);
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);
    private static final String ID_COMBINED_FULL_BACK_IMAGE_ENCODED = getEncodedImageName(AustrianIDCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_BACK);

    /**
     * Rebuilds a result from a parcel. All of the state is restored by the base class.
     */
    public static final Parcelable.Creator<AustrianIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<AustrianIDCombinedRecognitionResult>() {
        @Override
        public AustrianIDCombinedRecognitionResult createFromParcel(Parcel source) {
            return new AustrianIDCombinedRecognitionResult(source);
        }

        @Override
        public AustrianIDCombinedRecognitionResult[] newArray(int size) {
            return new AustrianIDCombinedRecognitionResult[size];
        }
    };

    /**
     * Kept through code shrinking. The pointer and both flags are passed to the base class
     * unchanged.
     */
    @Keep
    public AustrianIDCombinedRecognitionResult(long pointer, boolean isEmpty, boolean isApproximateResult) {
        super(pointer, isEmpty, isApproximateResult);
    }

    /**
     * Gets the first name of document owner.
     *
     * @return The first name of document owner.
     */
    @Nullable
    public String getFirstName() {
        return getResultHolder().getString("AusIDCombinedFirstName");
    }

    /**
     * Gets the last name of document owner.
     *
     * @return The last name of document owner.
     */
    @Nullable
    public String getLastName() {
        return getResultHolder().getString("AusIDCombinedLastName");
    }

    /**
     * Gets the document number.
     *
     * @return The document number.
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("AusIDCombinedDocumentNumber");
    }

    /**
     * Get the sex of document owner.
     *
     * @return The sex.
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("AusIDCombinedSex");
    }

    /**
     * Gets the date of birth from Austrian ID.
     *
     * @return The date of birth.
     */
    @Nullable
    public Date getDateOfBirth() {
        // Returns null when the date was not stored. Otherwise it unwraps the parsed date from its
        // DateResult holder.
        DateResult dateResult = (DateResult)getResultHolder().getObject("AusIDCombinedDateOfBirth");

        if (dateResult == null) {
            return null;
        }

        return dateResult.getDate();
    }

    /**
     * Gets the authority that issued the document.
     *
     * @return The issuing authority.
     */
    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("AusIDCombinedIssuingAuthority");
    }

    /**
     * Gets the place of birth from Austrian ID.
     *
     * @return The place of birth.
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("AusIDCombinedPlaceOfBirth");
    }

    /**
     * Gets the principal residence at issuance.
     *
     * @return The principal residence at issuance.
     */
    @Nullable
    public String getPrincipalResidenceAtIssuance() {
        return getResultHolder().getString("AusIDCombinedPrincipalResidence");
    }

    /**
     * Gets the document owner's height.
     *
     * @return The document owner's height.
     */
    public int getHeight() {
        // Returns 0 when the height is missing or cannot be parsed, so a caller cannot tell
        // "absent" from "unreadable".
        String heightAsString = getResultHolder().getString("AusIDCombinedHeight");
        int height = 0;
        if (heightAsString != null && heightAsString.length() >= 2) {
            try {
                // Drops the last two characters (a unit suffix), then trims before parsing. For
                // example, "180 cm" becomes "180 " and then "180", giving 180.
                height = Integer.parseInt(heightAsString.substring(0, heightAsString.length() - 2).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return height;
    }

    /**
     * Gets the date of issue of Austrian ID.
     *
     * @return The date of issue of Austrian ID.
     */
    @Nullable
    public Date getDateOfIssuance() {
        DateResult dateResult = (DateResult)getResultHolder().getObject("AusIDCombinedDateOfIssuance");

        if (dateResult == null) {
            return null;
        }

        return dateResult.getDate();
    }

    /**
     * Gets the document's date of expiry in form of {@link Date} object.
     *
     * @return The document's date of expiry in form of {@link Date} object.
     */
    @Nullable
    public Date getDocumentDateOfExpiry() {
        DateResult dateResult = (DateResult)getResultHolder().getObject("AusIDCombinedDateOfExpiry");

        if (dateResult == null) {
            return null;
        }

        return dateResult.getDate();
    }

    /**
     * Gets the document owner's eye colour.
     *
     * @return The document owner's eye colour.
     */
    @Nullable
    public String getEyeColour() {
        return getResultHolder().getString("AusIDCombinedEyeColour");
    }

    /**
     * Gets the document owner's nationality.
     *
     * @return The document owner's nationality.
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("AusIDCombinedNationality");
    }

    /**
     * Determines if check digits are verified from MRZ
     *
     * @return true if check digits are verified
     */
    public boolean isMRZVerified() {
        // The key is spelled "MRTD" even though the method says MRZ. Returns false when the flag
        // is absent.
        return getResultHolder().getBoolean("AusIDCombinedMRTDVerified", false);
    }

    /**
     * Gets the face image in encoded format if it has been returned by recognizer.
     *
     * @return The face image in encoded format.
     */
    @Nullable
    public byte[] getEncodedFaceImage() {
        // Returns null unless the face image was both requested and encoded in the settings. The
        // same rule holds for the other encoded-image getters below.
        return (byte[])getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    /**
     * Gets the signature image in encoded format if it has been returned by recognizer.
     *
     * @return The signature image in encoded format.
     */
    @Nullable
    public byte[] getEncodedSignatureImage() {
        return (byte[])getResultHolder().getObject(ID_COMBINED_SIGNATURE_IMAGE_ENCODED);
    }

    /**
     * Gets the front side full document image in encoded format if it has been returned by recognizer.
     *
     * @return The full document image in encoded format.
     */
    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[])getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    /**
     * Gets the back side full document image in encoded format if it has been returned by recognizer.
     *
     * @return The full document image in encoded format.
     */
    @Nullable
    public byte[] getEncodedBackFullDocumentImage() {
        return (byte[])getResultHolder().getObject(ID_COMBINED_FULL_BACK_IMAGE_ENCODED);
    }


    /**
     * Checks if the data of both document sides match.
     *
     * @return  true if all document sides match, otherwise false
     */
    @Override
    public boolean isDocumentDataMatch() {
        // Returns false when the recognizer stored no match flag, for example when only one side
        // has been read.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "Austrian ID Combined";
    }

    /**
     * Used only by CREATOR.
     */
    private AustrianIDCombinedRecognitionResult(Parcel source) {
        super(source);
    }

}
