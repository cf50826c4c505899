/*
 * Holds the camera and scanning options of a scan screen and the recognizer bundle it runs. Values
 * are read through the keyed getters of UISettings, each with a default for when nothing was
 * stored, and enum options are kept as ordinals and turned back into constants with values().
 * saveToIntent writes both the values and the bundle into the Intent, and the Intent constructor
 * reads both back, so a screen started from that Intent sees the same options and recognizers.
 */
package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.CameraSurface;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.image.DebugImageListener;
import com.microblink.view.CameraAspectMode;

/**
 * Settings of a scan screen that runs the recognizers of a {@link RecognizerBundle} on the camera
 * preview. The bundle travels in the Intent next to the settings' values.
 */
public abstract class BaseScanUISettings extends UISettings {

    /**
     * Each key is built by UISettings.createKey from this class's name and the option's name, and
     * must stay the same for the code that writes an Intent and the code that reads it.
     */
    private static final String SPLASH_SCREEN_LAYOUT_KEY = UISettings.createKey("BaseScanUISettings", "splashScreenLayout");
    private static final String NEAR_SCANNING_KEY = UISettings.createKey("BaseScanUISettings", "nearScanning");
    private static final String CAMERA_TYPE_KEY = UISettings.createKey("BaseScanUISettings", "cameraType");
    private static final String ASPECT_MODE_KEY = UISettings.createKey("BaseScanUISettings", "aspectMode");
    private static final String CAMERA_SURFACE_KEY = UISettings.createKey("BaseScanUISettings", "cameraSurface");
    private static final String VIDEO_PRESET_KEY = UISettings.createKey("BaseScanUISettings", "videoPreset");
    private static final String LEGACY_CAMERA_KEY = UISettings.createKey("BaseScanUISettings", "legacyCamera");
    private static final String PINCH_TO_ZOOM_KEY = UISettings.createKey("BaseScanUISettings", "pinchToZoom");
    private static final String FOCUS_RECTANGLE_KEY = UISettings.createKey("BaseScanUISettings", "focusRectangle");
    private static final String SCAN_REGION_KEY = UISettings.createKey("BaseScanUISettings", "scanRegion");
    private static final String ROI_ROTATABLE_KEY = UISettings.createKey("BaseScanUISettings", "roiRotatable");
    private static final String DEBUG_IMAGE_LISTENER_KEY = UISettings.createKey("BaseScanUISettings", "debugImageListener");
    private static final String BEEP_SOUND_KEY = UISettings.createKey("BaseScanUISettings", "beepSound");
    private static final String HIGH_RES_FRAME_KEY = UISettings.createKey("BaseScanUISettings", "highResFrame");

    /**
     * Null only when the code-side constructor is given null; the Intent constructor always
     * creates one.
     */
    @Nullable
    private final RecognizerBundle mRecognizerBundle;

    protected BaseScanUISettings(@Nullable RecognizerBundle recognizerBundle) {
        mRecognizerBundle = recognizerBundle;
    }

    /**
     * Reads the settings and the recognizer bundle from the Intent that launched the scan screen.
     */
    protected BaseScanUISettings(@NonNull Intent intent) {
        super(intent);
        // The bundle starts empty and is then filled from the same Intent the superclass read its
        // values from.
        mRecognizerBundle = new RecognizerBundle();
        mRecognizerBundle.loadFromIntent(intent);
    }

    @Override
    public void saveToIntent(@NonNull Intent intent) {
        super.saveToIntent(intent);
        // A null bundle is skipped, so the Intent then carries only the option values.
        if (mRecognizerBundle != null) {
            mRecognizerBundle.saveToIntent(intent);
        }
    }

    /**
     * The bundle whose recognizers the scan screen runs; they hold the results when scanning ends.
     */
    public RecognizerBundle getRecognizerBundle() {
        return mRecognizerBundle;
    }

    /**
     * Layout shown while the camera starts; 0 for none.
     */
    public int getSplashScreenLayoutResourceID() {
        return getInt(SPLASH_SCREEN_LAYOUT_KEY, 0);
    }

    public boolean getUsingFlagSecure(boolean defaultValue) {
        // Uses the key that UISettings declares rather than one of this class's keys, and the
        // default comes from the caller.
        return getBoolean(UISettings.FLAG_SECURE_KEY, defaultValue);
    }

    public boolean getCameraOptimizedForNearScanning() {
        return getBoolean(NEAR_SCANNING_KEY, false);
    }

    @NonNull
    public CameraType getCameraType() {
        // The stored int indexes CameraType.values(), so it must be a valid ordinal or the lookup
        // throws ArrayIndexOutOfBoundsException, and reordering the constants changes what earlier
        // Intents decode to; the second argument of getInt is the default ordinal, here
        // CAMERA_DEFAULT.
        return CameraType.values()[getInt(CAMERA_TYPE_KEY, CameraType.CAMERA_DEFAULT.ordinal())];
    }

    @NonNull
    public CameraAspectMode getCameraAspectMode() {
        // Decoded the same way as getCameraType, with ASPECT_FILL as the default.
        return CameraAspectMode.values()[getInt(ASPECT_MODE_KEY, CameraAspectMode.ASPECT_FILL.ordinal())];
    }

    @NonNull
    public CameraSurface getPreferredCameraSurface() {
        // Decoded the same way as getCameraType, with SURFACE_DEFAULT as the default.
        return CameraSurface.values()[getInt(CAMERA_SURFACE_KEY, CameraSurface.SURFACE_DEFAULT.ordinal())];
    }

    @NonNull
    public VideoResolutionPreset getCameraVideoPreset() {
        // Decoded the same way as getCameraType, with VIDEO_RESOLUTION_DEFAULT as the default.
        return VideoResolutionPreset.values()[getInt(VIDEO_PRESET_KEY, VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT.ordinal())];
    }

    public boolean getUsingLegacyCameraAPI() {
        return getBoolean(LEGACY_CAMERA_KEY, false);
    }

    public boolean getPinchToZoomAllowed() {
        return getBoolean(PINCH_TO_ZOOM_KEY, false);
    }

    public boolean getShowingFocusRectangle() {
        return getBoolean(FOCUS_RECTANGLE_KEY, false);
    }

    /**
     * The part of the frame that is scanned; null scans the whole frame.
     */
    @Nullable
    public Rectangle getScanRegionOfInterest() {
        // The cast takes whatever is stored under this key to be a Rectangle.
        return (Rectangle) getParcelable(SCAN_REGION_KEY);
    }

    public boolean getRegionOfInterestRotatable() {
        return getBoolean(ROI_ROTATABLE_KEY, false);
    }

    @Nullable
    public DebugImageListener getDebugImageListener() {
        return (DebugImageListener) getParcelable(DEBUG_IMAGE_LISTENER_KEY);
    }

    /**
     * Sound played when scanning succeeds; 0 for none.
     */
    public int getBeepSoundResourceID() {
        return getInt(BEEP_SOUND_KEY, 0);
    }

    /**
     * Whether a high resolution frame is captured on success before the result is delivered.
     */
    public boolean isHighResSuccessFrameCaptureEnabled() {
        return getBoolean(HIGH_RES_FRAME_KEY, false);
    }
}
