package com.microblink.secured;

import com.microblink.recognition.NativeLibraryLoader;

/**
 * Loads the native library; hands on to {@link NativeLibraryLoader}.
 */
public final class LibraryLoader {

    private LibraryLoader() {
    }

    public static void ensureLoaded() {
        NativeLibraryLoader.ensureLoaded();
    }
}
