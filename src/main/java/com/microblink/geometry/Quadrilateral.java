package com.microblink.geometry;

import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Four corners of a detected or displayed shape. The corners are named as a user sees the shape,
 * which need not match their order on the screen; {@link #getSortedQuad()} gives them in screen
 * order.
 */
public class Quadrilateral {

    private final Point mUpperLeft;
    private final Point mUpperRight;
    private final Point mLowerLeft;
    private final Point mLowerRight;

    /**
     * Colour in which the quadrilateral is drawn.
     */
    private final int mColor = 0xFFFFFFFF;

    /**
     * Builds the rectangle between the given edges, with its corners named as seen from a device
     * held in the given screen orientation (an {@code ActivityInfo.SCREEN_ORIENTATION_*} value):
     * portrait names them as they lie on the screen, the other orientations as the screen turned
     * to that orientation shows them.
     */
    public Quadrilateral(float top, float bottom, float left, float right, int orientation) {
        Point topLeft = new Point(left, top);
        Point topRight = new Point(right, top);
        Point bottomLeft = new Point(left, bottom);
        Point bottomRight = new Point(right, bottom);
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                // screen turned a quarter counter-clockwise: its right edge is on top
                mUpperLeft = topRight;
                mUpperRight = bottomRight;
                mLowerLeft = topLeft;
                mLowerRight = bottomLeft;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                // screen turned a quarter clockwise: its left edge is on top
                mUpperLeft = bottomLeft;
                mUpperRight = topLeft;
                mLowerLeft = bottomRight;
                mLowerRight = topRight;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                mUpperLeft = bottomRight;
                mUpperRight = bottomLeft;
                mLowerLeft = topRight;
                mLowerRight = topLeft;
                break;
            default:
                mUpperLeft = topLeft;
                mUpperRight = topRight;
                mLowerLeft = bottomLeft;
                mLowerRight = bottomRight;
                break;
        }
    }

    private Quadrilateral(Point upperLeft, Point upperRight, Point lowerLeft, Point lowerRight) {
        mUpperLeft = upperLeft;
        mUpperRight = upperRight;
        mLowerLeft = lowerLeft;
        mLowerRight = lowerRight;
    }

    @NonNull
    public Point getUpperLeft() {
        return mUpperLeft;
    }

    @NonNull
    public Point getUpperRight() {
        return mUpperRight;
    }

    @NonNull
    public Point getLowerLeft() {
        return mLowerLeft;
    }

    @NonNull
    public Point getLowerRight() {
        return mLowerRight;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Returns the same corners named by their place on the screen: the two with the smaller y are
     * the upper ones, and of each pair the one with the smaller x is the left one.
     */
    @NonNull
    public Quadrilateral getSortedQuad() {
        Point[] corners = {mUpperLeft, mUpperRight, mLowerLeft, mLowerRight};
        Arrays.sort(corners, new Comparator<Point>() {
            @Override
            public int compare(Point a, Point b) {
                return Float.compare(a.getY(), b.getY());
            }
        });
        boolean upperSwapped = corners[0].getX() > corners[1].getX();
        boolean lowerSwapped = corners[2].getX() > corners[3].getX();
        return new Quadrilateral(corners[upperSwapped ? 1 : 0], corners[upperSwapped ? 0 : 1],
                corners[lowerSwapped ? 3 : 2], corners[lowerSwapped ? 2 : 3]);
    }

    @Override
    public String toString() {
        return "Quadrilateral{" + mUpperLeft + ", " + mUpperRight + ", " + mLowerLeft + ", "
                + mLowerRight + '}';
    }
}
