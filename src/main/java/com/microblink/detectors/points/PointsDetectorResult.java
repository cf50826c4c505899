package com.microblink.detectors.points;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.microblink.detectors.DetectorResult;

/**
 * Result of a detection that finds points of interest, such as the characters of an MRZ.
 */
public class PointsDetectorResult extends DetectorResult {

    /** x and y of each point, in the coordinates of the camera frame (0 to 1) */
    @NonNull
    private final float[] mPoints;

    /**
     * @param points x and y of each point, in the coordinates of the camera frame (0 to 1)
     */
    public PointsDetectorResult(int detectionCode, @NonNull float[] points) {
        super(detectionCode);
        mPoints = points;
    }

    protected PointsDetectorResult(Parcel in) {
        super(in);
        mPoints = in.createFloatArray();
    }

    /**
     * @return x and y of each point, in the coordinates of the camera frame (0 to 1)
     */
    @NonNull
    public float[] getPoints() {
        return mPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloatArray(mPoints);
    }

    public static final Creator<PointsDetectorResult> CREATOR = new Creator<PointsDetectorResult>() {
        @Override
        public PointsDetectorResult createFromParcel(Parcel in) {
            return new PointsDetectorResult(in);
        }

        @Override
        public PointsDetectorResult[] newArray(int size) {
            return new PointsDetectorResult[size];
        }
    };
}
