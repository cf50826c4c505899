package com.microblink.detectors.mrz;

import android.os.Parcel;

import com.microblink.detectors.DetectorResult;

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
}
