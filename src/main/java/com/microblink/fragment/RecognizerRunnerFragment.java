/*
 * The hosted view handles each lifecycle call before the observers hear it, so an observer always
 * sees the view already started, paused or destroyed. Observers are called in registration order.
 * The overlay's onRecognizerRunnerViewCreated runs after the view exists but before its create(),
 * so the overlay can call setSplashScreenResourceId and setCameraEventsListener and apply view
 * settings there. Camera events reach the listener only through an inner forwarder, which also
 * hides the splash screen when the preview starts.
 */
package com.microblink.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a {@link RecognizerRunnerView} in an activity. The activity must implement
 * {@link ScanningOverlayBinder}: its {@link ScanningOverlay} is told when the fragment attaches and
 * when the view is created, configures the view then, and is told when scanning ends. The fragment
 * drives the view through its own lifecycle and passes that lifecycle on to the registered
 * {@link LifecycleObserver}s.
 */
public class RecognizerRunnerFragment extends Fragment {

    /**
     * Implemented by the activity that hosts a {@link RecognizerRunnerFragment}.
     */
    public interface ScanningOverlayBinder {
        /**
         * Called once, from onAttach; the overlay returned is kept for the fragment's life and
         * receives the attach, view-created and scanning-done calls.
         */
        @NonNull
        ScanningOverlay getScanningOverlay();
    }

    /**
     * Kept in registration order; there is no duplicate check, so an observer added twice is
     * called twice for every lifecycle event.
     */
    @NonNull
    private final List<LifecycleObserver> mLifecycleObservers = new ArrayList<>();
    /**
     * Set in onAttach; onCreateView and the scan result listener call it without a null check, so
     * onAttach must have run first.
     */
    @Nullable
    private ScanningOverlay mScanningOverlay;
    /**
     * Replaced on each onCreateView and set to null in onDestroy.
     */
    @Nullable
    private RecognizerRunnerView mRecognizerRunnerView;
    /**
     * Target of CameraEventsForwarder; while it is null, forwarded camera events are dropped, not
     * queued.
     */
    @Nullable
    private BaseCameraEventsListener mCameraEventsListener;
    /**
     * The current splash child of the view; it is hidden when the preview starts and only removed
     * when a new splash id is set.
     */
    @Nullable
    private View mSplashScreen;

    /**
     * @return the view this fragment runs; null before {@link #onCreateView} and after
     *         {@link #onDestroy()}
     */
    public RecognizerRunnerView getRecognizerRunnerView() {
        return mRecognizerRunnerView;
    }

    /**
     * Registers an observer that is told of this fragment's lifecycle calls.
     */
    public void registerLifecycleObserver(@NonNull LifecycleObserver lifecycleObserver) {
        // An observer registered after a lifecycle call has already happened does not receive that
        // call.
        mLifecycleObservers.add(lifecycleObserver);
    }

    /**
     * Sets the listener that is told of camera preview starts and stops and of errors.
     */
    public void setCameraEventsListener(@Nullable BaseCameraEventsListener cameraEventsListener) {
        mCameraEventsListener = cameraEventsListener;
    }

    /**
     * Shows the given layout over the view until the camera preview starts; 0 shows none.
     */
    public void setSplashScreenResourceId(@LayoutRes int splashScreenResourceId) {
        // Any earlier splash is removed first, so calling this again replaces the splash instead
        // of stacking another.
        if (mSplashScreen != null) {
            mRecognizerRunnerView.removeView(mSplashScreen);
            mSplashScreen = null;
        }
        // With no view yet, before onCreateView, nothing is inflated and mSplashScreen stays null.
        if (splashScreenResourceId != 0 && mRecognizerRunnerView != null) {
            // Inflated with the view as parent only for layout params; addChildView below attaches
            // it.
            mSplashScreen = LayoutInflater.from(getActivity()).inflate(splashScreenResourceId, mRecognizerRunnerView, false);
            mRecognizerRunnerView.addChildView(mSplashScreen, false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity does not implement
        // ScanningOverlayBinder.
        mScanningOverlay = ((ScanningOverlayBinder) activity).getScanningOverlay();
        mScanningOverlay.onRecognizerRunnerFragmentAttached(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view exists yet in onCreate, so only the observers are told.
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view left from an earlier onCreateView is destroyed before the new one replaces it.
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.destroy();
        }
        mRecognizerRunnerView = new RecognizerRunnerView(getActivity());
        // Scan results go straight to the overlay; the fragment adds nothing of its own.
        mRecognizerRunnerView.setScanResultListener(new ScanResultListener() {
            @Override
            public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
                mScanningOverlay.onScanningDone(recognitionSuccessType);
            }
        });
        // Events always pass through the forwarder, so the splash is hidden even when no listener
        // was set.
        mRecognizerRunnerView.setCameraEventsListener(new CameraEventsForwarder());
        // Runs before create(), so the overlay's setup of the view is already applied when the
        // view is created.
        mScanningOverlay.onRecognizerRunnerViewCreated(this);
        mRecognizerRunnerView.create();
        return mRecognizerRunnerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mRecognizerRunnerView.start();
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRecognizerRunnerView.resume();
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On the way down too the view goes first: it pauses and stops before the observers hear
        // of it.
        mRecognizerRunnerView.pause();
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mRecognizerRunnerView.stop();
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is destroyed and cleared first, so getRecognizerRunnerView returns null inside
        // an observer's onDestroy.
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.destroy();
            mRecognizerRunnerView = null;
        }
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can arrive with no view; the observers are told either way.
        if (mRecognizerRunnerView != null) {
            mRecognizerRunnerView.changeConfiguration(newConfig);
        }
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fragment stores nothing itself; every observer writes into the same outState.
        super.onSaveInstanceState(outState);
        for (LifecycleObserver observer : mLifecycleObservers) {
            observer.onSaveInstanceState(outState);
        }
    }

    /**
     * Takes the splash screen away when the preview starts and passes every camera event on to the
     * listener set with {@link #setCameraEventsListener(BaseCameraEventsListener)}.
     */
    private final class CameraEventsForwarder implements BaseCameraEventsListener {

        @Override
        public void onCameraPreviewStarted() {
            // Only hidden, not removed; it stays a child of the view until
            // setSplashScreenResourceId replaces it.
            if (mSplashScreen != null) {
                mSplashScreen.setVisibility(View.GONE);
            }
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onCameraPreviewStarted();
            }
        }

        @Override
        public void onCameraPreviewStopped() {
            // This and each remaining event is simply passed on when a listener is set and dropped
            // otherwise.
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onCameraPreviewStopped();
            }
        }

        @Override
        public void onError(@NonNull Throwable exc) {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onError(exc);
            }
        }

        @Override
        public void onAutofocusFailed() {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onAutofocusFailed();
            }
        }

        @Override
        public void onAutofocusStarted(@Nullable Rect[] rects) {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onAutofocusStarted(rects);
            }
        }

        @Override
        public void onAutofocusStopped(@Nullable Rect[] rects) {
            if (mCameraEventsListener != null) {
                mCameraEventsListener.onAutofocusStopped(rects);
            }
        }
    }
}
