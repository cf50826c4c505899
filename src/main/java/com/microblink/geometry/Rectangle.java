package com.microblink.geometry;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * A rectangle given by its top-left corner, width and height.
 */
public class Rectangle implements Parcelable {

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

    /**
     * The whole image, in coordinates relative to its size: from (0, 0) with size 1 x 1.
     */
    @NonNull
    public static Rectangle getDefaultROI() {
        return new Rectangle(0.f, 0.f, 1.f, 1.f);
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

    /**
     * Returns the same area as a {@link RectF} given by its left, top, right and bottom edges.
     */
    @NonNull
    public RectF toRectF() {
        return new RectF(mX, mY, mX + mWidth, mY + mHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mX);
        dest.writeFloat(mY);
        dest.writeFloat(mWidth);
        dest.writeFloat(mHeight);
    }

    protected Rectangle(Parcel in) {
        this(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
    }

    public static final Parcelable.Creator<Rectangle> CREATOR = new Parcelable.Creator<Rectangle>() {
        @Override
        public Rectangle createFromParcel(Parcel in) {
            return new Rectangle(in);
        }

        @Override
        public Rectangle[] newArray(int size) {
            return new Rectangle[size];
        }
    };
}
