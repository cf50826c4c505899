package com.microblink.recognition;

/**
 * Loads the native library; hands on to {@link NativeLibraryLoader}.
 */
public final class NativeLibraryInitializer {

    private NativeLibraryInitializer() {
    }

    public static void initialize() {
        NativeLibraryLoader.ensureLoaded();
    }
}
