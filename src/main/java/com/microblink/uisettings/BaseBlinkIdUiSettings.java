package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Settings of the identity document scan screens. Their overlay is a
 * {@link BlinkIdOverlayController} that shows the view made by {@link #createOverlayView()}.
 */
public abstract class BaseBlinkIdUiSettings extends BaseScanUISettings {

    protected BaseBlinkIdUiSettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    protected BaseBlinkIdUiSettings(@NonNull Intent intent) {
        super(intent);
    }

    /**
     * Whether the scan screen stays in portrait whatever the device's orientation.
     */
    protected boolean isLockedToPortrait() {
        return false;
    }

    /**
     * Creates the view that the overlay shows over the camera preview.
     */
    @NonNull
    protected abstract BlinkIdOverlayView createOverlayView();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScanningOverlay> T createOverlayController(@NonNull Activity activity, @NonNull ScanResultListener listener) {
        return (T) new BlinkIdOverlayController(this, createOverlayView(), isLockedToPortrait(), listener);
    }
}
