package com.microblink.recognizers.blinkid;

/**
 * Result of an older recognizer that scans both sides of a document.
 */
public interface CombinedRecognitionResult {

    /**
     * @return whether the data read from both sides of the document matches
     */
    boolean isDocumentDataMatch();
}
