package com.microblink.secured;

import android.support.annotation.NonNull;

public interface Snapshot {
    /**
     * Empty snapshot, usable in place of null.
     */
    @NonNull
    Snapshot EMPTY = new Snapshot() {
    };
}
