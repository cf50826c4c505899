package com.microblink.secured;

import com.microblink.recognition.NativeLibraryLoader;

/**
 * Loads the native library; hands on to {@link NativeLibraryLoader}.
 */
public final class NativeInitializer {

    private NativeInitializer() {
    }

    public static void initialize() {
        NativeLibraryLoader.ensureLoaded();
    }
}
