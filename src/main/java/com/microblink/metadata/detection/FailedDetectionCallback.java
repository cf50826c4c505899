/*
 * Told on a worker thread when detection on a frame fails.
 */
package com.microblink.metadata.detection;

import android.support.annotation.WorkerThread;

@WorkerThread
public interface FailedDetectionCallback {
    void onDetectionFailed();
}
