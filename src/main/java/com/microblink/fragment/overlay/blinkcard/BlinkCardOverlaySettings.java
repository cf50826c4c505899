/*
 * Holds the options for a BlinkCard scanning overlay: camera settings, the recognizer bundle,
 * optional debug and current-image listeners, high-resolution success-frame capture, and the beep
 * and splash resources and OCR result display mode. Callers fill a Builder, which starts from
 * defaults, and build() passes every field to the package-private constructor, so code outside
 * this package can obtain settings only through the Builder. The resulting object has no setters,
 * and its package-private getters let classes in this package read the values when they set up the
 * overlay.
 */
package com.microblink.fragment.overlay.blinkcard;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.components.settings.OverlayCameraSettings;
import com.microblink.image.CurrentImageListener;
import com.microblink.image.DebugImageListener;
import com.microblink.uisettings.options.OcrResultDisplayMode;

public class BlinkCardOverlaySettings {

    private OverlayCameraSettings cameraSettings;
    private RecognizerBundle recognizerBundle;
    private DebugImageListener debugImageListener;
    private CurrentImageListener currentImageListener;
    private boolean highResSuccessFrameCaptureEnabled;
    private int beepResourceId;
    @LayoutRes
    private int splashResourceId;

    private OcrResultDisplayMode ocrResultDisplayMode;

    /**
     * Takes the splash resource first, unlike the field order; build() passes its arguments in
     * this same order, so any reordering here must be mirrored there.
     */
    BlinkCardOverlaySettings(
            int splashResourceId,
                             @NonNull OverlayCameraSettings cameraSettings,
                             @NonNull RecognizerBundle recognizerBundle,
                             @Nullable DebugImageListener debugImageListener,
                             @Nullable CurrentImageListener currentImageListener,
                             boolean highResSuccessFrameCaptureEnabled, int beepResourceId, OcrResultDisplayMode ocrResultDisplayMode) {
        this.cameraSettings = cameraSettings;
        this.recognizerBundle = recognizerBundle;
        this.debugImageListener = debugImageListener;
        this.currentImageListener = currentImageListener;
        this.highResSuccessFrameCaptureEnabled = highResSuccessFrameCaptureEnabled;
        this.beepResourceId = beepResourceId;
        this.splashResourceId = splashResourceId;
        this.ocrResultDisplayMode = ocrResultDisplayMode;
    }

    @NonNull
    OverlayCameraSettings getCameraSettings() {
        return cameraSettings;
    }

    @NonNull
    RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    /**
     * Null when no debug listener was set on the builder.
     */
    @Nullable
    DebugImageListener getDebugImageListener() {
        return debugImageListener;
    }

    @Nullable
    CurrentImageListener getCurrentImageListener() {
        return currentImageListener;
    }

    /**
     * Returns the flag stored by the builder's isHighResSuccessFrameCaptureEnabled, which is false
     * unless changed.
     */
    boolean isHighResSuccessFrameCaptureEnabled2() {
        return highResSuccessFrameCaptureEnabled;
    }

    int getBeepResourceId() {
        return beepResourceId;
    }

    @LayoutRes
    int getSplashResourceId() {
        return splashResourceId;
    }

    @NonNull
    OcrResultDisplayMode getOcrResultDisplayMode() {
        return ocrResultDisplayMode;
    }

    public static class Builder {
        @NonNull
        OverlayCameraSettings cameraSettings;
        @NonNull
        RecognizerBundle recognizerBundle;
        @Nullable
        DebugImageListener debugImageListener;
        @Nullable
        CurrentImageListener currentImageListener;
        boolean highResSuccessFrameCaptureEnabled;
        int beepResourceId;
        @LayoutRes
        int splashResourceId;

        @NonNull
        OcrResultDisplayMode ocrResultDisplayMode;

        /**
         * Only the recognizer bundle is required. Camera settings default to a freshly built
         * OverlayCameraSettings with its own builder defaults, high-resolution capture defaults to
         * off and the display mode to ANIMATED_DOTS, while the listeners stay null and both
         * resource ids stay 0 until their setters are called.
         */
        public Builder(@NonNull RecognizerBundle recognizerBundle) {
            this.recognizerBundle = recognizerBundle;
            this.cameraSettings = new OverlayCameraSettings.Builder().build();
            this.highResSuccessFrameCaptureEnabled = false;
            this.ocrResultDisplayMode = OcrResultDisplayMode.ANIMATED_DOTS;
        }

        @NonNull
        public Builder setCameraSettings(@NonNull OverlayCameraSettings cameraSettings) {
            this.cameraSettings = cameraSettings;
            return this;
        }

        @NonNull
        public Builder setDebugImageListener(@Nullable DebugImageListener debugImageListener) {
            this.debugImageListener = debugImageListener;
            return this;
        }

        @NonNull
        public Builder setCurrentImageListener(@Nullable CurrentImageListener currentImageListener) {
            this.currentImageListener = currentImageListener;
            return this;
        }

        /**
         * Although it is named like a query, it stores the flag and returns the builder for
         * chaining, like the other setters.
         */
        @NonNull
        public Builder isHighResSuccessFrameCaptureEnabled(boolean highResSuccessFrameCaptureEnabled) {
            this.highResSuccessFrameCaptureEnabled = highResSuccessFrameCaptureEnabled;
            return this;
        }

        @NonNull
        public Builder setBeepResourceId(int beepResourceId) {
            this.beepResourceId = beepResourceId;
            return this;
        }

        @NonNull
        public Builder setSplashResourceId(@LayoutRes int splashResId) {
            this.splashResourceId = splashResId;
            return this;
        }

        @NonNull
        public Builder setOcrResultDisplayMode(@NonNull OcrResultDisplayMode ocrResultDisplayMode) {
            this.ocrResultDisplayMode = ocrResultDisplayMode;
            return this;
        }

        @NonNull
        public BlinkCardOverlaySettings build() {
            return new BlinkCardOverlaySettings(
                    splashResourceId,
                    cameraSettings,
                    recognizerBundle,
                    debugImageListener,
                    currentImageListener,
                    highResSuccessFrameCaptureEnabled,
                    beepResourceId,
                    ocrResultDisplayMode
            );
        }
    }
}
