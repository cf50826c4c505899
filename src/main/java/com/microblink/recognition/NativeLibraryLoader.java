package com.microblink.recognition;

import android.util.Log;

/**
 * Loads the native libraries named by {@link NativeLibraryInfo}, once. Every static initialiser
 * that declares native methods calls it, under one of its names.
 */
public final class NativeLibraryLoader {

    private NativeLibraryLoader() {
    }

    public static synchronized void ensureLoaded() {
        if (NativeLibraryInfo.isNativeLibraryLoaded()) {
            return;
        }
        try {
            for (String libraryName : NativeLibraryInfo.libraryNames) {
                System.loadLibrary(libraryName);
            }
            NativeLibraryInfo.setNativeLibraryLoaded();
        } catch (UnsatisfiedLinkError e) {
            Log.e("NativeLibraryLoader", "Unable to load native library", e);
        }
    }

    public static void loadNativeLibrary() {
        ensureLoaded();
    }

    public static void load() {
        ensureLoaded();
    }

    public static void loadLibrary() {
        ensureLoaded();
    }
}
