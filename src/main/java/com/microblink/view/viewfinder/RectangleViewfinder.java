/*
 * Draws a translucent overlay across the whole view with a transparent rectangular window, and
 * marks each corner of that window with an L-shaped hook. Colors and hook sizes are read from
 * resources in the constructor, and the setters can later replace the hook color, the overlay
 * color and the window rectangle. onDraw reads all of these fields on every pass, so changes show
 * at the next draw.
 */
package com.microblink.view.viewfinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.library.R;

/**
 * Generic view that is used to display a viewfinder. It is intended to be used
 * as an overlay view.
 *
 */
public class RectangleViewfinder extends View {

    /**
     * Its CLEAR transfer mode erases the pixels it covers to full transparency instead of painting
     * a color.
     */
    private Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint hookPaint = new Paint();
    /**
     * Starts empty, so nothing is drawn until a non-empty rect is set.
     */
    private Rect scanRect = new Rect();

    private int overlayColor;
    private int hookLengthVertical;
    private int hookLengthHorizontal;
    /**
     * Hook lines are inset by this amount so that a stroke centered on the line keeps its outer
     * edge on the rect edge; with a 4px stroke, the top arm sits at top + 2 and covers top to top
     * + 4.
     */
    private float hookHalfStrokeWidth;

    public RectangleViewfinder(@NonNull Context context) {
        this(context, null, 0);
    }

    public RectangleViewfinder(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleViewfinder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();

        overlayColor = ContextCompat.getColor(context, R.color.mb_overlay_camera_translucent);
        hookLengthVertical = (int) resources.getDimension(R.dimen.mb_hook_length_vertical);
        hookLengthHorizontal = (int) resources.getDimension(R.dimen.mb_hook_length_horizontal);
        hookHalfStrokeWidth = resources.getDimension(R.dimen.mb_hook_stroke_width)/2;
        int hookColor = ContextCompat.getColor(context, R.color.mb_hook_color);

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // setup paint
        hookPaint.setStyle(Paint.Style.STROKE);
        hookPaint.setColor(hookColor);
        hookPaint.setStrokeWidth(hookHalfStrokeWidth * 2);
    }

    public void setHookColor(@ColorInt int color) {
        hookPaint.setColor(color);
    }

    public void setOverlayColor(@ColorInt int color) {
        overlayColor = color;
    }

    /**
     * Keeps the caller's Rect object itself, so later changes the caller makes to it show at the
     * next draw.
     */
    public void setScanRect(@NonNull Rect scanRect) {
        this.scanRect = scanRect;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // nothing to draw while the scan rect is empty
        if (scanRect.height() == 0) {
            // skip the drawing...
            return;
        }
        // The overlay is built in its own ARGB_8888 bitmap so the CLEAR rect leaves alpha-zero
        // pixels that stay see-through when the bitmap is drawn; a new bitmap is made on each
        // draw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // an "offscreen buffer"
        Canvas auxCanvas = new Canvas(bitmap);

        // fill the whole view with the overlay color
        auxCanvas.drawColor(overlayColor);
        // punch a scanning hole in the opaque drawn area
        auxCanvas.drawRect(scanRect, clearPaint);

        // Each corner gets a horizontal arm of hookLengthHorizontal and a vertical arm of
        // hookLengthVertical; this pair is the top-left one.
        auxCanvas.drawLine(scanRect.left, scanRect.top + hookHalfStrokeWidth,
                scanRect.left + hookLengthHorizontal, scanRect.top + hookHalfStrokeWidth, hookPaint);
        auxCanvas.drawLine(scanRect.left + hookHalfStrokeWidth, scanRect.top, scanRect.left + hookHalfStrokeWidth, scanRect.top + hookLengthVertical, hookPaint);

        // Top-right corner, with both arms ending at the right edge.
        auxCanvas.drawLine(scanRect.right - hookLengthHorizontal, scanRect.top + hookHalfStrokeWidth, scanRect.right, scanRect.top + hookHalfStrokeWidth, hookPaint);
        auxCanvas.drawLine(scanRect.right - hookHalfStrokeWidth, scanRect.top, scanRect.right - hookHalfStrokeWidth, scanRect.top + hookLengthVertical, hookPaint);

        // Bottom-left corner, with arms measured up and right from the bottom-left point.
        auxCanvas.drawLine(scanRect.left, scanRect.bottom - hookHalfStrokeWidth, scanRect.left + hookLengthHorizontal, scanRect.bottom - hookHalfStrokeWidth, hookPaint);
        auxCanvas.drawLine(scanRect.left + hookHalfStrokeWidth, scanRect.bottom - hookLengthVertical, scanRect.left + hookHalfStrokeWidth, scanRect.bottom, hookPaint);

        // Bottom-right corner.
        auxCanvas.drawLine(scanRect.right - hookLengthHorizontal, scanRect.bottom - hookHalfStrokeWidth, scanRect.right, scanRect.bottom - hookHalfStrokeWidth, hookPaint);
        auxCanvas.drawLine(scanRect.right - hookHalfStrokeWidth, scanRect.bottom - hookLengthVertical, scanRect.right - hookHalfStrokeWidth, scanRect.bottom, hookPaint);

        // draw the punched overlay on actual canvas
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }
}
