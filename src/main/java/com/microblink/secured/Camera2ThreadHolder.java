/*
 * Starts two named processing threads once, when the enum is first initialized, so work for
 * ordinary frames and work for full-resolution frames go to separate queues.
 */
package com.microblink.secured;

import com.microblink.util.ProcessingQueue;
import com.microblink.util.ProcessingThread;

enum Camera2ThreadHolder {
    INSTANCE;

    private ProcessingQueue frameThread;
    private ProcessingQueue fullResFrameThread;

    Camera2ThreadHolder() {
        ProcessingThread frameThread = new ProcessingThread("Camera2Frame");
        frameThread.start();
        this.frameThread = frameThread;

        ProcessingThread fullResFrameThread = new ProcessingThread("Camera2FullResFrame");
        fullResFrameThread.start();
        this.fullResFrameThread = fullResFrameThread;
    }

    /**
     * Package-private, unlike the full-resolution getter, which is public.
     */
    ProcessingQueue getFrameThread() {
        return frameThread;
    }

    public ProcessingQueue getFullResFrameThread() {
        return fullResFrameThread;
    }
}
