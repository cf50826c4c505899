package com.microblink.detectors.mrz;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.points.PointsDetectorResult;

/**
 * Result of MRZ detection.
 */
public abstract class MrzDetectorResult extends DetectorResult {

    protected MrzDetectorResult(int detectionCode) {
        super(detectionCode);
    }

    protected MrzDetectorResult(Parcel in) {
        super(in);
    }

    /**
     * @return the points of the MRZ characters found, or null when none were found
     */
    @Nullable
    public abstract PointsDetectorResult getPointsDetectorResult();
}
