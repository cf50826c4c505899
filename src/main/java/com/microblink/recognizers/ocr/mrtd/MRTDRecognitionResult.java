package com.microblink.recognizers.ocr.mrtd;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.ocr.OcrResult;

/**
 * Result of MRTD recognition. Use methods from this class to
 * retrieve results of recognition.
 * 
 */
public class MRTDRecognitionResult extends BaseRecognitionResult {

	/**
	 * Initialize result from internal Bundle.
	 * @param data Bundle from which result is read. 
	 * @param isEmpty indicates whether result is empty.
	 * @param isUncertain indicates whether result is uncertain.
	 */
	public MRTDRecognitionResult(Bundle data, boolean isEmpty, boolean isUncertain) {
		super(data, isEmpty, isUncertain);
	}

	/**
	 * Returns the primary ID (name). 
	 * @return primary ID (name) or null if the result is empty.
	 */
	public String getPrimaryId() {
		// Bundle.getString returns null for a missing key, which is how each getter here yields
		// null on an empty result. Keys must match those the result Bundle was filled with.
		return getData().getString("PrimaryId");
	}

	/**
	 * Returns the secondary ID (surname). 
	 * @return secondary ID (surname) or null if the result is empty.
	 */
	public String getSecondaryId() {
		return getData().getString("SecondaryId");
	}

	/**
	 * Returns the issuer.
	 * @return issuer or null if issuer is not found or result is empty.
	 */
	public String getIssuer() {
		return getData().getString("Issuer");
	}

	/**
	 * Returns the date of birth.
	 * @return date of birth or null if date of birth is not found or result is empty.
	 */
	public String getDateOfBirth() {
		return getData().getString("DateOfBirth");
	}

	/**
	 * Returns the document number.
	 * @return document number or null if document number is not found or result is empty.
	 */
	public String getDocumentNumber() {
		return getData().getString("DocumentNumber");
	}

	/**
	 * Returns the nationality.
	 * @return nationality or null if nationality is not found or result is empty.
	 */
	public String getNationality() {
		return getData().getString("Nationality");
	}

	/**
	 * Returns the sex.
	 * @return sex or null if sex is not found or result is empty.
	 */
	public String getSex() {
		return getData().getString("Sex");
	}

	/**
	 * Returns the document code.
	 * @return document code or null if document code is not found or result is empty.
	 */
	public String getDocumentCode() {
		return getData().getString("DocumentCode");
	}

	/**
	 * Returns the date of expiry.
	 * @return date of expiry or null if date of expiry is not found or result is empty.
	 */
	public String getDateOfExpiry() {
		return getData().getString("DateOfExpiry");
	}

	/**
	 * Returns the Optional1
	 * @return Optional1 or null if not present
	 */
	public String getOpt1() {
		return getData().getString("Opt1");
	}

	/**
	 * Returns the Optional2
	 * @return Optional2 or null if not present
	 */
	public String getOpt2() {
		return getData().getString("Opt2");
	}

	/**
	 * Returns a raw MRZ result.
	 * @return raw MRZ result or null if result is empty
	 */
	public String getMRZText() {
		// The raw MRZ text is stored under "MRTDRaw", not under a key matching the method name.
		return getData().getString("MRTDRaw");
	}

	/**
	 * Returns OCR result for this scan.
	 * 
	 * @return OCR result, or null if OCR result was not saved or result is empty.
	 */
	public OcrResult getOcrResult() {
	    // getParcelable returns null when no OCR result was stored, and casting null succeeds, so
	    // a missing entry gives null rather than an exception.
	    return (OcrResult) getData().getParcelable("OCRResult");
	}

	/**
	 * @return true if the MRZ was parsed, otherwise false.
	 */
	public boolean isMRZParsed() {
	    // Bundle.getBoolean defaults to false, so an empty result or a missing flag reads as not
	    // parsed.
	    return getData().getBoolean("MrtdParsed");
	}

	@Override
	public String getTitle() {
		// The title is fixed and does not depend on what was recognized.
		return "Blink ID result";
	}


	protected MRTDRecognitionResult(Parcel in) {
		super(in);
	}

	/**
	 * Android looks up this public static field by the name CREATOR to rebuild instances from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<MRTDRecognitionResult> CREATOR = new Parcelable.Creator<MRTDRecognitionResult>() {
        @Override
        public MRTDRecognitionResult createFromParcel(Parcel in) {
            return new MRTDRecognitionResult(in);
        }

        @Override
        public MRTDRecognitionResult[] newArray(int size) {
            return new MRTDRecognitionResult[size];
        }
    };
}
