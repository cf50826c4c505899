package com.microblink.geometry.quadDrawers;

import android.support.annotation.NonNull;

import com.microblink.geometry.quadTransform.IdQuadTransformer;
import com.microblink.secured.QuadPainter;

/**
 * Draws the quad of a {@link com.microblink.view.viewfinder.QuadView} as the rounded box its
 * {@link IdQuadTransformer} makes of it.
 */
public class IdQuadDrawer extends QuadPainter {

    public IdQuadDrawer(@NonNull IdQuadTransformer quadTransformer) {
        super(quadTransformer);
    }
}
