/*
 * Exposes the MRZ image DPI setting by forwarding each get and set to a static native call; the
 * setter passes the value through DpiOptionsUtils.checkDpiRange before it reaches native code.
 */
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

public class MrzImageDpiEntityInterface implements MrzImageDpiOptions {

    @NonNull
    public static final String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.imageoptions.dpi.MrzImageDpiEntityInterface";

    @Override
    public int getMrzImageDpi() {
        return mrzImageDpiNativeGet(0L);
    }

    @Override
    public void setMrzImageDpi(@IntRange(from = 100L, to = 400L) int mrzImageDpi) {
        // Runs before the native set, so a value outside the annotated 100 to 400 range is
        // screened first.
        DpiOptionsUtils.checkDpiRange(mrzImageDpi);
        mrzImageDpiNativeSet(0L, mrzImageDpi);
    }

    private static native int mrzImageDpiNativeGet(long nativeContext);

    private static native void mrzImageDpiNativeSet(long nativeContext, int mrzImageDpi);
}
