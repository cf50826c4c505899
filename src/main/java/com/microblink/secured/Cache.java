package com.microblink.secured;

import android.support.annotation.NonNull;

public interface Cache {
    /**
     * Empty cache, usable in place of null.
     */
    @NonNull
    Cache EMPTY = new Cache() {
    };
}
