/*
 * Describes the identity document scan screen with the reticle overlay: it names BlinkIdActivity
 * as the screen to start and supplies a ReticleOverlayView, which BaseBlinkIdUiSettings wraps in
 * its overlay controller. isLockedToPortrait is not overridden, so its false is used and the
 * screen turns with the device.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.activity.BlinkIdActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.reticleui.ReticleOverlayView;

/**
 * Settings of {@link BlinkIdActivity}, the identity document scan screen with the reticle overlay.
 */
public class BlinkIdUISettings extends BaseBlinkIdUiSettings {

    public BlinkIdUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public BlinkIdUISettings(@NonNull Intent intent) {
        super(intent);
    }

    @Override
    @NonNull
    public Class<?> getTargetActivity() {
        return BlinkIdActivity.class;
    }

    @NonNull
    @Override
    protected BlinkIdOverlayView createOverlayView() {
        // buttons shown, the default reticle style
        return new ReticleOverlayView(true, 0);
    }
}
