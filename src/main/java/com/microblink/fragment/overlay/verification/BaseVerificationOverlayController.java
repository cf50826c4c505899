package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.BaseScanOverlayController;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;
import com.microblink.uisettings.BaseScanUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Overlay controller for scanning a document's first side and then its second side. Subclasses
 * create the camera overlay and show each step; this class starts the first side when the overlay
 * is created and the second when the recognizer reports the first side as done.
 */
public abstract class BaseVerificationOverlayController extends BaseScanOverlayController {

    /**
     * Lifecycle state of the overlay.
     */
    protected enum OverlayState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED
    }

    @NonNull
    protected OverlayState mOverlayState = OverlayState.DESTROYED;

    /**
     * The view the overlay configures; null until the fragment has created it.
     */
    protected RecognizerRunnerView mRecognizerRunnerView;

    /**
     * Context for texts and icons; null until the fragment is attached.
     */
    protected Context mApplicationContext;

    protected BaseVerificationOverlayController(@NonNull BaseScanUISettings uiSettings, @NonNull ScanResultListener scanResultListener) {
        super(uiSettings, scanResultListener);
    }

    /**
     * A step that follows the document's two sides.
     */
    protected static class AdditionalStepConfiguration {
    }

    /**
     * Called when the camera tells whether it has a torch.
     */
    protected abstract void onCameraTorchSupportStatusAvailable(boolean torchSupported);

    /**
     * Creates the overlay shown over the camera preview while the document is scanned.
     */
    @NonNull
    protected abstract View createDocumentStepCameraOverlay();

    /**
     * Shows that the first side is to be scanned.
     *
     * @param showSplash whether scanning waits while the side's splash is shown
     */
    protected abstract void onStartDocumentFirstSide(boolean showSplash);

    /**
     * Shows that the second side is to be scanned; called on the processing thread.
     *
     * @param showSplash whether scanning waits while the side's splash is shown
     */
    protected abstract void onStartDocumentSecondSide(boolean showSplash);

    /**
     * Called with whether there is glare on the document.
     */
    public abstract void onGlare(boolean glare);

    /**
     * @return the step that follows the document's two sides, or null when there is none
     */
    @Nullable
    protected abstract AdditionalStepConfiguration createAdditionalStepConfiguration();

    /**
     * A text given as a string resource, or else as a string, or else the default resource.
     */
    @NonNull
    protected final String findString(@StringRes int resourceID, @Nullable String string, @StringRes int defaultResourceID, @NonNull Context context) {
        if (resourceID != 0) {
            return context.getString(resourceID);
        }
        if (string != null) {
            return string;
        }
        return context.getString(defaultResourceID);
    }

    protected final void pauseScanning() {
        mRecognizerRunnerView.pauseScanning();
    }

    /**
     * Scanning goes on with the side it was at.
     */
    protected final void resumeScanning() {
        mRecognizerRunnerView.resumeScanning(false);
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment recognizerRunnerFragment, @NonNull Activity activity) {
        super.onRecognizerRunnerFragmentAttached(recognizerRunnerFragment, activity);
        mApplicationContext = activity.getApplicationContext();
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerFragment recognizerRunnerFragment) {
        // set first, because the base configures the overlay views before it returns
        mRecognizerRunnerView = recognizerRunnerFragment.getRecognizerRunnerView();
        super.onRecognizerRunnerViewCreated(recognizerRunnerFragment);
    }

    @Override
    protected void configureOverlayViews(@NonNull RecognizerRunnerView recognizerRunnerView) {
        recognizerRunnerView.addChildView(createDocumentStepCameraOverlay(), false);
        mMetadataCallbacks.setFirstSideRecognitionCallback(new FirstSideRecognitionCallback() {
            @Override
            public void onFirstSideRecognitionFinished() {
                onStartDocumentSecondSide(true);
            }
        });
        // the splash of the first side goes once the camera preview has started
        onStartDocumentFirstSide(false);
    }

    @Override
    public void onCameraPreviewStarted() {
        super.onCameraPreviewStarted();
        onCameraTorchSupportStatusAvailable(mRecognizerRunnerView.isCameraTorchSupported());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOverlayState = OverlayState.CREATED;
    }

    @Override
    public void onStart() {
        super.onStart();
        mOverlayState = OverlayState.STARTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        mOverlayState = OverlayState.RESUMED;
    }

    @Override
    public void onPause() {
        super.onPause();
        mOverlayState = OverlayState.STARTED;
    }

    @Override
    public void onStop() {
        super.onStop();
        mOverlayState = OverlayState.CREATED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOverlayState = OverlayState.DESTROYED;
    }
}
