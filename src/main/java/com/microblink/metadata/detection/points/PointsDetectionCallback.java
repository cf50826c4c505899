/*
 * Receives points detected on a frame; it is called on a worker thread.
 */
package com.microblink.metadata.detection.points;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

@WorkerThread
public interface PointsDetectionCallback {
    void onPointsDetection(@NonNull DisplayablePointsDetection pointsDetection);
}
