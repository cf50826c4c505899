package com.microblink.recognition;

/**
 * Thrown when the native recognizers can't be started.
 */
public class RecognizerError extends Error {

    public RecognizerError(String message) {
        super(message);
    }
}
