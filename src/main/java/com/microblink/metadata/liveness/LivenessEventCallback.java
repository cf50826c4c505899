package com.microblink.metadata.liveness;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

/**
 * Callback for information about liveness.
 */
@WorkerThread
public interface LivenessEventCallback {

    /**
     * Callback for performed liveness actions.
     * @param action performed action
     */
    void onLivenessAction(@NonNull LivenessAction action);

    /**
     * Callback for liveness error.
     * @param error liveness error
     */
    void onLivenessError(@NonNull LivenessError error);
}
