package com.microblink.ocr;

import android.animation.TypeEvaluator;
import android.support.annotation.NonNull;

import com.microblink.geometry.Rectangle;

/**
 * Evaluator of two {@link Rectangle} objects
 */
public class RectangleEvaluator implements TypeEvaluator<Rectangle> {

    /**
     * Interpolation of two real values.
     * <p>
     * When the {@code x == 0}, returned value is {@code start}.
     * When the {@code x == 1}, returned value is {@code end}.
     *
     * @param x     interpolation fraction
     * @param start float start interpolation
     * @param end   float end interpolation
     *
     * @return float value between {@code start} and {@code end}
     */
    private float interpolate(float x, float start, float end) {
        // Linear and not clamped. Fraction 0.5 between 10 and 30 gives 20. Fractions outside 0..1
        // from overshooting interpolators extrapolate past the ends.
        return start + (end - start) * x;
    }

    @NonNull
    @Override
    public Rectangle evaluate(final float fraction, @NonNull final Rectangle start, @NonNull final Rectangle end) {
        // get interpolated rectangle
        final float x = interpolate(fraction, start.getX(), end.getX());
        // Each field is interpolated on its own, and a new Rectangle is returned for every frame.
        final float y = interpolate(fraction, start.getY(), end.getY());
        final float w = interpolate(fraction, start.getWidth(), end.getWidth());
        final float h = interpolate(fraction, start.getHeight(), end.getHeight());

        return new Rectangle(x, y, w, h);
    }
}
