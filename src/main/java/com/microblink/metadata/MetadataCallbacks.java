/*
 * Plain holder of seven nullable callback references, one per kind of metadata, with no locking
 * and no checks: each setter stores the reference as given. A new instance starts with every field
 * null, so every kind is off until a callback is set. Only the first-side recognition callback can
 * be read back from this class.
 */
package com.microblink.metadata;

import android.support.annotation.Nullable;

import com.microblink.image.DebugImageListener;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.metadata.text.DebugTextCallback;

/**
 * The callbacks through which the scanner reports metadata (debug text, detections, debug images, OCR results, the end of a document's first side) while it scans.
 * Each setter replaces the callback set earlier; <code>null</code> turns that kind of metadata off.
 */
public class MetadataCallbacks {

    @Nullable
    private DebugTextCallback mDebugTextCallback;
    /**
     * Failed, quad and points detection each have their own slot, and setting one leaves the other
     * two unchanged.
     */
    @Nullable
    private FailedDetectionCallback mFailedDetectionCallback;
    @Nullable
    private QuadDetectionCallback mQuadDetectionCallback;
    @Nullable
    private PointsDetectionCallback mPointsDetectionCallback;
    /**
     * A DebugImageListener is Parcelable, so the same object can also be put into an Intent.
     */
    @Nullable
    private DebugImageListener mDebugImageCallback;
    @Nullable
    private OcrCallback mOcrCallback;
    @Nullable
    private FirstSideRecognitionCallback mFirstSideRecognitionCallback;

    public void setDebugTextCallback(@Nullable DebugTextCallback debugTextCallback) {
        mDebugTextCallback = debugTextCallback;
    }

    public void setFailedDetectionCallback(@Nullable FailedDetectionCallback failedDetectionCallback) {
        mFailedDetectionCallback = failedDetectionCallback;
    }

    public void setQuadDetectionCallback(@Nullable QuadDetectionCallback quadDetectionCallback) {
        mQuadDetectionCallback = quadDetectionCallback;
    }

    public void setPointsDetectionCallback(@Nullable PointsDetectionCallback pointsDetectionCallback) {
        mPointsDetectionCallback = pointsDetectionCallback;
    }

    public void setDebugImageCallback(@Nullable DebugImageListener debugImageCallback) {
        mDebugImageCallback = debugImageCallback;
    }

    public void setOcrCallback(@Nullable OcrCallback ocrCallback) {
        mOcrCallback = ocrCallback;
    }

    public void setFirstSideRecognitionCallback(@Nullable FirstSideRecognitionCallback firstSideRecognitionCallback) {
        mFirstSideRecognitionCallback = firstSideRecognitionCallback;
    }

    /**
     * Returns the stored reference as is, or null when none was set or it was cleared, so callers
     * check for null before use.
     */
    @Nullable
    public FirstSideRecognitionCallback getFirstSideRecognitionCallback() {
        return mFirstSideRecognitionCallback;
    }
}
