/*
 * Builds and drives the scan-line overlay for scanning both sides of a card. createLayout must run
 * first: it inflates the layout and stores the status text manager, flip manager, scan-line
 * animator, resources and optional torch button that the other methods use. Scan callbacks post
 * their work to a main-looper handler, so UI changes happen on the UI thread whatever thread calls
 * them. Starting the second side clears the text, flips the card, and shows the back-side
 * instructions once the flip has finished.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayView;
import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler;
import com.microblink.library.R;
import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.view.animation.DefaultScanLineAnimator;
import com.microblink.view.animation.ScanLineAnimator;
import com.microblink.view.blinkid.BlinkidCameraOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;

public class ScanLineOverlayView implements BlinkCardOverlayView {

    /**
     * May be null from the constructor; createLayout then replaces it with the defaults.
     */
    private ScanLineOverlayStrings strings;
    @StyleRes
    private final int styleRes;

    /**
     * Controls the back button, the torch button and the toolbar spacer together.
     */
    private boolean hasButtons;
    private ScanLineOverlayResources resources;

    private StatusTextManager statusTextManager;

    private ScanLineAnimator scanLineAnimator;

    private FlipManager flipManager;

    private ImageView torchButton;

    /**
     * Bound to the main looper, so every posted Runnable below runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public ScanLineOverlayView(boolean hasButtons, @NonNull ScanLineOverlayStrings strings, @StyleRes int styleRes) {
        this.hasButtons = hasButtons;
        this.strings = strings;
        this.styleRes = styleRes;
    }

    @NonNull
    @Override
    public View createLayout(@NonNull final Activity activity, @NonNull ViewGroup parent) {
        // A null strings object falls back to the default instructions read from the activity's
        // resources.
        if (strings == null) {
            strings = ScanLineOverlayStrings.createDefault(activity);
        }
        // Built here rather than in the constructor because it needs a Context to resolve the
        // style.
        resources = new ScanLineOverlayResources(activity, styleRes);

        final View mainView = activity.getLayoutInflater().inflate(R.layout.mb_overlay_blink_card, parent, false);
        statusTextManager = new StatusTextManager((TextSwitcher) mainView.findViewById(R.id.scanInstructionsTv),
                new StatusTextStyler.Default(resources.instructionsTextAppearance));
        statusTextManager.setShouldAnimate(true);
        flipManager = new FlipManager(mainView.findViewById(R.id.flipCardView));

        final BlinkidCameraOverlay scanFrame = (BlinkidCameraOverlay)mainView.findViewById(R.id.scan_frame_layout);
        // The ad is shown unless the library is licensed and also holds the right to remove the
        // overlay.
        if ((!RightsManager.isLicensed()) || (!RightsManager.hasRight(Right.ALLOW_REMOVE_BLINK_CARD_OVERLAY))) {
            scanFrame.setMicroblinkAdVisibility(View.VISIBLE);
        }
        scanLineAnimator = new DefaultScanLineAnimator(scanFrame);

        View buttonsContainer = mainView.findViewById(R.id.top_buttons_container);
        // The container only takes system window insets when it actually shows buttons.
        buttonsContainer.setFitsSystemWindows(hasButtons);

        ImageView defaultBackButton = (ImageView) mainView.findViewById(R.id.defaultBackButton);
        if (hasButtons) {
            defaultBackButton.setImageDrawable(resources.exitScanDrawable);
            defaultBackButton.setVisibility(View.VISIBLE);
            defaultBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exiting is left to the activity's normal back handling.
                    activity.onBackPressed();
                }
            });
        } else {
            defaultBackButton.setVisibility(View.GONE);
        }

        torchButton = (ImageView) mainView.findViewById(R.id.defaultTorchButton);
        if (hasButtons) {
            torchButton.setVisibility(View.VISIBLE);
        } else {
            torchButton.setVisibility(View.GONE);
            // With no buttons the field is cleared, so createTorchController passes a null button
            // to TorchController.setup.
            torchButton = null;
        }
        View toolbarSpace = mainView.findViewById(R.id.toolbarSpace);

        // The layout may not contain a spacer; when it does, the spacer is shown only when the
        // buttons are hidden.
        if (toolbarSpace != null) {
            toolbarSpace.setVisibility(hasButtons ? View.GONE : View.VISIBLE);
        }

        return mainView;
    }

    @NonNull
    @Override
    public TorchController createTorchController(@NonNull RecognizerRunnerView recognizerRunnerView) {
        TorchController torchController = new TorchController();
        // Depends on createLayout having set resources and torchButton; the off drawable is passed
        // before the on drawable.
        torchController.setup(torchButton, recognizerRunnerView, resources.torchOffDrawable, resources.torchOnDrawable);
        return torchController;
    }

    @Override
    public void onFirstSideScanStarted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                statusTextManager.updateStatusImmediately(strings.frontSideInstructions);
                scanLineAnimator.onScanStart();
            }
        });
    }

    @Override
    public void onSecondSideScanStarted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The text is cleared first so the front-side instructions do not stay visible
                // while the card flips.
                statusTextManager.updateStatusImmediately("");
                // The returned flip duration is used as the postDelayed delay in milliseconds; for
                // example, a 400 ms flip shows the back-side instructions 400 ms later.
                long timeToFlip = flipManager.flipToBackSide();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statusTextManager.updateStatusImmediately(strings.backSideInstructions);
                    }
                }, timeToFlip);
            }
        });
    }

    @Override
    public void onScanningPaused() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Pause can arrive before createLayout has created the animator, so a null
                // animator is skipped.
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanPause();
                }
            }
        });
    }

    @Override
    public void onScanningResumed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same guard as for pause, so a resume before the layout exists does nothing.
                if (scanLineAnimator != null) {
                    scanLineAnimator.onScanResume();
                }
            }
        });
    }
}
