package com.microblink.fragment.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

/**
 * Drawables, colours and styles of an overlay view, read from the attributes of
 * {@link #getStyleable()}. An attribute that the given style sets comes from it, any other from
 * the overlay's default style.
 */
public abstract class OverlayResources {

    @Nullable
    private TypedArray mStyleValues;

    @NonNull
    private final TypedArray mDefaultValues;

    /**
     * @param style the style given by the app, or 0 to use only the default style
     * @param defaultStyle the overlay's default style, which sets every attribute
     */
    protected OverlayResources(@NonNull Context context, @StyleRes int style, @StyleRes int defaultStyle) {
        int[] styleable = getStyleable();
        mDefaultValues = context.obtainStyledAttributes(defaultStyle, styleable);
        if (style != 0) {
            mStyleValues = context.obtainStyledAttributes(style, styleable);
        }
    }

    @NonNull
    private TypedArray valuesOf(int index) {
        if (mStyleValues != null && mStyleValues.hasValue(index)) {
            return mStyleValues;
        }
        return mDefaultValues;
    }

    @Nullable
    protected Drawable getDrawable(int index) {
        return valuesOf(index).getDrawable(index);
    }

    protected int getResourceId(int index) {
        return valuesOf(index).getResourceId(index, 0);
    }

    @ColorInt
    protected int getColor(int index) {
        return valuesOf(index).getColor(index, 0);
    }

    /**
     * Releases the attribute values; call it after the last read.
     */
    protected void cleanup() {
        mDefaultValues.recycle();
        if (mStyleValues != null) {
            mStyleValues.recycle();
            mStyleValues = null;
        }
    }

    /**
     * The attributes the overlay reads; the indexes passed to the getters are indexes into it.
     */
    @NonNull
    protected abstract int[] getStyleable();
}
