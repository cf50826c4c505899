/*
 * Adds to the base recognition result a way to read the detection outcome, which is stored in the
 * result holder under the "detectionResult" key. It builds either from a native context or from a
 * Parcel, and the base class handles both paths.
 */
package com.microblink.recognizers.detector;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.detectors.DetectorResult;
import com.microblink.recognizers.BaseRecognitionResult;

public class DetectorRecognitionResult extends BaseRecognitionResult {

    @Keep
    public DetectorRecognitionResult(final long mNativeContext, boolean wrapped, boolean trackNativeReturnValues) {
        super(mNativeContext, wrapped, trackNativeReturnValues);
    }

    protected DetectorRecognitionResult(final Parcel in) {
        super(in);
    }

    @Nullable
    public DetectorResult getDetectorResult() {
        // Looks up "detectionResult" in the holder and casts it to DetectorResult; the result may
        // be null, as the annotation states.
        return (DetectorResult) getResultHolder().getParcelable("detectionResult");
    }

    /**
     * Rebuilds a DetectorRecognitionResult from a Parcel; subclasses such as the Malaysian result
     * declare their own creator.
     */
    public static final Parcelable.Creator<DetectorRecognitionResult> CREATOR
            = new Parcelable.Creator<DetectorRecognitionResult>() {
        public final DetectorRecognitionResult createFromParcel(final Parcel in) {
            return new DetectorRecognitionResult(in);
        }
        public final DetectorRecognitionResult[] newArray(final int size) {
            return new DetectorRecognitionResult[size];
        }
    };
}
