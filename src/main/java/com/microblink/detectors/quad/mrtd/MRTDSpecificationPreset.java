package com.microblink.detectors.quad.mrtd;

/**
 * Predefined MRTD specifications.
 */
public enum MRTDSpecificationPreset {
    /**
     * TD1 MRTD specification.
     */
    MRTD_SPECIFICATION_TD1,
    /**
     * TD2 MRTD specification.
     */
    MRTD_SPECIFICATION_TD2,
    /**
     * TD3 MRTD specification.
     */
    MRTD_SPECIFICATION_TD3
}
