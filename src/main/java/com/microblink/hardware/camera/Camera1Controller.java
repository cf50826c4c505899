/*
 * Opening runs in a fixed order: permission check, camera lookup, parameters (NV21 format, preview
 * size, focus mode), display rotation, buffer sizing, preview callback, surface attachment, then
 * startPreview. Any RuntimeException along the way releases the camera and goes to the listener.
 * State shared with the camera's preview callback and with the surface callbacks is read and
 * written under this object's monitor. The preview surface may appear before or after the camera
 * opens, so openCamera and both surface callbacks call attachPreviewSurface, and a flag makes only
 * the first call with both present take effect. No frame is delivered until scanning first calls
 * onFrameRequested, because openCamera never queues the buffer itself.
 */
package com.microblink.hardware.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.WindowManager;

import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.accelerometer.AccelerometerReader;
import com.microblink.hardware.accelerometer.ShakeCallback;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.secured.Frame;
import com.microblink.secured.FrameProvider;
import com.microblink.secured.ObjectPool;
import com.microblink.secured.ScanController;
import com.microblink.secured.ScanListener;
import com.microblink.util.Log;
import com.microblink.view.NotSupportedReason;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera back end over the legacy {@link Camera} API. The preview delivers NV21 frames into one
 * callback buffer, which is handed to the camera each time scanning asks for a frame
 * ({@link #onFrameRequested()}); each delivered frame goes to the {@link ScanController} as a
 * {@link Camera1Frame} from a small {@link ObjectPool}.
 */
public class Camera1Controller implements CameraController, ScanListener {

    /**
     * How many Camera1Frame wrappers the pool is built with, passed to ObjectPool in the
     * constructor.
     */
    private static final int FRAME_POOL_SIZE = 2;

    @NonNull
    private final ScanController mScanController;
    @Nullable
    private final AccelerometerReader mAccelerometerReader;
    @NonNull
    private final ObjectPool mFramePool;
    @NonNull
    private final SurfaceCallbacks mSurfaceCallbacks = new PreviewSurfaceCallbacks();

    /**
     * Null before openCamera stores a camera and after releaseCamera; the methods that use it
     * check for null under the monitor first.
     */
    @Nullable
    private Camera mCamera;
    /**
     * Read by getOpenedCameraType; it is null whenever no camera is open, and also briefly while
     * openCamera is still configuring.
     */
    @Nullable
    private Camera.CameraInfo mCameraInfo;
    /**
     * Listener from the latest openCamera call; releaseCamera notifies it after letting go of the
     * camera.
     */
    @Nullable
    private CameraListener mCameraListener;
    /**
     * Sized for NV21: a full-size Y plane plus interleaved VU at quarter resolution, so 1280x720
     * needs 1280*720*3/2 = 1,382,400 bytes.
     */
    @Nullable
    private byte[] mCallbackBuffer;
    /**
     * The preview size the camera actually applied, read back after setParameters, not the size
     * that was requested.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mDisplayOrientation;
    /**
     * Numbers frames from 1 upward; releaseCamera does not reset it, so numbers keep rising across
     * reopenings.
     */
    private long mFrameSequence;

    /**
     * Set and cleared by PreviewSurfaceCallbacks; when both a holder and a texture are set, the
     * holder is used.
     */
    @Nullable
    private SurfaceHolder mSurfaceHolder;
    @Nullable
    private SurfaceTexture mSurfaceTexture;
    /**
     * True once the current camera has been given a surface; cleared on release and when the
     * surface goes away, so a later camera or surface attaches again.
     */
    private boolean mPreviewSurfaceAttached;

    /**
     * With a null reader, shake callbacks are dropped and isDeviceShaking stays false.
     */
    public Camera1Controller(@NonNull ScanController scanController, @Nullable AccelerometerReader accelerometerReader) {
        mScanController = scanController;
        mAccelerometerReader = accelerometerReader;
        // The provider hands each new Camera1Frame the pool it belongs to.
        mFramePool = new ObjectPool(new FrameProvider() {
            @NonNull
            @Override
            public Frame getFrame() {
                return new Camera1Frame(mFramePool);
            }
        }, FRAME_POOL_SIZE);
    }

    private final Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            int width;
            int height;
            // Both sizes are read under the monitor that openCamera writes them under, so width
            // and height always form a matching pair.
            synchronized (Camera1Controller.this) {
                width = mPreviewWidth;
                height = mPreviewHeight;
            }
            // A buffer too small for the current size is logged and dropped; for example, 640x480
            // needs 460,800 bytes. The buffer is not handed back here, so the next frame waits for
            // onFrameRequested.
            if (data == null || data.length < width * height * 3 / 2) {
                Log.w(Camera1Controller.this, "Dropping a preview frame of {} bytes; {}x{} NV21 needs {}",
                        data == null ? 0 : data.length, width, height, width * height * 3 / 2);
                return;
            }
            // The cast holds because the pool's provider makes only Camera1Frame objects.
            Camera1Frame frame = (Camera1Frame) mFramePool.acquire();
            // The pre-increment makes the first frame's number 1.
            frame.setData(data, width, height, ++mFrameSequence);
            // The buffer goes back to the camera only when scanning calls onFrameRequested, not
            // when this call returns.
            mScanController.onCameraFrame(frame);
        }
    };

    /**
     * Failures reach cameraListener.onError instead of being thrown; on success the listener gets
     * onPreviewSizeChanged and then onPreviewStarted, in that order.
     */
    @Override
    public void openCamera(@NonNull Context context, @NonNull CameraConfig config, @NonNull CameraListener cameraListener) {
        // Stored before any check, so this is the listener releaseCamera notifies for the camera
        // opened here.
        mCameraListener = cameraListener;
        if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraListener.onError(new SecurityException("Camera permission not given"));
            return;
        }
        // A missing front or back camera gives -1 and NO_CAMERA; CAMERA_DEFAULT falls back to
        // camera 0.
        int cameraId = findCamera(config.getCameraType());
        if (cameraId < 0) {
            cameraListener.onError(new FeatureNotSupportedException(NotSupportedReason.NO_CAMERA));
            return;
        }
        try {
            // Camera.open throws a RuntimeException when it cannot connect; the catch below
            // handles that.
            Camera camera = Camera.open(cameraId);
            // Stored before configuration so that, if a later step throws, the catch block's
            // releaseCamera can close this camera.
            synchronized (this) {
                mCamera = camera;
            }
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);

            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            // A null size leaves the camera's own preview size in place.
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes(), config.getVideoResolutionPreset());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            String focusMode = chooseFocusMode(parameters.getSupportedFocusModes(), config.isOptimizedForNearScan());
            if (focusMode != null) {
                parameters.setFocusMode(focusMode);
            }
            camera.setParameters(parameters);
            // Read back so that the applied values decide the buffer size and the frame geometry.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();

            int displayOrientation = displayOrientation(context, cameraInfo);
            camera.setDisplayOrientation(displayOrientation);
            synchronized (this) {
                mCameraInfo = cameraInfo;
                mDisplayOrientation = displayOrientation;
                mPreviewWidth = previewSize.width;
                mPreviewHeight = previewSize.height;
                // The buffer is only allocated here and not queued, so the first frame arrives
                // after the first onFrameRequested.
                mCallbackBuffer = new byte[previewSize.width * previewSize.height * 3 / 2];
            }
            // In with-buffer mode the camera fills only buffers queued with addCallbackBuffer, and
            // each queued buffer is used for one frame.
            camera.setPreviewCallbackWithBuffer(mPreviewCallback);
            cameraListener.onPreviewSizeChanged(previewSize.width, previewSize.height);
            // Attaches a surface only if one already exists; otherwise the surface callbacks
            // attach it when it appears.
            attachPreviewSurface();
            camera.startPreview();
            cameraListener.onPreviewStarted();
        } catch (RuntimeException e) {
            releaseCamera();
            cameraListener.onError(e);
        }
    }

    /**
     * @return id of the camera facing the asked way, the first camera for the default type, or -1
     */
    private static int findCamera(@NonNull CameraType cameraType) {
        // Every type other than front-facing, including CAMERA_DEFAULT, looks for a back-facing
        // camera, taking the first match in id order.
        int wantedFacing = cameraType == CameraType.CAMERA_FRONTFACE ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < count; ++id) {
            Camera.getCameraInfo(id, info);
            if (info.facing == wantedFacing) {
                return id;
            }
        }
        // Only CAMERA_DEFAULT falls back to id 0; on a device with one front camera, the default
        // type gives 0 and the back-facing type gives -1.
        return cameraType == CameraType.CAMERA_DEFAULT && count > 0 ? 0 : -1;
    }

    /**
     * @return the supported size whose shorter side is nearest the preset's, or null to keep the
     *         camera's own size
     */
    @Nullable
    private static Camera.Size choosePreviewSize(@Nullable List<Camera.Size> sizes, @NonNull VideoResolutionPreset preset) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int wanted;
        switch (preset) {
            case VIDEO_RESOLUTION_480p:
                wanted = 480;
                break;
            case VIDEO_RESOLUTION_720p:
                wanted = 720;
                break;
            case VIDEO_RESOLUTION_MAX_AVAILABLE:
                // With MAX_VALUE the largest shorter side is the nearest, so the biggest size
                // wins.
                wanted = Integer.MAX_VALUE;
                break;
            // Any preset not listed above asks for a shorter side of 1080.
            default:
                wanted = 1080;
                break;
        }
        Camera.Size best = null;
        long bestDistance = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The shorter side is compared, so landscape and portrait sizes score alike; when 720
            // is wanted, 1280x720 scores 0 and 1920x1080 scores 360.
            long distance = Math.abs((long) Math.min(size.width, size.height) - wanted);
            // Strict less-than keeps the first of equally near sizes, in the camera's list order.
            if (distance < bestDistance) {
                best = size;
                bestDistance = distance;
            }
        }
        return best;
    }

    /**
     * Preference is macro when nearScan is set and macro is supported, then continuous picture,
     * then auto; null keeps the camera's current mode.
     */
    @Nullable
    private static String chooseFocusMode(@Nullable List<String> focusModes, boolean nearScan) {
        if (focusModes == null) {
            return null;
        }
        if (nearScan && focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            return Camera.Parameters.FOCUS_MODE_MACRO;
        }
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        }
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            return Camera.Parameters.FOCUS_MODE_AUTO;
        }
        return null;
    }

    /**
     * @return clockwise rotation in degrees that shows the camera image upright on the display
     */
    private static int displayOrientation(@NonNull Context context, @NonNull Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        // Surface.ROTATION_0 to ROTATION_270 are 0 to 3, so this gives 0, 90, 180 or 270 degrees.
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's image is mirrored, so the sum is reversed: a sensor at 270 with
            // the display at 0 gives 360 - 270 = 90, and with the display at 90 gives 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For the back camera, a sensor at 90 gives 90 with the display at 0, and (90 - 270 + 360)
        // % 360 = 180 with the display at 270.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * @return the rotation applied to the preview for display, in degrees clockwise
     */
    public synchronized int getDisplayOrientation() {
        return mDisplayOrientation;
    }

    /**
     * Hands the one buffer back so the camera can fill the next frame; does nothing while no
     * camera is open or before openCamera has allocated the buffer.
     */
    @Override
    public synchronized void onFrameRequested() {
        if (mCamera != null && mCallbackBuffer != null) {
            mCamera.addCallbackBuffer(mCallbackBuffer);
        }
    }

    /**
     * Whichever of openCamera or a surface callback runs last with both a camera and a surface
     * present does the attaching. An IOException is logged and leaves the flag false, so a later
     * call tries again.
     */
    private synchronized void attachPreviewSurface() {
        if (mCamera == null || mPreviewSurfaceAttached) {
            return;
        }
        try {
            if (mSurfaceHolder != null) {
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mPreviewSurfaceAttached = true;
            } else if (mSurfaceTexture != null) {
                mCamera.setPreviewTexture(mSurfaceTexture);
                mPreviewSurfaceAttached = true;
            }
        } catch (IOException e) {
            Log.e(this, e, "Unable to show the camera preview");
        }
    }

    @Override
    public synchronized void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * Returns at once when no camera is open, so repeated calls and dispose do nothing further.
     */
    @Override
    public void releaseCamera() {
        CameraListener listener;
        synchronized (this) {
            if (mCamera == null) {
                return;
            }
            // Detaching the callback first keeps further frames from reaching the scan controller
            // during teardown.
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            mCameraInfo = null;
            mCallbackBuffer = null;
            mPreviewSurfaceAttached = false;
            // The listener is copied under the monitor and called after the monitor is released.
            listener = mCameraListener;
        }
        if (listener != null) {
            listener.onCameraReleased();
        }
    }

    @Nullable
    @Override
    public synchronized Boolean isAutofocusSupported() {
        if (mCamera == null) {
            return null;
        }
        List<String> focusModes = mCamera.getParameters().getSupportedFocusModes();
        return focusModes != null && (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)
                || focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)
                || focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE));
    }

    @Override
    public synchronized void triggerAutofocus() {
        // isAutofocusSupported is synchronized on the same object, and Java monitors are
        // reentrant, so this nested call does not block.
        if (mCamera == null || !Boolean.TRUE.equals(isAutofocusSupported())) {
            return;
        }
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                Log.d(Camera1Controller.this, "Autofocus done. Success: {}", success);
                // Checks that this camera is still the open one before touching it, since it may
                // have been released or replaced by the time focusing finishes.
                synchronized (Camera1Controller.this) {
                    // continuous focus stays locked after an autofocus until it is cancelled
                    if (mCamera == camera && Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                            .equals(camera.getParameters().getFocusMode())) {
                        camera.cancelAutoFocus();
                    }
                }
            }
        });
    }

    /**
     * True from the moment Camera.open succeeds, before configuration and preview start.
     */
    @Override
    public synchronized boolean isCameraOpen() {
        return mCamera != null;
    }

    /**
     * @return whether the open camera has a torch
     */
    public synchronized boolean isTorchSupported() {
        if (mCamera == null) {
            return false;
        }
        List<String> flashModes = mCamera.getParameters().getSupportedFlashModes();
        return flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public synchronized boolean isTorchEnabled() {
        // Reads the flash mode from the camera each time rather than remembering setTorchState's
        // request.
        return mCamera != null && Camera.Parameters.FLASH_MODE_TORCH.equals(mCamera.getParameters().getFlashMode());
    }

    @Override
    public void setTorchState(boolean enable, @NonNull SuccessCallback successCallback) {
        boolean success = false;
        synchronized (this) {
            // isTorchSupported returns false when mCamera is null, so mCamera is non-null in the
            // block below.
            if (isTorchSupported()) {
                try {
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(parameters);
                    success = true;
                } catch (RuntimeException e) {
                    Log.e(this, e, "Unable to set the torch");
                }
            }
        }
        // Called on every path, outside the monitor, with false when there is no camera, no torch,
        // or setParameters threw.
        successCallback.onOperationDone(success);
    }

    @Override
    public void setShakeCallback(@NonNull ShakeCallback callback) {
        if (mAccelerometerReader != null) {
            mAccelerometerReader.setShakeCallback(callback);
        }
    }

    @Override
    public boolean isDeviceShaking() {
        // The reader counts as still until its first reading, so this stays false until then too.
        return mAccelerometerReader != null && !mAccelerometerReader.isStable();
    }

    @Override
    public synchronized void setFocusAreas(@Nullable Rect[] focusAreas) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Cameras reporting no focus areas are left unchanged; null or empty input clears the
        // areas back to the camera's own choice.
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(toAreas(focusAreas));
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Sets the areas the camera meters exposure on, in camera coordinates (-1000 to 1000 on both
     * axes of the unrotated camera image); null lets the camera choose.
     */
    public synchronized void setMeteringAreas(@Nullable Rect[] meteringAreas) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Cameras reporting no metering areas are left unchanged.
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(toAreas(meteringAreas));
            mCamera.setParameters(parameters);
        }
    }

    @Nullable
    private static List<Camera.Area> toAreas(@Nullable Rect[] rects) {
        if (rects == null || rects.length == 0) {
            return null;
        }
        List<Camera.Area> areas = new ArrayList<>();
        for (Rect rect : rects) {
            // Weight 1000 is the top of the Camera API's 1 to 1000 range, so every area weighs the
            // same.
            areas.add(new Camera.Area(rect, 1000));
        }
        return areas;
    }

    @Nullable
    @Override
    public synchronized CameraType getOpenedCameraType() {
        if (mCameraInfo == null) {
            return null;
        }
        // A camera that is not front-facing reports CAMERA_BACKFACE, even when CAMERA_DEFAULT was
        // asked for.
        return mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? CameraType.CAMERA_FRONTFACE : CameraType.CAMERA_BACKFACE;
    }

    @NonNull
    @Override
    public SurfaceCallbacks getPreviewSurface() {
        return mSurfaceCallbacks;
    }

    @Override
    public synchronized boolean isPreviewSurfaceAvailable() {
        // True as soon as a surface exists, even if it is not yet attached to a camera.
        return mSurfaceHolder != null || mSurfaceTexture != null;
    }

    @Override
    public synchronized void setZoomLevel(float zoomLevel) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.isZoomSupported()) {
            // The level is clamped to 0..1 and scaled to the camera's zoom steps: 0.5 with a max
            // zoom of 30 gives step 15, and 1.7 gives 30.
            parameters.setZoom(Math.round(Math.max(0f, Math.min(1f, zoomLevel)) * parameters.getMaxZoom()));
            mCamera.setParameters(parameters);
        }
    }

    @Override
    public void dispose() {
        // Only releases the camera; the surface callbacks, frame pool and accelerometer reader
        // stay as they are.
        releaseCamera();
    }

    private final class PreviewSurfaceCallbacks implements SurfaceCallbacks {

        private final SurfaceHolder.Callback mHolderCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                synchronized (Camera1Controller.this) {
                    mSurfaceHolder = holder;
                }
                // Attaches at once if a camera is already open; otherwise openCamera attaches the
                // surface later.
                attachPreviewSurface();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                synchronized (Camera1Controller.this) {
                    mSurfaceHolder = null;
                    // Clearing the flag lets a new surface be attached later; the camera is not
                    // stopped here.
                    mPreviewSurfaceAttached = false;
                }
            }
        };

        private final TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                synchronized (Camera1Controller.this) {
                    mSurfaceTexture = surface;
                }
                // Attaches at once if a camera is already open; otherwise openCamera attaches the
                // texture later.
                attachPreviewSurface();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                synchronized (Camera1Controller.this) {
                    mSurfaceTexture = null;
                    mPreviewSurfaceAttached = false;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };

        @NonNull
        @Override
        public SurfaceHolder.Callback getSurfaceHolderCallback() {
            return mHolderCallback;
        }

        @NonNull
        @Override
        public TextureView.SurfaceTextureListener getSurfaceTextureListener() {
            return mTextureListener;
        }
    }
}
