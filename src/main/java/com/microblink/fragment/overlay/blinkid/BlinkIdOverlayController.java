/*
 * Wraps the caller's ScanResultListener so that a successful result reaches the BlinkIdOverlayView
 * before the caller hears of it. Each lifecycle hook runs the base class first and then tells the
 * view. Attaching can lock the activity to portrait. Configuring inflates the view's layout into
 * the RecognizerRunnerView and registers a first-side callback that moves the view to the second
 * side.
 */
package com.microblink.fragment.overlay.blinkid;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.view.View;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BaseScanUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Overlay of the identity document scan screens: it shows a {@link BlinkIdOverlayView} over the
 * camera preview and tells it how scanning goes.
 */
public class BlinkIdOverlayController extends BaseScanOverlayController {

    /**
     * Receives every scan and lifecycle event below; set once in the constructor.
     */
    @NonNull
    private final BlinkIdOverlayView mOverlayView;

    /**
     * When true, onRecognizerRunnerFragmentAttached requests portrait orientation.
     */
    private final boolean mLockedToPortrait;

    public BlinkIdOverlayController(@NonNull BaseScanUISettings uiSettings, @NonNull final BlinkIdOverlayView overlayView,
                                    boolean lockedToPortrait, @NonNull final ScanResultListener scanResultListener) {
        // An anonymous listener is built from the constructor parameters because fields cannot be
        // read before super() returns; any type other than UNSUCCESSFUL counts as success.
        super(uiSettings, new ScanResultListener() {
            @Override
            public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
                // the view shows the success before the listener ends the scan
                if (recognitionSuccessType != RecognitionSuccessType.UNSUCCESSFUL) {
                    overlayView.onScanSucceeded();
                }
                scanResultListener.onScanningDone(recognitionSuccessType);
            }
        });
        mOverlayView = overlayView;
        mLockedToPortrait = lockedToPortrait;
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment recognizerRunnerFragment, @NonNull Activity activity) {
        super.onRecognizerRunnerFragmentAttached(recognizerRunnerFragment, activity);
        if (mLockedToPortrait) {
            // Orientation is requested on the activity the fragment is attached to.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void configureOverlayViews(@NonNull RecognizerRunnerView recognizerRunnerView) {
        // The fragment's activity inflates the layout, with the RecognizerRunnerView as root.
        View layout = mOverlayView.createLayout(mRecognizerRunnerFragment.getActivity(), recognizerRunnerView);
        recognizerRunnerView.addChildView(layout, false);
        // The callback is stored in the base class's mMetadataCallbacks, and the view itself posts
        // its changes to the main thread.
        mMetadataCallbacks.setFirstSideRecognitionCallback(new FirstSideRecognitionCallback() {
            @Override
            public void onFirstSideRecognitionFinished() {
                mOverlayView.onSecondSideScanStarted();
            }
        });
    }

    @Override
    public void onCameraPreviewStarted() {
        super.onCameraPreviewStarted();
        // the torch button is set up once the camera tells whether it has a torch
        mOverlayView.createTorchController(getRecognizerRunnerView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base class resumes first, then the view restarts its scanning indicators.
        mOverlayView.onScanningResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mOverlayView.onScanningPaused();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view drops its pending work after the base class is torn down.
        mOverlayView.onDestroy();
    }
}
