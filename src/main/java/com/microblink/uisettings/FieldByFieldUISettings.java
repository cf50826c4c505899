package com.microblink.uisettings;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.microblink.activity.FieldByFieldScanActivity;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldBundle;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldOverlayController;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldResultListener;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Settings of {@link FieldByFieldScanActivity}, which scans the fields of a
 * {@link FieldByFieldBundle} one after another. The bundle travels in the Intent next to the
 * settings' values.
 */
public class FieldByFieldUISettings extends UISettings {

    @NonNull
    private final FieldByFieldBundle fieldByFieldBundle;

    public FieldByFieldUISettings(@NonNull FieldByFieldBundle fieldByFieldBundle) {
        this.fieldByFieldBundle = fieldByFieldBundle;
    }

    public FieldByFieldUISettings(@NonNull Intent intent) {
        super(intent);
        fieldByFieldBundle = new FieldByFieldBundle();
        fieldByFieldBundle.loadFromIntent(intent);
    }

    @Override
    public void saveToIntent(@NonNull Intent intent) {
        super.saveToIntent(intent);
        fieldByFieldBundle.saveToIntent(intent);
    }

    /**
     * The fields to scan; they hold the results when scanning ends.
     */
    @NonNull
    public FieldByFieldBundle getFieldByFieldBundle() {
        return fieldByFieldBundle;
    }

    @NonNull
    @Override
    public Class<?> getTargetActivity() {
        return FieldByFieldScanActivity.class;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScanningOverlay> T createOverlayController(@NonNull Activity activity, @NonNull ScanResultListener listener) {
        // the scan screen's listener hears field by field scans as well
        return (T) new FieldByFieldOverlayController(this, (FieldByFieldResultListener) listener);
    }
}
