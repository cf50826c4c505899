package com.microblink.recognizers.blinkid.austria.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of the Austrian ID back side scanning
 */
public class AustrianIDBackSideRecognitionResult extends MRTDRecognitionResult {

    @Keep
    public AustrianIDBackSideRecognitionResult(long nativeContext, boolean created, boolean tryNoFill) {
        super(nativeContext, created, tryNoFill);
    }

    /**
     * Get issuing authority
     * @return issuing authority
     */
    @Nullable
    public String getIssuingAuthority() {
        return getParsedResult("AusIDIssuingAuthority", "IssuingAuthority");
    }

    /**
     * Get place of birth
     * @return place of birth
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("AusIDPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * Get principal residence at issuance
     * @return principal residence at issuance
     */
    @Nullable
    public String getPrincipalResidenceAtIssuance() {
        return getParsedResult("AusIDPrincipalResidenceAtIssuance", "PrincipalResidenceAtIssuance");
    }

    /**
     * Get height
     * @return height, or 0 if it cannot be parsed
     */
    public int getHeight() {
        int height = 0;
        String stringHeight = getParsedResult("AusIDHeight", "Height");
        if (stringHeight != null) {
            // Example: "176 cm" loses its last two characters to become "176 ", and trimming that
            // gives 176. "176cm" gives "176" directly.
            try {
                // drop the two-character unit suffix from the end of the string
                stringHeight = stringHeight.substring(0, stringHeight.length() - 2);
                height = Integer.parseInt(stringHeight.trim());
            } catch (NumberFormatException e) {
                height = 0;
                // don't care
            } catch (IndexOutOfBoundsException e) {
                height = 0;
            }
        }
        return height;
    }

    /**
     * Get the date of issue
     * @return date of issue
     */
    @Nullable
    public Date getDateOfIssuance() {
        // The stored value is cast to Date, so any other type under this key throws
        // ClassCastException.
        return (Date) getSpecificParsedResult("AusIDDateOfIssuance", "DateOfIssuance");
    }

    /**
     * Get the eye colour
     * In case the document contain document number instead of eye
     * colour, this string will contain a document number.
     * @return eye color
     */
    @Nullable
    public String getEyeColour() {
        return getParsedResult("AusIDEyeColorOrDocumentNumber", "EyeColour");
    }

    @Override
    public String getTitle() {
        return "Austrian ID Back Side";
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only superclass state is written, and the Parcel constructor reads back only that.
        super.writeToParcel(dest, flags);
    }

    private AustrianIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AustrianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<AustrianIDBackSideRecognitionResult>() {
        public AustrianIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new AustrianIDBackSideRecognitionResult(in);
        }

        public AustrianIDBackSideRecognitionResult[] newArray(int size) {
            return new AustrianIDBackSideRecognitionResult[size];
        }
    };
}
