/*
 * Builds the reticle layout in createLayout from a ReticleOverlayResources for the given style and
 * keeps references to its views. Scan events then change those views only through a main-looper
 * Handler, since they may come from the processing thread. Each posted task first checks that the
 * layout exists, because events can arrive before createLayout. onDestroy drops pending tasks and
 * stops the animations.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.library.R;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Overlay with a reticle in the middle of the preview that pulses while scanning and flashes when
 * the scan succeeds, an instructions text, and exit and torch buttons.
 */
public class ReticleOverlayView implements BlinkIdOverlayView {

    private final boolean hasButtons;
    @StyleRes
    private final int styleRes;

    /**
     * Set in createLayout; createTorchController reads it, so it relies on createLayout having run
     * first.
     */
    private ReticleOverlayResources resources;

    private ReticleView reticleView;
    private PulseView pulseView;
    private SuccessFlashView successFlashView;
    private TextView instructionsTextView;
    /**
     * Null when hasButtons is false, and TorchController.setup is then given null.
     */
    private ImageView torchButton;

    /**
     * Tasks posted here run on the UI thread whichever thread reports the event.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * @param hasButtons whether the exit and torch buttons are shown
     * @param styleRes style that sets the BlinkIdReticleOverlay attributes, or 0 for the default one
     */
    public ReticleOverlayView(boolean hasButtons, @StyleRes int styleRes) {
        this.hasButtons = hasButtons;
        this.styleRes = styleRes;
    }

    @NonNull
    @Override
    public View createLayout(@NonNull final Activity activity, @NonNull ViewGroup root) {
        // Built first, since every later step takes its drawables, colours and text appearance
        // from it.
        resources = new ReticleOverlayResources(activity, styleRes);

        View mainView = activity.getLayoutInflater().inflate(R.layout.mb_overlay_blinkid_reticle, root, false);

        reticleView = (ReticleView) mainView.findViewById(R.id.reticleView);
        // The reticle gets its three drawables up front; setType later only switches between them.
        reticleView.setDrawables(resources.reticleDefaultDrawable, resources.reticleSuccessDrawable, resources.reticleErrorDrawable);

        pulseView = (PulseView) mainView.findViewById(R.id.pulseView);
        pulseView.setup(resources.pulseColor);

        successFlashView = (SuccessFlashView) mainView.findViewById(R.id.successFlashView);
        successFlashView.setup(resources.successFlashColor);

        instructionsTextView = (TextView) mainView.findViewById(R.id.reticleInstructionsTv);
        ViewCompat.setBackground(instructionsTextView, resources.instructionsBackgroundDrawable);
        TextViewCompat.setTextAppearance(instructionsTextView, resources.instructionsTextAppearance);
        // The text starts on the front side; onSecondSideScanStarted replaces it with the
        // back-side tooltip.
        instructionsTextView.setText(R.string.mb_instructions_scan_front_side);

        ImageView backButton = (ImageView) mainView.findViewById(R.id.defaultBackButton);
        torchButton = (ImageView) mainView.findViewById(R.id.defaultTorchButton);
        // the torch button stays hidden until the camera tells whether it has a torch
        torchButton.setVisibility(View.GONE);
        if (hasButtons) {
            backButton.setImageDrawable(resources.exitScanDrawable);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        } else {
            backButton.setVisibility(View.GONE);
            // Clearing the reference leaves the hidden button out of torch handling.
            torchButton = null;
        }
        return mainView;
    }

    @NonNull
    @Override
    public TorchController createTorchController(@NonNull RecognizerRunnerView recognizerRunnerView) {
        TorchController torchController = new TorchController();
        torchController.setup(torchButton, recognizerRunnerView, resources.torchOffDrawable, resources.torchOnDrawable);
        return torchController;
    }

    @Override
    public void onScanningResumed() {
        // Posted because resume can be reported off the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // resume may come before the layout is created
                if (reticleView != null) {
                    // Resetting to DEFAULT undoes an earlier SUCCESS, so a resumed scan shows the
                    // plain reticle and the pulse starts again.
                    reticleView.setType(ReticleView.Type.DEFAULT);
                    pulseView.setAnimationEnabled(true);
                }
            }
        });
    }

    @Override
    public void onScanningPaused() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Pause can also arrive before createLayout, so the pulse is checked for null.
                if (pulseView != null) {
                    pulseView.setAnimationEnabled(false);
                }
            }
        });
    }

    @Override
    public void onSecondSideScanStarted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (instructionsTextView != null) {
                    // Only the text changes; the reticle and pulse keep running for the second
                    // side.
                    instructionsTextView.setText(R.string.mb_tooltip_back_id);
                }
            }
        });
    }

    @Override
    public void onScanSucceeded() {
        // the result may come on the processing thread
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // createLayout sets reticleView together with the other views, so a non-null
                // reticleView means pulseView, instructionsTextView and successFlashView are set
                // too. The pulse stops and the text hides before the success reticle and flash are
                // shown.
                if (reticleView != null) {
                    pulseView.setAnimationEnabled(false);
                    instructionsTextView.setVisibility(View.INVISIBLE);
                    reticleView.setType(ReticleView.Type.SUCCESS);
                    successFlashView.startAnimation();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null token removes every pending task, so no posted runnable touches the views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Animations are stopped only if createLayout ran; before that there are no views to stop.
        if (reticleView != null) {
            pulseView.setAnimationEnabled(false);
            successFlashView.cancelAnimation();
        }
    }
}
