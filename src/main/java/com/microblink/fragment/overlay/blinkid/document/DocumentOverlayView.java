package com.microblink.fragment.overlay.blinkid.document;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.library.R;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Simple box overlay: a viewfinder in the middle of the preview, with exit and torch buttons.
 */
public class DocumentOverlayView implements BlinkIdOverlayView {

    private final boolean hasButtons;
    @StyleRes
    private final int styleRes;

    private DocumentOverlayResources resources;

    @Nullable
    private ImageView torchButton;

    /**
     * @param hasButtons whether the exit and torch buttons are shown
     * @param styleRes style that sets the BlinkIdSimpleBoxOverlay attributes, or 0 for the default one
     */
    public DocumentOverlayView(boolean hasButtons, @StyleRes int styleRes) {
        this.hasButtons = hasButtons;
        this.styleRes = styleRes;
    }

    @NonNull
    @Override
    public View createLayout(@NonNull final Activity activity, @NonNull ViewGroup root) {
        resources = new DocumentOverlayResources(activity, styleRes);

        View mainView = activity.getLayoutInflater().inflate(R.layout.mb_overlay_blinkid_document, root, false);

        ImageView backButton = (ImageView) mainView.findViewById(R.id.defaultBackButton);
        torchButton = (ImageView) mainView.findViewById(R.id.defaultTorchButton);
        // the torch button stays hidden until the camera tells whether it has a torch
        torchButton.setVisibility(View.GONE);
        if (hasButtons) {
            backButton.setImageDrawable(resources.exitScanDrawable);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        } else {
            backButton.setVisibility(View.GONE);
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

    // The box stays as it is whatever scanning does.

    @Override
    public void onScanningResumed() {
    }

    @Override
    public void onScanningPaused() {
    }

    @Override
    public void onSecondSideScanStarted() {
    }

    @Override
    public void onScanSucceeded() {
    }

    @Override
    public void onDestroy() {
    }
}
