/*
 * Reads the drawables a document-verification scan-box overlay shows from a style, through the
 * OverlayResources base, which is given the caller's style and the default scan-box overlay style.
 * It holds seven drawables: torch on and off, exit scan, and a splash and an instructions image
 * for each of the front and back sides of a document.
 */
package com.microblink.fragment.overlay.blinkid.documentverification;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

class DocumentVerificationOverlayResources extends OverlayResources {

    final Drawable torchOnDrawable;

    final Drawable torchOffDrawable;

    final Drawable exitScanDrawable;

    final Drawable frontSideSplashDrawable;

    final Drawable backSideSplashDrawable;

    final Drawable frontSideInstructionsDrawable;

    final Drawable backSideInstructionsDrawable;

    DocumentVerificationOverlayResources(Context context, @StyleRes int viewStyle) {
        // Every getDrawable index below is a position in the BlinkIdScanBoxOverlay array that
        // getStyleable returns.
        super(context, viewStyle, R.style.MB_default_scan_box_overlay_style);

        torchOnDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_exitScanDrawable);

        frontSideSplashDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_frontSideSplashDrawable);
        backSideSplashDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_backSideSplashDrawable);

        frontSideInstructionsDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_frontSideInstructionsDrawable);
        backSideInstructionsDrawable = getDrawable(R.styleable.BlinkIdScanBoxOverlay_mb_backSideInstructionsDrawable);
    }

    @Override
    @NonNull
    protected int[] getStyleable() {
        // This array must be the one the constructor's BlinkIdScanBoxOverlay_* indices belong to,
        // or the reads map to the wrong attributes.
        return R.styleable.BlinkIdScanBoxOverlay;
    }
}
