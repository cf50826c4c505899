package com.microblink.geometry;

/**
 * A rectangle given by its top-left corner, width and height.
 */
public class Rectangle {

    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;

    public Rectangle(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
