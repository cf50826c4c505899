package com.microblink.entities.recognizers.blinkid.digitalsignature;

import android.support.annotation.NonNull;

/**
 * Exposes the digital signature of the result and the version of the signing scheme it follows.
 */
public interface DigitalSignatureResult {

    /**
     * Return digital signature of the result.
     *
     * @return digital signature of the result.
     */
    @NonNull
    byte[] getDigitalSignature();

    /**
     * Return version of the digital signature.
     *
     * @return version of the digital signature.
     */
    long getDigitalSignatureVersion();
}
