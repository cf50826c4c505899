package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Draws the outlines of the areas the camera focuses on. The areas may be set from any thread.
 */
public class FocusRectanglesView extends View {

    private final Paint mPaint = new Paint();

    @Nullable
    private volatile Rect[] mRectangles;

    public FocusRectanglesView(@NonNull Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
    }

    /**
     * @param rectangles the areas in this view's coordinates, or null to draw none
     */
    public void setRectangles(@Nullable Rect[] rectangles) {
        mRectangles = rectangles;
        postInvalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        Rect[] rectangles = mRectangles;
        if (rectangles != null) {
            for (Rect rectangle : rectangles) {
                canvas.drawRect(rectangle, mPaint);
            }
        }
    }
}
