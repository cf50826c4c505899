package com.microblink.settings;

import android.support.annotation.NonNull;

import com.microblink.secured.NamedReference;
import com.microblink.secured.Source;

/**
 * Names the library in usage reports.
 */
public final class NativeLibraryInfo {

    /** version of this library, as the build names it */
    private static final String VERSION = "1.0-SNAPSHOT";

    private NativeLibraryInfo() {
    }

    /**
     * @return the library as a reference whose label is its version
     */
    @NonNull
    public static NamedReference getProduct() {
        return new NamedReference(Source.SCANNING_LIBRARY, VERSION);
    }
}
