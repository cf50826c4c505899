/*
 * On attach the controller registers as a lifecycle observer; when the view is created it applies
 * the camera settings, recognizer bundle, beep, feedback view, layout and metadata callbacks from
 * BlinkCardOverlaySettings. Recognition metadata then returns through the callback interfaces it
 * implements: first-side completion moves the view to the back side, and point detections and
 * failures go to the feedback handler. On success it either reports at once or first captures a
 * high resolution frame. Recognizer and frame state is saved together and cleared together on
 * resume.
 */
package com.microblink.fragment.overlay.blinkcard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.LifecycleObserver;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.components.ScanSoundPlayer;
import com.microblink.fragment.overlay.components.debug.DebugViewHandler;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandlerFactory;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.intent.HighResImagesBundle;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.recognition.HighResImageListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Overlay of the payment card scan screen: it sets up the scan with {@link BlinkCardOverlaySettings},
 * shows a {@link BlinkCardOverlayView} over the camera preview and tells it how scanning goes, from
 * the front side of the card to the back side.
 */
public class BlinkCardOverlayController implements ScanningOverlay, LifecycleObserver, BaseCameraEventsListener,
        FirstSideRecognitionCallback, PointsDetectionCallback, FailedDetectionCallback {

    /**
     * Source of every setup value; its recognizer bundle is also saved and cleared with the
     * lifecycle.
     */
    @NonNull
    private final BlinkCardOverlaySettings settings;

    /**
     * Gets the final result, always right after the beep.
     */
    @NonNull
    private final ScanResultListener scanResultListener;

    @NonNull
    private final BlinkCardOverlayView overlayView;

    /**
     * Filled only in onScanningDone when isHighResSuccessFrameCaptureEnabled2 is true; saved and
     * cleared alongside the recognizer bundle.
     */
    @NonNull
    private final HighResImagesBundle highResImagesBundle = new HighResImagesBundle();

    /**
     * Gathers every callback set up in onRecognizerRunnerViewCreated before it is handed to the
     * view.
     */
    @NonNull
    private final MetadataCallbacks metadataCallbacks = new MetadataCallbacks();

    @NonNull
    private final ScanSoundPlayer scanSoundPlayer = new ScanSoundPlayer();

    /**
     * Starts as EMPTY so point, failure, autofocus and rotation calls before the view exists have
     * a non-null target; replaced when the view is created.
     */
    @NonNull
    private RecognitionFeedbackHandler feedbackHandler = RecognitionFeedbackHandler.EMPTY;

    /**
     * Set on attach; used to reach the activity for the rotation and for closing on error.
     */
    private RecognizerRunnerFragment recognizerRunnerFragment;

    /**
     * Null until onRecognizerRunnerViewCreated.
     */
    private RecognizerRunnerView recognizerRunnerView;

    /**
     * Set when the first camera preview starts, which starts the scan of the front side.
     */
    private boolean scanStarted;

    public BlinkCardOverlayController(@NonNull BlinkCardOverlaySettings settings, @NonNull ScanResultListener scanResultListener,
                                      @NonNull BlinkCardOverlayView overlayView) {
        this.settings = settings;
        this.scanResultListener = scanResultListener;
        this.overlayView = overlayView;
    }

    /**
     * The high resolution frames captured on success; empty unless the settings enable the capture.
     */
    @NonNull
    public HighResImagesBundle getHighResImagesBundle() {
        return highResImagesBundle;
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment recognizerRunnerFragment, @NonNull Activity activity) {
        // Attach comes before the fragment's onCreate, so this observer receives every lifecycle
        // call from onCreate on.
        recognizerRunnerFragment.registerLifecycleObserver(this);
        this.recognizerRunnerFragment = recognizerRunnerFragment;
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerFragment recognizerRunnerFragment) {
        // Camera events now reach this controller, whose onCameraPreviewStarted starts the
        // front-side scan.
        recognizerRunnerFragment.setCameraEventsListener(this);
        recognizerRunnerFragment.setSplashScreenResourceId(settings.getSplashResourceId());
        Activity activity = recognizerRunnerFragment.getActivity();

        // The view exists but is not created yet, so every setter below takes effect before the
        // fragment calls create().
        recognizerRunnerView = recognizerRunnerFragment.getRecognizerRunnerView();
        recognizerRunnerView.setRecognizerBundle(settings.getRecognizerBundle());
        OverlayCameraSettings cameraSettings = settings.getCameraSettings();
        recognizerRunnerView.setCameraType(cameraSettings.cameraType);
        recognizerRunnerView.setAspectMode(cameraSettings.aspectMode);
        recognizerRunnerView.setRequestedSurfaceViewForCameraDisplay(cameraSettings.cameraSurface);
        recognizerRunnerView.setVideoResolutionPreset(cameraSettings.videoResolutionPreset);
        recognizerRunnerView.setForceUseLegacyCamera(cameraSettings.forceLegacyApi);
        recognizerRunnerView.setPinchToZoomAllowed(cameraSettings.pinchToZoomAllowed);
        recognizerRunnerView.setOptimizeCameraForNearScan(cameraSettings.optimizeForNearScan);

        // Loaded with the activity here and released in onDestroy.
        scanSoundPlayer.initialize(activity, settings.getBeepResourceId());

        metadataCallbacks.setFirstSideRecognitionCallback(this);
        metadataCallbacks.setPointsDetectionCallback(this);
        metadataCallbacks.setFailedDetectionCallback(this);
        if (settings.getDebugImageListener() != null) {
            metadataCallbacks.setDebugImageCallback(settings.getDebugImageListener());
        }

        // the feedback goes under the overlay's layout
        feedbackHandler = RecognitionFeedbackHandlerFactory.create(settings.getOcrResultDisplayMode());
        // A null view means the handler shows nothing, and then no child is added.
        View feedbackView = feedbackHandler.createView(recognizerRunnerView, metadataCallbacks);
        if (feedbackView != null) {
            recognizerRunnerView.addChildView(feedbackView, false);
        }

        View layout = overlayView.createLayout(activity, recognizerRunnerView);
        // every mode other than plain recognition shows the recognizers' debug text
        if (settings.getRecognizerBundle().getRecognitionMode() != RecognizerBundle.RecognitionMode.RECOGNITION) {
            // The cast assumes the layout root is a ViewGroup.
            new DebugViewHandler().initialize(activity, (ViewGroup) layout, metadataCallbacks);
        }
        recognizerRunnerView.addChildView(layout, false);

        // Handed over last, after the feedback and debug handlers were given the same callbacks
        // object.
        recognizerRunnerView.setMetadataCallbacks(metadataCallbacks);
    }

    @Override
    public void onScanningDone(@NonNull final RecognitionSuccessType recognitionSuccessType) {
        // Without high resolution capture, the beep and the result come at once.
        if (!settings.isHighResSuccessFrameCaptureEnabled2()) {
            scanSoundPlayer.play();
            scanResultListener.onScanningDone(recognitionSuccessType);
            return;
        }
        // the result is held back until a high resolution frame of the success is captured
        recognizerRunnerView.pauseScanning();
        // The capture is posted to the view's message queue instead of running inside this
        // callback.
        recognizerRunnerView.post(new Runnable() {
            @Override
            public void run() {
                recognizerRunnerView.captureHighResImage(new HighResImageListener() {
                    @Override
                    public void onHighResImageAvailable(@NonNull HighResImageWrapper image) {
                        // The frame is stored before the listener runs, so getHighResImagesBundle
                        // already holds it when the result is reported.
                        highResImagesBundle.addImage(image);
                        scanSoundPlayer.play();
                        scanResultListener.onScanningDone(recognitionSuccessType);
                    }
                });
            }
        });
    }

    @Override
    public void onFirstSideRecognitionFinished() {
        // The front side is read, so the view switches to asking for the back side.
        overlayView.onSecondSideScanStarted();
    }

    @Override
    public void onPointsDetection(@NonNull DisplayablePointsDetection pointsDetection) {
        feedbackHandler.onPointsDetection(pointsDetection);
    }

    @Override
    public void onDetectionFailed() {
        // A failed detection wipes the drawn feedback, as a failed autofocus does.
        feedbackHandler.clear();
    }

    /* lifecycle */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // state saved in onSaveInstanceState is kept only until the screen runs again
        settings.getRecognizerBundle().clearSavedState();
        highResImagesBundle.clearSavedState();
        overlayView.onScanningResumed();
    }

    @Override
    public void onPause() {
        overlayView.onScanningPaused();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Releases what scanSoundPlayer.initialize loaded.
        scanSoundPlayer.clear();
    }

    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        // getRotation gives 0 to 3 for the Surface.ROTATION_ values, so times 90 gives degrees:
        // ROTATION_270 is 3, passed on as 270.
        feedbackHandler.onOrientationChange(recognizerRunnerFragment.getActivity().getWindowManager().getDefaultDisplay().getRotation() * 90);
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        // Both are saved together so the restored recognizers and frames match; onResume clears
        // both.
        settings.getRecognizerBundle().saveState();
        highResImagesBundle.saveState();
    }

    /* camera events */

    @Override
    public void onCameraPreviewStarted() {
        // the camera tells whether it has a torch only once its preview runs
        overlayView.createTorchController(recognizerRunnerView);
        // The torch controller is made on every preview start but the front-side start only on the
        // first, so a preview restarting after a pause does not send the view back to the front
        // side.
        if (!scanStarted) {
            scanStarted = true;
            overlayView.onFirstSideScanStarted();
        }
    }

    /**
     * Preview stop and autofocus start and stop need no change to the overlay.
     */
    @Override
    public void onCameraPreviewStopped() {
    }

    @Override
    public void onError(@NonNull Throwable exc) {
        // the screen can't scan, so it closes as if the user had left it
        Log.e(this, exc, "Payment card scanning can't run");
        recognizerRunnerFragment.getActivity().onBackPressed();
    }

    @Override
    public void onAutofocusFailed() {
        feedbackHandler.clear();
    }

    @Override
    public void onAutofocusStarted(@Nullable Rect[] rects) {
    }

    @Override
    public void onAutofocusStopped(@Nullable Rect[] rects) {
    }
}
