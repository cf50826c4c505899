package com.microblink.recognizers.blinkbarcode.usdl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.IResultHolder;
import com.microblink.results.barcode.BarcodeDetailedData;

/**
 * The result of USDL (US Driver's Licence) barcode scanning.
 */

public class USDLScanResult extends BaseRecognitionResult {

    /** Document type */
    public static final String kDocumentType = "Document Type";
    /** Standard version number */
    public static final String kStandardVersionNumber = "Standard Version Number";
    /** Customer Family Name  */
    public static final String kCustomerFamilyName = "Customer Family Name";
    /** First name */
    public static final String kCustomerFirstName = "Customer First Name";
    /** Customer full name */
    public static final String kCustomerFullName = "Customer Name";
    /** Date of birth */
    public static final String kDateOfBirth = "Date of Birth";
    /** Sex of person */
    public static final String kSex = "Sex";
    /** Eye color */
    public static final String kEyeColor = "Eye Color";
    /** Address street 1  */
    public static final String kAddressStreet = "Address - Street 1";
    /** Address city */
    public static final String kAddressCity = "Address - City";
    /** Address jurisdiction code */
    public static final String kAddressJurisdictionCode = "Address - Jurisdiction Code";
    /** Address postal code */
    public static final String kAddressPostalCode = "Address - Postal Code";
    /** Full Address */
    public static final String kFullAddress = "Full Address";
    /** Height */
    public static final String kHeight = "Height";
    /** Height - inches */
    public static final String kHeightIn = "Height in";
    /** Height - cms */
    public static final String kHeightCm = "Height cm";
    /** Customer middle name */
    public static final String kCustomerMiddleName = "Customer Middle Name";
    /** Hair color */
    public static final String kHairColor = "Hair color";
    /** Name Suffix */
    public static final String kNameSuffix = "Name Suffix";
    /** Alias / AKA full name */
    public static final String kAKAFullName = "Alias / AKA Name";
    /** Alias / AKA Family name */
    public static final String kAKAFamilyName = "Alias / AKA Family Name";
    /** Alias / AKA Given  name */
    public static final String kAKAGivenName = "Alias / AKA Given Name";
    /** Alias / AKA Suffix name */
    public static final String kAKASuffixName = "Alias / AKA Suffix Name";
    /** Weight Range */
    public static final String kWeightRange = "Weight Range";
    /** Weight in pounds */
    public static final String kWeightPounds = "Weight (pounds)";
    /** Weight in kilograms */
    public static final String kWeightKilograms = "Weight (kilograms)";
    /** Customer ID number */
    public static final String kCustomerIdNumber = "Customer ID Number";
    /** Family name truncation */
    public static final String kFamilyNameTruncation = "Family name truncation";
    /** First name truncation */
    public static final String kFirstNameTruncation = "First name truncation";
    /** Middle name truncation */
    public static final String kMiddleNameTruncation = "Middle name truncation";
    /** Place of birth */
    public static final String kPlaceOfBirth = "Place of birth";
    /** Address - Street 2 */
    public static final String kAddressStreet2 = "Address - Street 2";
    /** Race - ethnicity */
    public static final String kRaceEthnicity = "Race / ethnicity";
    /** Name - prefix */
    public static final String kNamePrefix = "Name Prefix";
    /** Country identification */
    public static final String kCountryIdentification = "Country Identification";
    /** Residence - street address */
    public static final String kResidenceStreetAddress = "Driver Residence Street Address";
    /** Residence - street address 2 */
    public static final String kResidenceStreetAddress2 = "Driver Residence Street Address 2";
    /** Residence city */
    public static final String kResidenceCity = "Driver Residence City";
    /** Residence jurisdiction code */
    public static final String kResidenceJurisdictionCode = "Driver Residence Jurisdiction Code";
    /** Residence postal code */
    public static final String kResidencePostalCode = "Driver Residence Postal Code";
    /** Full address */
    public static final String kResidenceFullAddress = "Driver Residence Full Address";
    /** 18 Under until (date) */
    public static final String kUnder18 = "Under 18 Until";
    /** 19 Under until (date) */
    public static final String kUnder19 = "Under 19 Until";
    /** 21 Under until (date) */
    public static final String kUnder21 = "Under 21 Until";
    /** SSN */
    public static final String kSocialSecurityNumber = "Social Security Number";
    /** Alias / AKA SSN */
    public static final String kAKASocialSecurityNumber = "Alias / AKA Social Security Number";
    /** Alias / AKA middle name */
    public static final String kAKAMiddleName = "Alias / AKA Middle Name";
    /** Alias / AKA prefix name */
    public static final String kAKAPrefixName = "Alias / AKA Prefix Name";
    /** Organ donor indicator */
    public static final String kOrganDonor = "Organ Donor Indicator";
    /** Veteran indicator */
    public static final String kVeteran = "Veteran Indicator";
    /** Alias / AKA date of birth */
    public static final String kAKADateOfBirth = "Alias / AKA Date of Birth";
    /** Issuer identification number */
    public static final String kIssuerIdentificationNumber = "Issuer Identification Number";
    /** Document expiration date */
    public static final String kDocumentExpirationDate = "Document Expiration Date";
    /** Jurisdiction version number  */
    public static final String kJurisdictionVersionNumber = "Jurisdiction Version Number";
    /** Jurisdiction-specific vehicle class */
    public static final String kJurisdictionVehicleClass = "Jurisdiction-specific vehicle class";
    /** Jurisdiction-specific restriction codes */
    public static final String kJurisdictionRestrictionCodes = "Jurisdiction-specific restriction codes";
    /** Jurisdiction-specific endorsement codes */
    public static final String kJurisdictionEndorsementCodes = "Jurisdiction-specific endorsement codes";
    /** Document issue date */
    public static final String kDocumentIssueDate = "Document Issue Date";
    /** Federal commercial vehicle codes */
    public static final String kFederalCommercialVehicleCodes = "Federal Commercial Vehicle Codes";
    /** Issuing jurisdiction */
    public static final String kIssuingJurisdiction = "Issuing jurisdiction";
    /** Standard vehicle classification */
    public static final String kStandardVehicleClassification = "Standard vehicle classification";
    /** Issuing jurisdiction name */
    public static final String kIssuingJurisdictionName = "Issuing jurisdiction name";
    /** Standard endorsement code */
    public static final String kStandardEndorsementCode = "Standard endorsement code";
    /** Standard restriction code */
    public static final String kStandardRestrictionCode = "Standard restriction code";
    /** Jurisdiction-specific vehicle classification description */
    public static final String kJurisdictionVehicleClassificationDescription = "Jurisdiction-specific vehicle classification description";
    /** Jurisdiction-specific endorsment code description */
    public static final String kJurisdictionEndorsmentCodeDescription = "Jurisdiction-specific endorsment code description";
    /** Jurisdiction-spacific restriction code  description */
    public static final String kJurisdictionRestrictionCodeDescription = "Jurisdiction-spacific restriction code description";
    /** Inventory control number */
    public static final String kInventoryControlNumber = "Inventory control number";
    /** Card revision date */
    public static final String kCardRevisionDate = "Card Revision Date";
    /** Document discriminator */
    public static final String kDocumentDiscriminator = "Document Discriminator";
    /** Limited duration document indicator */
    public static final String kLimitedDurationDocument = "Limited Duration Document Indicator";
    /** Audit information */
    public static final String kAuditInformation = "Audit information";
    /** Compliance type */
    public static final String kComplianceType = "Compliance Type";
    /** Issue timestamp */
    public static final String kIssueTimestamp = "Issue Timestamp";
    /** Permit expiration date */
    public static final String kPermitExpirationDate = "Driver Permit Expiration Date";
    /** Permit identifier */
    public static final String kPermitIdentifier = "Permit Identifier";
    /** Permit issue date */
    public static final String kPermitIssueDate = "Driver Permit Issue Date";
    /** Number of duplicates */
    public static final String kNumberOfDuplicates = "Number of Duplicates";
    /** HAZMAT endorsement expiration */
    public static final String kHAZMATExpirationDate = "HAZMAT Endorsement Expiration Date";
    /** Medical indicator / codes */
    public static final String kMedicalIndicator = "Medical Indicator/Codes";
    /** Non resident indicator */
    public static final String kNonResident = "Non-Resident Indicator";
    /** Unique customer identifier */
    public static final String kUniqueCustomerId = "Unique Customer Identifier";
    /** Data discriminator */
    public static final String kDataDiscriminator = "Data discriminator";
    /** Document expiration month */
    public static final String kDocumentExpirationMonth = "Document Expiration Month";
    /** Document nonexpiring */
    public static final String kDocumentNonexpiring = "Document Nonexpiring";
    /** Security version */
    public static final String kSecurityVersion = "Security Version";

    @Keep
    public USDLScanResult(long nativeContext, boolean created, boolean tryNoFill) {
        super(nativeContext, created, tryNoFill);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base class state is written. This class keeps no fields of its own, so the
        // Parcel constructor reads back exactly what the base class wrote. A new field would need
        // a matching write here and read there, in the same order.
        super.writeToParcel(dest,flags);

    }

    protected USDLScanResult(Parcel in) {
        super(in);
    }

    /**
     * Returns the string field value from result field fieldName.
     * @param fieldName name of the field from which to get the value
     */
    @Nullable
    public String getField(String fieldName) {
        // fieldName is matched against the result keys exactly as written, so pass one of the k*
        // constants above. Editing a constant's text changes which entry it finds, and a name with
        // no entry gives null.
        return getResultHolder().getString(fieldName);
    }

    /**
     * Returns whether the data is marked as uncertain.
     */
    public boolean isUncertain() {
        // A missing "uncertain" entry reads as false, so a result that never set the flag counts
        // as certain.
        return getResultHolder().getBoolean("uncertain", false);
    }

    /**
     * Returns raw data of this result.
     * @return Returns {@link BarcodeDetailedData} of current result.
     */
    @Nullable
    public BarcodeDetailedData getRawData() {
        // The raw barcode data is stored under "Rawpdf417", a different key from the "pdf417"
        // string below. The value is cast to BarcodeDetailedData, so anything else stored under
        // this key throws ClassCastException.
        return (BarcodeDetailedData) getResultHolder().getParcelable("Rawpdf417");
    }

    /**
     * Return the string data of current result.
     */
    @Nullable
    public String getStringData() {
        // This is the whole barcode payload as one string, kept apart from the parsed fields.
        return getResultHolder().getString("pdf417");
    }

    @Override
    public String getTitle() {
        return "US Driver's Licence Scan Result";
    }

    @Override
    public String toString() {
        // Builds one "key: value" line per entry, e.g. "Sex: 1\n". An empty holder gives an empty
        // string.
        StringBuilder sbResult = new StringBuilder();
        IResultHolder resultHolder = getResultHolder();
        // Lines follow the iteration order of keySet(), not the order of the constants above.
        for (String field : resultHolder.keySet()) {
            // "pdf417" holds the whole payload, which would repeat the parsed fields in one long
            // line. "PaymentDataType" is left out as well.
            if("pdf417".equals(field) || "PaymentDataType".equals(field)) {
                continue;
            }
            Object value = resultHolder.getObject(field);
            // Only String values are printed. The raw data parcelable under "Rawpdf417" and the
            // boolean "uncertain" flag never appear.
            if (value != null && value instanceof String) {
                sbResult.append(field);
                sbResult.append(": ");
                sbResult.append(value);
                sbResult.append("\n");
            }
        }
        return sbResult.toString();
    }

    /**
     * Android finds this through the public static CREATOR field, so the name and modifiers must
     * stay. createFromParcel relies on writeToParcel having written only the base class state.
     */
    public static final Parcelable.Creator<USDLScanResult> CREATOR = new Parcelable.Creator<USDLScanResult>() {
        @Override
        public USDLScanResult[] newArray(int size) {
            return new USDLScanResult[size];
        }

        @Override
        public USDLScanResult createFromParcel(Parcel source) {
            return new USDLScanResult(source);
        }
    };
}
