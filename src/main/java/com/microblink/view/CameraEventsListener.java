package com.microblink.view;

/**
 * Camera events of the older API: those of {@link BaseCameraEventsListener}, and a refused camera
 * permission, which the host may ask the user for again.
 */
public interface CameraEventsListener extends BaseCameraEventsListener {

    void onCameraPermissionDenied();
}
