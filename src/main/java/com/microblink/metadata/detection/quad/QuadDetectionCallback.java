/*
 * Receives a quadrilateral detected on a frame, called on a worker thread.
 */
package com.microblink.metadata.detection.quad;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

@WorkerThread
public interface QuadDetectionCallback {
    void onQuadDetection(@NonNull DisplayableQuadDetection quadDetection);
}
