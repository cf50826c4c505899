package com.microblink.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.microblink.detectors.DetectorResult;
import com.microblink.detectors.points.PointsDetectorResult;
import com.microblink.geometry.Point;
import com.microblink.geometry.Quadrilateral;
import com.microblink.library.R;
import com.microblink.metadata.DetectionMetadata;
import com.microblink.metadata.Metadata;
import com.microblink.metadata.MetadataListener;
import com.microblink.metadata.MetadataSettings;
import com.microblink.metadata.detection.QuadrilateralDetectionMetadata;
import com.microblink.recognition.FeatureNotSupportedException;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.util.CameraPermissionManager;
import com.microblink.util.Log;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.QuadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the older scan screens: a {@link RecognizerView} with a {@link QuadView} viewfinder and
 * a message line over the camera preview. Subclasses make the viewfinder, say which orientations
 * scanning runs in and may show detections in their own way.
 * <p>
 * A host starts a subclass with the extras {@link #EXTRAS_LICENSE_KEY} and
 * {@link #EXTRAS_RECOGNIZER_SETTINGS}. The screen finishes with RESULT_OK and the results under
 * {@link #EXTRAS_RECOGNITION_RESULTS}, or with RESULT_CANCELED after it has shown an error, or on
 * back.
 */
public abstract class ScanActivity extends Activity implements ScanResultListener, CameraEventsListener, MetadataListener, OrientationAllowedListener {

    /** the licence key, a String */
    public static final String EXTRAS_LICENSE_KEY = "EXTRAS_LICENSE_KEY";
    /** the settings of the recognizers to scan with, an array of RecognizerSettings */
    public static final String EXTRAS_RECOGNIZER_SETTINGS = "EXTRAS_RECOGNIZER_SETTINGS";
    /** where the results are returned, as RecognitionResults */
    public static final String EXTRAS_RECOGNITION_RESULTS = "EXTRAS_RECOGNITION_RESULTS";

    /** how long the viewfinder takes to move to a new place, in milliseconds */
    private static final int QUAD_ANIMATION_TIME = 500;

    protected RecognizerView recognizerView;
    /** the viewfinder */
    protected QuadView quadView;
    /** the message line, which shows what {@link #displayMessageImmediately(CharSequence)} is given */
    protected View hiddenView;
    private CameraPermissionManager cameraPermissionManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        recognizerView = new RecognizerView(this);
        try {
            recognizerView.setLicenseKey(intent.getStringExtra(EXTRAS_LICENSE_KEY));
        } catch (InvalidLicenceKeyException exc) {
            Log.e(this, exc, "INVALID LICENCE KEY");
        }
        List<RecognizerSettings> settings = new ArrayList<RecognizerSettings>();
        Parcelable[] extrasSettings = intent.getParcelableArrayExtra(EXTRAS_RECOGNIZER_SETTINGS);
        if (extrasSettings != null) {
            for (Parcelable recognizerSettings : extrasSettings) {
                settings.add((RecognizerSettings) recognizerSettings);
            }
        }
        RecognitionSettings recognitionSettings = new RecognitionSettings();
        recognitionSettings.setRecognizerSettingsArray(settings.toArray(new RecognizerSettings[settings.size()]));
        recognizerView.setRecognitionSettings(recognitionSettings);
        recognizerView.setScanResultListener(this);
        recognizerView.setCameraEventsListener(this);
        recognizerView.setOrientationAllowedListener(this);
        MetadataSettings metadataSettings = new MetadataSettings();
        metadataSettings.setDetectionMetadataAllowed(true);
        recognizerView.setMetadataListener(this, metadataSettings);
        recognizerView.create();

        quadView = createQuadView(true, QUAD_ANIMATION_TIME);
        addChildViews(recognizerView);

        FrameLayout root = new FrameLayout(this);
        root.addView(recognizerView);
        cameraPermissionManager = new CameraPermissionManager(this);
        View permissionView = cameraPermissionManager.getAskPermissionOverlay();
        if (permissionView != null) {
            root.addView(permissionView);
        }
        setContentView(root);
    }

    /**
     * @param isMovable     whether the viewfinder moves to the detected objects
     * @param animationTime how long the viewfinder takes to move, in milliseconds
     * @return the viewfinder
     */
    protected abstract QuadView createQuadView(boolean isMovable, int animationTime);

    /**
     * Adds the views over the camera preview: the viewfinder and the message line.
     */
    protected void addChildViews(RecognizerView recognizerView) {
        recognizerView.addChildView(quadView, false);
        TextView messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        messageView.setTextColor(Color.WHITE);
        hiddenView = messageView;
        hiddenView.setVisibility(View.VISIBLE);
        recognizerView.addChildView(hiddenView, true);
    }

    /**
     * Shows the message on the message line at once, in place of the one shown.
     */
    protected void displayMessageImmediately(CharSequence message) {
        ((TextView) hiddenView).setText(message);
    }

    /**
     * Called when the detection is lost: the viewfinder goes back to its default place.
     */
    public void onNothingDetected() {
        quadView.setDetectedQuadrilateral(null);
    }

    /**
     * Called with the points of interest a detection found, relative to the upright camera frame
     * (0 to 1). The screen shows no points; subclasses may.
     */
    public void onDisplayPointsOfInterest(List<Point> currentPointsOfInterest, DetectionStatus detectionStatus) {
    }

    /**
     * Called with a detected object: a movable viewfinder moves onto it.
     */
    public void onDisplayQuadrilateralObject(Quadrilateral detectedQuadrilateral, DetectionStatus detectionStatus) {
        quadView.setDetectedQuadrilateral(detectedQuadrilateral);
    }

    @Override
    public void onMetadataAvailable(@NonNull Metadata metadata) {
        if (metadata instanceof QuadrilateralDetectionMetadata) {
            QuadrilateralDetectionMetadata quadMetadata = (QuadrilateralDetectionMetadata) metadata;
            if (quadMetadata.getDetectionStatus() == DetectionStatus.SUCCESS && quadMetadata.getQuadrilateral() != null) {
                onDisplayQuadrilateralObject(quadMetadata.getQuadrilateral(), quadMetadata.getDetectionStatus());
            } else {
                onNothingDetected();
            }
        } else if (metadata instanceof DetectionMetadata) {
            DetectorResult detectorResult = ((DetectionMetadata) metadata).getDetectionResult();
            if (detectorResult instanceof PointsDetectorResult) {
                float[] coordinates = ((PointsDetectorResult) detectorResult).getPoints();
                List<Point> points = new ArrayList<Point>();
                for (int i = 0; i + 1 < coordinates.length; i += 2) {
                    points.add(new Point(coordinates[i], coordinates[i + 1]));
                }
                onDisplayPointsOfInterest(points, DetectionStatus.SUCCESS);
            } else if (detectorResult == null) {
                onNothingDetected();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        recognizerView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        recognizerView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        recognizerView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        recognizerView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recognizerView.destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recognizerView.changeConfiguration(newConfig);
    }

    @Override
    public void onScanningDone(@Nullable RecognitionResults results) {
        Intent intent = new Intent();
        intent.putExtra(EXTRAS_RECOGNITION_RESULTS, results);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraPreviewStarted() {
    }

    @Override
    public void onCameraPreviewStopped() {
    }

    /**
     * Shows what went wrong; closing the dialog finishes the screen with RESULT_CANCELED.
     */
    @Override
    public void onError(@NonNull Throwable exc) {
        Log.e(this, exc, "Scanning stopped");
        int message = R.string.mbCameraNotReady;
        if (exc instanceof FeatureNotSupportedException
                && ((FeatureNotSupportedException) exc).getReason() == NotSupportedReason.INVALID_LICENSE_KEY) {
            message = R.string.InvalidLicense;
        } else if (exc instanceof FeatureNotSupportedException) {
            message = R.string.FeatureUnsuportedDevice;
        } else if (exc instanceof SecurityException) {
            message = R.string.mbCameraNotAllowed;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.mbWarningTitle)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(R.string.mbOK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .create().show();
    }

    @Override
    @TargetApi(23)
    public void onCameraPermissionDenied() {
        displayMessageImmediately(getString(R.string.mbCameraNotAllowed));
        cameraPermissionManager.askForCameraPermission();
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAutofocusFailed() {
    }

    @Override
    public void onAutofocusStarted(@Nullable Rect[] rects) {
    }

    @Override
    public void onAutofocusStopped(@Nullable Rect[] rects) {
    }
}
