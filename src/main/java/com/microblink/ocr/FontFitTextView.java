/*
 * Editable text field that sets its text size so that its widest line fits inside the view's width
 * minus the horizontal padding. Measuring, width changes and text edits all run the same binary
 * search over text sizes, and the result is applied as a pixel size.
 */
package com.microblink.ocr;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class FontFitTextView extends AppCompatEditText {

    /**
     * Scratch paint used to measure trial sizes without changing the displayed text.
     */
    private Paint textPaint;

    public FontFitTextView(@NonNull final Context context) {
        super(context);
        textPaint = new Paint();
        // initialize test paint to the text view's paint
        textPaint.set(getPaint());
    }

    public FontFitTextView(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        // initialize test paint to the text view's paint
        textPaint.set(getPaint());
    }

    private void fitTextToWidth(String text, int width) {
        // Before the first layout getWidth() is 0, so a text edit at that point leaves the size
        // unchanged.
        if (width <= 0) {
            return;
        }
        int targetWidth = width - getPaddingLeft() - getPaddingRight();

        // Search bounds in pixels are 6 to 32 density-independent pixels, for example 12 to 64 px
        // at density 2.
        float hi = 32 * getResources().getDisplayMetrics().density;
        float lo = 6 * getResources().getDisplayMetrics().density;

        // initialize test paint to the text view's paint
        textPaint.set(getPaint());

        // binary search for the largest text size that fits the available width
        while (hi - lo > 0.5f) {
            final float size = (hi + lo) / 2;
            textPaint.setTextSize(size);

            float textWidth;
            // The widest line decides the fit, and text with no newline yields a single line.
            String[] lines = text.split("\n");
            if (lines != null && lines.length != 0) {
                textWidth = textPaint.measureText(lines[0]);
                for (int i = 1; i < lines.length; i++) {
                    float currentWidth = textPaint.measureText(lines[i]);
                    if (currentWidth > textWidth) {
                        textWidth = currentWidth;
                    }
                }
            } else {
                textWidth = textPaint.measureText(text);
            }

            // A width equal to the target counts as too big. The loop stops once the range is
            // within half a pixel, so lo is the largest size found to fit, or 6 dp if none did.
            if (textWidth >= targetWidth) {
                hi = size; // too big
            } else {
                lo = size; // too small
            }
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width is the size offered by the parent, whatever the spec mode, while the
        // height stays as the superclass measured it.
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();
        fitTextToWidth(getText().toString(), parentWidth);
        setMeasuredDimension(parentWidth, height);
    }

    @Override
    protected void onTextChanged(@Nullable final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        fitTextToWidth(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (w != oldw) {
            fitTextToWidth(getText().toString(), w);
        }
    }
}
