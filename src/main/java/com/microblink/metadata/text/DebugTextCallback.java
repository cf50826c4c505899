package com.microblink.metadata.text;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

/**
 * Metadata callback for showing debug message received by the scanner
 */
@WorkerThread
public interface DebugTextCallback {
    /**
     * Called when there's a debug message reported by the scanner.
     *
     * @param message debug message
     */
    void onDebugText(@NonNull final String message);
}
