package com.microblink.recognizers.blinkid.eudl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;

/**
 * EUDL result. Dates are stored as strings and parsed on each call, using a pattern chosen by the
 * stored country.
 */
public class EUDLRecognitionResult extends BaseRecognitionResult {

	public static final Parcelable.Creator<EUDLRecognitionResult> CREATOR = new Parcelable.Creator<EUDLRecognitionResult>() {
		public EUDLRecognitionResult createFromParcel(Parcel source) {
			return new EUDLRecognitionResult(source);
		}

		public EUDLRecognitionResult[] newArray(int size) {
			return new EUDLRecognitionResult[size];
		}
	};

	@Keep
	public EUDLRecognitionResult(long nativeContext, boolean wasUsed, boolean wasScanningStopped) {
		super(nativeContext, wasUsed, wasScanningStopped);
	}

	/**
	 * @return Driver first name or null if it is not available.
	 */
	@Nullable
	public String getFirstName() {
		return getResultHolder().getString("ownerFirstName");
	}

	/**
	 * @return Driver last name or null if it is not available.
	 */
	@Nullable
	public String getLastName() {
		return getResultHolder().getString("ownerLastName");
	}

	/**
	 * @return Driver address or null if it is not available.
	 */
	@Nullable
	public String getAddress() {
		return getResultHolder().getString("ownerAddress");
	}

	/**
	 * @return Driver license number or null if it is not available.
	 */
	@Nullable
	public String getDriverNumber() {
		return getResultHolder().getString("driverNumber");
	}

	/**
	 * Parse date from string using format patterns.
	 *
	 * @param dateString string that contains formatted date
	 * @return Parsed date object or null if date FormatPattern not found or date cannot be parsed
	 */
	private Date parseDate(String dateString) {
		// A missing date string yields null rather than an attempt to parse.
		if (dateString == null) {
			return null;
		}

		EUDLCountry country;
		// The date pattern depends on the country, so without a country no pattern applies.
		if ((country = getCountry()) == null) {
			return null;
		}

		// Two-digit years, for example "24.12.85" is day 24, month 12, year 85. Century resolution
		// is left to Date.parseFromString.
		if (country == EUDLCountry.EUDL_COUNTRY_AUSTRIA
				|| country == EUDLCountry.EUDL_COUNTRY_GERMANY) {
			return Date.parseFromString(dateString, "dd.MM.yy");
		} else if (country == EUDLCountry.EUDL_COUNTRY_UK) {
			Date date;

			// The dotted four-digit form, such as "24.12.1985", is tried first. If it fails, the
			// dashed two-digit form, such as "24-12-85", is tried.
			if ((date = Date.parseFromString(dateString, "dd.MM.yyyy")) == null) {
				date = Date.parseFromString(dateString, "dd-MM-yy");
			}

			return date;
		}

		// Countries other than Austria, Germany and the UK always yield null, even when a date
		// string is present.
		return null;
	}

	/**
	 * @return Issue date.
	 */
	@Nullable
	public Date getDocumentIssueDate() {
		String dateString = getResultHolder().getString("documentIssueDate");
		return parseDate(dateString);
	}

	/**
	 * @return Expiry date.
	 */
	@Nullable
	public Date getDocumentExpiryDate() {
		String dateString = getResultHolder().getString("documentExpiryDate");
		return parseDate(dateString);
	}

	/**
	 * @return Issuing authority.
	 */
	@Nullable
	public String getDocumentIssuingAuthority() {
		return getResultHolder().getString("documentIssuingAuthority");
	}

	/**
	 * @return Owner date of birth, or null if date can't be parsed.
	 */
	@Nullable
	public Date getDateOfBirth() {

		String birthData = getResultHolder().getString("ownerBirthData");

		if (birthData == null) return null;

		// ownerBirthData holds the date followed by the place, separated by spaces. For example,
		// "24.12.85 Wien" gives the date "24.12.85".
		String[] birthDataSplit = birthData.split(" ");

		// A string made only of spaces splits into an empty array, so this check is what keeps
		// index 0 valid.
		if (birthDataSplit.length > 0) {
			String dateString = birthDataSplit[0];
			return parseDate(dateString);
		}

		return null;
	}

	/**
	 * @return Owner place of birth, or null if can't be parsed.
	 */
	@Nullable
	public String getPlaceOfBirth() {

		String birthData = getResultHolder().getString("ownerBirthData");

		if (birthData == null) return null;

		String[] birthDataSplit = birthData.split(" ");

		// The place is every token after the first, rejoined with single spaces. For example,
		// "24.12.85 Bad Ischl" gives "Bad Ischl". With no text after the date, the result is null.
		if (birthDataSplit.length > 1) {
			StringBuilder placeOfBirthBuilder = new StringBuilder();
			for (int i = 1; i < birthDataSplit.length; i++) {
				placeOfBirthBuilder.append(birthDataSplit[i]);
				if (i != birthDataSplit.length - 1) {
					placeOfBirthBuilder.append(' ');
				}
			}

			return placeOfBirthBuilder.toString();
		}

		return null;
	}

	/**
	 * Returns country for which this result is parsed, or <code>null</code> if country is not
	 * set in the result holder.
	 * @return country for which this result is parsed
	 */
	public EUDLCountry getCountry() {
		// -1 means no country is stored. Any other value is an EUDLCountry ordinal, so the enum
		// order must match the ids the native side writes.
		int countryValue = getResultHolder().getInt("countryId", -1);
		if (countryValue != -1) {
			return EUDLCountry.values()[countryValue];
		}

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adds no fields of its own, so the parcel layout is the superclass's and is read back by
		// the Parcel constructor.
		super.writeToParcel(dest, flags);
	}

	/**
	 * Private constructor used for parcelable creator.
	 *
	 * @param source source {@link Parcel} from which this object is read.
	 */
	private EUDLRecognitionResult(Parcel source) {
		super(source);
	}

}
