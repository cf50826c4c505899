/*
 * Checks that FontFitTextView, measured at an exact width of 300 px with no padding, picks a text
 * size at which its widest line fits the width, while a size half a pixel larger no longer fits.
 */
package com.microblink.ocr;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// the legacy graphics shadows measure text without its size
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontFitTextViewTest {

    @Test
    public void textSizeIsTheLargestThatFitsTheWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FontFitTextView view = new FontFitTextView(activity);
        view.setPadding(0, 0, 0, 0);
        String widestLine = "The widest line of the text";
        view.setText(widestLine + "\nshort");
        int width = 300;

        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // A copy of the view's paint is measured, so changing its size below leaves the view's own
        // paint untouched.
        Paint paint = new Paint(view.getPaint());
        float fitted = view.getTextSize();
        assertTrue(paint.measureText(widestLine) < width);
        // the search stops within half a pixel of the smallest size that is too wide
        paint.setTextSize(fitted + 0.5f);
        assertTrue(paint.measureText(widestLine) >= width);
    }
}
