package com.microblink.entities.recognizers.blinkid.digitalsignature;

/**
 * Api that enables or disables digital signing of the result. The signature is read through
 * {@link DigitalSignatureResult}.
 */
public interface DigitalSignatureOptions {

    /**
     * Sets flag if the scanned data and related data (images, etc.) should be digitally signed.
     *
     * @param signResult boolean which indicates if the result should be signed.
     */
    void setSignResult(boolean signResult);

    /**
     * Checks if the result should be digitally signed.
     *
     * @return <code>true</code> if the result should be signed, <code>false</code> otherwise.
     */
    boolean shouldSignResult();
}
