/*
 * Adds one value, the document's aspect ratio, on top of the quadrangle-with-size detector result
 * it extends. The value is set at construction, appended to the parent's string form, and carried
 * through parceling after the parent's own fields.
 */
package com.microblink.detectors.document;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Size;

import com.microblink.detectors.quad.QuadWithSizeDetectorResult;

/**
 * Describes document which has been found by document detector, and is
 * represented by quadrangle result and additional properties of it, like
 * its aspect ratio
 */
public class DocumentDetectorResult extends QuadWithSizeDetectorResult {

    private double aspectRatio;

    /**
     * The Keep annotation stops code shrinkers from removing or renaming this constructor.
     */
    @Keep
    public DocumentDetectorResult(int detectionWidth, int detectionHeight,
                                  @Size(9) float[] transformMatrix, @Size(8) float[] location,
                                  @Size(8) float[] distances, float confidence, double aspectRatio) {
        super(detectionWidth, detectionHeight, transformMatrix, location, distances, confidence);
        this.aspectRatio = aspectRatio;
    }

    /**
     * Returns aspect ratio of found document
     */
    public double getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public String toString() {
        return super.toString() + "; AspectRatio: " + aspectRatio;
    }

    public DocumentDetectorResult(Parcel in) {
        super(in);
        // Must follow super(in), because the parent reads its fields first; this matches the order
        // used by writeToParcel.
        aspectRatio = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after the parent's data, so the Parcel constructor reads the parent's
        // fields and then this double in the same order.
        dest.writeDouble(aspectRatio);
    }

    public static final Parcelable.Creator<DocumentDetectorResult> CREATOR
            = new Parcelable.Creator<DocumentDetectorResult>() {
        @Override
        public final DocumentDetectorResult createFromParcel(Parcel in) {
            // Rebuilds the result through the Parcel constructor.
            return new DocumentDetectorResult(in);
        }

        @Override
        public final DocumentDetectorResult[] newArray(int size) {
            return new DocumentDetectorResult[size];
        }
    };
}
