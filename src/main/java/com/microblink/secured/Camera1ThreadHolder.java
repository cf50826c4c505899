/*
 * Holds one named processing thread, started once when the enum is first initialized, and hands
 * out its queue for camera work.
 */
package com.microblink.secured;

import com.microblink.util.ProcessingQueue;
import com.microblink.util.ProcessingThread;

enum Camera1ThreadHolder {
    INSTANCE;
    private ProcessingQueue cameraThread;

    Camera1ThreadHolder() {
        ProcessingThread thread = new ProcessingThread("Camera1");
        thread.start();
        cameraThread = thread;
    }

    public ProcessingQueue getCameraThread() {
        return cameraThread;
    }
}
