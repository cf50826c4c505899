package com.microblink.recognition;

/**
 * Loads the native library; hands on to {@link NativeLibraryLoader}.
 */
public final class NativeLibrary {

    private NativeLibrary() {
    }

    public static void load() {
        NativeLibraryLoader.ensureLoaded();
    }
}
