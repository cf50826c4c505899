package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.microblink.activity.DocumentVerificationActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayView;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayStrings;
import com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayView;

public class DocumentVerificationUISettings extends BaseBlinkIdUiSettings {

    private static final String STYLE_KEY = UISettings.createKey("DocumentVerificationUISettings", "style");
    private static final String STRINGS_KEY = UISettings.createKey("DocumentVerificationUISettings", "strings");

    public DocumentVerificationUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    public DocumentVerificationUISettings(@NonNull Intent intent) {
        super(intent);
    }

    /**
     * This screen is always locked to portrait, and no setting here changes that.
     */
    @Override
    protected boolean isLockedToPortrait() {
        return true;
    }

    /**
     * The style is only read back when createOverlayView builds the overlay.
     */
    public void setOverlayViewStyle(@StyleRes int style) {
        putInt(STYLE_KEY, style);
    }

    public void setStrings(@NonNull DocumentVerificationOverlayStrings strings) {
        putParcelable(STRINGS_KEY, strings);
    }

    @Override
    @NonNull
    public Class<?> getTargetActivity() {
        return DocumentVerificationActivity.class;
    }

    @NonNull
    @Override
    protected BlinkIdOverlayView createOverlayView() {
        // The cast holds because only setStrings writes STRINGS_KEY. A style of 0 is passed when
        // setOverlayViewStyle was never called.
        return new DocumentVerificationOverlayView(true, (DocumentVerificationOverlayStrings) getParcelable(STRINGS_KEY), getInt(STYLE_KEY, 0), null);
    }
}
