package com.microblink.geometry.quadTransform;

import com.microblink.hardware.orientation.Orientation;

/**
 * The box of {@link CardQuadTransformer} for a document of another shape: the box is the given
 * ratio as high as it is wide.
 */
public class IdQuadTransformer extends CardQuadTransformer {

    /**
     * @param ratio       height-to-width ratio of the box
     * @param orientation orientation the box is first made for
     */
    public IdQuadTransformer(float ratio, Orientation orientation) {
        super(ratio, orientation);
    }
}
