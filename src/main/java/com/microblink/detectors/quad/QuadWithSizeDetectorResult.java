package com.microblink.detectors.quad;

import android.os.Parcel;
import android.support.annotation.Size;

import com.microblink.detectors.DetectorResult;

import java.util.Arrays;

/**
 * Result of a detector that finds a quadrangle: the transform of the detection, the corners of
 * the quadrangle (x and y of four points) before and after that transform, and a size.
 */
public abstract class QuadWithSizeDetectorResult extends DetectorResult {

    private float[] transform;
    private float[] location;
    private float[] transformedLocation;
    private float size;

    /**
     * Arguments in the order native code passes them. The result state is not kept, since nothing
     * reads it.
     */
    protected QuadWithSizeDetectorResult(int resultState, int detectionCode,
                                         @Size(9) float[] transform, @Size(8) float[] location,
                                         @Size(8) float[] transformedLocation, float size) {
        super(detectionCode);
        this.transform = transform;
        this.location = location;
        this.transformedLocation = transformedLocation;
        this.size = size;
    }

    protected QuadWithSizeDetectorResult(Parcel in) {
        super(in);
        transform = in.createFloatArray();
        location = in.createFloatArray();
        transformedLocation = in.createFloatArray();
        size = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloatArray(transform);
        dest.writeFloatArray(location);
        dest.writeFloatArray(transformedLocation);
        dest.writeFloat(size);
    }

    @Override
    public String toString() {
        return super.toString() + "; Transform: " + Arrays.toString(transform) + "; Location: "
                + Arrays.toString(location) + "; TransformedLocation: "
                + Arrays.toString(transformedLocation) + "; Size: " + size;
    }
}
