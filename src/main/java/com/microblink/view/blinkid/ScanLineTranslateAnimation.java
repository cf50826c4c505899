/*
 * Moves the overlay's scan line on each frame by setting its Y to scanLineBaseY plus the
 * interpolated fraction of scanRect's height, so 0 keeps it at the top edge and 1 places it a full
 * rect height lower.
 */
package com.microblink.view.blinkid;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation used for moving scan line
 */
class ScanLineTranslateAnimation extends Animation {
    final BlinkidCameraOverlay overlay;

    ScanLineTranslateAnimation(BlinkidCameraOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        float y = overlay.scanRect.height() * interpolatedTime;
        overlay.scanLineImg.setY(overlay.scanLineBaseY + y);
    }
}
