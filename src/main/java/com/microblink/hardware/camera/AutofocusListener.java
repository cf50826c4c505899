package com.microblink.hardware.camera;

/**
 * Receives the camera's autofocus events. The camera back end here focuses continuously where the
 * camera can and reports no autofocus events, so this interface declares none.
 */
public interface AutofocusListener {
}
