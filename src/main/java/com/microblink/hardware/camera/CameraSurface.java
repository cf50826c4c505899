package com.microblink.hardware.camera;

/**
 * Which kind of view shows the camera preview.
 */
public enum CameraSurface {
    SURFACE_DEFAULT,
    SURFACE_SURFACE_VIEW,
    SURFACE_TEXTURE_VIEW
}
