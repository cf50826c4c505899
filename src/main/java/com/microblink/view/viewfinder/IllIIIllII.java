package com.microblink.view.viewfinder;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The focus rectangle view that the default scan overlays add when the settings ask to show where
 * the camera focuses.
 */
public class IllIIIllII extends FocusRectanglesView {

    public IllIIIllII(@NonNull Context context) {
        super(context);
    }
}
