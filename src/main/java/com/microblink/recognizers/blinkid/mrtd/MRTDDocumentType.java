package com.microblink.recognizers.blinkid.mrtd;

/**
 * Type of an MRTD document
 */
public enum MRTDDocumentType {
    /**
     * Unknown document type
     */
    MRTD_TYPE_UNKNOWN,
    /**
     * Identity card
     */
    MRTD_TYPE_IDENITY_CARD,
    /**
     * Passport
     */
    MRTD_TYPE_PASSPORT,
    /**
     * Visa document
     */
    MRTD_TYPE_VISA,
    /**
     * Green card
     */
    MRTD_TYPE_GREEN_CARD,
    /**
     * Malaysian IMM13P pass
     */
    MRTD_TYPE_MYS_PASS_IMM13P
}
