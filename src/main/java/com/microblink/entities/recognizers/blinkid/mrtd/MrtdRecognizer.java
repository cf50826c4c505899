package com.microblink.entities.recognizers.blinkid.mrtd;

/**
 * Recognizer handed to {@link MrzFilter}.
 */
public class MrtdRecognizer {
}
