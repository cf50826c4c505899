package com.microblink.metadata;

/**
 * Whether glare covers the document on the current frames.
 */
public class GlareMetadata extends Metadata {

    private final boolean mGlareDetected;

    public GlareMetadata(boolean glareDetected) {
        mGlareDetected = glareDetected;
    }

    public boolean isGlareDetected() {
        return mGlareDetected;
    }
}
