/*
 * Loads the scan-line overlay's look from a style: the torch on/off and exit button drawables and
 * the instruction text appearance id, all read once in the constructor into final fields.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

class ScanLineOverlayResources extends OverlayResources {

    final Drawable torchOnDrawable;
    final Drawable torchOffDrawable;
    final Drawable exitScanDrawable;

    @StyleRes
    final int instructionsTextAppearance;

    ScanLineOverlayResources(@NonNull Context context, @StyleRes int styleRes) {
        // The caller's style and the default scan-line style both reach the superclass before any
        // attribute below is read.
        super(context, styleRes, R.style.MB_default_scan_line_overlay_style);

        torchOnDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawable(R.styleable.BlinkCardScanLineOverlay_mb_exitScanDrawable);

        instructionsTextAppearance = getResourceId(R.styleable.BlinkCardScanLineOverlay_mb_instructionsTextAppearance);
    }

    @NonNull
    @Override
    protected int[] getStyleable() {
        // Every attribute index used in the constructor belongs to this array.
        return R.styleable.BlinkCardScanLineOverlay;
    }
}
