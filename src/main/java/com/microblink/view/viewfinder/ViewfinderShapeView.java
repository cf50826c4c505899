package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame of a viewfinder, filling the view, whose inside can be covered with a colour, for
 * example while a splash message is shown in it.
 */
public class ViewfinderShapeView extends View {

    private static final float CORNER_RADIUS_DP = 8f;
    private static final float FRAME_WIDTH_DP = 2f;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mShape = new RectF();
    private final float mCornerRadius;

    @ColorInt
    private int mInnerColor = Color.TRANSPARENT;

    /**
     * How much of the inner colour covers the inside, from 0 (none) to 1.
     */
    private float mInnerAlpha;

    public ViewfinderShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mCornerRadius = CORNER_RADIUS_DP * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(FRAME_WIDTH_DP * density);
        mFramePaint.setColor(Color.WHITE);
        mInnerPaint.setStyle(Paint.Style.FILL);
    }

    public void setInnerColor(@ColorInt int innerColor) {
        mInnerColor = innerColor;
        invalidate();
    }

    public void setInnerAlpha(float innerAlpha) {
        mInnerAlpha = innerAlpha;
        invalidate();
    }

    /**
     * Read by the animators that fade the inside out.
     */
    public float getInnerAlpha() {
        return mInnerAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mFramePaint.getStrokeWidth() / 2;
        mShape.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (mInnerAlpha > 0f) {
            mInnerPaint.setColor(mInnerColor);
            mInnerPaint.setAlpha(Math.round(Color.alpha(mInnerColor) * mInnerAlpha));
            canvas.drawRoundRect(mShape, mCornerRadius, mCornerRadius, mInnerPaint);
        }
        canvas.drawRoundRect(mShape, mCornerRadius, mCornerRadius, mFramePaint);
    }
}
