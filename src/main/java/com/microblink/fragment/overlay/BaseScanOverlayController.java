/*
 * Runs a scanning screen on top of a RecognizerRunnerFragment. It copies the UI settings into the
 * RecognizerRunnerView, sends detection, debug and camera events to optional overlay views, shows
 * error dialogs, plays a beep and passes results to a ScanResultListener. Calls must come in
 * order: the constructor, then onRecognizerRunnerFragmentAttached (stores the fragment), then
 * onRecognizerRunnerViewCreated (configures the view, calls the subclass hook and attaches the
 * metadata callbacks last). Subclasses fill the protected view fields, and every handler
 * null-checks them. The overlayState field follows the lifecycle callbacks and decides whether
 * error dialogs are shown and whether the torch button is set up.
 */
package com.microblink.fragment.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.microblink.entities.recognizers.HighResImagesBundle;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.LifecycleObserver;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.CameraResolutionTooSmallException;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.DebugImageListener;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.library.R;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.metadata.detection.quad.DisplayableQuadDetection;
import com.microblink.metadata.detection.quad.QuadDetectionCallback;
import com.microblink.metadata.text.DebugTextCallback;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.NativeLibraryInfo;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.recognition.RecognizerError;
import com.microblink.uisettings.BaseScanUISettings;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.HighResImageListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectanglesView;
import com.microblink.view.viewfinder.points.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;

/**
 * Base overlay controller.
 */
public abstract class BaseScanOverlayController
        implements
        LifecycleObserver,
        ScanningOverlay,
        FailedDetectionCallback,
        PointsDetectionCallback,
        QuadDetectionCallback,
        BaseCameraEventsListener,
        OnActivityFlipListener,
        OnSizeChangedListener,
        OrientationAllowedListener {

    /**
     *  Overlay controller view state
     */
    private enum OverlayState {
        /**
         * Fragment is in destroyed state (ether never created or destroyed).
         */
        DESTROYED,
        /**
         * {@link Activity#onCreate(Bundle)} or {@link Activity#onStop()}
         * has been called.
         */
        CREATED,
        /**
         * {@link Activity#onStart()} or {@link Activity#onPause()}
         * has been called.
         */
        STARTED,
        /**
         * {@link Activity#onResume()} has been called.
         */
        RESUMED
    }

    /**
     * Overlay controller view state
     */
    private OverlayState overlayState = OverlayState.DESTROYED;

    /**
     * An {@link PointSetView} created inside the {@link BaseScanOverlayController}.
     */
    @Nullable
    protected PointSetView pointSetView;

    /**
     * An {@link QuadViewManager} created inside the {@link BaseScanOverlayController}.
     */
    @Nullable
    protected QuadViewManager quadViewManager;

    /**
     * An {@link FocusRectanglesView} used for drawing autofocus rectangles
     */
    @Nullable
    protected FocusRectanglesView autofocusOverlay;

    /**
     * Main container view.
     */
    @NonNull
    protected ViewGroup containerView;

    /**
     * Camera torch button.
     */
    @Nullable
    protected Button torchButton;

    /**
     * Corner button.
     */
    @Nullable
    protected Button cornerButton;

    /**
     * Debug text view.
     */
    @Nullable
    protected TextView debugTextView;

    /**
     * Bundle of recognizers to be used for scanning.
     */
    @NonNull
    protected RecognizerBundle recognizerBundle;

    /**
     * Bundle of captured high resolution images.
     */
    @NonNull
    protected HighResImagesBundle mHighResImagesBundle = new HighResImagesBundle();

    /**
     * {@link DebugImageListener} which will receive live debug images
     */
    @Nullable
    protected DebugImageListener debugImageListener;

    /**
     * Listener for scanning results. Scanning results will be delivered to it
     */
    @NonNull
    protected ScanResultListener scanResultListener;

    /**
     * Scanning UI settings
     */
    @NonNull
    protected BaseScanUISettings uiSettings;

    /**
     * Controller for metadata callbacks
     */
    @NonNull
    protected MetadataCallbacks mMetadataCallbacks = new MetadataCallbacks();

    /**
     * {@link RecognizerRunnerView} instance
     */
    RecognizerRunnerView mRecognizerRunnerView;

    /**
     * {@link RecognizerRunnerFragment} in which this {@link BaseScanOverlayController} operates
     */
    @NonNull
    protected RecognizerRunnerFragment mRecognizerRunnerFragment;

    /**
     * Whether the focus rectangle should be shown, as set in the UI settings
     */
    protected boolean showFocusRectangle;

    /**
     * Handler for use in the UI thread
     */
    @NonNull
    protected Handler mHandler = new Handler();

    /**
     * Sound pool for the beep sound
     */
    private SoundPool soundPool;

    /**
     * The id of beep sound within soundPool. -1 if no beep sound is loaded
     */
    private int beepSoundId = -1;

    /**
     * Whether the camera torch is currently on
     */
    boolean torchOn;


    /**
     * Takes the recognizer bundle from the settings once, so the same bundle object is later given
     * to the view and saved and cleared by the lifecycle methods.
     */
    protected BaseScanOverlayController(
            @NonNull BaseScanUISettings uiSettings,
            @NonNull ScanResultListener scanResultListener) {
        this.uiSettings = uiSettings;
        this.recognizerBundle = uiSettings.getRecognizerBundle();
        this.scanResultListener = scanResultListener;
    }

    /**
     * Requires mRecognizerRunnerFragment (set on attach) and containerView, which this class never
     * assigns, so a subclass must set containerView before calling this, typically from
     * configureOverlayViews so the debug text callback is registered before the metadata callbacks
     * reach the view.
     */
    @SuppressLint("RtlHardcoded")
    protected final void addDebugTextView() {
        Context context = mRecognizerRunnerFragment.getActivity();

        this.debugTextView = new TextView(context);
        debugTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        debugTextView.setBackgroundResource(R.drawable.mb_rounded_border);
        debugTextView.setPadding(6, 6, 6, 6);
        debugTextView.setTextColor(mRecognizerRunnerFragment.getActivity().getResources().getColor(
                R.color.mb_status_foreground));
        debugTextView.setTextSize(14);
        debugTextView.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams debugTextParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        debugTextParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        containerView.addView(debugTextView, debugTextParams);

        mMetadataCallbacks.setDebugTextCallback(new DebugTextCallback() {

            @Override
            public void onDebugText(@NonNull final String text) {
                // Posts to mHandler, so the TextView is changed on the looper thread on which the
                // handler was created when the controller was constructed.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Setting the text only when it differs avoids a redundant text update for
                        // repeated identical debug messages.
                        if (BaseScanOverlayController.this.debugTextView != null && !BaseScanOverlayController.this.debugTextView.getText().equals(text)) {
                            BaseScanOverlayController.this.debugTextView.setText(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * Images are added here by onScanningDone only when high resolution success frame capture is
     * enabled; otherwise the bundle stays empty.
     */
    @AnyThread
    @NonNull
    public HighResImagesBundle getHighResImagesBundle() {
        return mHighResImagesBundle;
    }

    /* ****************************************************************
     *                    Fragment Initialization
     * ****************************************************************
     */

    /**
     * This methods must be implemented in subclasses to perform configuration
     * of additional views that subclasses want to be attached to the
     * {@link RecognizerRunnerView}.
     *
     * @param recognizerRunnerView
     *  {@link RecognizerRunnerView} to which views can be attached
     */
    protected abstract void configureOverlayViews(@NonNull RecognizerRunnerView recognizerRunnerView);

    /**
     * Computes the initial orientation: landscape right if any recognizer requires
     * landscape mode, otherwise null.
     *
     * @return
     *  initial orientation.
     */
    @Nullable
    private Orientation computeInitialOrientation() {
        // Without the native library no recognizer is queried, and the null result makes
        // isOrientationAllowed accept every orientation.
        if (!NativeLibraryInfo.isNativeLibraryLoaded()) {
            Log.w(this, "It seems that lib{}.so has not been loaded!", NativeLibraryInfo.libraryNames[0]);
            return null;
        }

        // The first non-null recognizer that requires landscape decides the result; a null array
        // or null entries are skipped, and if none requires landscape the orientation is left
        // unset (null).
        final Recognizer[] recognizers = recognizerBundle.getRecognizers();
        if (recognizers != null) {
            for (Recognizer recognizer : recognizers) {
                if (recognizer != null) {
                    if (recognizer.requiresLandscapeMode()) {
                        return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Delegates to the host Activity; the error dialog's OK button uses this to leave the scanning
     * screen.
     */
    protected final void onBackPressed() {
        mRecognizerRunnerFragment.getActivity().onBackPressed();
    }

    /* ****************************************************************
     *                Initialization methods for subclasses
     * ****************************************************************
     */

    /**
     * Creates a {@link PointSetView} instance, initialized according to current Activity.
     *
     *
     * @return
     *  newly created {@link PointSetView} instance.
     */
    @NonNull
    protected final PointSetView createPointSetView(@NonNull RecognizerRunnerView recognizerRunnerView) {
        // Passes no attribute set and the view's current host screen orientation, so detected
        // points are drawn in screen orientation; onConfigurationChanged and onActivityFlip keep
        // that orientation up to date afterwards.
        return new PointSetView(mRecognizerRunnerFragment.getActivity(), null, recognizerRunnerView.getHostScreenOrientation());
    }

    /**
     * Because && binds tighter than ||, this is true when either the quad manager or the point set
     * view exists and is animating.
     */
    public final boolean isAnyAnimationInProgress() {
        if (quadViewManager != null && quadViewManager.isAnimationInProgress()
                || pointSetView != null && pointSetView.isAnimationInProgress()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when both a quad manager and a point set view exist; having just one gives
     * false.
     */
    @AnyThread
    public boolean hasAnimatedViews() {
        if (quadViewManager != null && pointSetView != null) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing until a beep has been loaded, and again after onDestroy releases the pool and
     * resets the id to -1. Arguments are full left and right volume, priority 1, no looping and
     * normal playback rate.
     */
    @WorkerThread
    protected final void playBeep() {
        if(soundPool != null && beepSoundId != -1) {
            soundPool.play(beepSoundId, 1, 1, 1, 0, 1f);
        }
    }

    /**
     * The three device-level reasons share one message. Any reason not listed yields null, and
     * that null is then passed to showErrorDialog as the message.
     */
    private String getNotSupportedMessage(NotSupportedReason reason) {
        switch (reason) {
            case INVALID_OR_MISSING_LICENSE:
                return mRecognizerRunnerFragment.getString(R.string.mb_invalid_license);
            case CUSTOM_UI_FORBIDDEN:
                return mRecognizerRunnerFragment.getString(R.string.mb_custom_ui_forbidden);
            case BLACKLISTED_DEVICE:
            case UNSUPPORTED_PROCESSOR_ARCHITECTURE:
            case NO_CAMERA:
                return mRecognizerRunnerFragment.getString(R.string.mb_feature_unsupported_device);
            case NO_AUTOFOCUS_CAMERA:
                return mRecognizerRunnerFragment.getString(R.string.mb_feature_unsupported_autofocus);
            case UNSUPPORTED_ANDROID_VERSION:
                return mRecognizerRunnerFragment.getString(R.string.mb_feature_unsupported_android_version);
            default:
                return null;
        }
    }

    /**
     * The dialog is built and configured even when it will not be shown; the state check at the
     * end decides whether it appears.
     */
    private void showErrorDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(mRecognizerRunnerFragment.getActivity()).create();
        dialog.setTitle(R.string.mb_warning_title);
        dialog.setMessage(message);
        // OK both dismisses the dialog and calls onBackPressed, so acknowledging an error always
        // leaves the scanning screen.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, mRecognizerRunnerFragment.getString(R.string.mb_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(dialog != null) {
                    dialog.dismiss();
                }
                onBackPressed();
            }
        });
        // Non-cancelable, so the Back key and outside touches cannot close it; OK is the only way
        // out.
        dialog.setCancelable(false);
        // the dialog is shown only while the overlay is started or resumed
        if(overlayState == OverlayState.RESUMED || overlayState == OverlayState.STARTED) {
            dialog.show();
        }
    }

    /* ******************************************************************
     *                   Utility delegate methods
     * *****************************************************************
     */

    /**
     * Returns the {@link RecognizerRunnerView} instance.
     *
     * @return
     *  the {@link RecognizerRunnerView} instance
     */
    @AnyThread
    @NonNull
    protected final RecognizerRunnerView getRecognizerRunnerView() {
        // The field is assigned in onRecognizerRunnerViewCreated, so use this only after that
        // callback has run.
        return mRecognizerRunnerView;
    }

    /* ************************************************************************
     *                          Fragment lifecycle
     * ************************************************************************
     */

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment recognizerRunnerFragment, @NonNull Activity activity) {
        // Registering makes the fragment forward onCreate through onDestroy to this controller,
        // which is what keeps overlayState current.
        recognizerRunnerFragment.registerLifecycleObserver(this);
        mRecognizerRunnerFragment = recognizerRunnerFragment;
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerFragment recognizerRunnerFragment) {
        // Routes camera events (preview start and stop, errors, autofocus) to this controller, and
        // sets the splash layout from the settings.
        recognizerRunnerFragment.setCameraEventsListener(this);
        recognizerRunnerFragment.setSplashScreenResourceId(uiSettings.getSplashScreenLayoutResourceID());

        /** pair fragment with RecognizerRunnerView */
        mRecognizerRunnerView = recognizerRunnerFragment.getRecognizerRunnerView();
        // Hands the same bundle that onSaveInstanceState and onResume later save and clear.
        mRecognizerRunnerView.setRecognizerBundle(recognizerBundle);

        /** prevent screenshots of the camera output */
        if (uiSettings.getUsingFlagSecure(false)) {
            recognizerRunnerFragment.getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Each camera option is copied from the UI settings to the view here, before the subclass
        // hook runs, so configureOverlayViews sees a fully configured view.
        mRecognizerRunnerView.setOptimizeCameraForNearScan(uiSettings.getCameraOptimizedForNearScanning());
        mRecognizerRunnerView.setCameraType(uiSettings.getCameraType());
        mRecognizerRunnerView.setAspectMode(uiSettings.getCameraAspectMode());
        mRecognizerRunnerView.setRequestedSurfaceViewForCameraDisplay(uiSettings.getPreferredCameraSurface());
        mRecognizerRunnerView.setVideoResolutionPreset(uiSettings.getCameraVideoPreset());
        mRecognizerRunnerView.setForceUseLegacyCamera(uiSettings.getUsingLegacyCameraAPI());
        mRecognizerRunnerView.setPinchToZoomAllowed(uiSettings.getPinchToZoomAllowed());
        // Cached for subclasses; this class stores the flag but does not read it.
        showFocusRectangle = uiSettings.getShowingFocusRectangle();

        // A region of interest is applied only when the settings provide one; otherwise the view
        // keeps its own default region.
        Rectangle scanningRegion = uiSettings.getScanRegionOfInterest();
        if(scanningRegion != null) {
            mRecognizerRunnerView.setScanningRegion(scanningRegion, uiSettings.getRegionOfInterestRotatable());
        }

        // This controller itself handles failed, quad and points detections. A debug image
        // callback is attached only when the settings supply a listener.
        mMetadataCallbacks.setFailedDetectionCallback(this);
        mMetadataCallbacks.setQuadDetectionCallback(this);
        mMetadataCallbacks.setPointsDetectionCallback(this);
        debugImageListener = uiSettings.getDebugImageListener();
        if (debugImageListener != null) {
            mMetadataCallbacks.setDebugImageCallback(debugImageListener);
        }

        // Landscape right if any recognizer requires landscape, otherwise null. The orientation
        // listener registered next recomputes the same value, so the two stay consistent.
        mRecognizerRunnerView.setInitialOrientation(computeInitialOrientation());
        mRecognizerRunnerView.setOrientationAllowedListener(this);
        mRecognizerRunnerView.setOnSizeChangedListener(this);
        mRecognizerRunnerView.setOnActivityFlipListener(this);

        // A beep is prepared only for a positive resource id. The pool holds at most one stream.
        // SoundPool loads asynchronously, so a beep requested before loading finishes may be
        // silent.
        int beepSoundResourceID = uiSettings.getBeepSoundResourceID();
        if(beepSoundResourceID > 0) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0 /*ignored*/);
            beepSoundId = soundPool.load(recognizerRunnerFragment.getActivity(), beepSoundResourceID, 1 /*priority - ignored*/);
        }

        // The subclass hook runs after all base configuration and before the callbacks are
        // attached, so callbacks it registers on mMetadataCallbacks are included.
        configureOverlayViews(mRecognizerRunnerView);

        // Attached last so that the detection, debug image and subclass-registered callbacks above
        // are all in the object the view receives.
        mRecognizerRunnerView.setMetadataCallbacks(mMetadataCallbacks);
    }

    /**
     * Without high resolution capture, the beep and result are delivered at once. With it,
     * scanning is paused and a high resolution frame is captured first. When the image arrives,
     * scanning resumes, the beep plays, the image is added to the bundle and only then is the
     * listener told, so the listener already finds the image in getHighResImagesBundle().
     */
    @Override
    public final void onScanningDone(@NonNull final RecognitionSuccessType recognitionSuccessType) {
        if (!uiSettings.isHighResSuccessFrameCaptureEnabled()) {
            playBeep();
            scanResultListener.onScanningDone(recognitionSuccessType);
        } else {
            mRecognizerRunnerView.pauseScanning();
            // Posting defers the capture to the view's message queue, so it runs after the pause
            // call has returned.
            mRecognizerRunnerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecognizerRunnerView.captureHighResImage(new HighResImageListener() {
                        @Override
                        public void onHighResImageAvailable(@NonNull HighResImageWrapper image) {
                            mRecognizerRunnerView.resumeScanning(false);
                            playBeep();
                            mHighResImagesBundle.addImage(image);
                            scanResultListener.onScanningDone(recognitionSuccessType);
                        }
                    });
                }
            });
        }
    }

    /**
     * Places the corner and torch buttons 7% of the view size from the edges. For example, w=1080
     * and h=1920 give cornerX=75 (75.6 truncated) and cornerY=134 (134.4 truncated); in landscape
     * the two values are swapped.
     */
    @Override
    public void onSizeChanged(int w, int h) {
        Log.d(this, "[onSizeChanged] Width:{}, Height:{}", w, h);
        int cornerX = (int) (w * 0.07);
        int cornerY = (int) (h * 0.07);


        Configuration configuration = mRecognizerRunnerFragment.getResources().getConfiguration();
        boolean landscapeMode = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (landscapeMode) {
            int tmp = cornerX;
            cornerX = cornerY;
            cornerY = tmp;
        }

        if (cornerButton != null) {
            // The cast requires the button to sit in a FrameLayout parent; any other layout params
            // type throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cornerButton.getLayoutParams();

            boolean needsLayoutSet = false;
            // Layout params are re-set only when a margin actually changed, which avoids
            // requesting a new layout on every size callback when nothing moved.
            if (layoutParams.leftMargin != cornerX || layoutParams.topMargin != cornerY) {
                layoutParams.setMargins(cornerX, cornerY, cornerX, cornerY);
                needsLayoutSet = true;
            }

            if (needsLayoutSet) {
                cornerButton.setLayoutParams(layoutParams);
            }
        }

        if (torchButton != null) {
            // Receives the same margins as the corner button, with the same change check.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) torchButton.getLayoutParams();

            boolean needsLayoutSet = false;
            if (layoutParams.leftMargin != cornerX || layoutParams.topMargin != cornerY) {
                layoutParams.setMargins(cornerX, cornerY, cornerX, cornerY);
                needsLayoutSet = true;
            }

            if (needsLayoutSet) {
                torchButton.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Recomputed on each call. When the initial orientation is landscape, only the two landscape
     * orientations are allowed; otherwise every orientation is accepted. For example, with a
     * recognizer requiring landscape the initial orientation is landscape right, so portrait
     * returns false and landscape left returns true.
     */
    @Override
    public boolean isOrientationAllowed(@NonNull Orientation orientation) {
        Orientation initialOrientation = computeInitialOrientation();
        return !(initialOrientation == Orientation.ORIENTATION_LANDSCAPE_LEFT || initialOrientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT)
                || orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT
                || orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onCreate and onStop both set CREATED, and onStart and onPause both set STARTED, so the
        // state always reflects the deepest lifecycle stage currently reached.
        overlayState = OverlayState.CREATED;
    }

    @Override
    public void onStart() {
        overlayState = OverlayState.STARTED;
    }

    @Override
    public void onResume() {
        // Saved state of both bundles is cleared on resume; it pairs with the saveState calls in
        // onSaveInstanceState.
        overlayState = OverlayState.RESUMED;
        recognizerBundle.clearSavedState();
        mHighResImagesBundle.clearSavedState();
    }

    @Override
    public void onPause() {
        overlayState = OverlayState.STARTED;
    }

    @Override
    public void onStop() {
        overlayState = OverlayState.CREATED;
    }

    @Override
    public void onDestroy() {
        // Releasing the pool and resetting the id to -1 turns any later playBeep into a no-op.
        overlayState = OverlayState.DESTROYED;

        if(soundPool != null) {
            soundPool.release();
            soundPool = null;
            beepSoundId = -1;
        }
    }

    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        // Both overlay views are told about the new orientation so quads and points keep matching
        // the screen.
        if(quadViewManager != null) {
            quadViewManager.configurationChanged(mRecognizerRunnerView, newConfig);
        }
        if(pointSetView != null) {
            pointSetView.setHostActivityOrientation(mRecognizerRunnerView.getHostScreenOrientation());
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        // Saves both bundles; onResume clears that saved state again once the overlay is back in
        // front.
        recognizerBundle.saveState();
        mHighResImagesBundle.saveState();
    }

    @Override
    public void onActivityFlip() {
        // No Configuration is passed with a flip, so the current one is read from the fragment's
        // resources, after which both views are updated as in onConfigurationChanged.
        if(quadViewManager != null) {
            Configuration newConfig = mRecognizerRunnerFragment.getResources().getConfiguration();
            quadViewManager.configurationChanged(mRecognizerRunnerView, newConfig);
        }
        if(pointSetView != null) {
            pointSetView.setHostActivityOrientation(mRecognizerRunnerView.getHostScreenOrientation());
        }
    }

    /* ********************************************************************
     *                   {@link BaseCameraEventsListener}
     * ********************************************************************
     */

    @Override
    public void onCameraPreviewStarted() {
        // Setup is skipped unless the overlay is resumed.
        if(overlayState == OverlayState.RESUMED) {
            // use the central area of the screen for metering
            RectF[] meteringRect = new RectF[] {
                    new RectF(0.33f, 0.33f, 0.66f, 0.66f)
            };
            mRecognizerRunnerView.setMeteringAreas(meteringRect, true);

            // The torch button is shown only when the camera supports a torch, and it is reset to
            // the off state because each preview start begins with the torch off.
            if (mRecognizerRunnerView.isCameraTorchSupported() && torchButton != null) {
                torchButton.setVisibility(View.VISIBLE);
                torchButton.setText(R.string.mb_light_off);
                torchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mb_lightoff, 0, 0, 0);
                torchOn = false;
                torchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests the opposite of torchOn, but torchOn is flipped only in the
                        // success callback, so a failed request leaves the flag and the button
                        // unchanged.
                        mRecognizerRunnerView.setTorchState(!torchOn, new SuccessCallback() {
                            @Override
                            public void onOperationDone(final boolean success) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The log runs before the flip, so !torchOn here is the
                                        // state that was requested.
                                        Log.d(BaseScanOverlayController.this, "Setting torch to {}. Success: {}", !torchOn, success);
                                        if (success) {
                                            torchOn = !torchOn;
                                            if (torchOn) {
                                                torchButton.setText(R.string.mb_light_on);
                                                torchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mb_lighton, 0, 0, 0);
                                            } else {
                                                torchButton.setText(R.string.mb_light_off);
                                                torchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mb_lightoff, 0, 0, 0);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Stopping the preview needs no overlay changes.
     */
    @Override
    public void onCameraPreviewStopped() {}

    @Override
    public void onError(@NonNull Throwable exc) {
        // Checks run in this order, so an exception matching more than one type gets the first
        // message. Every branch goes through showErrorDialog, which shows nothing unless the
        // overlay is started or resumed. Unknown exceptions fall through to the generic
        // camera-not-ready message.
        if (exc instanceof CameraResolutionTooSmallException) {
            Log.e(this, exc, "Camera resolution too low!");
            showErrorDialog(mRecognizerRunnerFragment.getString(R.string.mb_feature_unsupported_device));
        } else if (exc instanceof RecognizerError) {
            Log.e(this, exc, "There was an error starting a native recognizer. Reason: {}", exc.getMessage());
            showErrorDialog(mRecognizerRunnerFragment.getString(R.string.mb_error_initializing));
        } else if(exc instanceof UnsatisfiedLinkError) {
            Log.e(this, exc, "Native library not loaded!");
            showErrorDialog(mRecognizerRunnerFragment.getString(R.string.mb_error_initializing));
        } else if (exc instanceof AutoFocusRequiredButNotSupportedException) {
            Log.e(this, exc, "Autofocus required, but not supported!");
            showErrorDialog(getNotSupportedMessage(NotSupportedReason.NO_AUTOFOCUS_CAMERA));
        } else if(exc instanceof FeatureNotSupportedException) {
            // The dialog text comes from the exception's own reason, and it is null if
            // getNotSupportedMessage has no case for that reason.
            NotSupportedReason reason = ((FeatureNotSupportedException)exc).getReason();
            showErrorDialog(getNotSupportedMessage(reason));
        } else if(exc instanceof SecurityException) {
            Log.e(this, exc, "Camera permission not given!");
            showErrorDialog(mRecognizerRunnerFragment.getString(R.string.mb_camera_not_allowed));
        } else {
            Log.e(this, exc, "Camera not ready!");
            showErrorDialog(mRecognizerRunnerFragment.getString(R.string.mb_camera_not_ready));
        }
    }

    /* ******************************************************************************
     *                   Autofocus and detection callbacks
     * ******************************************************************************
     */

    @Override
    public void onAutofocusFailed() {
        // A failed autofocus resets the overlays the same way a failed detection does.
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDefaultPosition();
        }
        if (pointSetView != null) {
            pointSetView.clearDisplayedContent();
        }
    }

    @Override
    public void onAutofocusStarted(@Nullable Rect[] rects) {
        // The camera's rectangles are forwarded as given, which may be null.
        if (autofocusOverlay != null) {
            autofocusOverlay.setRectangles(rects);
        }
    }

    @Override
    public void onAutofocusStopped(@Nullable Rect[] rects) {
        // The overlay is cleared by passing null, whatever rectangles the camera reports.
        if (autofocusOverlay != null) {
            autofocusOverlay.setRectangles(null);
        }
    }

    @Override
    public void onDetectionFailed() {
        // Resets both overlays: points are cleared and the quad animates back to its default
        // position.
        if (pointSetView != null) {
            pointSetView.clearDisplayedContent();
        }
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDefaultPosition();
        }
    }

    @Override
    public void onQuadDetection(@NonNull DisplayableQuadDetection quadDetection) {
        // Points are cleared when a quad is shown, so the two kinds of detection are never
        // displayed together.
        if (quadViewManager != null) {
            quadViewManager.animateQuadToDetectionPosition(quadDetection);
        }
        if (pointSetView != null) {
            pointSetView.clearDisplayedContent();
        }
    }

    @Override
    public void onPointsDetection(@NonNull DisplayablePointsDetection pointsDetection) {
        // Only barcode point detections are drawn. Other point types are ignored and leave the
        // current content as it is.
        if (pointSetView != null && pointsDetection.getPointsType() == PointsType.BARCODE_DETECTION) {
            pointSetView.setDisplayablePointsDetection(pointsDetection);
        }
    }

}
