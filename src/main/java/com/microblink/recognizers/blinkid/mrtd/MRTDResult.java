/*
 * Declares the MRZ values that an MRTD result offers, including the parsed and verified flags;
 * every value except those two booleans may be null.
 */
package com.microblink.recognizers.blinkid.mrtd;

import android.support.annotation.Nullable;

import com.microblink.results.date.Date;

public interface MRTDResult {
    @Nullable
    String getPrimaryId();

    @Nullable
    String getSecondaryId();

    @Nullable
    String getIssuer();

    /**
     * Each date comes two ways, as a parsed Date and as the raw string it was read from, and
     * either may be null.
     */
    @Nullable
    Date getDateOfBirth();

    @Nullable
    String getRawDateOfBirth();

    @Nullable
    String getDocumentNumber();

    @Nullable
    String getNationality();

    @Nullable
    String getSex();

    @Nullable
    String getDocumentCode();

    @Nullable
    Date getDateOfExpiry();

    @Nullable
    String getRawDateOfExpiry();

    @Nullable
    String getOpt1();

    @Nullable
    String getOpt2();

    @Nullable
    String getMrzText();

    boolean isMrzParsed();

    boolean isMrzVerified();
}
