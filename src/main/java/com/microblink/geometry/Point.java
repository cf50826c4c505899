package com.microblink.geometry;

import android.support.annotation.NonNull;

/**
 * A point, or a vector from the origin, in the plane. Instances are immutable; every operation
 * returns a new point.
 */
public class Point {

    private final float mX;
    private final float mY;

    public Point(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    @NonNull
    public Point operatorPlus(@NonNull Point other) {
        return new Point(mX + other.mX, mY + other.mY);
    }

    @NonNull
    public Point operatorMinus(@NonNull Point other) {
        return new Point(mX - other.mX, mY - other.mY);
    }

    @NonNull
    public Point operatorMultiply(float factor) {
        return new Point(mX * factor, mY * factor);
    }

    /**
     * Length of the vector from the origin to this point.
     */
    public float norm() {
        return (float) Math.sqrt(mX * mX + mY * mY);
    }

    /**
     * Returns the vector with this direction and the given length. The zero vector has no
     * direction and is returned as it is.
     */
    @NonNull
    public Point normalize(int length) {
        return withLength(length);
    }

    /**
     * Returns this vector shortened to {@code maxLength} if it is longer, else this vector.
     */
    @NonNull
    public Point clamp(float maxLength) {
        return norm() > maxLength ? withLength(maxLength) : this;
    }

    private Point withLength(float length) {
        float norm = norm();
        return norm == 0.f ? this : operatorMultiply(length / norm);
    }

    @Override
    public String toString() {
        return "(" + mX + ", " + mY + ")";
    }
}
