package com.microblink.detectors.quad.mrtd;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.quad.QuadWithSizeDetectorResult;

/**
 * Result of MRTD detection. It is {@link Parcelable}, so it can be passed along with other
 * parcelable data.
 */
public class MRTDDetectorResult extends QuadWithSizeDetectorResult {

    /**
     * non-zero if some native resources are allocated
     */
    private long nativeContext;

    /**
     * MRTD-specific detection code, or {@code null} if there is none.
     */
    private MRTDDetectionCode mrtdDetectionCode;

    /**
     * MRTDDetectionCode types for detected document.
     */
    public enum MRTDDetectionCode {
        /**
         * MRZ of a TD1 document was detected.
         */
        MRZ_TD1,
        /**
         * MRZ of a TD2 document was detected.
         */
        MRZ_TD2,
        /**
         * MRZ of a TD3 document was detected.
         */
        MRZ_TD3,
        /**
         * Whole TD1 document was detected.
         */
        MRTD_TD1,
        /**
         * Whole TD2 document was detected.
         */
        MRTD_TD2,
        /**
         * Whole TD3 document was detected.
         */
        MRTD_TD3
    }

    /**
     * This constructor is intended for JNI to call. It is not intended to be called with
     * hand-written Java code.
     */
    @Keep
    public MRTDDetectorResult(int resultState, int detectionCode, @Size(9) float[] transformArray, @Size(8) float[] detectionLocation, @Size(8) float[] transformedLocation, float physicalSize, long nativeContext) {
        super(resultState, detectionCode, transformArray, detectionLocation, transformedLocation, physicalSize);
        this.nativeContext = nativeContext;
    }

    /**
     * Return MRTD detection code.
     *
     * @return MRTD detection code for this detection. If there is no detection, then returns {@code null}.
     */
    @Nullable
    public MRTDDetectionCode getMRTDDetectionCode() {
        return mrtdDetectionCode;
    }

    @Override
    protected void setDetectionCode(int detectionCodeOrdinal) {
        int myDetectionCodes;
        // Ordinals at or past the base DetectionCode count are MRTD-specific codes, offset by that
        // count. For example, with N base codes, ordinal N + 2 maps to MRZ_TD3. An ordinal past
        // the last MRTD code makes the array lookup throw.
        if (detectionCodeOrdinal >= (myDetectionCodes = DetectorResult.DetectionCode.values().length)) {
            // An MRTD-specific code always counts as a successful base detection.
            this.mDetectionCode = DetectorResult.DetectionCode.SUCCESS;
            this.mrtdDetectionCode = MRTDDetectionCode.values()[detectionCodeOrdinal - myDetectionCodes];
        } else {
            super.setDetectionCode(detectionCodeOrdinal);
            // Cleared so that a base code never sits next to an MRTD code left over from an
            // earlier call.
            this.mrtdDetectionCode = null;
        }
    }

    @Override
    protected int getDetectionCodeOrdinal() {
        if (mrtdDetectionCode != null) {
            // This is the inverse of setDetectionCode and must use the same offset, or the round
            // trip breaks.
            return mrtdDetectionCode.ordinal() + DetectorResult.DetectionCode.values().length;
        } else {
            return mDetectionCode.ordinal();
        }
    }

    @Override
    protected String getDetectionCodeName() {
        if (mrtdDetectionCode != null) {
            // When an MRTD code is set, its name is used instead of SUCCESS.
            return mrtdDetectionCode.name();
        } else {
            return super.getDetectionCodeName();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Zero means no native resources were allocated, so there is nothing to release.
        if (nativeContext != 0) {
            nativeDestruct(nativeContext);
        }
    }

    /**
     * De-allocates all native resources allocated for this object.
     */
    private static native void nativeDestruct(long nativeContext);

    // <editor-fold desc="Parcelable machinery">

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only superclass state is written. A copy made from a parcel keeps nativeContext at zero,
        // so it never calls nativeDestruct.
        super.writeToParcel(dest, flags);
    }

    public static final Creator<MRTDDetectorResult> CREATOR = new Parcelable.Creator<MRTDDetectorResult>() {
        public MRTDDetectorResult createFromParcel(Parcel source) {
            return new MRTDDetectorResult(source);
        }

        public MRTDDetectorResult[] newArray(int size) {
            return new MRTDDetectorResult[size];
        }
    };

    public MRTDDetectorResult(Parcel source) {
        super(source);
    }

    // </editor-fold>
}
