package com.microblink.view;

/**
 * How the camera preview is fitted into its view.
 */
public enum CameraAspectMode {
    /** the whole preview is shown, letterboxed */
    ASPECT_FIT,
    /** the preview fills the view and is cropped */
    ASPECT_FILL
}
