package com.microblink.hardware.camera;

/**
 * Which camera the scan screen opens.
 */
public enum CameraType {
    /** the back camera if there is one, else the first camera */
    CAMERA_DEFAULT,
    CAMERA_BACKFACE,
    CAMERA_FRONTFACE
}
