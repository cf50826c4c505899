package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.activity.DocumentScanActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.fragment.overlay.blinkid.document.DocumentOverlayView;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Settings of {@link DocumentScanActivity}, the document scan screen with the simple box overlay.
 */
public class DocumentUISettings extends BaseOcrUISettings {

    private static final String SHOW_MRZ_DETECTION_KEY = UISettings.createKey("DocumentUISettings", "showMrzDetection");

    public DocumentUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public DocumentUISettings(@NonNull Intent intent) {
        super(intent);
    }

    /**
     * Whether the points of a detected machine readable zone are shown.
     */
    public boolean getShowMrzDetection() {
        return getBoolean(SHOW_MRZ_DETECTION_KEY, false);
    }

    @Override
    @NonNull
    public Class<?> getTargetActivity() {
        return DocumentScanActivity.class;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScanningOverlay> T createOverlayController(@NonNull Activity activity, @NonNull ScanResultListener listener) {
        // buttons shown, the default simple box style; the screen turns with the device
        return (T) new BlinkIdOverlayController(this, new DocumentOverlayView(true, 0), false, listener);
    }
}
