package com.microblink.recognition;

/**
 * Loads the native library; hands on to {@link NativeLibraryLoader}.
 */
public final class NativeLoader {

    private NativeLoader() {
    }

    public static void loadLibrary() {
        NativeLibraryLoader.ensureLoaded();
    }

    public static void ensureLoaded() {
        NativeLibraryLoader.ensureLoaded();
    }
}
