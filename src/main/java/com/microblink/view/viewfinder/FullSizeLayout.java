package com.microblink.view.viewfinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewGroup subclass that is used to wrap child views and
 * stretch them to match the size of entire ViewGroup.
 */
public class FullSizeLayout extends ViewGroup {

    public FullSizeLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int numChildren = getChildCount();
        final int height = bottom - top;
        final int width = right - left;

        for (int i = 0; i < numChildren; ++i) {
            final View v = getChildAt(i);

            // Each child is measured here, forced to exactly this layout's size and placed at the
            // origin; a 1080x1920 layout gives every child 1080x1920.
            v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            v.layout(0, 0, width, height);
        }
    }
}
