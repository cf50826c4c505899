package com.microblink.fragment.overlay.blinkid.documentverification;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.components.FlipManager;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.components.settings.ControlButtonResources;
import com.microblink.library.R;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.ViewfinderShapeView;
import com.microblink.view.viewfinder.managers.DocumentViewfinderManager;

/**
 * Scan box overlay for documents scanned front then back. The viewfinder shows a splash naming the
 * side to scan, then the instructions for it appear below; when the first side is done a card
 * flips over and the same follows for the second side.
 */
public class DocumentVerificationOverlayView implements BlinkIdOverlayView {

    /** how long the splash of a side stays before it fades out */
    private static final long SPLASH_DURATION_MS = 1000;
    private static final long SPLASH_FADE_MS = 500;

    private final boolean hasButtons;
    @Nullable
    private DocumentVerificationOverlayStrings strings;
    @StyleRes
    private final int styleRes;
    @Nullable
    private final ControlButtonResources controlButtonResources;

    private DocumentVerificationOverlayResources resources;

    private DocumentViewfinderManager viewfinderManager;
    private FlipManager flipManager;
    private View flipCardView;
    private View statusOverlay;
    private TextView statusMessageView;
    private ImageView statusImageView;
    @Nullable
    private ImageView torchButton;
    private Drawable torchOnDrawable;
    private Drawable torchOffDrawable;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * @param hasButtons whether the exit and torch buttons are shown
     * @param strings the texts, or null for the default ones
     * @param styleRes style that sets the BlinkIdScanBoxOverlay attributes, or 0 for the default one
     * @param controlButtonResources icons of the exit and torch buttons, or null for those of the style
     */
    public DocumentVerificationOverlayView(boolean hasButtons, @Nullable DocumentVerificationOverlayStrings strings,
                                           @StyleRes int styleRes, @Nullable ControlButtonResources controlButtonResources) {
        this.hasButtons = hasButtons;
        this.strings = strings;
        this.styleRes = styleRes;
        this.controlButtonResources = controlButtonResources;
    }

    @NonNull
    @Override
    public View createLayout(@NonNull final Activity activity, @NonNull ViewGroup root) {
        // the default texts need a context, so they are made here when none were given
        if (strings == null) {
            strings = DocumentVerificationOverlayStrings.createDefault(activity);
        }
        resources = new DocumentVerificationOverlayResources(activity, styleRes);
        Drawable exitDrawable = resources.exitScanDrawable;
        torchOnDrawable = resources.torchOnDrawable;
        torchOffDrawable = resources.torchOffDrawable;
        if (controlButtonResources != null) {
            exitDrawable = ContextCompat.getDrawable(activity, controlButtonResources.getBackButtonDrawableId());
            torchOnDrawable = controlButtonResources.getTorchOnButtonDrawable(activity);
            torchOffDrawable = controlButtonResources.getTorchOffButtonDrawable(activity);
        }

        View mainView = activity.getLayoutInflater().inflate(R.layout.mb_verification_document_camera_overlay, root, false);

        statusOverlay = mainView.findViewById(R.id.statusOverlay);
        statusMessageView = (TextView) mainView.findViewById(R.id.tvStatusMsg);
        statusImageView = (ImageView) mainView.findViewById(R.id.ivStatusImg);
        viewfinderManager = new DocumentViewfinderManager((ViewfinderShapeView) mainView.findViewById(R.id.viewfinderRectangle),
                (TextView) mainView.findViewById(R.id.tvCardMessage), (ImageView) mainView.findViewById(R.id.ivCardIcon));

        flipCardView = mainView.findViewById(R.id.flipCardView);
        ((ImageView) flipCardView).setImageDrawable(resources.frontSideInstructionsDrawable);
        flipManager = new FlipManager(flipCardView);

        ImageView backButton = (ImageView) mainView.findViewById(R.id.defaultBackButton);
        View torchContainer = mainView.findViewById(R.id.torchContainer);
        if (hasButtons) {
            backButton.setImageDrawable(exitDrawable);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
            // the button bar takes the place of the top margin
            mainView.findViewById(R.id.viewfinderMarginTop).setVisibility(View.GONE);
            torchButton = (ImageView) torchContainer.findViewById(R.id.torchButton);
            // hidden until the camera tells whether it has a torch
            torchButton.setVisibility(View.GONE);
        } else {
            torchContainer.setVisibility(View.GONE);
            torchButton = null;
        }

        showSide(strings.firstSideSplashMessage, resources.frontSideSplashDrawable,
                strings.firstSideInstructions, resources.frontSideInstructionsDrawable);
        return mainView;
    }

    /**
     * Shows the splash of a side in the viewfinder, and its instructions once the splash has faded.
     */
    private void showSide(@Nullable String splashMessage, @Nullable Drawable splashDrawable,
                          @Nullable String instructions, @Nullable Drawable instructionsDrawable) {
        statusOverlay.setVisibility(View.INVISIBLE);
        statusMessageView.setText(instructions);
        statusImageView.setImageDrawable(instructionsDrawable);
        viewfinderManager.showSplashScreen(splashMessage == null ? "" : splashMessage, splashDrawable, R.color.mb_viewfinder_inner_splash);
        viewfinderManager.clearSplashScreen(SPLASH_DURATION_MS, SPLASH_FADE_MS, new Runnable() {
            @Override
            public void run() {
                statusOverlay.setVisibility(View.VISIBLE);
            }
        });
    }

    @NonNull
    @Override
    public TorchController createTorchController(@NonNull RecognizerRunnerView recognizerRunnerView) {
        TorchController torchController = new TorchController();
        torchController.setup(torchButton, recognizerRunnerView, torchOffDrawable, torchOnDrawable);
        return torchController;
    }

    @Override
    public void onScanningResumed() {
        // the scan box shows nothing that follows scanning
    }

    @Override
    public void onScanningPaused() {
        // the scan box shows nothing that follows scanning
    }

    @Override
    public void onSecondSideScanStarted() {
        // the first side is reported on the processing thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                statusOverlay.setVisibility(View.INVISIBLE);
                flipCardView.setVisibility(View.VISIBLE);
                long timeToFlip = flipManager.flipToBackSide();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSide(strings.secondSideSplashMessage, resources.backSideSplashDrawable,
                                strings.secondSideInstructions, resources.backSideInstructionsDrawable);
                    }
                }, timeToFlip);
            }
        });
    }

    @Override
    public void onScanSucceeded() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusOverlay != null) {
                    statusOverlay.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (flipManager != null) {
            flipManager.cancel();
        }
    }
}
