/*
 * Unchecked exception that holds only a message, so no throws clause is needed.
 */
package com.microblink.hardware.camera;

public class CameraResolutionTooSmallException extends RuntimeException {

    public CameraResolutionTooSmallException(String message) {
        super(message);
    }
}
