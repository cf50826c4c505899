package com.microblink.fragment.overlay.verification;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.listener.verification.OverlayTitleUpdateListener;
import com.microblink.fragment.overlay.listener.verification.OverlayTorchStateListener;
import com.microblink.hardware.SuccessCallback;
import com.microblink.library.R;
import com.microblink.uisettings.DocumentVerificationUISettings;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.managers.DocumentViewfinderManager;

/**
 * Document verification overlay controller that provides UI for scanning the first and the second
 * side of a document, with optional torch button and glare message.
 */
public class DocumentVerificationOverlayController extends BaseVerificationOverlayController {

    /**
     * Determines whether torch button should be shown or not.
     */
    protected boolean showTorchButton = true;

    /**
     * Determines if torch should be turned on or off. Initially it is off.
     */
    protected boolean torchOn = false;

    /**
     * Button that turns on/off camera's torch.
     */
    protected @Nullable
    ImageButton torchButton;

    /**
     * Displays instructions for the current scanning step.
     */
    private TextView statusMessageView;

    /**
     * Icon of the current scanning step.
     */
    private ImageView statusImageView;

    /**
     * UI settings for this overlay controller.
     */
    private DocumentVerificationUISettings uiSettings;

    /**
     * Listener for updates about torch state.
     */
    private OverlayTorchStateListener torchStateListener;

    /**
     * Optional; while it is null, title updates are dropped.
     */
    private OverlayTitleUpdateListener overlayTitleUpdateListener;

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull final RecognizerRunnerFragment recognizerRunnerFragment, @NonNull final Activity activity) {
        super.onRecognizerRunnerFragmentAttached(recognizerRunnerFragment, activity);
    }

    /**
     * The settings are kept so texts and icons can be looked up later for each step.
     */
    public DocumentVerificationOverlayController(@NonNull final DocumentVerificationUISettings uiSettings, @NonNull final ScanResultListener scanResultListener) {
        super(uiSettings, scanResultListener);
        this.uiSettings = uiSettings;
    }

    /**
     * Toggles if torch button will be shown in camera overlay. You need to call
     * this method before the camera overlay is created.
     *
     * @param show
     *            Determines if torch button will be shown.
     */
    public void setShowTorchButton(final boolean show) {
        this.showTorchButton = show;
    }

    /**
     * Sets {@link OverlayTorchStateListener} that will be notified when torch state
     * changes.
     *
     * @param torchStateListener
     *            Torch state listener.
     */
    public void setTorchStateListener(@Nullable final OverlayTorchStateListener torchStateListener) {
        this.torchStateListener = torchStateListener;
    }

    /**
     * Sets the torch state.
     *
     * @param torchState
     *            Torch state to set.
     */
    public void setTorchState(final boolean torchState) {
        // Before the view exists the request is ignored, and neither torchOn nor the listener
        // changes.
        if (mRecognizerRunnerView == null) {
            return;
        }
        mRecognizerRunnerView.setTorchState(torchState, new SuccessCallback() {
            @Override
            public void onOperationDone(final boolean success) {
                // State and listener change only on success; a failed request leaves them as they
                // were.
                if (success) {
                    torchOn = torchState;
                    if (torchStateListener != null) {
                        torchStateListener.onTorchStateChanged(torchOn);
                    }
                    // update torch icon asynchronously
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted through mHandler because updateTorchIcon is marked @UiThread.
                            updateTorchIcon(torchState);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets a listener that will be called every time when overlay changes some text that can be used to
     * update activity's title.
     *
     * @param listener
     *      overlay title update listener
     */
    public void setOverlayTitleUpdateListener(@Nullable final OverlayTitleUpdateListener listener) {
        this.overlayTitleUpdateListener = listener;
    }

    @Override
    public void onCameraPreviewStarted() {
        super.onCameraPreviewStarted();
        // Scanning stays paused until hideSplashScreen finishes clearing the splash, which is
        // posted 500 ms after the preview starts.
        pauseScanning();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSplashScreen();
            }
        }, 500);
    }

    @Override
    protected void onCameraTorchSupportStatusAvailable(final boolean torchSupported) {
        // update torch button
        if (!torchSupported && torchButton != null) {
            // INVISIBLE rather than GONE, so the button keeps its place in the layout.
            torchButton.setVisibility(View.INVISIBLE);
        }
        // The torch is reported as off at this point, whether or not it is supported.
        torchOn = false;
        updateTorchIcon(torchOn);
        if (torchStateListener != null) {
            // notify listener that torch state was initialized
            torchStateListener.onTorchStateInitialised(torchSupported);
        }
    }

    @Override
    protected @NonNull
    View createDocumentStepCameraOverlay() {
        final View cameraOverlay = mRecognizerRunnerFragment.getActivity()
                .getLayoutInflater()
                .inflate(R.layout.mb_verification_document_camera_overlay, mRecognizerRunnerView, false);

        // This must be set before showSplashScreen runs, because that method uses it without a
        // null check.
        statusOverlayView = cameraOverlay.findViewById(R.id.statusOverlay);

        // first setup glare message
        glareMessageView = cameraOverlay.findViewById(R.id.tvGlareMessage);
        glareMessageView.setText(findString(uiSettings.getGlareMessageResourceID(),
                uiSettings.getGlareMessage(),
                R.string.mb_tooltip_glare,
                mApplicationContext));

        // then status image stuff
        statusImageView = statusOverlayView.findViewById(R.id.ivStatusImg);
        statusMessageView = statusOverlayView.findViewById(R.id.tvStatusMsg);

        // handle torch stuff
        View torchContainer = cameraOverlay.findViewById(R.id.torchContainer);
        // With the button hidden, torchButton stays null and updateTorchIcon does nothing.
        if (!showTorchButton) {
            torchContainer.setVisibility(View.GONE);
        } else {
            // hide the top viewfinder margin view when the torch button is shown
            View marginOverlay = cameraOverlay.findViewById(R.id.viewfinderMarginTop);
            // The margin view is optional in the layout.
            if (marginOverlay != null) {
                marginOverlay.setVisibility(View.GONE);
            }
            torchButton = torchContainer.findViewById(R.id.torchButton);
            torchButton.setOnClickListener(torchClickListener);
        }

        // Until this runs, viewfinderManager is null and splash show and hide do nothing.
        this.viewfinderManager = new DocumentViewfinderManager(
                cameraOverlay.findViewById(R.id.viewfinderRectangle),
                cameraOverlay.findViewById(R.id.tvCardMessage),
                cameraOverlay.findViewById(R.id.ivCardIcon)
        );

        return cameraOverlay;
    }

    /**
     * Update the torch icon. Call this method on UI thread.
     *
     * @param on
     *            Determines what icon will be applied on the {@link #torchButton}.
     */
    @UiThread
    protected final void updateTorchIcon(final boolean on) {
        // Icon resource IDs are read from the settings on every call, so the icon follows the
        // current settings.
        if (torchButton != null) {
            int torchOnIconResourceID = uiSettings.getTorchOnIconResourceID();
            int torchOffIconResourceID = uiSettings.getTorchOffIconResourceID();
            torchButton.setImageResource(on ? torchOnIconResourceID : torchOffIconResourceID);
        }
    }

    @Override
    protected void onStartDocumentFirstSide(final boolean showSplash) {
        // The splash is shown either way. Scanning is paused and the splash hidden after 1000 ms
        // only when showSplash is true.
        if (showSplash) {
            // first side of document is starting, pause scanning
            pauseScanning();
        }

        // show splash screen
        showSplashScreen(findString(uiSettings.getFirstSideSplashMessageResourceID(0),
                uiSettings.getFirstSideSplashMessage(),
                R.string.mb_splash_msg_id_front,
                mApplicationContext),
                uiSettings.getFirstSideSplashIconResourceID(R.drawable.mb_frontid_white));

        // the rest of the UI has to be updated from UI thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                statusMessageView.setText(findString(uiSettings.getFirstSideInstructionsResourceID(),
                        uiSettings.getFirstSideInstructions(),
                        R.string.mb_tooltip_front_id,
                        mApplicationContext));
                statusImageView.setImageResource(uiSettings.getFirstSideInstructionsIconResourceID());
                // The listener is called on the handler's thread, after the status texts are set.
                notifyOverlayTitleUpdated(findString(uiSettings.getFirstSideTitleResourceID(),
                        uiSettings.getFirstSideTitle(), R.string.mb_activity_title_step_front_side,
                        mApplicationContext));
            }
        });

        // Hiding the splash also shows the status overlay and resumes scanning, ending the pause
        // above.
        if (showSplash) {
            // after delay, we will hide this splash
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSplashScreen();
                }
            }, 1000);
        }
    }

    @Override
    protected void onStartDocumentSecondSide(final boolean showSplash) {
        // As for the first side, the splash always appears, but scanning is paused and the splash
        // hidden only with showSplash.
        if (showSplash) {
            // second side of document is starting, pause scanning
            pauseScanning();
        }
        // set the splash message
        showSplashScreen(findString(uiSettings.getSecondSideSplashMessageResourceID(0),
                uiSettings.getSecondSideSplashMessage(),
                R.string.mb_splash_msg_id_back,
                mApplicationContext), uiSettings.getSecondSideSplashIconResourceID(R.drawable.mb_backid_white));

        // the rest of the UI has to be updated from UI thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                statusMessageView.setText(findString(uiSettings.getSecondSideInstructionsResourceID(),
                        uiSettings.getSecondSideInstructions(),
                        R.string.mb_tooltip_back_id,
                        mApplicationContext));
                statusImageView.setImageResource(uiSettings.getSecondSideInstructionsIconResourceID());
                notifyOverlayTitleUpdated(findString(uiSettings.getSecondSideTitleResourceID(0),
                        uiSettings.getSecondSideTitle(), R.string.mb_activity_title_step_back_side,
                        mApplicationContext));
            }
        });

        if (showSplash) {
            // after delay, we will hide this splash
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSplashScreen();
                }
            }, 1000);
        }
    }

    /**
     * Notifies {@link OverlayTitleUpdateListener} that overlay's title has been updated.
     *
     * @param newTitle
     *      new title of the overlay
     */
    protected final void notifyOverlayTitleUpdated(@NonNull final String newTitle) {
        // With no listener set, the title is dropped.
        if (overlayTitleUpdateListener != null) {
            overlayTitleUpdateListener.onOverlayTitleUpdated(newTitle);
        }
    }

    @Override
    public void onGlare(final boolean glare) {
        // A false value is ignored; only the timer hides the message.
        if (glareMessageView != null && glare) {
            // Cancelling and then starting restarts the 1500 ms countdown. Repeated glare reports
            // keep the message visible until 1.5 s after the last one.
            glareTimer.cancel();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    glareMessageView.setVisibility(View.VISIBLE);
                }
            });
            glareTimer.start();
        }
    }

    @Nullable
    @Override
    protected AdditionalStepConfiguration createAdditionalStepConfiguration() {
        // do not provide any additional step configuration
        return null;
    }

    /**
     * The whole update runs through mHandler, so callers on any thread are served the same way.
     */
    private void showSplashScreen(final String message, @DrawableRes final int iconResId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // hide the status overlay while the splash screen is shown
                statusOverlayView.setVisibility(View.INVISIBLE);
                if (viewfinderManager != null) {
                    viewfinderManager.showSplashScreen(message, ContextCompat.getDrawable(mApplicationContext, iconResId), R.color.mb_viewfinder_inner_splash);
                }
            }
        });
    }

    /**
     * Hide the splash screen, show the status overlay view and resume scanning.
     */
    protected final void hideSplashScreen() {
        // Without a viewfinder manager nothing happens, and resumeScanning is not called, so a
        // paused scan stays paused.
        if (viewfinderManager != null) {
            viewfinderManager.clearSplashScreen(0, 500, new Runnable() {
                @Override
                public void run() {
                    // The status overlay returns and scanning resumes only in the completion
                    // callback, after the splash has been cleared.
                    if (statusOverlayView != null) {
                        statusOverlayView.setVisibility(View.VISIBLE);
                    }
                    resumeScanning();
                }
            });
        }
    }

    /**
     * View that is shown during current step view state.
     */
    View statusOverlayView;

    /**
     * TextView for displaying the glare message.
     */
    private TextView glareMessageView;

    /**
     * Click listener that toggles the torch.
     */
    @NonNull
    protected View.OnClickListener torchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            // The opposite state is requested. On success the callback sets torchOn to it and
            // updates the icon.
            setTorchState(!torchOn);
        }
    };

    /**
     * Timer for hiding the glare message.
     */
    private CountDownTimer glareTimer = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(final long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The message is hidden only while the overlay is RESUMED; otherwise its visibility is
            // left as it is.
            if (mOverlayState == BaseVerificationOverlayController.OverlayState.RESUMED && glareMessageView != null) {
                DocumentVerificationOverlayController.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        glareMessageView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    };

    /**
     * Null until createDocumentStepCameraOverlay runs.
     */
    private DocumentViewfinderManager viewfinderManager;
}
