package com.microblink.detectors.document;

/**
 * List of supported document specification presets
 */
public enum DocumentSpecificationPreset {

    /**
     * ID1 sized card document.
     */
    DOCUMENT_SPECIFICATION_PRESET_ID1_CARD,

    /**
     * ID2 sized card document.
     */
    DOCUMENT_SPECIFICATION_PRESET_ID2_CARD,

    /**
     * ID1 sized card document in vertical orientation.
     */
    DOCUMENT_SPECIFICATION_PRESET_ID1_VERTICAL_CARD,

    /**
     * ID2 sized card document in vertical orientation.
     */
    DOCUMENT_SPECIFICATION_PRESET_ID2_VERTICAL_CARD,

    /**
     * Cheque document.
     */
    DOCUMENT_SPECIFICATION_PRESET_CHEQUE,

    /**
     * A4 paper in portrait mode.
     */
    DOCUMENT_SPECIFICATION_PRESET_A4_PORTRAIT,

    /**
     * A4 paper in landscape mode.
     */
    DOCUMENT_SPECIFICATION_PRESET_A4_LANDSCAPE
}
