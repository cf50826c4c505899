package com.microblink.hardware.camera.camera2.frame;

import android.media.Image;
import android.support.annotation.NonNull;

/**
 * A frame of the camera2 API: the YUV_420_888 image that the camera delivered.
 */
public class Camera2Frame {

    @NonNull
    public final Image image;

    public Camera2Frame(@NonNull Image image) {
        this.image = image;
    }
}
