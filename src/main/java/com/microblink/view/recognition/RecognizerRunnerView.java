package com.microblink.view.recognition;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.accelerometer.AccelerometerReader;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.Camera1Controller;
import com.microblink.hardware.camera.Camera1Frame;
import com.microblink.hardware.camera.CameraConfig;
import com.microblink.hardware.camera.CameraController;
import com.microblink.hardware.camera.CameraManager;
import com.microblink.hardware.camera.CameraSurface;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.hardware.orientation.OrientationChangeListener;
import com.microblink.image.ImageBuilder;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.image.highres.YuvHighResImageWrapper;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.secured.Frame;
import com.microblink.secured.ScanController;
import com.microblink.secured.UsageReporter;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the camera preview and scans its frames with the recognizers of a {@link RecognizerBundle}.
 * Views added with {@link #addChildView(View, boolean)} are drawn over the preview.
 * <p>
 * The host drives it with {@link #create()}, {@link #start()}, {@link #resume()}, {@link #pause()},
 * {@link #stop()} and {@link #destroy()}, following its own lifecycle. The camera opens on resume;
 * once its preview runs, frames are scanned one at a time on the "Camera1" processing thread. When
 * a recognizer of the bundle gives a valid result, scanning pauses and the {@link ScanResultListener}
 * is told {@link RecognitionSuccessType#SUCCESSFUL} on the main thread; the recognizers then hold
 * their results. {@link #resumeScanning(boolean)} scans on.
 */
public class RecognizerRunnerView extends ViewGroup {

    // the native library has to be available before any native method is used
    static {
        NativeLibraryLoader.ensureLoaded();
    }

    @NonNull
    final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /* settings */
    @Nullable
    private RecognizerBundle mRecognizerBundle;
    private boolean mOptimizeCameraForNearScan;
    @NonNull
    private CameraType mCameraType = CameraType.CAMERA_DEFAULT;
    @NonNull
    private CameraAspectMode mAspectMode = CameraAspectMode.ASPECT_FILL;
    @NonNull
    private CameraSurface mCameraSurface = CameraSurface.SURFACE_DEFAULT;
    @NonNull
    private VideoResolutionPreset mVideoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;
    private boolean mPinchToZoomAllowed;
    @Nullable
    private Rectangle mScanningRegion;
    @Nullable
    private Orientation mInitialOrientation;

    /* listeners */
    @Nullable
    ScanResultListener mScanResultListener;
    @Nullable
    BaseCameraEventsListener mCameraEventsListener;
    @Nullable
    OrientationAllowedListener mOrientationAllowedListener;
    @Nullable
    private OnSizeChangedListener mOnSizeChangedListener;
    @Nullable
    private OnActivityFlipListener mOnActivityFlipListener;
    @Nullable
    private MetadataCallbacks mMetadataCallbacks;
    @NonNull
    private final List<OrientationChangeListener> mOrientationChangeListeners = new ArrayList<>();

    /* parts made by create() */
    @Nullable
    private View mCameraView;
    @Nullable
    private AccelerometerReader mAccelerometerReader;
    @Nullable
    private ScanController mScanController;
    @Nullable
    private Camera1Controller mCameraController;
    @Nullable
    private ScaleGestureDetector mScaleGestureDetector;

    /* state */
    private volatile boolean mScanningPaused;
    private volatile boolean mCameraReady;
    /** told of the next camera frame, which is taken as the high resolution image instead of being scanned */
    @Nullable
    private volatile HighResImageListener mHighResImageListener;
    @NonNull
    private volatile Orientation mHighResImageOrientation = Orientation.ORIENTATION_UNKNOWN;
    /** whether a recognizer that reads two sides has reported its first side as done */
    private boolean mFirstSideDone;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private float mZoomLevel;
    private int mDisplayRotation;

    public RecognizerRunnerView(@NonNull Context context) {
        super(context);
    }

    public RecognizerRunnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /* ************************************************************
     *                        settings
     * ************************************************************/

    /**
     * Sets the recognizers to scan with. Must be called before {@link #create()}.
     */
    public void setRecognizerBundle(@NonNull RecognizerBundle recognizerBundle) {
        mRecognizerBundle = recognizerBundle;
    }

    @Nullable
    public RecognizerBundle getRecognizerBundle() {
        return mRecognizerBundle;
    }

    /**
     * Whether the camera focuses for documents held close to it. Takes effect when the camera opens.
     */
    public void setOptimizeCameraForNearScan(boolean optimizeCameraForNearScan) {
        mOptimizeCameraForNearScan = optimizeCameraForNearScan;
    }

    /**
     * Which camera to open. Takes effect when the camera opens.
     */
    public void setCameraType(@NonNull CameraType cameraType) {
        mCameraType = cameraType;
    }

    /**
     * Whether the preview fits in the view or fills it.
     */
    public void setAspectMode(@NonNull CameraAspectMode aspectMode) {
        mAspectMode = aspectMode;
        requestLayout();
    }

    /**
     * Which kind of view shows the preview: a {@link TextureView} for
     * {@link CameraSurface#SURFACE_TEXTURE_VIEW}, otherwise a {@link SurfaceView}. Must be called
     * before {@link #create()}.
     */
    public void setRequestedSurfaceViewForCameraDisplay(@NonNull CameraSurface cameraSurface) {
        mCameraSurface = cameraSurface;
    }

    /**
     * Preferred preview resolution. Takes effect when the camera opens.
     */
    public void setVideoResolutionPreset(@NonNull VideoResolutionPreset videoResolutionPreset) {
        mVideoResolutionPreset = videoResolutionPreset;
    }

    /**
     * This view always runs the camera through the legacy camera API, so the request is met whatever
     * its value.
     */
    public void setForceUseLegacyCamera(boolean forceUseLegacyCamera) {
        Log.d(this, "Legacy camera API requested: {}; the legacy API is used in any case", forceUseLegacyCamera);
    }

    /**
     * Whether a pinch on the preview zooms the camera.
     */
    public void setPinchToZoomAllowed(boolean pinchToZoomAllowed) {
        mPinchToZoomAllowed = pinchToZoomAllowed;
    }

    /**
     * Scans only the given region of each frame. The region is relative to this view (0 to 1 on both
     * axes) and is mapped onto the camera frame through the current display rotation, so it stays
     * over the same part of the view when the host rotates.
     *
     * @param rotatable whether the region rotates with the device; the view rotates with its host
     *                  activity, which the mapping already follows
     */
    public void setScanningRegion(@NonNull Rectangle scanningRegion, boolean rotatable) {
        mScanningRegion = scanningRegion;
    }

    /**
     * Orientation the host screen is put into when the view is created; null leaves the host's own.
     */
    public void setInitialOrientation(@Nullable Orientation initialOrientation) {
        mInitialOrientation = initialOrientation;
    }

    @Nullable
    public Orientation getInitialOrientation() {
        return mInitialOrientation;
    }

    /**
     * Asked whether scanning may run in the current orientation; frames are not scanned while it says no.
     */
    public void setOrientationAllowedListener(@Nullable OrientationAllowedListener orientationAllowedListener) {
        mOrientationAllowedListener = orientationAllowedListener;
        updateOrientationSupport();
    }

    public void setOnSizeChangedListener(@Nullable OnSizeChangedListener onSizeChangedListener) {
        mOnSizeChangedListener = onSizeChangedListener;
    }

    /**
     * Told when the host screen turns upside down without a configuration change.
     */
    public void setOnActivityFlipListener(@Nullable OnActivityFlipListener onActivityFlipListener) {
        mOnActivityFlipListener = onActivityFlipListener;
    }

    /**
     * Callbacks for the metadata that scanning reports. The recognition engine reports no detection,
     * debug text or debug image metadata, so none of them is called. The first side callback is
     * called, on the processing thread, when a recognizer that reads a document's two sides has
     * finished the first one.
     */
    public void setMetadataCallbacks(@Nullable MetadataCallbacks metadataCallbacks) {
        mMetadataCallbacks = metadataCallbacks;
    }

    /**
     * Told, on the main thread, when scanning ends with a result.
     */
    public void setScanResultListener(@Nullable ScanResultListener scanResultListener) {
        mScanResultListener = scanResultListener;
    }

    /**
     * Told, on the main thread, of camera preview starts and stops and of errors.
     */
    public void setCameraEventsListener(@Nullable BaseCameraEventsListener cameraEventsListener) {
        mCameraEventsListener = cameraEventsListener;
    }

    /**
     * Adds a view over the camera preview, sized to this view.
     *
     * @param rotatable whether the view should turn with the device; this view turns with its host
     *                  activity, and every child with it
     */
    public void addChildView(@NonNull View view, boolean rotatable) {
        addView(view);
    }

    /**
     * Whether child views animate when they turn with the device. Children turn with the host
     * activity, without an animation of their own, so this changes nothing.
     */
    public void setAnimateRotation(boolean animateRotation) {
    }

    /**
     * Adds a listener that is told, on the main thread, when the host screen turns.
     */
    public void addOrientationChangeListener(@NonNull OrientationChangeListener orientationChangeListener) {
        mOrientationChangeListeners.add(orientationChangeListener);
    }

    /* ************************************************************
     *                        lifecycle
     * ************************************************************/

    /**
     * Makes the preview view and the scanning parts.
     *
     * @throws IllegalStateException if no recognizers have been set
     */
    @UiThread
    public void create() {
        if (!hasRecognizers()) {
            throw new IllegalStateException("The recognizers must be set before create()");
        }
        if (mInitialOrientation != null && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(toScreenOrientation(mInitialOrientation));
        }
        mAccelerometerReader = new AccelerometerReader(getContext());
        mScanController = new ScanController(new FrameScanner(), mAccelerometerReader);
        mCameraController = new Camera1Controller(mScanController, mAccelerometerReader);

        if (mCameraSurface == CameraSurface.SURFACE_TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(mCameraController.getPreviewSurface().getSurfaceTextureListener());
            mCameraView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(mCameraController.getPreviewSurface().getSurfaceHolderCallback());
            mCameraView = surfaceView;
        }
        // the preview goes under every child view added before
        addView(mCameraView, 0);

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mZoomLevel = Math.max(0f, Math.min(1f, mZoomLevel + (detector.getScaleFactor() - 1f)));
                mCameraController.setZoomLevel(mZoomLevel);
                return true;
            }
        });
        mDisplayRotation = displayRotation();
        updateOrientationSupport();
    }

    @UiThread
    public void start() {
        mAccelerometerReader.start();
        DisplayManager displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            displayManager.registerDisplayListener(mDisplayListener, mMainHandler);
        }
    }

    /**
     * Opens the camera; scanning starts when its preview runs.
     */
    @UiThread
    public void resume() {
        mCameraController.openCamera(getContext(),
                new CameraConfig(mCameraType, mVideoResolutionPreset, mOptimizeCameraForNearScan),
                new CameraListener());
    }

    /**
     * Stops scanning and releases the camera.
     */
    @UiThread
    public void pause() {
        mCameraReady = false;
        mScanController.stop();
        mCameraController.releaseCamera();
    }

    @UiThread
    public void stop() {
        mAccelerometerReader.stop();
        DisplayManager displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(mDisplayListener);
        }
    }

    @UiThread
    public void destroy() {
        mCameraController.dispose();
    }

    /**
     * Follows a configuration change of the host, such as a rotation.
     */
    @UiThread
    public void changeConfiguration(@Nullable Configuration newConfig) {
        mDisplayRotation = displayRotation();
        updateOrientationSupport();
        notifyOrientationChange();
        requestLayout();
    }

    /* ************************************************************
     *                        scanning
     * ************************************************************/

    /**
     * Stops scanning frames; the camera preview goes on.
     */
    @AnyThread
    public void pauseScanning() {
        mScanningPaused = true;
    }

    /**
     * Scans frames again after {@link #pauseScanning()} or a result.
     *
     * @param resetState whether the recognizers start over; every scanned frame replaces their
     *                   results, so they hold no state that carries over to the next frame either way,
     *                   except a first side that a recognizer reading two sides has finished
     */
    @AnyThread
    public void resumeScanning(boolean resetState) {
        mScanningPaused = false;
    }

    /**
     * Takes the next camera frame, whole and at the full preview resolution, as a high resolution
     * image, also while scanning is paused; that frame is not scanned. The listener is told on the
     * main thread.
     */
    @UiThread
    public void captureHighResImage(@NonNull HighResImageListener highResImageListener) {
        mHighResImageOrientation = toOrientation(getHostScreenOrientation());
        mHighResImageListener = highResImageListener;
    }

    /* ************************************************************
     *                        camera controls
     * ************************************************************/

    /**
     * Sets the areas of the preview the camera meters exposure on, relative to this view (0 to 1).
     *
     * @param rotateWithDevice whether the areas turn with the device; they are mapped through the
     *                         current display rotation, which follows the host activity
     */
    @UiThread
    public void setMeteringAreas(@Nullable RectF[] meteringAreas, boolean rotateWithDevice) {
        if (mCameraController == null) {
            return;
        }
        Rect[] areas = null;
        if (meteringAreas != null) {
            areas = new Rect[meteringAreas.length];
            for (int i = 0; i < meteringAreas.length; ++i) {
                RectF frameArea = toFrameRect(meteringAreas[i]);
                // camera areas span -1000 to 1000 over the unrotated camera image
                areas[i] = new Rect(Math.round(frameArea.left * 2000 - 1000), Math.round(frameArea.top * 2000 - 1000),
                        Math.round(frameArea.right * 2000 - 1000), Math.round(frameArea.bottom * 2000 - 1000));
            }
        }
        mCameraController.setMeteringAreas(areas);
    }

    @UiThread
    public boolean isCameraTorchSupported() {
        return mCameraController != null && mCameraController.isTorchSupported();
    }

    @UiThread
    public void setTorchState(boolean enable, @NonNull SuccessCallback successCallback) {
        if (mCameraController == null) {
            successCallback.onOperationDone(false);
            return;
        }
        mCameraController.setTorchState(enable, successCallback);
    }

    /**
     * @return orientation of the host screen, one of the {@link ActivityInfo} SCREEN_ORIENTATION_
     *         PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT or REVERSE_LANDSCAPE values
     */
    public int getHostScreenOrientation() {
        int rotation = displayRotation();
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    /* ************************************************************
     *                        internals
     * ************************************************************/

    private static native void nativeRecognize(long[] recognizerContexts, byte[] nv21, int width, int height);

    /**
     * Scans the frames that the {@link ScanController} passes on, on its processing thread.
     */
    private final class FrameScanner implements CameraManager {

        @Override
        public boolean isProcessingEnabled() {
            return !mScanningPaused || mHighResImageListener != null;
        }

        @Override
        public boolean isCameraReady() {
            return mCameraReady;
        }

        @WorkerThread
        @Override
        public void onFrame(@NonNull Frame cameraFrame) {
            Camera1Frame frame = (Camera1Frame) cameraFrame;
            final HighResImageListener highResImageListener = mHighResImageListener;
            if (highResImageListener != null) {
                mHighResImageListener = null;
                final HighResImageWrapper highResImage = new YuvHighResImageWrapper(ImageBuilder.buildImageFromNv21Bytes(
                        frame.getImageData(), frame.getImageWidth(), frame.getImageHeight(), mHighResImageOrientation));
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        highResImageListener.onHighResImageAvailable(highResImage);
                    }
                });
                return;
            }
            long[] recognizerContexts = recognizerContexts();
            Rectangle scanningRegion = mScanningRegion;
            if (scanningRegion != null) {
                frame.setCropRect(toFrameRect(scanningRegion.toRectF()));
            }
            try {
                nativeRecognize(recognizerContexts, frame.getImageData(), frame.getImageWidth(), frame.getImageHeight());
            } catch (final RuntimeException | UnsatisfiedLinkError e) {
                mScanningPaused = true;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCameraEventsListener != null) {
                            mCameraEventsListener.onError(e);
                        }
                    }
                });
                return;
            }
            final RecognitionSuccessType recognitionSuccessType = recognitionDone();
            if (recognitionSuccessType != null) {
                mScanningPaused = true;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onScanningDone(recognitionSuccessType);
                    }
                });
            } else {
                reportFirstSide();
            }
        }

        @Override
        public void releaseFrame(@NonNull Frame cameraFrame) {
            cameraFrame.recycle();
        }
    }

    /*
     * What the frames are scanned with, and what a scan gives. This view scans with the recognizers
     * of its bundle; RecognizerView, of the older API, overrides these to scan with recognizer
     * settings.
     */

    /**
     * Tells the first side callback, once, that a recognizer of the bundle that reads a document's
     * two sides has finished the first one.
     */
    @WorkerThread
    private void reportFirstSide() {
        boolean firstSideDone = false;
        if (mRecognizerBundle != null) {
            for (Recognizer recognizer : mRecognizerBundle.getRecognizers()) {
                Object result = recognizer.getResult();
                firstSideDone |= result instanceof CombinedResult && ((CombinedResult) result).isScanningFirstSideDone();
            }
        }
        FirstSideRecognitionCallback firstSideCallback = mMetadataCallbacks == null ? null : mMetadataCallbacks.getFirstSideRecognitionCallback();
        if (firstSideDone && !mFirstSideDone && firstSideCallback != null) {
            firstSideCallback.onFirstSideRecognitionFinished();
        }
        mFirstSideDone = firstSideDone;
    }

    /**
     * @return whether the recognizers to scan with are set
     */
    boolean hasRecognizers() {
        return mRecognizerBundle != null;
    }

    /**
     * @return the native contexts of the recognizers each frame is recognized with
     */
    @NonNull
    long[] recognizerContexts() {
        Recognizer[] recognizers = mRecognizerBundle.getRecognizers();
        long[] recognizerContexts = new long[recognizers.length];
        for (int i = 0; i < recognizers.length; ++i) {
            recognizerContexts[i] = recognizers[i].getNativeContext();
        }
        return recognizerContexts;
    }

    /**
     * Called on the processing thread after each frame is recognized.
     *
     * @return how scanning ended, or null to scan on: it ends when a recognizer has a valid result
     */
    @WorkerThread
    @Nullable
    RecognitionSuccessType recognitionDone() {
        for (Recognizer recognizer : mRecognizerBundle.getRecognizers()) {
            if (((Recognizer.Result) recognizer.getResult()).getResultState() == Recognizer.Result.State.Valid) {
                return RecognitionSuccessType.SUCCESSFUL;
            }
        }
        return null;
    }

    @UiThread
    void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        UsageReporter.getInstance().onRecognitionResult(recognitionSuccessType, getContext());
        if (mScanResultListener != null) {
            mScanResultListener.onScanningDone(recognitionSuccessType);
        }
    }

    /**
     * Hears the camera back end, whichever thread it calls on, and acts on the main thread.
     */
    private final class CameraListener implements CameraController.CameraListener {

        @Override
        public void onError(@NonNull final Throwable exception) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.e(RecognizerRunnerView.this, exception, "Camera error");
                    if (mCameraEventsListener != null) {
                        mCameraEventsListener.onError(exception);
                    }
                }
            });
        }

        @Override
        public void onPreviewStarted() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mCameraController.isCameraOpen()) {
                        return;
                    }
                    if (requiresAutofocus() && !Boolean.TRUE.equals(mCameraController.isAutofocusSupported())) {
                        onError(new AutoFocusRequiredButNotSupportedException("The recognizers need autofocus, which the camera lacks"));
                        return;
                    }
                    mCameraReady = true;
                    if (mCameraEventsListener != null) {
                        mCameraEventsListener.onCameraPreviewStarted();
                    }
                    mScanController.start(mCameraController);
                    UsageReporter.getInstance().report(getContext(), getContext().getPackageName(), 0);
                }
            });
        }

        @Override
        public void onPreviewSizeChanged(final int newWidth, final int newHeight) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPreviewWidth = newWidth;
                    mPreviewHeight = newHeight;
                    requestLayout();
                }
            });
        }

        @Override
        public void onCameraReleased() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCameraEventsListener != null) {
                        mCameraEventsListener.onCameraPreviewStopped();
                    }
                }
            });
        }
    }

    boolean requiresAutofocus() {
        for (Recognizer recognizer : mRecognizerBundle.getRecognizers()) {
            if (recognizer.requiresAutofocus()) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private final DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }

        @Override
        public void onDisplayChanged(int displayId) {
            int rotation = displayRotation();
            // a turn by 180 degrees keeps the configuration, so only the rotation tells of it
            if (Math.abs(rotation - mDisplayRotation) == 2) {
                mDisplayRotation = rotation;
                if (mOnActivityFlipListener != null) {
                    mOnActivityFlipListener.onActivityFlip();
                }
                updateOrientationSupport();
                notifyOrientationChange();
            }
        }
    };

    private int displayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
    }

    private void notifyOrientationChange() {
        Orientation orientation = toOrientation(getHostScreenOrientation());
        for (OrientationChangeListener listener : mOrientationChangeListeners) {
            listener.onOrientationChange(orientation);
        }
    }

    private void updateOrientationSupport() {
        if (mScanController != null) {
            mScanController.setOrientationSupported(mOrientationAllowedListener == null
                    || mOrientationAllowedListener.isOrientationAllowed(toOrientation(getHostScreenOrientation())));
        }
    }

    @NonNull
    private static Orientation toOrientation(int screenOrientation) {
        switch (screenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                return Orientation.ORIENTATION_LANDSCAPE_LEFT;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                return Orientation.ORIENTATION_PORTRAIT_UPSIDE;
            default:
                return Orientation.ORIENTATION_PORTRAIT;
        }
    }

    private static int toScreenOrientation(@NonNull Orientation orientation) {
        switch (orientation) {
            case ORIENTATION_LANDSCAPE_RIGHT:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case ORIENTATION_LANDSCAPE_LEFT:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case ORIENTATION_PORTRAIT_UPSIDE:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case ORIENTATION_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    /**
     * Maps a rectangle relative to this view onto the camera frame, undoing the rotation with which
     * the preview is shown.
     */
    @NonNull
    private RectF toFrameRect(@NonNull RectF viewRect) {
        int degrees = mCameraController == null ? 0 : mCameraController.getDisplayOrientation();
        switch (degrees) {
            case 90:
                return new RectF(viewRect.top, 1f - viewRect.right, viewRect.bottom, 1f - viewRect.left);
            case 180:
                return new RectF(1f - viewRect.right, 1f - viewRect.bottom, 1f - viewRect.left, 1f - viewRect.top);
            case 270:
                return new RectF(1f - viewRect.bottom, viewRect.left, 1f - viewRect.top, viewRect.right);
            default:
                return new RectF(viewRect);
        }
    }

    /* ************************************************************
     *                        layout and touch
     * ************************************************************/

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            Rect bounds = child == mCameraView ? previewBounds(width, height) : new Rect(0, 0, width, height);
            child.measure(MeasureSpec.makeMeasureSpec(bounds.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bounds.height(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            Rect bounds = child == mCameraView ? previewBounds(width, height) : new Rect(0, 0, width, height);
            child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    /**
     * @return where the preview goes in a view of the given size: centred, fitted in or filling it
     *         with the preview's own aspect ratio as shown on the display
     */
    @NonNull
    private Rect previewBounds(int width, int height) {
        if (mPreviewWidth == 0 || mPreviewHeight == 0 || width == 0 || height == 0) {
            return new Rect(0, 0, width, height);
        }
        int degrees = mCameraController == null ? 0 : mCameraController.getDisplayOrientation();
        boolean turned = degrees == 90 || degrees == 270;
        float previewWidth = turned ? mPreviewHeight : mPreviewWidth;
        float previewHeight = turned ? mPreviewWidth : mPreviewHeight;
        float scale = mAspectMode == CameraAspectMode.ASPECT_FIT
                ? Math.min(width / previewWidth, height / previewHeight)
                : Math.max(width / previewWidth, height / previewHeight);
        int shownWidth = Math.round(previewWidth * scale);
        int shownHeight = Math.round(previewHeight * scale);
        int x = (width - shownWidth) / 2;
        int y = (height - shownHeight) / 2;
        return new Rect(x, y, x + shownWidth, y + shownHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangedListener != null) {
            mOnSizeChangedListener.onSizeChanged(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPinchToZoomAllowed && mScaleGestureDetector != null && mCameraController != null) {
            mScaleGestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
