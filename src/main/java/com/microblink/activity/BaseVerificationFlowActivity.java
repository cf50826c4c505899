package com.microblink.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.mrz.MrzDetectorResult;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.CameraResolutionTooSmallException;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.ImageListener;
import com.microblink.library.R;
import com.microblink.metadata.DetectionMetadata;
import com.microblink.metadata.GlareMetadata;
import com.microblink.metadata.ImageMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.metadata.OcrMetadata;
import com.microblink.metadata.RecognitionResultMetadata;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.RecognizerError;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.util.CameraPermissionManager;
import com.microblink.util.Log;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.NonLandscapeOrientationNotSupportedException;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.ParcelableScanResultListener;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.PointSetView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for a verification flow activity. The flow consists of a combined document scanning step
 * and an optional additional step. Child classes provide the camera overlays and react to step and
 * glare callbacks.
 *
 * This activity contains {@link RecognizerView} and handles its lifecycle and device orientation
 * changes.
 */
public abstract class BaseVerificationFlowActivity extends AppCompatActivity implements MetadataListener, CameraEventsListener, OnActivityFlipListener, ScanResultListener {

    /**
     * Key where license key is put into activity intent
     */
    public static final String EXTRAS_LICENSE_KEY = "EXTRAS_LICENSE_KEY";
    /**
     * Key where licensee is put into activity intent
     */
    public static final String EXTRAS_LICENSEE = "EXTRAS_LICENSEE";
    /**
     * Key where boolean is put in intent extras, denoting whether time limited license key warning should be shown
     */
    public static final String EXTRAS_SHOW_TIME_LIMITED_LICENSE_KEY_WARNING = "EXTRAS_SHOW_TIME_LIMITED_LICENSE_KEY_WARNING";
    /**
     * Key where combined recognizer settings are put into activity intent
     */
    public static final String EXTRAS_COMBINED_RECOGNIZER_SETTINGS = "EXTRAS_COMBINED_RECOGNIZER_SETTINGS";
    /**
     * Key where camera type for combined step is put into activity intent
     */
    public static final String EXTRAS_COMBINED_CAMERA_TYPE = "EXTRAS_CAMERA_TYPE";
    /**
     * Key where combined recognition result is put into result intent
     */
    public static final String EXTRAS_COMBINED_RECOGNITION_RESULT = "EXTRAS_COMBINED_RECOGNIZER_RESULT";
    /**
     * Key where beep sound resource ID is put in activity intent
     */
    public static final String EXTRAS_BEEP_RESOURCE = "EXTRAS_BEEP_RESOURCE";
    /**
     * Key where {@link ImageListener} object is stored in activity intent
     */
    public static final String EXTRAS_IMAGE_LISTENER = "EXTRAS_IMAGE_LISTENER";
    /**
     * Key where {@link MetadataSettings.ImageMetadataSettings} object is stored in activity intent
     */
    public static final String EXTRAS_IMAGE_METADATA_SETTINGS = "EXTRAS_IMAGE_METADATA_SETTINGS";
    /**
     * Key where {@link ParcelableScanResultListener} object is stored in activity intent
     */
    public static final String EXTRAS_SCAN_RESULT_LISTENER = "EXTRAS_SCAN_RESULT_LISTENER";
    /**
     * Key where boolean is put in intent extras, denoting whether legacy camera API should be used
     */
    public static final String EXTRAS_USE_LEGACY_CAMERA_API = "EXTRAS_USE_LEGACY_CAMERA_API";
    /**
     * Key where boolean is put in intent extras, denoting whether flag secure should be set
     */
    public static final String EXTRAS_SET_FLAG_SECURE = "EXTRAS_SET_FLAG_SECURE";
    /**
     * Key where string resource is put in activity intent which is used for title of the dialog shown when
     * document data don't match
     */
    public static final String EXTRAS_WARNING_DIALOG_NOT_MATCH_TITLE_RES = "EXTRAS_WARNING_DIALOG_NOT_MATCH_TITLE";
    /**
     * Key where string resource is put in activity intent which is used for message of the dialog shown when
     * document data don't match
     */
    public static final String EXTRAS_WARNING_DIALOG_NOT_MATCH_MESSAGE_RES = "EXTRAS_WARNING_DIALOG_NOT_MATCH_MESSAGE";
    /**
     * Key where string resource is put in activity intent which is used for button text of the dialog shown when
     * document data don't match
     */
    public static final String EXTRAS_WARNING_DIALOG_NOT_MATCH_BUTTON_TEXT_RES = "EXTRAS_WARNING_DIALOG_NOT_MATCH_BUTTON_TEXT";
    /**
     * Current state of the activity in which it was used the last time.
     */
    protected ActivityState mActivityState = ActivityState.DESTROYED;
    /**
     * Instance of RecognizerView used for camera preview and scanning
     */
    protected RecognizerView mRecognizerView;
    /**
     * Replaced in onCreate by the intent extra, which defaults to 0.
     */
    @RawRes
    private int beepResourceId = -1;
    private SoundPool soundPool;
    /**
     * Set to -1 once the sound pool is released.
     */
    private int soundId;
    // object which manages camera permission
    private CameraPermissionManager cameraPermissionManager;
    // image listener passed from library user
    private ImageListener imageListener;
    // image metadata settings passed from library user
    private MetadataSettings.ImageMetadataSettings imageMetadataSettings;
    // view which displays OCR results
    private IOcrResultView ocrResultView;
    // view which displays detected points
    private PointSetView pointSetView = null;
    // scan result listener passed from library user
    private ParcelableScanResultListener scanResultListener;
    // recognizer settings of the combined step
    private RecognizerSettings combinedRecognizerSettings;
    // creation settings of the additional step. non-null if additional verification step is needed
    private AdditionalStepConfiguration additionalStepConfiguration;
    // steps of the document verification flow
    private VerificationStep[] steps;
    // the index of current step
    private int currentStepIndex;
    // cached results of combined step
    private BaseRecognitionResult combinedStepResult;
    // cached results of additional step
    private BaseRecognitionResult additionalStepResult;
    // result of the first side scan in combined step, passed when second side scanning starts
    private BaseRecognitionResult combinedSecondSideResult;
    // if combined document requires two-sided scanning, indicator when front or back side is being scanned
    private CombinedSide combinedSide;
    // camera type used on current step
    private CameraType cameraType;
    /**
     * Used for the combined step unless the intent gives a camera type.
     */
    private CameraType defaultCameraType = CameraType.CAMERA_BACKFACE;
    // container which is displayed in first layer of scanning overlay. Its content is changed when step changes.
    private FrameLayout stepOverlayContainer;
    /**
     * These three stay 0 when the extras are missing, which selects the built-in dialog strings.
     */
    @StringRes
    int warningDialogTitleRes;
    @StringRes
    int warningDialogMessageRes;
    @StringRes
    int warningDialogButtonTextRes;

    /**
     * Reads intent extras, builds verification steps and sets up the {@link RecognizerView}.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_base_verification_flow);
        } catch (InflateException e) {
            Throwable t = e.getCause();
            // Only the innermost cause is checked, because the exception thrown by the view may be
            // wrapped several times by inflation.
            while (t.getCause() != null) {
                t = t.getCause();
            }
            if (t instanceof NonLandscapeOrientationNotSupportedException) {
                // Workaround NonLandscapeOrientationNotSupported Exception
                Log.e(this, "NonLandscapeOrientationNotSupported");
                // After forcing landscape the activity is recreated. The return keeps the rest of
                // onCreate from running without a content view.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                recreate();
                return;
            }
            // Any other inflation failure is rethrown.
            throw e;
        }

        // Restores the step index, 0 when it's missing. The cached results are only present if
        // they were saved, see onSaveInstanceState.
        if (savedInstanceState != null) {
            // try to load current step and cached step results
            currentStepIndex = savedInstanceState.getInt("STATE_CURRENT_STEP", 0);
            combinedStepResult = savedInstanceState.getParcelable("STATE_COMBINED_STEP_RESULT");
            additionalStepResult = savedInstanceState.getParcelable("STATE_ADDITIONAL_STEP_RESULT");
        } else {
            // start from first step
            currentStepIndex = 0;
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {

            if (extras.getBoolean(EXTRAS_SET_FLAG_SECURE, false)) {
                // set FLAG_SECURE to this activity
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            // read extras received from the intent which started this activity
            beepResourceId = extras.getInt(EXTRAS_BEEP_RESOURCE, 0);
            warningDialogTitleRes = extras.getInt(EXTRAS_WARNING_DIALOG_NOT_MATCH_TITLE_RES);
            warningDialogMessageRes = extras.getInt(EXTRAS_WARNING_DIALOG_NOT_MATCH_MESSAGE_RES);
            warningDialogButtonTextRes = extras.getInt(EXTRAS_WARNING_DIALOG_NOT_MATCH_BUTTON_TEXT_RES);

            // The back-facing camera stays in use when no camera type is given.
            CameraType extrasCameraType = extras.getParcelable(EXTRAS_COMBINED_CAMERA_TYPE);
            if (extrasCameraType != null) {
                defaultCameraType = extrasCameraType;
            }

            imageListener = extras.getParcelable(EXTRAS_IMAGE_LISTENER);
            // Image metadata settings are read only together with an image listener and ignored
            // otherwise.
            if (imageListener != null) {
                imageMetadataSettings = extras.getParcelable(EXTRAS_IMAGE_METADATA_SETTINGS);
            }
            scanResultListener = extras.getParcelable(EXTRAS_SCAN_RESULT_LISTENER);
            combinedRecognizerSettings = extras.getParcelable(EXTRAS_COMBINED_RECOGNIZER_SETTINGS);
            boolean mirrorPreview = extras.getBoolean(EXTRAS_USE_LEGACY_CAMERA_API, false);
            String licenceKey = extras.getString(EXTRAS_LICENSE_KEY);
            String licensee = extras.getString(EXTRAS_LICENSEE);
            boolean showTimeLimitedLicenseKeyWarning = extras.getBoolean(EXTRAS_SHOW_TIME_LIMITED_LICENSE_KEY_WARNING, true);
            combinedRecognizerSettings = extras.getParcelable(EXTRAS_COMBINED_RECOGNIZER_SETTINGS);
            readAdditionalIntentExtras(extras);
            // create additional step configuration using the abstract method
            additionalStepConfiguration = createAdditionalStepConfiguration();
            // At least one step is required. The combined step, when present, always comes first.
            // combinedSide is set only with a combined step and stays null otherwise.
            if (combinedRecognizerSettings == null && additionalStepConfiguration == null) {
                throw new NullPointerException("Recognizer settings are required.");
            }
            // create verification steps
            List<VerificationStep> stepsList = new ArrayList<VerificationStep>();
            if (combinedRecognizerSettings != null) {
                stepsList.add(VerificationStep.COMBINED);
                combinedSide = CombinedSide.FIRST_SIDE;
            }
            if (additionalStepConfiguration != null) {
                stepsList.add(VerificationStep.ADDITIONAL);
            }
            // currentStepIndex, which may be restored, indexes this array. The array is rebuilt
            // from the same intent extras after recreation.
            steps = stepsList.toArray(new VerificationStep[stepsList.size()]);

            mRecognizerView = findViewById(R.id.recognizerView);

            mRecognizerView.setLicenseKeyTimeLimitedWarningEnabled(showTimeLimitedLicenseKeyWarning);
            try {
                if (licensee == null) {
                    mRecognizerView.setLicenseKey(licenceKey);
                } else {
                    mRecognizerView.setLicenseKey(licenceKey, licensee);
                }
            } catch (InvalidLicenceKeyException exc) {
                Log.e(this, exc, "INVALID LICENCE KEY");
            }

            mRecognizerView.setForceUseLegacyCamera(mirrorPreview);
            // Recognition settings and camera type come from the current step, which may be a
            // restored later step. cameraType is kept so setupCurrentStep can tell when the next
            // step needs a different camera.
            mRecognizerView.setRecognitionSettings(createRecognitionSettings(steps[currentStepIndex]));
            cameraType = getCameraTypeForStep(steps[currentStepIndex]);
            mRecognizerView.setCameraType(cameraType);
            mRecognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL);
            mRecognizerView.setScanResultListener(this);
            mRecognizerView.setCameraEventsListener(this);
            mRecognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT);
            mRecognizerView.setPinchToZoomAllowed(false);
            mRecognizerView.setOrientationAllowedListener(
                    new OrientationAllowedListener() {
                        @Override
                        public boolean isOrientationAllowed(Orientation orientation) {
                            // Only portrait and right-landscape orientations are allowed.
                            switch (orientation) {
                                case ORIENTATION_LANDSCAPE_RIGHT:
                                case ORIENTATION_PORTRAIT:
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    }
            );

            MetadataSettings metadataSettings = new MetadataSettings();
            if (imageListener != null) {
                // A listener without settings gets the defaults: current frames, dewarped images,
                // successful scan frames and every debug image.
                if (imageMetadataSettings == null) {
                    // initialize by default
                    imageMetadataSettings = new MetadataSettings.ImageMetadataSettings();

                    imageMetadataSettings.setCurrentVideoFrameEnabled(true);
                    imageMetadataSettings.setDewarpedImageEnabled(true);
                    imageMetadataSettings.setSuccessfulScanFrameEnabled(true);
                    // enable all debug images
                    MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings debugImageMetadataSettings =
                            new MetadataSettings.ImageMetadataSettings.DebugImageMetadataSettings();
                    debugImageMetadataSettings.setAll(true);
                    imageMetadataSettings.setDebugImageMetadataSettings(debugImageMetadataSettings);
                }
                metadataSettings.setImageMetadataSettings(imageMetadataSettings);
            }
            // onMetadataAvailable handles detection, OCR, glare and recognition result metadata,
            // so each kind is enabled here.
            metadataSettings.setOcrMetadataAllowed(true);
            metadataSettings.setDetectionMetadataAllowed(true);
            metadataSettings.setPartialResultMetadataAllowed(true);
            metadataSettings.setGlareMetadataAllowed(true);
            mRecognizerView.setMetadataListener(this, metadataSettings);

            // The child views below are built with getHostScreenOrientation, read after create().
            mRecognizerView.create();

            pointSetView = new PointSetView(this, null, mRecognizerView.getHostScreenOrientation(), 7, ContextCompat.getColor(this, R.color.mrz_point_color));
            mRecognizerView.addChildView(pointSetView, false);

            ocrResultView = new OcrResultDotsView(this, null, mRecognizerView.getHostScreenOrientation());
            mRecognizerView.addChildView(ocrResultView.getView(), false);

            // add overlay for current verification step - overlay is added in separate container for convenient view replacements
            stepOverlayContainer = new FrameLayout(BaseVerificationFlowActivity.this);
            stepOverlayContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stepOverlayContainer.addView(getStepCameraOverlay(steps[currentStepIndex]));
            mRecognizerView.addChildView(stepOverlayContainer, true);

            ViewGroup rootView = findViewById(R.id.rootRecognizerView);
            // Create view to ask for camera permission
            cameraPermissionManager = new CameraPermissionManager(this);
            View permissionView = cameraPermissionManager.getAskPermissionOverlay();
            // The overlay may be null, and it is added only when present.
            if (permissionView != null) {
                rootView.addView(permissionView);
            }
        } else {
            throw new NullPointerException("BaseVerificationFlowActivity requires intent extras: license key and recognizer settings");
        }

        // SoundPool.Builder needs Lollipop; older versions use the constructor. With one stream
        // only one beep plays at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            soundPool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(attributes)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        if (beepResourceId > 0) {
            soundId = soundPool.load(this, beepResourceId, 1);
            // While this activity is in front, the volume keys control the music stream the beep
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Creates camera overlay view for current verification step
     *
     * @param step step for which to create overlay
     * @return overlay for given step
     */
    private View getStepCameraOverlay(VerificationStep step) {
        if (step == VerificationStep.ADDITIONAL) {
            return additionalStepConfiguration.createStepCameraOverlay();
        } else {
            return createCombinedStepCameraOverlay();
        }
    }

    /**
     * Creates recognition settings for required step
     *
     * @param step step for which to create recognition settings
     * @return Recognition settings for required step
     */
    @NonNull
    private RecognitionSettings createRecognitionSettings(@NonNull VerificationStep step) {
        RecognitionSettings recognitionSettings = new RecognitionSettings();
        RecognizerSettings recognizerSettings = null;
        // The combined step always times out after 30000 ms. The additional step takes its timeout
        // from its configuration.
        int numMsBeforeTimeout = 30000;
        switch (step) {
            case COMBINED:
                recognizerSettings = combinedRecognizerSettings;
                break;
            case ADDITIONAL:
                recognizerSettings = additionalStepConfiguration.getRecognizerSettings();
                numMsBeforeTimeout = additionalStepConfiguration.getNumMsBeforeTimeout();
                break;
        }
        recognitionSettings.setNumMsBeforeTimeout(numMsBeforeTimeout);
        // Exactly one recognizer per step, which onScanningDone relies on.
        recognitionSettings.setRecognizerSettingsArray(new RecognizerSettings[]{recognizerSettings});

        return recognitionSettings;
    }

    /**
     * Return camera type which should be used for required step
     *
     * @param step step for which to get camera type
     * @return camera type for required step
     */
    private CameraType getCameraTypeForStep(@NonNull VerificationStep step) {
        // additionalStepConfiguration is non-null whenever ADDITIONAL is in steps.
        if (step == VerificationStep.ADDITIONAL) {
            return additionalStepConfiguration.getCameraType();
        }
        return defaultCameraType;
    }

    /**
     * Called when the activity is becoming visible. Starts the {@link RecognizerView}.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mActivityState = ActivityState.STARTED;
        if (mRecognizerView != null) {
            mRecognizerView.start();
        }
    }

    /**
     * Called when the activity will start interacting with the user. Restarts the current step
     * and resumes the {@link RecognizerView}.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mActivityState = ActivityState.RESUMED;
        if (steps == null) {
            return;
        }
        // Resets the glare indicator and stale overlays on every resume.
        onGlareStatus(false);
        clearDetectionOverlays();
        // Progress on the second combined side isn't kept across a pause. The step goes back to
        // the first side, and setupCurrentStep(false) clears the stored first-side result and
        // reconfigures the recognizers before announcing the step.
        if (steps[currentStepIndex] == VerificationStep.COMBINED && combinedSide == CombinedSide.SECOND_SIDE) {
            combinedSide = CombinedSide.FIRST_SIDE;
            setupCurrentStep(false); // do not notify onStart until recognizer view is resumed
        } else {
            // Otherwise the current step is only announced again, with isDuringScanSession false.
            notifyStepStarted(false);
        }
        if (mRecognizerView != null) {
            mRecognizerView.resume();
        }
    }

    /**
     * Called when activity will stop interacting with user. Pauses the {@link RecognizerView}.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle state is stepped back one level at a time. onCameraPreviewStarted sets
        // metering areas only while RESUMED.
        mActivityState = ActivityState.STARTED;
        if (mRecognizerView != null) {
            mRecognizerView.pause();
        }
    }

    /**
     * Called when activity will not be visible anymore
     */
    @Override
    protected void onStop() {
        super.onStop();
        mActivityState = ActivityState.CREATED;
        if (mRecognizerView != null) {
            mRecognizerView.stop();
        }
    }

    /**
     * Called when activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityState = ActivityState.DESTROYED;
        if (mRecognizerView != null) {
            mRecognizerView.destroy();
        }
        // release() may throw IllegalStateException, which is ignored. soundId -1 makes playBeep
        // skip afterwards.
        if (soundPool != null) {
            try {
                soundPool.release();
            } catch (IllegalStateException e) {
                // ignored
            }
            soundPool = null;
            soundId = -1;
        }
    }

    /**
     * Called on orientation changes
     *
     * @param newConfig New configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRecognizerView == null) {
            return;
        }
        // Inform the RecognizerView that screen orientation has changed
        mRecognizerView.changeConfiguration(newConfig);
        // Adapt OCR view to orientation change
        if (ocrResultView != null) {
            ocrResultView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
        }
        // adapt point set view to orientation change
        if (pointSetView != null) {
            pointSetView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
        }
    }

    /**
     * Called to save activity state. Saves current step and, if no scan result listener is set, cached results.
     */
    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // save current step and cached results
        state.putInt("STATE_CURRENT_STEP", currentStepIndex);
        // Cached results are saved only when no scan result listener is set. With a listener,
        // combinedStepResult and additionalStepResult come back null after recreation, and the
        // final result intent doesn't read them then.
        if (scanResultListener == null) {
            state.putParcelable("STATE_COMBINED_STEP_RESULT", combinedStepResult);
            state.putParcelable("STATE_ADDITIONAL_STEP_RESULT", additionalStepResult);
        }
    }

    /**
     * Called when camera preview has started
     */
    @Override
    public void onCameraPreviewStarted() {
        onCameraTorchSupportStatusAvailable(mRecognizerView.isCameraTorchSupported());
        // Metering areas are set only while the activity is resumed, on every preview start.
        if (mActivityState == ActivityState.RESUMED) {
            mRecognizerView.setMeteringAreas(new RectF[]{new Rectangle(0.33f, 0.33f, 0.33f, 0.33f).toRectF()}, true);
        }
    }

    /**
     * Called when camera preview has stopped
     */
    @Override
    public void onCameraPreviewStopped() {
    }

    /**
     * Called when an error occurs while opening the camera.
     *
     * @param t the error that has occurred
     */
    @Override
    public void onError(Throwable t) {
        // Specific exception types are matched first, and anything else is reported as camera not
        // ready. Every path shows a dialog that finishes with RESULT_CANCELED.
        String errorTitle = getString(R.string.mbWarningTitle);
        if (t instanceof CameraResolutionTooSmallException) {
            Log.e(this, t, "Camera resolution too low!");
            showErrorDialog(errorTitle, getString(R.string.FeatureUnsuportedDevice));
        } else if (t instanceof RecognizerError) {
            Log.e(this, t, "There was an error starting a native recognizer. Reason: {}", t.getMessage());
            showErrorDialog(errorTitle, getString(R.string.mbErrorInitializing));
        } else if (t instanceof UnsatisfiedLinkError) {
            Log.e(this, t, "Native library not loaded!");
            showErrorDialog(errorTitle, getString(R.string.mbErrorInitializing));
        } else if (t instanceof AutoFocusRequiredButNotSupportedException) {
            Log.e(this, t, "Autofocus required, but not supported!");
            showErrorDialog(errorTitle, getNotSupportedReasonMessage(NotSupportedReason.NO_AUTOFOCUS_CAMERA));
        } else if (t instanceof FeatureNotSupportedException) {
            showErrorDialog(errorTitle, getNotSupportedReasonMessage(((FeatureNotSupportedException) t).getReason()));
        } else if (t instanceof SecurityException) {
            Log.e(this, t, "Camera permission not given!");
            showErrorDialog(errorTitle, getString(R.string.mbCameraNotAllowed));
        } else {
            showErrorDialog(errorTitle, getString(R.string.mbCameraNotReady));
        }
    }

    /**
     * Displays an "AlertDialog" with given title and error message. Closing the dialog finishes the
     * activity with canceled result.
     *
     * @param title        Title of the error dialog
     * @param errorMessage Actual error message
     */
    private void showErrorDialog(String title, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(errorMessage)
                .setNeutralButton(getString(R.string.mbOK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog can't be cancelled, so this button is the only way to close
                        // it.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns explanation message for {@link NotSupportedReason}.
     *
     * @param notSupportedReason reason why feature or device is not supported
     * @return Reason why camera or recognition is not supported in human-readable form or null if the
     * reason is not known.
     */
    private String getNotSupportedReasonMessage(NotSupportedReason notSupportedReason) {
        switch (notSupportedReason) {
            case BLACKLISTED_DEVICE:
                return getString(R.string.FeatureUnsuportedDevice);
            case INVALID_LICENSE_KEY:
                return getString(R.string.InvalidLicense);
            case UNSUPPORTED_ANDROID_VERSION:
                return getString(R.string.FeatureUnsuportedAndroidVersion);
            case NO_CAMERA:
            case UNSUPPORTED_PROCESSOR_ARCHITECTURE:
                return getString(R.string.FeatureUnsuportedDevice);
            case NO_AUTOFOCUS_CAMERA:
                return getString(R.string.FeatureUnsuportedAutofocus);
            case CUSTOM_UI_FORBIDDEN:
                return getString(R.string.CustomUIForbidden);
        }
        // Reasons not listed give null, and the dialog then shows no message.
        return null;
    }

    @Override
    @TargetApi(23)
    public void onCameraPermissionDenied() {
        // Denial triggers a permission request, and its answer is forwarded at
        // onRequestPermissionsResult.
        cameraPermissionManager.askForCameraPermission();
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAutofocusFailed() {
        clearDetectionOverlays();
    }

    @Override
    public void onAutofocusStarted(Rect[] regions) {

    }

    @Override
    public void onAutofocusStopped(Rect[] regions) {

    }

    @Override
    public void onMetadataAvailable(Metadata metadata) {
        if (metadata instanceof DetectionMetadata) {
            DetectorResult detectorResult = ((DetectionMetadata) metadata).getDetectionResult();
            // A null detection clears the overlays. Only MRZ detections draw points, and other
            // detector types leave the overlays as they are.
            if (detectorResult == null) {
                clearDetectionOverlays();
            } else if (detectorResult instanceof MrzDetectorResult && pointSetView != null) {
                MrzDetectorResult mrzDetectorResult = (MrzDetectorResult) detectorResult;
                pointSetView.setPointsDetectionResult(mrzDetectorResult.getPointsDetectorResult());
            }
        } else if (metadata instanceof OcrMetadata) {
            // OCR results accumulate, while the points are cleared so both kinds aren't shown at
            // once.
            ocrResultView.addOcrResult(((OcrMetadata) metadata).getOcrResult());
            if (pointSetView != null) {
                pointSetView.setPointsDetectionResult(null);
            }
        } else if (metadata instanceof GlareMetadata) {
            onGlareStatus(((GlareMetadata) metadata).isGlareDetected());
        } else if (metadata instanceof ImageMetadata) {
            // Image metadata is requested only when imageListener is set, see onCreate.
            imageListener.onImageAvailable(((ImageMetadata) metadata).getImage());
        } else if (metadata instanceof RecognitionResultMetadata) {
            BaseRecognitionResult scannedResult = ((RecognitionResultMetadata) metadata).getScannedResult();
            // A recognition result on the first side of the combined step is the switch to the
            // second side. It beeps, keeps the first-side result for onStartCombinedSecondSide and
            // announces the new side. Results on the second side or in other steps are ignored
            // here; the final result arrives through onScanningDone.
            if (steps[currentStepIndex] == VerificationStep.COMBINED && combinedSide == CombinedSide.FIRST_SIDE) {
                playBeep();
                combinedSide = CombinedSide.SECOND_SIDE;
                combinedSecondSideResult = scannedResult;
                clearDetectionOverlays();
                notifyStepStarted(true);
            }
        }
    }

    /**
     * Attempts to clear all currently displayed detections
     */
    private void clearDetectionOverlays() {
        if (ocrResultView != null) {
            ocrResultView.clearOcrResults();
        }

        if (pointSetView != null) {
            pointSetView.setPointsDetectionResult(null);
        }
    }

    @Override
    public void onActivityFlip() {
        if (mRecognizerView != null) {
            if (ocrResultView != null) {
                ocrResultView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
            }
            if (pointSetView != null) {
                pointSetView.setHostActivityOrientation(mRecognizerView.getHostScreenOrientation());
            }
        }
    }

    @Override
    public void onScanningDone(@Nullable final RecognitionResults results) {
        // Null results are ignored, and scanning isn't paused in that case.
        if (results == null) {
            return;
        }
        final BaseRecognitionResult[] baseResults = results.getRecognitionResults();
        // Scanning is paused while the result is handled. It is resumed at the end unless the
        // activity finishes or the mismatch dialog is shown.
        pauseScanning();
        // scanning is resumed afterwards unless the activity is finished
        boolean resumeScanningNeeded = true;
        // Each step runs exactly one recognizer, so exactly one result is expected. Any other
        // count stores nothing and scanning just resumes.
        if (baseResults != null && baseResults.length == 1) {
            BaseRecognitionResult result = baseResults[0];
            final VerificationStep step = steps[currentStepIndex];
            // in combined verification step the result is handled only if scanning was successful
            if (step != VerificationStep.COMBINED || results.getRecognitionType() == RecognitionType.SUCCESSFUL) {
                playBeep();

                // The listener receives every accepted result, including those of steps that
                // aren't last.
                if (scanResultListener != null) {
                    scanResultListener.onScanningDone(results);
                }
                if (step == VerificationStep.ADDITIONAL) {
                    additionalStepResult = result;
                } else if (step == VerificationStep.COMBINED) {
                    combinedStepResult = result;
                    // check whether document data match in combined step and notify user about mismatch
                    if (combinedStepResult instanceof CombinedRecognitionResult && !((CombinedRecognitionResult) result).isDocumentDataMatch()) {
                        // A resource ID of 0, the default when the extra is missing, falls back to
                        // the built-in strings.
                        int title = warningDialogTitleRes == 0 ? R.string.mbAlertTitle : warningDialogTitleRes;
                        int message = warningDialogMessageRes == 0 ? R.string.mbDataNotMatchMsg : warningDialogMessageRes;
                        int buttonText = warningDialogButtonTextRes == 0 ? R.string.mbScanAgain : warningDialogButtonTextRes;
                        new AlertDialog.Builder(BaseVerificationFlowActivity.this)
                                .setTitle(title)
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // combinedSide is non-null here because the mismatch
                                        // arises only in the combined step.
                                        currentStepIndex = 0;
                                        if (combinedSide != null) {
                                            combinedSide = CombinedSide.FIRST_SIDE;
                                        }
                                        setupCurrentStep(true);
                                        resumeScanning();
                                    }
                                })
                                .create().show();
                        return;
                    }
                }
                // With steps left, move on and set up the next one. setupCurrentStep may instead
                // recreate the activity when the camera type changes.
                if (currentStepIndex < steps.length - 1) {
                    currentStepIndex++;
                    setupCurrentStep(true);
                    resumeScanningNeeded = true;
                } else {
                    // Last step: the activity finishes with RESULT_OK. When a scan result listener
                    // is set, the intent carries no results because the listener already received
                    // each one.
                    resumeScanningNeeded = false;
                    final Intent intent = new Intent();
                    if (scanResultListener == null) {
                        intent.putExtra(EXTRAS_COMBINED_RECOGNITION_RESULT, combinedStepResult);
                        if (additionalStepConfiguration != null) {
                            // The additional result is stored under the key the configuration
                            // chooses.
                            intent.putExtra(additionalStepConfiguration.getStepResultIntentExtraKey(), additionalStepResult);
                        }
                        final BaseRecognitionResult[] finalResults = new BaseRecognitionResult[1];
                        finalResults[0] = combinedStepResult;
                        // Holds only the combined result, marked SUCCESSFUL. With no combined
                        // step, combinedStepResult is null.
                        intent.putExtra("EXTRAS_RECOGNITION_RESULTS", new RecognitionResults(finalResults, RecognitionType.SUCCESSFUL));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
        if (resumeScanningNeeded) {
            resumeScanning();
        }
    }

    /**
     * Setups current verification step
     *
     * @param notifyStepStarted true if step start notification should be delivered during scanning session,
     *                          false when setup is called from {@link #onResume()}
     */
    private void setupCurrentStep(boolean notifyStepStarted) {
        final VerificationStep step = steps[currentStepIndex];
        // Camera type can't be switched on a running RecognizerView, so moving to a step that
        // needs another camera recreates the activity instead. currentStepIndex has already been
        // advanced, so onSaveInstanceState carries the new step into the fresh instance, and its
        // onCreate opens the right camera and overlay. The early return leaves the overlay and
        // recognizers untouched for the new instance to set up.
        if (getCameraTypeForStep(step) != cameraType) {
            // camera type cannot be changed dynamically on RecognizerView, so the activity is recreated
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recreate();
                }
            });
            return;
        }
        clearDetectionOverlays();
        stepOverlayContainer.removeAllViews();
        stepOverlayContainer.addView(getStepCameraOverlay(step));
        // Drops stale results of the step being restarted: the additional result, or the
        // first-side result of the combined step.
        if (step == VerificationStep.ADDITIONAL) {
            additionalStepResult = null;
        } else {
            combinedSecondSideResult = null;
        }
        RecognitionSettings recognitionSettings = createRecognitionSettings(step);
        mRecognizerView.reconfigureRecognizers(recognitionSettings);
        // The step is announced only after the recognizers are reconfigured.
        notifyStepStarted(notifyStepStarted);
    }

    /**
     * Notifies what verification step is currently going to be started.
     *
     * @param isDuringScanSession false when called from {@link #onResume()}, true in other cases
     */
    private void notifyStepStarted(boolean isDuringScanSession) {
        VerificationStep step = steps[currentStepIndex];
        if (step == VerificationStep.COMBINED) {
            // combinedSide is non-null on the combined step because onCreate sets it with that
            // step.
            switch (combinedSide) {
                case FIRST_SIDE:
                    onStartCombinedFirstSide(isDuringScanSession);
                    break;
                case SECOND_SIDE:
                    onStartCombinedSecondSide(isDuringScanSession, combinedSecondSideResult);
                    break;
            }
        } else if (step == VerificationStep.ADDITIONAL) {
            additionalStepConfiguration.getAdditionalStepEventListener().onStartAdditionalStep(isDuringScanSession);
        }
    }

    /**
     * Play beep sound if configured
     */
    private void playBeep() {
        // soundId is -1 only after onDestroy.
        if (soundPool != null && soundId != -1) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    protected void resumeScanning() {
        if (mRecognizerView == null) {
            return;
        }
        // Passes false only while scanning the second combined side, and true in every other case.
        if (steps[currentStepIndex] == VerificationStep.COMBINED && combinedSide == CombinedSide.SECOND_SIDE) {
            mRecognizerView.resumeScanning(false);
        } else {
            mRecognizerView.resumeScanning(true);
        }
    }

    protected void pauseScanning() {
        if (mRecognizerView != null) {
            mRecognizerView.pauseScanning();
        }
    }

    /**
     * Read any additional extras received from intent in additional child classes
     */
    protected abstract void readAdditionalIntentExtras(@NonNull Bundle extras);

    /**
     * Called when camera torch support status is known. This method can be used to show and hide button using
     * which user can turn on and off the camera torch.
     *
     * @param cameraHasTorch true if camera torch is supported.
     */
    protected abstract void onCameraTorchSupportStatusAvailable(boolean cameraHasTorch);

    /**
     * Creates additional step configuration used in verification flow
     */
    @Nullable
    protected abstract AdditionalStepConfiguration createAdditionalStepConfiguration();

    /**
     * Create a view that will be placed in first layer on top of scanning overlay on combined step
     *
     * @return view used in first layer on top of scanning overlay on combined step
     */
    @NonNull
    protected abstract View createCombinedStepCameraOverlay();

    /**
     * Called when combined step is starting first side scanning
     *
     * @param isDuringScanSession false when this is called from {@link #onResume()}, and true in other cases
     */
    protected abstract void onStartCombinedFirstSide(boolean isDuringScanSession);

    /**
     * Called when combined step is starting second side scanning
     *
     * @param isDuringScanSession false when this is called from {@link #onResume()}, and true in other cases
     * @param firstSideResults     Results of scanning the first side of document.
     */
    protected abstract void onStartCombinedSecondSide(boolean isDuringScanSession, BaseRecognitionResult firstSideResults);

    /**
     * Called on glare status changes
     */
    protected abstract void onGlareStatus(boolean glareDetected);

    /**
     * Represents state of this activity.
     */
    public enum ActivityState {
        /**
         * Activity is destroyed.
         */
        DESTROYED,
        /**
         * Activity is created.
         */
        CREATED,
        /**
         * Activity is started.
         */
        STARTED,
        /**
         * Activity is resumed.
         */
        RESUMED
    }

    /**
     * Meaningful only when steps contains COMBINED.
     */
    enum CombinedSide {
        FIRST_SIDE, SECOND_SIDE
    }

    /**
     * Within steps, COMBINED always comes before ADDITIONAL.
     */
    enum VerificationStep {
        COMBINED, ADDITIONAL
    }

    /**
     * Class containing data needed for creation of additional step scanning in verification flow
     */
    public static abstract class AdditionalStepConfiguration {

        /**
         * Both are set once in the constructor and never changed.
         */
        private AdditionalStepEventListener additionalStepEventListener;
        private RecognizerSettings recognizerSettings;

        /**
         * Creates new additional step configuration
         *
         * @param recognizerSettings        recognizer settings used for additional step
         * @param additionalStepEventListener event listener for observing events during additional step
         */
        public AdditionalStepConfiguration(@NonNull RecognizerSettings recognizerSettings, @NonNull AdditionalStepEventListener additionalStepEventListener) {
            this.recognizerSettings = recognizerSettings;
            this.additionalStepEventListener = additionalStepEventListener;
        }

        /**
         * @return Recognizer settings used for additional step
         */
        @NonNull
        public RecognizerSettings getRecognizerSettings() {
            return recognizerSettings;
        }

        /**
         * @return Number of miliseconds recognition must finish before it is stopped
         */
        public int getNumMsBeforeTimeout() {
            // A fixed 30000 ms unless a subclass overrides it.
            return 30000;
        }

        /**
         * @return Event listener for observing events during additional step
         */
        @NonNull
        public AdditionalStepEventListener getAdditionalStepEventListener() {
            return additionalStepEventListener;
        }

        /**
         * @return Camera type used in additional step
         */
        @NonNull
        public abstract CameraType getCameraType();

        /**
         * @return View that will be placed in first overlay layer during additional step scanning
         */
        @NonNull
        public abstract View createStepCameraOverlay();

        /**
         * @return String key that will be used in intent to return additional step scanning results
         */
        @NonNull
        public abstract String getStepResultIntentExtraKey();
    }

    /**
     * Event listener for observing events in additional step
     */
    public interface AdditionalStepEventListener {
        /**
         * Called when additional step is about to be started
         *
         * @param isDuringScanSession false when this is called from {@link #onResume()}, and true in other cases
         */
        void onStartAdditionalStep(boolean isDuringScanSession);
    }

}
