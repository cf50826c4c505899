package com.microblink.recognition;

/**
 * Loads the native library; hands on to {@link NativeLibraryLoader}.
 */
public final class IlIllIlIIl {

    private IlIllIlIIl() {
    }

    public static void lIlllIllII() {
        NativeLibraryLoader.ensureLoaded();
    }

    public static void IIllllIIlI() {
        NativeLibraryLoader.ensureLoaded();
    }

    public static void IlIIlllIll_2() {
        NativeLibraryLoader.ensureLoaded();
    }
}
