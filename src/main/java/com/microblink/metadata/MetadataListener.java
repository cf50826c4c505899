package com.microblink.metadata;

import android.support.annotation.NonNull;

/**
 * Receives the {@link Metadata} an older scan view reports, on the main thread.
 */
public interface MetadataListener {

    void onMetadataAvailable(@NonNull Metadata metadata);
}
