package com.microblink.recognition;

import android.support.annotation.NonNull;

/**
 * Answers what the licence allows. This build takes no licence key, so nothing is licensed and no
 * right is granted: what the screens show without a licence stays shown.
 */
public final class RightsManager {

    private RightsManager() {
    }

    public static boolean isLicensed() {
        return false;
    }

    public static boolean hasRight(@NonNull Right right) {
        return false;
    }
}
