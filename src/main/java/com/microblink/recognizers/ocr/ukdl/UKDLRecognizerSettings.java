package com.microblink.recognizers.ocr.ukdl;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class UKDLRecognizerSettings extends RecognizerSettings {

	public UKDLRecognizerSettings() {
		// The "type" entry tells which recognizer these settings configure. It is set only here,
		// not in the Parcel constructor.
		mSettingsBundle.putString("type", "ukdl");
	}

	@Override
	public boolean requiresAutofocus() {
		// Returns true unconditionally, regardless of the extraction flags.
		return true;
	}

	/**
	 * This method allows you to set whether document issue date should be extracted. 
	 * This is done on a best-effort basis. Note that if your recognized document type has 
	 * this field, setting this setting to true will only hint recognizer to additionally 
	 * focus on reading of this information. The information will not be returned in
	 * result object if this setting is set to false.
	 * <p>
	 * The default is true.
	 * @param shouldExtract if document issue date should be extracted
	 */
	public void setExtractIssueDate(boolean shouldExtract) {
		// The constructor puts no extraction keys, so until a setter runs, each getter falls back
		// to its default.
		mSettingsBundle.putBoolean("ukdlExtractIssueDate", shouldExtract);
	}

	/**
	 * @return true if document issue date should be extracted, otherwise false.
	 */
	public boolean shouldExtractIssueDate() {
		// The default true here must match the one documented on the setter; an absent key reads
		// as true.
		return mSettingsBundle.getBoolean("ukdlExtractIssueDate", true);
	}

	/**
	 * This method allows you to set whether document expiration date should be extracted. 
	 * This is done on a best-effort basis. Note that if your recognized document type has 
	 * this field, setting this setting to true will only hint recognizer to additionally 
	 * focus on reading of this information. The information will not be returned in
	 * result object if this setting is set to false.
	 * <p>
	 * The default is true.
	 * @param shouldExtract if document expiration date should be extracted
	 */
	public void setExtractExpiryDate(boolean shouldExtract) {
		mSettingsBundle.putBoolean("ukdlExtractExpiryDate", shouldExtract);
	}

	/**
	 * @return true if document expiry date should be extracted, otherwise false.
	 */
	public boolean shouldExtractExpiryDate() {
		return mSettingsBundle.getBoolean("ukdlExtractExpiryDate", true);
	}

	/**
	 * This method allows you to set whether document owner's address should be extracted. 
	 * This is done on a best-effort basis. Note that if your recognized document type has 
	 * this field, setting this setting to true will only hint recognizer to additionally 
	 * focus on reading of this information. The information will not be returned in
	 * result object if this setting is set to false.
	 * <p>
	 * The default is true.
	 * @param shouldExtract if document owner's address should be extracted
	 */
	public void setExtractAddress(boolean shouldExtract) {
		mSettingsBundle.putBoolean("ukdlExtractAddress", shouldExtract);
	}

	/**
	 * @return true if document owner's address should be extracted, otherwise false.
	 */
	public boolean shouldExtractAddress() {
		return mSettingsBundle.getBoolean("ukdlExtractAddress", true);
	}


	/*** PARCELABLE STUFF BELOW ***/

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}
	
	/**
	 * This calls super(in) rather than the public constructor, so "type" is present only if it
	 * travelled in the parcel.
	 */
	private UKDLRecognizerSettings(Parcel in) {
		super(in);
	}

	/**
	 * Android finds this public static field by the name CREATOR when unparcelling these settings.
	 */
	public static final Parcelable.Creator<UKDLRecognizerSettings> CREATOR = new Parcelable.Creator<UKDLRecognizerSettings>() {
		@Override
		public UKDLRecognizerSettings createFromParcel(Parcel in) {
			return new UKDLRecognizerSettings(in);
		}

		@Override
		public UKDLRecognizerSettings[] newArray(int size) {
			return new UKDLRecognizerSettings[size];
		}
	};
	
}
