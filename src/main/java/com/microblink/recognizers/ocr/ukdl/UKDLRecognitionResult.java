package com.microblink.recognizers.ocr.ukdl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UKDLRecognitionResult extends BaseRecognitionResult {

	/**
	 * Initialize result from internal Bundle.
	 * @param data Bundle from which result is read. 
	 * @param isEmpty indicates whether result is empty.
	 * @param isUncertain indicates whether result is uncertain.
	 */
	public UKDLRecognitionResult(Bundle data, boolean isEmpty, boolean isUncertain) {
		super(data, isEmpty, isUncertain);
	}

	/**
	 * @return OWNER'S FIRST NAME
	 */
	public String getFirstName() {
		return getData().getString("ownerFirstName");
	}

	/**
	 * @return OWNER'S LAST NAME
	 */
	public String getLastName() {
		return getData().getString("ownerLastName");
	}

	/**
	 * @return OWNER'S ADDRESS
	 */
	public String getAddress() {
		return getData().getString("ownerAddress");
	}

	/**
	 * @return DRIVER NUMBER
	 */
	public String getDriverNumber() {
		return getData().getString("driverNumber");
	}

	/**
	 * Tries "dd.MM.yyyy" first, then "dd-MM-yy". "05.03.1980" matches the first; "05-03-80" fails
	 * the first at the dash and matches the second. Returns null for null input, or after logging
	 * when both formats fail.
	 */
	private Date parseDate(String date) {
		if (date == null) {
			return null;
		}

		// SimpleDateFormat keeps mutable state, so fresh instances per call avoid sharing one
		// across threads.
		DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
		// With "yy", the two-digit year is placed within 80 years before and 20 years after the
		// moment this formatter is created.
		DateFormat df2 = new SimpleDateFormat("dd-MM-yy");
		Date d = null;
		try {
			d = df.parse(date);
		} catch (ParseException pe) {
			try {
				d = df2.parse(date);
			} catch (ParseException pe2) {
				Log.e(this, "Unable to parse date '{}'", date);
			}
		}
		return d;
	}

	/**
	 * @return DOCUMENT ISSUE DATE
	 */
	public Date getDocumentIssueDate() {
		return parseDate(getData().getString("documentIssueDate"));
	}

	/**
	 * @return DOCUMENT EXPIRY DATE
	 */
	public Date getDocumentExpiryDate() {
		return parseDate(getData().getString("documentExpiryDate"));
	}

	/**
	 * @return OWNER'S DATE OF BIRTH
	 */
	public Date getDateOfBirth() {
		String fullBirthData =  getData().getString("ownerBirthData");
		if (fullBirthData == null) {
			return null;
		}

		// ownerBirthData holds the date first, then the place, separated by spaces. For
		// "01.02.1970 LONDON", the date comes from "01.02.1970".
		String[] segments = fullBirthData.split(" ");
		if (segments.length > 0) {
			return parseDate(segments[0]);
		} else {
			return null;
		}
	}

	/**
	 * @return OWNER'S PLACE OF BIRTH
	 */
	public String getPlaceOfBirth() {
		String fullBirthData =  getData().getString("ownerBirthData");
		if (fullBirthData == null) {
			return null;
		}

		// Every token after the date is rejoined with single spaces, so a multi-word place such as
		// "NEW TOWN" survives.
		String[] segments = fullBirthData.split(" ");
		if (segments.length > 1) {
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < segments.length; ++i) {
				sb.append(segments[i]);
				if (i != segments.length - 1) {
					sb.append(' ');
				}
			}
			return sb.toString();
		} else {
			return null;
		}
	}

	/*** 
	 * NOTE: PARCELABLE STUFF BELOW 
	 ***/

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	private UKDLRecognitionResult(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<UKDLRecognitionResult> CREATOR = new Parcelable.Creator<UKDLRecognitionResult>() {
		@Override
		public UKDLRecognitionResult createFromParcel(Parcel in) {
			return new UKDLRecognitionResult(in);
		}

		@Override
		public UKDLRecognitionResult[] newArray(int size) {
			return new UKDLRecognitionResult[size];
		}
	};

}
