package com.microblink.fragment.overlay.components.statusmsg;

import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.widget.TextView;

/**
 * Interface that allows styling status (toast) message text views.
 */
public interface StatusTextStyler {
    /**
     * Callback method that allows the styling of status
     * (toast) message text view (i.e. setting of text look)
     *
     * @param textView the status (toast) message text view to style
     */
    void applyStyle(@NonNull TextView textView);

    /**
     * Applies one text appearance style resource to the status text view.
     */
    class Default implements StatusTextStyler {
        /**
         * Resource id for the text appearance.
         */
        @StyleRes
        int textAppearance;

        public Default(@StyleRes int textAppearance) {
            this.textAppearance = textAppearance;
        }

        @Override
        public void applyStyle(@NonNull TextView textView) {
            // This overload takes a Context and works on every API level, though it is deprecated
            // from API 23.
            textView.setTextAppearance(textView.getContext(), textAppearance);
        }
    }
}
