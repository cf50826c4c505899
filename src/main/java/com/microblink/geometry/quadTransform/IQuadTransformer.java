package com.microblink.geometry.quadTransform;

import com.microblink.geometry.Quadrilateral;

/**
 * Turns a quadrilateral into the one that is displayed in its place.
 */
public interface IQuadTransformer {

    Quadrilateral transformQuad(Quadrilateral quad);
}
