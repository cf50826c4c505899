/*
 * Holds an overlay's camera choices in public final fields. The nested Builder collects each
 * choice through setters that return the builder itself, so calls can be chained. build passes the
 * builder to the private constructor, which copies every field, so an object keeps its values even
 * if the builder is changed afterwards. One builder can therefore be reused to build several
 * settings objects that differ in a few choices.
 */
package com.microblink.fragment.overlay.components.settings;

import android.support.annotation.NonNull;

import com.microblink.hardware.camera.CameraSurface;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.view.CameraAspectMode;

/**
 * Data object that holds how an overlay sets up the camera. Instances come from {@link Builder}.
 */
public class OverlayCameraSettings {

    @NonNull
    public final CameraType cameraType;
    @NonNull
    public final CameraAspectMode aspectMode;
    @NonNull
    public final CameraSurface cameraSurface;
    @NonNull
    public final VideoResolutionPreset videoResolutionPreset;
    public final boolean forceLegacyApi;
    public final boolean pinchToZoomAllowed;
    public final boolean optimizeForNearScan;

    /**
     * Private, so Builder.build is the only way to get an instance; it reads the builder's fields
     * as they are at the moment build is called.
     */
    private OverlayCameraSettings(@NonNull Builder builder) {
        this.cameraType = builder.cameraType;
        this.aspectMode = builder.aspectMode;
        this.cameraSurface = builder.cameraSurface;
        this.videoResolutionPreset = builder.videoResolutionPreset;
        this.forceLegacyApi = builder.forceLegacyApi;
        this.pinchToZoomAllowed = builder.pinchToZoomAllowed;
        this.optimizeForNearScan = builder.optimizeForNearScan;
    }

    /**
     * Starts from the camera's defaults: the default camera filling the view with its default
     * surface and resolution, the current camera API, no pinch to zoom, no near scanning.
     */
    public static class Builder {
        @NonNull
        private CameraType cameraType = CameraType.CAMERA_DEFAULT;
        @NonNull
        private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FILL;
        @NonNull
        private CameraSurface cameraSurface = CameraSurface.SURFACE_DEFAULT;
        @NonNull
        private VideoResolutionPreset videoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;
        private boolean forceLegacyApi;
        private boolean pinchToZoomAllowed;
        private boolean optimizeForNearScan;

        @NonNull
        public Builder setCameraType(@NonNull CameraType cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        @NonNull
        public Builder setAspectMode(@NonNull CameraAspectMode aspectMode) {
            this.aspectMode = aspectMode;
            return this;
        }

        @NonNull
        public Builder setCameraSurface(@NonNull CameraSurface cameraSurface) {
            this.cameraSurface = cameraSurface;
            return this;
        }

        @NonNull
        public Builder setVideoResolutionPreset(@NonNull VideoResolutionPreset videoResolutionPreset) {
            this.videoResolutionPreset = videoResolutionPreset;
            return this;
        }

        /**
         * Like the other two flags, this stays false unless its setter is called before build.
         */
        @NonNull
        public Builder setForceLegacyApi(boolean forceLegacyApi) {
            this.forceLegacyApi = forceLegacyApi;
            return this;
        }

        @NonNull
        public Builder setPinchToZoomAllowed(boolean pinchToZoomAllowed) {
            this.pinchToZoomAllowed = pinchToZoomAllowed;
            return this;
        }

        @NonNull
        public Builder setOptimizeForNearScan(boolean optimizeForNearScan) {
            this.optimizeForNearScan = optimizeForNearScan;
            return this;
        }

        /**
         * Each call makes a new object, so two builds from one builder give separate settings with
         * equal values, and later setter calls affect only later builds.
         */
        @NonNull
        public OverlayCameraSettings build() {
            return new OverlayCameraSettings(this);
        }
    }
}
