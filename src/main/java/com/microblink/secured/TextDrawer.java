package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

/**
 * Renders the library's name as a line of text into a {@link Canvas}, in the colour of
 * {@link CloseIconRenderer}'s icon.
 */
public class TextDrawer {

    private static final String TEXT = "scanning library";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public TextDrawer() {
        paint.setColor(0xFF48B2E8);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        paint.setTextSize(100f);
        paint.getTextBounds(TEXT, 0, TEXT.length(), textBounds);
    }

    /**
     * Draws the text stretched to fill the given box on canvas.
     *
     * @param canvas canvas where the text will be drawn on
     * @param left   x-position of the left border of the text on canvas
     * @param top    y-position of the top border of the text on canvas
     * @param width  text width
     * @param height text height
     */
    public void draw(@NonNull Canvas canvas, int left, int top, int width, int height) {
        canvas.save();
        canvas.translate(left, top);
        canvas.scale((float) width / textBounds.width(), (float) height / textBounds.height());
        canvas.drawText(TEXT, -textBounds.left, -textBounds.top, paint);
        canvas.restore();
    }
}
