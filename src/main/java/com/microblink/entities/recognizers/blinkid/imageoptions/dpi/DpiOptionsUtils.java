/*
 * Validates a DPI setting, throwing IllegalArgumentException for values outside 100 to 400.
 */
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

import android.support.annotation.IntRange;

public final class DpiOptionsUtils {

    /**
     * IntRange only informs static checks; the runtime test below is what enforces the range.
     */
    public static void checkDpiRange(@IntRange(from = 100, to = 400) int dpi) {
        // Both bounds are inclusive: 100 and 400 pass, 99 and 401 throw.
        if (dpi < 100 || dpi > 400) {
            throw new IllegalArgumentException("DPI value must be in range [100, 400], you are trying to set DPI to: " + dpi + ".");
        }
    }
}
