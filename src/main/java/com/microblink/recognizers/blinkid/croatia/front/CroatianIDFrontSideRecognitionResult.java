package com.microblink.recognizers.blinkid.croatia.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Croatian ID front side recognition results.
 */
public class CroatianIDFrontSideRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
    /**
     * Passed to the shared image getters below to select this recognizer's face, signature and
     * full document images.
     */
    public static final String prefix = "CroIDFront";

    @Keep
    public CroatianIDFrontSideRecognitionResult( long nativeContext, boolean alreadyDisposed, boolean isReference ) {
        super( nativeContext, alreadyDisposed, isReference );
    }

    /**
     * Get first name extracted from front. Null if not extracted.
     * @return first name extracted from front, null if not extracted.
     */
    @Nullable
    public String getFirstName() {
        return getParsedResult("CroIDFirstName", "FirstName");
    }

    /**
     * Get last name extracted from front. Null if not extracted.
     * @return last name extracted from front, null if not extracted.
     */
    @Nullable
    public String getLastName() {
        return getParsedResult("CroIDLastName", "LastName");
    }

    /**
     * Get document (osobna iskaznica) number extracted from front side.
     * Null if not extracted.
     * @return document (osobna iskaznica) number extracted from front side,
     *         null if not extracted.
     */
    @Nullable
    public String getIdentityCardNumber(){
        // Tries the old card format first and falls back to the new one when the old field is null
        // or empty. Both formats use the field name DocumentNumber under different parser keys. If
        // neither yields a value, the new-format result (null or empty) is returned.
        String number = getParsedResult("CroIDDocumentNumberOld", "DocumentNumber");
        // try new format
        if (number == null || number.equals("")) {
            number = getParsedResult("CroIDDocumentNumberNew", "DocumentNumber");
        }
        return number;
    }

    /**
     * Get owners sex extracted from front side. Null if not extracted.
     * @return Owners sex extracted from front side, null if not extracted.
     */
    @Nullable
    public String getSex() {
        // Sex and citizenship come from one parser, CroIDSexCitizenship, as two separate fields.
        return getParsedResult("CroIDSexCitizenship", "Sex");
    }

    /**
     * Get owners citizenship extracted from front side. Null if not extracted.
     * @return Owners citizenship extracted from front side, null if not extracted.
     */
    @Nullable
    public String getCitizenship() {
        return getParsedResult("CroIDSexCitizenship", "Citizenship");
    }

    /**
     * Get owners date of birth extracted from front side. Null if not extracted.
     * @return Owners date of birth extracted from front side, null if not extracted.
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast throws ClassCastException if the parsed value is not a Date.
        return (Date) getSpecificParsedResult("CroIDDateOfBirth", "DateOfBirth");
    }

    /**
     * Get document date of expiry extracted from front side. Null if not extracted.
     * @return Document date of expiry extracted from front side, null if not extracted.
     */
    @Nullable
    public Date getDateOfExpiry() {
        return (Date) getSpecificParsedResult("CroIDDateOfExpiry", "DateOfExpiry");
    }

    /**
     * Get if document expiry date is permanent from front side.
     * @return true if document date of expiry is permanent from front side.
     */
    @Nullable
    public boolean isDateOfExpiryPermanent() {
        // The permanent flag is a field of the date-of-expiry parser, so its key is built with
        // getParserKey. isDocumentBilingual instead reads a plain element key.
        return getBooleanElement(getParserKey("CroIDDateOfExpiry", "DateOfExpiryPermanentFront"));
    }

    /**
     * Get if document front is bilingual.
     * @return true if document front is bilingual.
     */
    @Nullable
    public boolean isDocumentBilingual() { return getBooleanElement("CroIDDocumentBilingual"); }

    @Override
    public String getTitle() {
        return "Croatian ID Front Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds nothing beyond the base class state; the Parcel constructor likewise only calls super.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        super.writeToParcel( dest, flags );
    }

    public static final Parcelable.Creator<CroatianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDFrontSideRecognitionResult>() {
        @Override
        public CroatianIDFrontSideRecognitionResult createFromParcel( Parcel in ) {
            return new CroatianIDFrontSideRecognitionResult( in );
        }

        @Override
        public CroatianIDFrontSideRecognitionResult[] newArray( int size ) {
            return new CroatianIDFrontSideRecognitionResult[size];
        }
    };

    private CroatianIDFrontSideRecognitionResult(Parcel in ) {
        super(in);
    }

    /**
     * Image lookups are keyed by prefix, so changing prefix changes which stored images are
     * returned.
     */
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
