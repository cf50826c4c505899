package com.microblink.fragment.overlay.components.feedback;

import android.support.annotation.NonNull;

import com.microblink.uisettings.options.OcrResultDisplayMode;

/**
 * Contains methods for creating new {@link com.microblink.fragment.overlay.components.feedback.RecognitionFeedbackHandler} that are used for recognition feedback.
 */
public class RecognitionFeedbackHandlerFactory {

    /**
     * Creates and returns {@link RecognitionFeedbackHandler} from provided {@link OcrResultDisplayMode}.
     *
     * @param ocrResultDisplayMode {@link OcrResultDisplayMode}
     * @return the appropriate {@link RecognitionFeedbackHandler} instance type.
     */
    @NonNull
    public static RecognitionFeedbackHandler create(@NonNull OcrResultDisplayMode ocrResultDisplayMode) {
        // second mode shows dots, third shows characters, any other gives no feedback
        switch (ocrResultDisplayMode.ordinal()) {
            // The mapping depends on enum ordinals, so reordering OcrResultDisplayMode constants
            // changes which handler each mode gets.
            case 1:
                return new OcrDotsFeedbackHandler();
            case 2:
                return new OcrCharsFeedbackHandler();
            // The first mode and any other ordinal share the single EMPTY instance rather than a
            // new object.
            default:
                return RecognitionFeedbackHandler.EMPTY;
        }
    }
}
