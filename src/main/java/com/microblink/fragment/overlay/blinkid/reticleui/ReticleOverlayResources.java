/*
 * Reads everything the reticle overlay draws from a style through OverlayResources, which is given
 * the caller's style and the default reticle overlay style. That covers the reticle states,
 * progress, card faces, the instructions background and text appearance, torch and exit icons, and
 * two colors. CardFlipAnimator takes cardFrontDrawable and cardBackDrawable from here, for the
 * first and second flip.
 */
package com.microblink.fragment.overlay.blinkid.reticleui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

class ReticleOverlayResources extends OverlayResources {

    // initial reticle and progress
    final Drawable reticleDefaultDrawable;
    /**
     * The reticle success and error drawables are alternatives to the default reticle image.
     */
    final Drawable reticleSuccessDrawable;
    final Drawable reticleErrorDrawable;
    final Drawable progressDrawable;

    // card animations resources
    final Drawable cardFrontDrawable;
    /**
     * CardFlipAnimator shows this only after the first flip has ended.
     */
    final Drawable cardBackDrawable;

    final Drawable instructionsBackgroundDrawable;
    final Drawable torchOnDrawable;
    final Drawable torchOffDrawable;
    final Drawable exitScanDrawable;

    /**
     * This is a style resource id read with getResourceId, not a drawable or a color.
     */
    @StyleRes
    final int instructionsTextAppearance;
    /**
     * Both colors are packed ARGB ints read with getColor, so their alpha byte counts.
     */
    @ColorInt
    final int successFlashColor;
    @ColorInt
    final int pulseColor;

    ReticleOverlayResources(Context context, @StyleRes int viewStyle) {
        // Every index below is a position in the BlinkIdReticleOverlay array that getStyleable
        // returns.
        super(context, viewStyle, R.style.MB_default_reticle_overlay_style);

        reticleDefaultDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_reticleDefaultDrawable);
        reticleSuccessDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_reticleSuccessDrawable);
        reticleErrorDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_reticleErrorDrawable);
        progressDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_progressDrawable);

        torchOnDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_exitScanDrawable);

        cardFrontDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_cardFrontDrawable);
        cardBackDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_cardBackDrawable);

        instructionsBackgroundDrawable = getDrawable(R.styleable.BlinkIdReticleOverlay_mb_instructionsBackgroundDrawable);
        instructionsTextAppearance = getResourceId(R.styleable.BlinkIdReticleOverlay_mb_instructionsTextAppearance);
        pulseColor = getColor(R.styleable.BlinkIdReticleOverlay_mb_pulseColor);
        successFlashColor = getColor(R.styleable.BlinkIdReticleOverlay_mb_successFlashColor);

        // This runs after every attribute read in the constructor, so new reads belong above it.
        cleanup();
    }

    @Override
    @NonNull
    protected int[] getStyleable() {
        // This array must match the BlinkIdReticleOverlay_* indices that the constructor reads.
        return R.styleable.BlinkIdReticleOverlay;
    }
}
