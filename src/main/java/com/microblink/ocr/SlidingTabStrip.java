/*
 * Horizontal row of tab views that tracks which one is selected. selectTab turns the new tab's
 * text white and gives the previously selected tab the color the new tab had before, so the two
 * swap colors.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class SlidingTabStrip extends LinearLayout {

    private int selectedPosition;

    SlidingTabStrip(final Context context) {
        super(context, null);
    }

    void selectTab(final int position) {
        int selectedColor = 0;
        if (getChildCount() > 0) {
            final View firstTabView = getChildAt(position);
            if (firstTabView instanceof TextView) {
                final TextView t = (TextView) firstTabView;
                selectedColor = t.getCurrentTextColor();
                t.setTextColor(Color.WHITE);
            }

            final View previousTabView = getChildAt(selectedPosition);
            if (previousTabView instanceof TextView) {
                final TextView t = (TextView) previousTabView;
                // A color of 0 means no text tab was found at position, so the old tab keeps its
                // color.
                if (selectedColor != 0) {
                    t.setTextColor(selectedColor);
                }
            }
        }
        selectedPosition = position;
        this.invalidate();
    }
}
