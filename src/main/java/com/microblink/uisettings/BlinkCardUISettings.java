/*
 * Describes the payment card scan screen: it names BlinkCardActivity and builds its overlay.
 * Rather than handing itself to the overlay, createOverlayController copies the inherited camera
 * options into an OverlayCameraSettings, puts those together with the recognizer bundle, debug
 * listener, high resolution capture, beep and splash options into a BlinkCardOverlaySettings, and
 * gives that to the controller along with a scan line view.
 */
package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.activity.BlinkCardActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayController;
import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlaySettings;
import com.microblink.fragment.overlay.blinkcard.scanlineui.ScanLineOverlayView;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Settings of {@link BlinkCardActivity}, the payment card scan screen with the scan line overlay.
 */
public class BlinkCardUISettings extends BaseScanUISettings {

    /**
     * Built in code around the bundle whose recognizers the screen runs; the Intent constructor
     * below reads the options and the bundle back.
     */
    public BlinkCardUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public BlinkCardUISettings(@NonNull Intent intent) {
        super(intent);
    }

    @NonNull
    @Override
    public Class<?> getTargetActivity() {
        return BlinkCardActivity.class;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScanningOverlay> T createOverlayController(@NonNull Activity activity, @NonNull ScanResultListener listener) {
        // Each getter is called once, here, when the overlay is built.
        OverlayCameraSettings cameraSettings = new OverlayCameraSettings.Builder()
                .setCameraType(getCameraType())
                .setAspectMode(getCameraAspectMode())
                .setCameraSurface(getPreferredCameraSurface())
                .setVideoResolutionPreset(getCameraVideoPreset())
                .setForceLegacyApi(getUsingLegacyCameraAPI())
                .setPinchToZoomAllowed(getPinchToZoomAllowed())
                .setOptimizeForNearScan(getCameraOptimizedForNearScanning())
                .build();
        // The bundle is passed on as getRecognizerBundle returns it, which is null for settings
        // built in code with a null bundle.
        BlinkCardOverlaySettings overlaySettings = new BlinkCardOverlaySettings.Builder(getRecognizerBundle())
                .setCameraSettings(cameraSettings)
                .setDebugImageListener(getDebugImageListener())
                .isHighResSuccessFrameCaptureEnabled(isHighResSuccessFrameCaptureEnabled())
                .setBeepResourceId(getBeepSoundResourceID())
                .setSplashResourceId(getSplashScreenLayoutResourceID())
                .build();
        // null strings give the overlay's default instructions, style 0 its default style
        return (T) new BlinkCardOverlayController(overlaySettings, listener, new ScanLineOverlayView(true, null, 0));
    }
}
