package com.microblink.recognition;

/**
 * Tells which native libraries back the native methods and whether they have been loaded.
 */
public final class NativeLibraryInfo {

    public static final String[] libraryNames = {"RecognitionEngine"};

    private static boolean sLoaded = false;

    private NativeLibraryInfo() {
    }

    public static boolean isNativeLibraryLoaded() {
        return sLoaded;
    }

    static void setNativeLibraryLoaded() {
        sLoaded = true;
    }
}
