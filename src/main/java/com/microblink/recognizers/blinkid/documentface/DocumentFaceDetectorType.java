package com.microblink.recognizers.blinkid.documentface;

/**
 * Detector that finds the document whose face is read. Native code stores it as the constant's
 * ordinal.
 */
public enum DocumentFaceDetectorType {
}
