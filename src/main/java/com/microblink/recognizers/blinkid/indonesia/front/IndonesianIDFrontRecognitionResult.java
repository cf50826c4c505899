/*
 * Exposes the fields read from the front of an Indonesian ID card as typed getters, over a result
 * backed by a native context handle. Each getter passes a field key constant and an element name
 * to lookup helpers inherited from DetectorRecognitionResult. Some keys hold more than one
 * element: place and date of birth, RT and RW, and the expiry date and its permanent flag each
 * share one key. The three image getters pass one fixed name to inherited image lookups. Parcel
 * support leaves all state to the superclass.
 */
package com.microblink.recognizers.blinkid.indonesia.front;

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
 * Result object of the Indonesian ID front side recognition.
 */
public class IndonesianIDFrontRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
    @Keep
    public IndonesianIDFrontRecognitionResult(long nativeContext, boolean valid, boolean empty) {
        super(nativeContext, valid, empty);
    }

    /**
     * Returns province
     */
    public String getProvince() {
        // The first argument picks the field key and the second picks the element within it, so
        // changing either string changes which value is returned.
        return getParsedResult(FIELD_IDN_ID_PROVINCE, "Province");
    }

    /**
     * Returns city
     */

    @Nullable
    public String getCity() {
        return getParsedResult(FIELD_IDN_ID_CITY, "City");
    }

    /**
     * Returns document number
     */

    @Nullable
    public String getDocumentNumber() {
        return getParsedResult(FIELD_IDN_ID_DOCUMENT_NUMBER, "DocumentNumber");
    }

    /**
     * Returns full name
     */

    @Nullable
    public String getName() {
        return getParsedResult(FIELD_IDN_ID_NAME, "Name");
    }

    /**
     * Returns place of birth
     */

    @Nullable
    public String getPlaceOfBirth() {
        // Place and date of birth share one field key. This getter reads the "PlaceOfBirth"
        // element, while getDateOfBirth reads "DateOfBirth" from the same key.
        return getParsedResult(FIELD_IDN_ID_PLACE_DATE_OF_BIRTH, "PlaceOfBirth");
    }

    /**
     * Returns date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // getSpecificParsedResult returns a plain object rather than a String, so it is cast to
        // Date; if the element holds another type, the cast throws ClassCastException.
        return (Date) getSpecificParsedResult(FIELD_IDN_ID_PLACE_DATE_OF_BIRTH, "DateOfBirth");
    }

    /**
     * Returns owner's sex
     */
    public String getSex() {
        return getParsedResult(FIELD_IDN_ID_SEX, "Sex");
    }

    /**
     * Returns owner's blood type
     */
    @Nullable
    public String getBloodType() {
        return getParsedResult(FIELD_IDN_ID_BLOOD_TYPE, "BloodType");
    }

    /**
     * Returns address of card owner
     */
    @Nullable
    public String getAddress() {
        return getParsedResult(FIELD_IDN_ID_ADDRESS, "Address");
    }

    /**
     * Returns owner's RT.
     */
    @Nullable
    public String getRt() {
        // RT and RW come from the same combined key; only the element name, "RT" here and "RW"
        // below, tells them apart.
        return getParsedResult(FIELD_IDN_ID_RT_RW, "RT");
    }

    /**
     * Returns owner's RW.
     */
    @Nullable
    public String getRw() {
        return getParsedResult(FIELD_IDN_ID_RT_RW, "RW");
    }

    /**
     * Returns owner's KelDesa
     */
    @Nullable
    public String getKelDesa() {
        return getParsedResult(FIELD_IDN_ID_KEL_DESA, "KelDesa");
    }

    /**
     * Returns owner's district
     */
    @Nullable
    public String getDistrict() {
        return getParsedResult(FIELD_IDN_ID_DISTRICT, "District");
    }

    /**
     * Returns owner's religion
     */
    @Nullable
    public String getReligion() {
        return getParsedResult(FIELD_IDN_ID_RELIGION, "Religion");
    }

    /**
     * Returns owner's marital status
     */
    @Nullable
    public String getMaritalStatus() {
        return getParsedResult(FIELD_IDN_ID_MARITALSTATUS, "MaritalStatus");
    }

    /**
     * Returns owner's occupation
     */
    @Nullable
    public String getOccupation() {
        return getParsedResult(FIELD_IDN_ID_OCCUPATION, "Occupation");
    }

    /**
     * Returns owner's citizenship
     */
    @Nullable
    public String getCitizenship() {
        return getParsedResult(FIELD_IDN_ID_CITIZENSHIP, "Citizenship");
    }

    /**
     * Returns card expiry date if there's one on the document
     */
    @Nullable
    public Date getValidUntil() {
        return (Date) getSpecificParsedResult(FIELD_IDN_ID_VALID_UNTIL, "ValidUntil");
    }

    /**
     * Returns whether the document is permanent, or it has an expiry date
     */
    @Nullable
    public boolean getValidUntilPermanent() {
        // The key and element name are first joined by getParserKey and then read as a boolean
        // element, instead of going through getParsedResult. The value shares the valid-until key
        // with getValidUntil.
        return getBooleanElement(getParserKey(FIELD_IDN_ID_VALID_UNTIL, "ValidUntilPermanent"));
    }

    /**
     * Returns classifier.
     */
    @Nullable
    public String getDocumentClassifier() {
        return getParsedResult(FIELD_DOCUMENT_CLASSIFIER, "DocumentClassifier");
    }

    /**
     * These are the key strings for the parsed fields. Several getters share one key and differ
     * only by element name, so changing a key affects every getter that uses it.
     */
    private static final String FIELD_IDN_ID_PROVINCE = "IdnIDProvince";
    private static final String FIELD_IDN_ID_CITY = "IdnIDCity";
    private static final String FIELD_IDN_ID_NAME = "IdnIDName";
    private static final String FIELD_IDN_ID_DOCUMENT_NUMBER = "IdnIDDocumentNumber";
    private static final String FIELD_IDN_ID_PLACE_DATE_OF_BIRTH = "IdnIDPlaceOfBirthAndDateOfBirth";
    private static final String FIELD_IDN_ID_BLOOD_TYPE = "IdnIDBloodType";
    private static final String FIELD_IDN_ID_ADDRESS = "IdnIDAddress";
    private static final String FIELD_IDN_ID_SEX = "IdnIDSex";
    private static final String FIELD_IDN_ID_RT_RW = "IdnIDRTRW";
    private static final String FIELD_IDN_ID_KEL_DESA = "IdnIDKelDesa";
    private static final String FIELD_IDN_ID_DISTRICT = "IdnIDDistrict";
    private static final String FIELD_IDN_ID_RELIGION = "IdnIDReligion";
    private static final String FIELD_IDN_ID_MARITALSTATUS = "IdnIDMaritalStatus";
    private static final String FIELD_IDN_ID_OCCUPATION = "IdnIDOccupation";
    private static final String FIELD_IDN_ID_CITIZENSHIP = "IdnIDCitizenship";
    private static final String FIELD_IDN_ID_VALID_UNTIL = "IdnIDValidUntil";
    private static final String FIELD_DOCUMENT_CLASSIFIER = "IdnIDDocumentClassifier";
    /**
     * Android's Parcelable contract needs a public static CREATOR; createFromParcel builds the
     * result through the private Parcel constructor below.
     */
    public static final Parcelable.Creator<IndonesianIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<IndonesianIDFrontRecognitionResult>() {
        @Override
        public IndonesianIDFrontRecognitionResult createFromParcel(Parcel source) {
            return new IndonesianIDFrontRecognitionResult(source);
        }

        @Override
        public IndonesianIDFrontRecognitionResult[] newArray(int size) {
            return new IndonesianIDFrontRecognitionResult[size];
        }
    };
    
    
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields are added here, so the parcel holds only what the superclass writes, and the
        // private constructor reads it back through super(source). Any new field must be written
        // here and read there in the same order.
        super.writeToParcel(dest, flags);
    }

    private IndonesianIDFrontRecognitionResult(Parcel source) {
        super(source);
    }

    @Override
     public Image getFaceImage() {
        // The same "IndonesianIDFront" name is passed to all three image lookups; only the
        // inherited method that is called differs.
        return getFaceImage("IndonesianIDFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("IndonesianIDFront");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("IndonesianIDFront");
    }
}
