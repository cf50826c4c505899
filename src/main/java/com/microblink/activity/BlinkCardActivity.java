/*
 * Card scanning screen on BaseScanActivity: on Lollipop and newer it lays content out behind the
 * system bars before the shared setup runs, then reads BlinkCardUISettings from the Intent and
 * returns the recognizer bundle plus high-resolution images.
 */
package com.microblink.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkcard.BlinkCardOverlayController;
import com.microblink.intent.HighResImagesBundle;
import com.microblink.uisettings.BlinkCardUISettings;

/**
 * Activity that is started for scanning credit and debit cards.
 */
public final class BlinkCardActivity extends BaseScanActivity<BlinkCardUISettings, BlinkCardOverlayController> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flags go on the decor view before super.onCreate sets the content view, letting the
        // layout extend under the status bar while the insets stay stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    protected BlinkCardUISettings createUiSettings(@NonNull Intent intent) {
        return new BlinkCardUISettings(intent);
    }

    /**
     * Called by the base ResultListener before finish(); the recognizer bundle is written before
     * the high-resolution images.
     */
    @Override
    protected void saveBundlesToIntent(@NonNull Intent intent) {
        uiSettings.getRecognizerBundle().saveToIntent(intent);
        ((HighResImagesBundle) mOverlayController.getHighResImagesBundle()).saveToIntent(intent);
    }

    @Override
    @NonNull
    public ScanningOverlay getScanningOverlay() {
        return mOverlayController;
    }
}
