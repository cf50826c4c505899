package com.microblink.geometry.quadDrawers;

import com.microblink.secured.QuadrilateralPainter;

/**
 * Draws the quad of a {@link com.microblink.view.viewfinder.QuadView}, the field of view that is
 * scanned, as brackets on its corners.
 */
public class FOVQuadDrawer extends QuadrilateralPainter {
}
