/*
 * Recycles Frame objects through a fixed-size stack: acquire pops the last released frame, or
 * takes a new one from the provider when the stack is empty, and pins it. Release unpins a frame
 * and pushes it back.
 */
package com.microblink.secured;

import android.support.annotation.NonNull;

public class ObjectPool {
    private FrameProvider mFactory;
    private Frame[] items;
    protected final int maxIndex;
    private int topIndex = -1;

    public ObjectPool(@NonNull FrameProvider frameFactory, int size) {
        this.mFactory = frameFactory;
        this.items = new Frame[size];
        maxIndex = size - 1;
    }

    @NonNull
    public synchronized Frame acquire() {
        Frame item;
        if (topIndex == -1) {
            item = mFactory.getFrame();
        } else {
            item = items[topIndex];
            topIndex--;
        }

        item.pin();
        return item;
    }

    public synchronized void release(@NonNull Frame item) {
        if(item == null) {
            return;
        }
        item.unpin();
        // When the stack is full, the frame is unpinned but not kept.
        if (topIndex < maxIndex) {
            topIndex++;
            items[topIndex] = item;
        }
    }
}
