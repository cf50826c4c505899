package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Settings of a scan screen. They travel to the screen's activity inside the launching Intent:
 * {@link #saveToIntent(Intent)} writes them and the Intent constructor reads them back.
 */
public abstract class UISettings {

    private static final String INTENT_EXTRAS_KEY = createKey("UISettings", "values");

    static final String FLAG_SECURE_KEY = createKey("UISettings", "flagSecure");

    /**
     * Values stored under keys made with {@link #createKey(String, String)}.
     */
    @NonNull
    private final Bundle mValues;

    /**
     * Builds a key that names one value of the given settings class.
     */
    @NonNull
    public static String createKey(@NonNull String settingsClass, @NonNull String name) {
        return "com.microblink.uisettings." + settingsClass + "." + name;
    }

    protected UISettings() {
        mValues = new Bundle();
    }

    /**
     * Reads the values that {@link #saveToIntent(Intent)} wrote into the given Intent.
     */
    protected UISettings(@NonNull Intent intent) {
        Bundle values = intent.getBundleExtra(INTENT_EXTRAS_KEY);
        mValues = values != null ? values : new Bundle();
        // stored Parcelables are classes of this library
        mValues.setClassLoader(UISettings.class.getClassLoader());
    }

    public void saveToIntent(@NonNull Intent intent) {
        intent.putExtra(INTENT_EXTRAS_KEY, mValues);
    }

    /**
     * The activity that shows the scan screen of these settings.
     */
    @NonNull
    public abstract Class<?> getTargetActivity();

    /**
     * Whether the scan screen sets FLAG_SECURE, so that it can't be captured.
     */
    public boolean getUsingFlagSecure() {
        return getBoolean(FLAG_SECURE_KEY, false);
    }

    /**
     * Creates the controller of the overlay that the scan screen shows over the camera preview.
     */
    @NonNull
    public abstract <T extends ScanningOverlay> T createOverlayController(@NonNull Activity activity, @NonNull ScanResultListener listener);

    protected void putInt(@NonNull String key, int value) {
        mValues.putInt(key, value);
    }

    protected int getInt(@NonNull String key, int defaultValue) {
        return mValues.getInt(key, defaultValue);
    }

    protected boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return mValues.getBoolean(key, defaultValue);
    }

    protected void putParcelable(@NonNull String key, @Nullable Parcelable value) {
        mValues.putParcelable(key, value);
    }

    @Nullable
    protected Parcelable getParcelable(@NonNull String key) {
        return mValues.getParcelable(key);
    }
}
