/*
 * Draws a logo image and a text block side by side over a transparent background. Both sit inside
 * an inner scan area, which is the view shrunk by 11% on each axis. The pair is centred
 * horizontally, and each draw places it at a new random height. The area's offsets are recomputed
 * on every frame from the cached view size.
 */
package com.microblink.secured;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.util.Log;

public class LogoOverlayView extends View {
    private float animatedTop = -1;
    private Paint mTextPaint;
    private double horizontalMarginRatio = 0.11;
    private double verticalMarginRatio = 0.11;
    private int viewWidth = -1;
    private int mHeight = -1;
    private int topOffset = -1;
    private int mLeft = -1;

    public LogoOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xff48b2e8);
    }

    CloseIconRenderer mLogo = new CloseIconRenderer();
    TextDrawer mText = new TextDrawer();


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        viewWidth = getWidth();
        mHeight = getHeight();
        Log.v(this, "LogoOverlayView layouting to size: {}x{}", viewWidth, mHeight);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Falls back to the live size when onDraw runs before onLayout has cached it.
        if(viewWidth == -1) {
            viewWidth = getWidth();
        }

        if(mHeight == -1) {
            mHeight = getHeight();
        }

        int scanWidth = (int) (viewWidth * (1 - horizontalMarginRatio));
        int scanHeight = (int) (mHeight * (1 - verticalMarginRatio));

        topOffset = (mHeight - scanHeight) / 2;
        mLeft = (viewWidth - scanWidth) / 2;

        // Example for a 1000-pixel-wide view: scanWidth is 890 and imageDimen is 445. resizedWidth
        // is about 46.4, so the logo is about 92.8 pixels square. The gap is 44.5 and the total
        // width is about 582.3. The pair starts about 153.9 into the scan area, which is 208.9
        // pixels from the view edge.
        float imageDimen = scanWidth * 0.5f;
        float resizedWidth = imageDimen * 226 / 2168;
        float logoSize = resizedWidth * 2;
        float space = imageDimen / 10;
        float mTextWidth = imageDimen;
        float mTextHeight = resizedWidth;

        float totalWidth = logoSize + space + mTextWidth;

        float left = (scanWidth - totalWidth) / 2;
        // vertical position is picked at random inside the scan area
        float top = (scanHeight - logoSize) * (float) Math.random() + topOffset;

        mLogo.draw(canvas, (int)(mLeft + left), (int)top, (int)logoSize, (int)logoSize);
        // The text starts after the logo and the gap, and its y is one text height below the
        // logo's top.
        mText.draw(canvas, (int)(mLeft + left + logoSize + space), (int)(top + mTextHeight), (int)mTextWidth, (int)mTextHeight);

        animatedTop = top;
    }
}
