package com.microblink.fragment.overlay.components.statusmsg;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Shows status messages in a {@link TextSwitcher} whose text views it creates, styled by a
 * {@link StatusTextStyler}. Call it on the UI thread.
 */
public class StatusTextManager {

    @NonNull
    private final TextSwitcher textSwitcher;

    private boolean shouldAnimate;

    /**
     * @param textSwitcher a switcher with no children yet; the manager adds its two text views
     */
    public StatusTextManager(@NonNull final TextSwitcher textSwitcher, @NonNull final StatusTextStyler statusTextStyler) {
        this.textSwitcher = textSwitcher;
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(textSwitcher.getContext());
                statusTextStyler.applyStyle(textView);
                return textView;
            }
        });
    }

    /**
     * Whether a new message fades in over the old one; without it the text changes at once.
     */
    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        if (shouldAnimate) {
            textSwitcher.setInAnimation(AnimationUtils.loadAnimation(textSwitcher.getContext(), android.R.anim.fade_in));
            textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(textSwitcher.getContext(), android.R.anim.fade_out));
        } else {
            textSwitcher.setInAnimation(null);
            textSwitcher.setOutAnimation(null);
        }
    }

    /**
     * Shows the message now, in place of the one shown.
     */
    public void updateStatusImmediately(@NonNull String status) {
        if (shouldAnimate) {
            textSwitcher.setText(status);
        } else {
            textSwitcher.setCurrentText(status);
        }
    }
}
