package com.microblink.entities.settings;

/**
 * Api that enables or disables glare detection.
 */
public interface GlareDetectorOptions {

    /**
     * Sets flag if glare detection should be performed.
     *
     * @param detectGlare boolean which indicates if glare detection should be performed.
     */
    void setDetectGlare(boolean detectGlare);

    /**
     * Checks if glare detection should be performed.
     *
     * @return <code>true</code> if glare detection should be performed, <code>false</code> otherwise.
     */
    boolean shouldDetectGlare();
}
