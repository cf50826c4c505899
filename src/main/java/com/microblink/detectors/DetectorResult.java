package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base class of the results that detectors return. Subclasses add their own data and their own
 * {@code CREATOR}.
 */
public abstract class DetectorResult implements Parcelable {

    /**
     * Outcome of a detection.
     */
    public enum DetectionCode {
        /**
         * Nothing was detected.
         */
        FAIL,
        /**
         * The object was detected.
         */
        SUCCESS
    }

    protected DetectionCode mDetectionCode;

    /**
     * @param detectionCode ordinal of the detection code as native code reports it; a subclass
     *                      that knows more codes than {@link DetectionCode} maps them in its
     *                      override of {@link #setDetectionCode(int)}
     */
    protected DetectorResult(int detectionCode) {
        setDetectionCode(detectionCode);
    }

    protected DetectorResult(Parcel in) {
        setDetectionCode(in.readInt());
    }

    protected void setDetectionCode(int detectionCodeOrdinal) {
        mDetectionCode = DetectionCode.values()[detectionCodeOrdinal];
    }

    protected int getDetectionCodeOrdinal() {
        return mDetectionCode.ordinal();
    }

    protected String getDetectionCodeName() {
        return mDetectionCode.name();
    }

    @Override
    public String toString() {
        return "DetectionCode: " + getDetectionCodeName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the detection code through {@link #getDetectionCodeOrdinal()}, which the Parcel
     * constructor gives back to {@link #setDetectionCode(int)}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getDetectionCodeOrdinal());
    }
}
