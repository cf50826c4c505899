package com.microblink.secured;

import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;

/**
 * Checks the DPI of an image the older recognizer settings are asked to return.
 */
public final class DpiValidator {

    private DpiValidator() {
    }

    /**
     * @throws IllegalArgumentException if {@code dpi} is outside [100, 400]
     */
    public static void validate(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
    }

    /**
     * Same as {@link #validate(int)}.
     */
    public static void validateDpi(int dpi) {
        validate(dpi);
    }
}
