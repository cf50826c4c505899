package com.microblink.uisettings;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.uisettings.options.OcrResultDisplayMode;

/**
 * Settings of a scan screen that reads text: how it shows what OCR reads, and the help it offers.
 */
public abstract class BaseOcrUISettings extends BaseScanUISettings {

    private static final String HELP_INTENT_KEY = UISettings.createKey("BaseOcrUISettings", "helpIntent");
    private static final String OCR_RESULT_DISPLAY_MODE_KEY = UISettings.createKey("BaseOcrUISettings", "ocrResultDisplayMode");

    protected BaseOcrUISettings(@Nullable RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    protected BaseOcrUISettings(@NonNull Intent intent) {
        super(intent);
    }

    /**
     * The screen the help button opens; null shows no help button unless there is a help action.
     */
    @Nullable
    public Intent getHelpIntent() {
        return (Intent) getParcelable(HELP_INTENT_KEY);
    }

    /**
     * Code the help button runs. Code can't travel in the Intent that starts the scan screen, so a
     * screen built from its Intent has none.
     */
    @Nullable
    public Runnable getHelpAction() {
        return null;
    }

    @NonNull
    public OcrResultDisplayMode getOcrResultDisplayMode() {
        return OcrResultDisplayMode.values()[getInt(OCR_RESULT_DISPLAY_MODE_KEY, OcrResultDisplayMode.ANIMATED_DOTS.ordinal())];
    }
}
