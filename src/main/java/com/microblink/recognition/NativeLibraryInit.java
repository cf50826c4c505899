package com.microblink.recognition;

/**
 * Loads the native library; hands on to {@link NativeLibraryLoader}.
 */
public final class NativeLibraryInit {

    private NativeLibraryInit() {
    }

    public static void ensureLoaded() {
        NativeLibraryLoader.ensureLoaded();
    }
}
