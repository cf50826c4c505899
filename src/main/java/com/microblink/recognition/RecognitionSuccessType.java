package com.microblink.recognition;

/**
 * How a scan ended.
 */
public enum RecognitionSuccessType {
    /** nothing was recognized */
    UNSUCCESSFUL,
    /** every recognizer that produced a result is valid */
    SUCCESSFUL,
    /** some results are only partial or uncertain */
    PARTIAL
}
