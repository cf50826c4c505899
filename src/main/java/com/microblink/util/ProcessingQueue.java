package com.microblink.util;

import android.support.annotation.NonNull;

/**
 * A queue whose events run one after another on its own thread.
 */
public interface ProcessingQueue {

    /**
     * Queues the event; it runs on the queue's thread after the events queued before it.
     */
    void queueEvent(@NonNull Runnable event);
}
