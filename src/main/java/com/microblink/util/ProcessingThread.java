package com.microblink.util;

import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread that runs queued events in order. It is a daemon thread, so it does not keep the process
 * alive; an event that throws is logged and the thread goes on with the next one.
 */
public class ProcessingThread extends Thread implements ProcessingQueue {

    @NonNull
    private final BlockingQueue<Runnable> mEvents = new LinkedBlockingQueue<>();

    public ProcessingThread(@NonNull String name) {
        super(name);
        setDaemon(true);
    }

    @Override
    public void queueEvent(@NonNull Runnable event) {
        mEvents.add(event);
    }

    @Override
    public void run() {
        while (true) {
            Runnable event;
            try {
                event = mEvents.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                event.run();
            } catch (RuntimeException e) {
                Log.e(this, e, "Event on thread {} failed", getName());
            }
        }
    }
}
