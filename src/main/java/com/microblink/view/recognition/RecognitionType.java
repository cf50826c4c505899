package com.microblink.view.recognition;

/**
 * How a scan of the older recognizer API ended; the counterpart of
 * {@link com.microblink.recognition.RecognitionSuccessType}.
 */
public enum RecognitionType {
    /** nothing was recognized */
    UNSUCCESSFUL,
    /** every recognizer that produced a result is valid */
    SUCCESSFUL,
    /** some results are only partial or uncertain */
    PARTIAL
}
