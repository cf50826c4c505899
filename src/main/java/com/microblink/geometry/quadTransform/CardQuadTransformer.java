/*
 * Fits a centered box with the card's height-to-width ratio inside the area measured from an input
 * quad, with margins and an orientation code chosen from the stored device orientation.
 * setOrientation updates that orientation and transformQuad reads it, returning null unless it is
 * a portrait or landscape value, as with a null given to the constructor.
 */
package com.microblink.geometry.quadTransform;

import com.microblink.geometry.Quadrilateral;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.util.Log;

public class CardQuadTransformer implements IQuadTransformer {

    private Orientation mCurrentOrientation = null;
    private static float kRatio = 0.6306075f;
    private static final float kPortraitOffsetPct = 0.05f;
    private static final float kLandscapeOffsetPct = 0.2f;

    /** height-to-width ratio of the box; kRatio unless a subclass gives another */
    private final float mRatio;

    public CardQuadTransformer(Orientation orientation) {
        this(kRatio, orientation);
    }

    /**
     * @param ratio height-to-width ratio of the box, in place of the ID card's kRatio
     */
    protected CardQuadTransformer(float ratio, Orientation orientation) {
        mRatio = ratio;
        mCurrentOrientation = orientation;
    }

    public void setOrientation(Orientation orientation) {
        Log.d(this, "{}", orientation);
        // Null and unknown readings are ignored, so the previous orientation stays in effect.
        if (orientation != null && orientation != Orientation.ORIENTATION_UNKNOWN) {
            mCurrentOrientation = orientation;
        }
    }

    @Override
    public Quadrilateral transformQuad(final Quadrilateral quadIn) {
        Quadrilateral quad = null;
        int orientation = 0;
        // Only the upper edge and left side are measured, and the result lies between 0 and width
        // and 0 and height, not at the input's position.
        final float width = Math.abs(quadIn.getUpperLeft().getX() - quadIn.getUpperRight().getX());
        final float height = Math.abs(quadIn.getUpperLeft().getY() - quadIn.getLowerLeft().getY());
        if (mCurrentOrientation == Orientation.ORIENTATION_PORTRAIT
                || mCurrentOrientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE) {
            // portrait mode, add offsets to image edges
            float offW = Math.round(width * (1.f - 2 * kPortraitOffsetPct));
            // Example: width 1000 gives offW round(900) = 900, offH round(567.55) = 568, left 50
            // and right 950.
            float offH = Math.round(offW * mRatio);

            final int left = Math.round((width - offW) / 2.f);
            final int right = Math.round(width - left);

            final int top = Math.round((height - offH) / 2.f);
            final int bottom = Math.round(height - top);
            if (mCurrentOrientation == Orientation.ORIENTATION_PORTRAIT) {
                orientation = 1;
            } else { // ORIENTATION_PORTRAIT_UPSIDE
                orientation = 9;
            }
            // Arguments go in the order top, bottom, left, right, then the orientation code.
            quad = new Quadrilateral(top, bottom, left, right, orientation);
        } else if (mCurrentOrientation == Orientation.ORIENTATION_LANDSCAPE_LEFT
                || mCurrentOrientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
            float offH = Math.round(height * (1.f - 2 * kLandscapeOffsetPct));
            // Example: height 500 gives offH 300 and offW round(475.73) = 476.
            float offW = Math.round(1.f / mRatio * offH);
            // if offW is bigger than width, derive it from width instead and compute new offH
            if (offW > width) {
                // Example: width 400 with offW 476 gives offW 240 and offH round(151.35) = 151, so
                // the box fits the width.
                offW = Math.round(width * (1.f - 2 * kLandscapeOffsetPct));
                offH = Math.round(mRatio * offW);
            }

            final int left = Math.round((width - offW) / 2.f);
            final int right = Math.round(width - left);

            final int top = Math.round((height - offH) / 2.f);
            final int bottom = Math.round(height - top);
            if (mCurrentOrientation == Orientation.ORIENTATION_LANDSCAPE_LEFT) {
                orientation = 8;
            } else {
                orientation = 0;
            }
            quad = new Quadrilateral(top, bottom, left, right, orientation);
        } else {
            Log.e(this, "Illegal orientation set as current orientation!");
            // Callers must handle null here.
            return null;
        }
        return quad;
    }


}
