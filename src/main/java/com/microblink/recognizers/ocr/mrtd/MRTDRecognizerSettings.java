package com.microblink.recognizers.ocr.mrtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.geometry.Rectangle;
import com.microblink.recognizers.settings.RecognizerSettings;

public class MRTDRecognizerSettings extends RecognizerSettings {
    public MRTDRecognizerSettings() {
        // Only this constructor sets the type; the Parcel constructor keeps whatever super(in)
        // restored.
        mSettingsBundle.putString("type", "mrtd");
    }

    private MRTDRecognizerSettings(Parcel in) {
        super(in);
        // A Bundle read from a Parcel needs a class loader that can resolve Rectangle before
        // getMRZRegion unparcels the "mrzroi" entry.
        mSettingsBundle.setClassLoader(Rectangle.class.getClassLoader());
    }

    /**
     *
     * Set the region of mrz detection on the image.
     * Every other part of image outside this rectangle will
     * be ignored.
     *
     * @param mrz Rectangle object with set coordinates.
     */
    public void setMRZRegion(Rectangle mrz) {
        mSettingsBundle.putParcelable("mrzroi", mrz);
    }

    /**
     * Get the region of mrz detection on the image.
     * Every other part of image outside this rectangle will
     * be ignored. If no rectangle is set, null will be returned.
     *
     * @return the rectangle of MRZ detection
     */
    public Rectangle getMRZRegion() {
        // Null when setMRZRegion was never called.
        return mSettingsBundle.getParcelable("mrzroi");
    }

    /**
     * Set whether to detect MRZ of the document.
     *
     * If MRZ detection is turned off for a document
     * that has MRZ, the later is not guaranteed to be found.
     *
     * @param detectMRZ Whether to detect MRZ.
     */
    public void setDetectMRZ(boolean detectMRZ) {
        mSettingsBundle.putBoolean("detectmrz", detectMRZ);
    }

    /**
     * Check whether MRZ detection is turned on.
     *
     * @return Whether to detect MRZ.
     */
    public boolean shouldDetectMRZ() {
        // Detection is on unless explicitly turned off.
        return mSettingsBundle.getBoolean("detectmrz", true);
    }

    /**
     * Sets whether unparsed results are allowed.
     *
     * @param allow Whether to allow unparsed results. Defaults to false.
     */
    public void setAllowUnparsedResults(boolean allow) {
        mSettingsBundle.putBoolean("allowunparsed", allow);
    }

    /**
     * Checks whether unparsed results are allowed.
     * @return Whether to allow unparsed results.
     */
    public boolean areUnparsedResultsAllowed() {
        return mSettingsBundle.getBoolean("allowunparsed", false);
    }

    /**
     * Show only the cropped MRZ (Machine Readable Zone) when in
     * ImageOutputMode.SUCCESSFUL_SCAN or ImageOutputMode.UNSUCCESSFUL_SCAN
     *
     * @param showMRZ Whether to show MRZ.
     */
    public void setShowMRZ(boolean showMRZ) {
        // The key must stay identical to the one read in isShowingMRZ, or the setting is silently
        // lost.
        mSettingsBundle.putBoolean("shormrz", showMRZ);
    }

    /**
     * Check if MRZ should be shown when in
     * ImageOutputMode.SUCCESSFUL_SCAN or ImageOutputMode.UNSUCCESSFUL_SCAN
     * @return Whether to show MRZ.
     */
    public boolean isShowingMRZ() {
        return mSettingsBundle.getBoolean("shormrz", false);
    }

    /**
     * Show the full ID document when in ImageOutputMode.SUCCESSFUL_SCAN
     * or ImageOutputMode.UNSUCCESSFUL_SCAN
     * @param showFull Whether to show the full document image.
     */
    public void setShowFullDocument(boolean showFull) {
        mSettingsBundle.putBoolean("showfull", showFull);
    }

    /**
     * Check whether the full document should be shown when in
     * ImageOutputMode.SUCCESSFUL_SCAN
     * or ImageOutputMode.UNSUCCESSFUL_SCAN
     * @return Whether to show the document or not.
     */
    public boolean isShowingFullDocument() {
        return mSettingsBundle.getBoolean("showfull", false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // All settings live in mSettingsBundle, so the superclass writes everything; a new field
        // outside the bundle would need writing here and reading in the Parcel constructor.
        super.writeToParcel(out, flags);
    }

    /**
     * Parcelable requires this static field; it routes unparcelling through the private
     * constructor so the class loader is set.
     */
    public static final Parcelable.Creator<MRTDRecognizerSettings> CREATOR = new Parcelable.Creator<MRTDRecognizerSettings>() {

        @Override
        public MRTDRecognizerSettings createFromParcel(Parcel source) {
            return new MRTDRecognizerSettings(source);
        }

        @Override
        public MRTDRecognizerSettings[] newArray(int size) {
            return new MRTDRecognizerSettings[size];
        }
    };
}
