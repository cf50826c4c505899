package com.microblink.secured;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.hardware.accelerometer.AccelerometerReader;
import com.microblink.hardware.camera.CameraManager;
import com.microblink.util.ProcessingQueue;

/**
 * Passes camera frames to scanning. Scanning asks for one frame at a time: the camera side
 * ({@link ScanListener}) is told, hands the next preview frame to {@link #onCameraFrame(Frame)},
 * and the frame goes on the "Camera1" processing thread to the {@link CameraManager}, which scans
 * it. When the frame is done the next one is asked for. Frames that nobody asked for, or that come
 * while the session is stopped or the manager has processing turned off, are given back unscanned.
 */
public final class ScanController {

    /** Whether a frame has been asked for and not yet delivered. */
    static final class FrameState {
        private volatile boolean mPending;

        boolean isPending() {
            return mPending;
        }
    }

    /** Whether the scanning session runs, between {@link #start(ScanListener)} and {@link #stop()}. */
    static final class ProcessingState {
        private volatile boolean mAllowed;

        boolean isProcessingAllowed() {
            return mAllowed;
        }
    }

    /** What the host tells about the current device orientation. */
    static final class Session {
        private volatile boolean mOrientationSupported = true;

        boolean isOrientationSupported() {
            return mOrientationSupported;
        }
    }

    @Nullable
    final CameraManager cameraManager;
    @Nullable
    final AccelerometerReader accelerometerReader;
    @NonNull
    final FrameState frameState = new FrameState();
    /** the camera side that delivers the frames asked for; set while the session runs */
    @Nullable
    volatile ScanListener frameRequest;
    @NonNull
    final ProcessingState processingState = new ProcessingState();
    @NonNull
    final Session session = new Session();

    @NonNull
    private final ScanListener.Callback mScanCallbacks = new CameraCallbacks(this);
    @NonNull
    private final ScanListener.Callback mCameraEvents = new CameraEventAdapter(this);
    @NonNull
    private final ProcessingQueue mCameraThread = Camera1ThreadHolder.INSTANCE.getCameraThread();

    public ScanController(@NonNull CameraManager cameraManager, @Nullable AccelerometerReader accelerometerReader) {
        this.cameraManager = cameraManager;
        this.accelerometerReader = accelerometerReader;
    }

    /**
     * Starts the session: from now on frames are asked for from the given camera side.
     */
    public void start(@NonNull ScanListener frameSource) {
        frameRequest = frameSource;
        processingState.mAllowed = true;
        frameState.mPending = false;
        mScanCallbacks.requestNextFrame();
    }

    /**
     * Stops the session; frames that still come are given back unscanned.
     */
    public void stop() {
        processingState.mAllowed = false;
        frameState.mPending = false;
        frameRequest = null;
        mCameraEvents.onStop();
    }

    public void setOrientationSupported(boolean orientationSupported) {
        session.mOrientationSupported = orientationSupported;
    }

    /**
     * Marks a frame as asked for and tells the camera side.
     */
    void requestFrame(@Nullable ScanListener request) {
        if (request != null) {
            frameState.mPending = true;
            request.onFrameRequested();
        }
    }

    /**
     * Takes a frame from the camera. Called by the camera back end on its own thread.
     */
    public void onCameraFrame(@NonNull final Frame frame) {
        if (!mScanCallbacks.isProcessingAllowed() || !frameState.isPending()) {
            frame.recycle();
            return;
        }
        frameState.mPending = false;
        if (cameraManager == null || !cameraManager.isProcessingEnabled()) {
            // scanning is paused: the frame goes back and the next one is asked for, so frames
            // keep coming for when scanning resumes
            frame.recycle();
            mScanCallbacks.requestNextFrame();
            return;
        }
        mCameraThread.queueEvent(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mScanCallbacks.isCameraReady() && mScanCallbacks.isDeviceStable()
                            && mCameraEvents.isOrientationSupported() && cameraManager.isProcessingEnabled()) {
                        mCameraEvents.onFrame(frame);
                    } else {
                        mScanCallbacks.releaseFrame(frame);
                    }
                } finally {
                    if (mScanCallbacks.isProcessingAllowed()) {
                        mScanCallbacks.requestNextFrame();
                    }
                }
            }
        });
    }
}
