/*
 * Reads the torch-on, torch-off and exit-scan drawables for the document overlay from a style
 * resource, handing that style and a default simple box overlay style to the OverlayResources
 * superclass.
 */
package com.microblink.fragment.overlay.blinkid.document;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

/**
 * {@link OverlayResources} for document overlay. Implements extraction of styleable attributes
 * defined in {@link R.styleable#BlinkIdSimpleBoxOverlay}.
 */
class DocumentOverlayResources extends OverlayResources {

    final Drawable torchOnDrawable;
    final Drawable torchOffDrawable;
    final Drawable exitScanDrawable;

    /**
     * The drawable fields are read only after the superclass constructor has run, and each index
     * passed to getDrawable belongs to the attribute array returned by getStyleable.
     */
    DocumentOverlayResources(Context context, @StyleRes int attrsId) {
        super(context, attrsId, R.style.MB_default_simple_box_overlay_style);
        torchOnDrawable = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_torchOffDrawable);
        exitScanDrawable = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_exitScanDrawable);
    }

    @NonNull
    @Override
    protected int[] getStyleable() {
        return R.styleable.BlinkIdSimpleBoxOverlay;
    }

}
