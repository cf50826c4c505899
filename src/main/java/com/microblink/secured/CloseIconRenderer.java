/*
 * Fills a fixed figure of eight quadrilaterals into a rectangle of a Canvas: four axis-aligned
 * bars at the middle of each edge and four diagonal strips at the corners, all laid out in a 572
 * by 571 unit design space. The single draw method maps that space onto the caller's rectangle
 * with a translate and a scale, shifts it by a small base offset, and fills every path with one
 * shared paint. Its Paint, Path and Matrix objects are allocated on the first call, then reset and
 * reused on each later call. Every canvas save is paired with a restore, so the caller's canvas
 * state is unchanged when draw returns.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

/**
 * Renders a vector icon into a {@link Canvas}.
 * <p>
 * First create instance of {@link CloseIconRenderer} class and then simply call
 * {@link #draw(Canvas, int, int, int, int)} which will draw the icon in the provided {@link Canvas}.
 */
public class CloseIconRenderer {
    // scratch space used in draw method
    private static final float[] scratchPoints = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

    /**
     * Specifies if draw method has been called already on this instance.
     */
    private boolean initialized;

    /**
     * Translation applied to the icon shapes
     */
    private Matrix baseMatrix;
    /**
     * Base paint used to draw the icon
     */
    private Paint fillPaint;
    /**
     * Base typeface for sans serif font
     */
    private Typeface typeface;
    /**
     * Identity transform concatenated to the canvas before drawing
     */
    private Matrix transform;
    /**
     * Paint used to draw the icon shape
     */
    private Paint shapePaint;
    /**
     * Canvas matrix used by draw method
     */
    private Matrix canvasMatrix;
    /**
     * Canvas matrix used for child shape concatenation
     */
    private Matrix baseCanvasMatrix;
    /**
     * One Path and one Matrix per shape; each is created on the first draw and reset before reuse,
     * so none of them carries meaning from one call to the next.
     */
    private Path slashPath;
    private Matrix slashMatrix;
    private Path leftBarPath;
    private Matrix leftBarMatrix;
    private Path rightDiagonalPath;
    private Matrix rightDiagonalMatrix;
    private Path topBarPath;
    private Matrix topBarMatrix;
    private Path rightBarPath;
    private Matrix rightBarMatrix;
    private Path bottomRightDiagonalPath;
    private Matrix bottomRightDiagonalMatrix;
    private Path bottomLeftDiagonalPath;
    private Matrix bottomLeftDiagonalMatrix;
    private Path bottomBarPath;
    private Matrix bottomBarMatrix;
    /**
     * Final matrix computed after all shapes are drawn
     */
    private Matrix finalMatrix;

    /**
     * Draws the vector icon with the given position and size on canvas.
     *
     * @param canvas       canvas where the icon will be drawn on
     * @param left         x-position of the left border of the icon on canvas
     * @param top          y-position of the top border of the icon on canvas
     * @param intrinsicWidth icon width
     * @param intrinsicHeight icon height
     */
    public void draw(@NonNull Canvas canvas, int left, int top, int intrinsicWidth, int intrinsicHeight) {
        // The flag is set here and allocation runs only on the first call; until draw has run
        // once, every one of these fields is null.
        if (!initialized) {
            this.initialized = true;
            this.baseMatrix = new Matrix();
            this.fillPaint = new Paint();
            this.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
            this.transform = new Matrix();
            this.shapePaint = new Paint();
            this.slashPath = new Path();
            this.slashMatrix = new Matrix();
            this.leftBarPath = new Path();
            this.leftBarMatrix = new Matrix();
            this.rightDiagonalPath = new Path();
            this.rightDiagonalMatrix = new Matrix();
            this.topBarPath = new Path();
            this.topBarMatrix = new Matrix();
            this.rightBarPath = new Path();
            this.rightBarMatrix = new Matrix();
            this.bottomRightDiagonalPath = new Path();
            this.bottomRightDiagonalMatrix = new Matrix();
            this.bottomLeftDiagonalPath = new Path();
            this.bottomLeftDiagonalMatrix = new Matrix();
            this.bottomBarPath = new Path();
            this.bottomBarMatrix = new Matrix();
            this.finalMatrix = new Matrix();
        }
        // This outer save is matched by the final restore, which undoes the translate and scale
        // below.
        canvas.save();
        canvas.translate(left, top);
        // Maps the 572 by 571 design space onto the requested size, and the float literals keep
        // this from being integer division. For example, an intrinsicWidth of 48 gives a scale of
        // about 0.0839, so design x 572 lands at left + 48. A width or height of zero collapses
        // the drawing to nothing.
        canvas.scale(intrinsicWidth / 572.0f, intrinsicHeight / 571.0f);
        this.baseMatrix.reset();
        // Shifts every shape up and to the left so its outer edges sit inside the design box. The
        // bottom bar's lower edge becomes 576.361 - 5.865 = 570.496, inside the 571 height.
        this.baseMatrix.preTranslate(-9.0f, -5.865f);
        // Resetting first means the paint's state depends only on the lines below, not on an
        // earlier call.
        this.fillPaint.reset();
        this.fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setTypeface(Typeface.DEFAULT);
        this.fillPaint.setColor(0xFF000000);
        this.fillPaint.setTextSize(16.0f);
        this.fillPaint.setTypeface(this.typeface);
        this.fillPaint.setStrikeThruText(false);
        this.fillPaint.setUnderlineText(false);
        // Reset to identity, so concatenating it leaves the canvas matrix unchanged.
        this.transform.reset();
        canvas.concat(this.transform);
        // Captured after the translate and scale but before the base offset is applied.
        this.canvasMatrix = canvas.getMatrix();
        // This save is undone by the second-to-last restore, which drops the base offset.
        canvas.save();
        // Copies every fillPaint setting, then overrides only the color with opaque 0xFF48B2E8;
        // all eight shapes are filled with this paint.
        this.shapePaint.reset();
        this.shapePaint.set(this.fillPaint);
        this.shapePaint.setColor(0xFF48B2E8);
        canvas.concat(this.baseMatrix);
        // Captured after the base offset, so it holds the translate, scale and offset together.
        this.baseCanvasMatrix = canvas.getMatrix();
        canvas.save();
        // Reset before rebuilding; without it, each draw would append another copy of the contour
        // to the reused path.
        this.slashPath.reset();
        this.slashPath.moveTo(21.384f, 42.529003f);
        this.slashPath.lineTo(84.832f, 105.976006f);
        this.slashPath.lineTo(109.22201f, 81.586006f);
        this.slashPath.lineTo(45.766003f, 18.139f);
        this.slashPath.close();
        // Each path is one closed convex quadrilateral, so the winding rule fills the same area
        // that even-odd would.
        this.slashPath.setFillType(Path.FillType.WINDING);
        this.slashMatrix.reset();
        this.baseCanvasMatrix.invert(this.slashMatrix);
        this.slashMatrix.preConcat(this.baseCanvasMatrix);
        this.slashMatrix.mapPoints(scratchPoints);
        // The canvas now holds the translate, scale and base offset, so the path's design
        // coordinates land inside the caller's rectangle.
        canvas.drawPath(this.slashPath, this.shapePaint);
        canvas.restore();
        // Each shape sits in its own save and restore pair, so nothing it changes reaches the next
        // shape.
        canvas.save();
        this.leftBarPath.reset();
        // Left bar: 99.53 - 9.792 ≈ 89.74 units wide and 308.547 - 274.056 ≈ 34.49 tall. Its
        // centre, near y 291.3, becomes about 285.4 after the offset, roughly half of 571.
        this.leftBarPath.moveTo(9.792001f, 308.54703f);
        this.leftBarPath.lineTo(99.53f, 308.54703f);
        this.leftBarPath.lineTo(99.53f, 274.056f);
        this.leftBarPath.lineTo(9.792001f, 274.056f);
        this.leftBarPath.close();
        this.leftBarPath.setFillType(Path.FillType.WINDING);
        this.leftBarMatrix.reset();
        this.baseCanvasMatrix.invert(this.leftBarMatrix);
        this.leftBarMatrix.preConcat(this.baseCanvasMatrix);
        this.leftBarMatrix.mapPoints(scratchPoints);
        canvas.drawPath(this.leftBarPath, this.shapePaint);
        canvas.restore();
        canvas.save();
        this.rightDiagonalPath.reset();
        // The corner strips run at 45 degrees: from (543.011, 17.506) to (479.564, 80.954), both
        // coordinates change by about 63.45.
        this.rightDiagonalPath.moveTo(543.01105f, 17.506f);
        this.rightDiagonalPath.lineTo(479.56403f, 80.954f);
        this.rightDiagonalPath.lineTo(503.946f, 105.344f);
        this.rightDiagonalPath.lineTo(567.401f, 41.896004f);
        this.rightDiagonalPath.close();
        this.rightDiagonalPath.setFillType(Path.FillType.WINDING);
        this.rightDiagonalMatrix.reset();
        this.baseCanvasMatrix.invert(this.rightDiagonalMatrix);
        this.rightDiagonalMatrix.preConcat(this.baseCanvasMatrix);
        this.rightDiagonalMatrix.mapPoints(scratchPoints);
        canvas.drawPath(this.rightDiagonalPath, this.shapePaint);
        canvas.restore();
        canvas.save();
        this.topBarPath.reset();
        // The top bar is the left bar turned upright: about 34.50 wide and 95.659 - 5.92 ≈ 89.74
        // tall. Its centre, near x 294.2, moves to about 285.2 after the -9 offset, roughly half
        // of 572.
        this.topBarPath.moveTo(276.98602f, 95.659004f);
        this.topBarPath.lineTo(311.484f, 95.659004f);
        this.topBarPath.lineTo(311.484f, 5.92f);
        this.topBarPath.lineTo(276.98602f, 5.92f);
        this.topBarPath.close();
        this.topBarPath.setFillType(Path.FillType.WINDING);
        this.topBarMatrix.reset();
        this.baseCanvasMatrix.invert(this.topBarMatrix);
        this.topBarMatrix.preConcat(this.baseCanvasMatrix);
        this.topBarMatrix.mapPoints(scratchPoints);
        canvas.drawPath(this.topBarPath, this.shapePaint);
        canvas.restore();
        canvas.save();
        this.rightBarPath.reset();
        // The right bar is also about 89.73 wide, matching the left bar, and its top at 273.275
        // sits about 0.78 above the left bar's top.
        this.rightBarPath.moveTo(490.35703f, 307.76602f);
        this.rightBarPath.lineTo(580.088f, 307.76602f);
        this.rightBarPath.lineTo(580.088f, 273.27502f);
        this.rightBarPath.lineTo(490.35703f, 273.27502f);
        this.rightBarPath.close();
        this.rightBarPath.setFillType(Path.FillType.WINDING);
        this.rightBarMatrix.reset();
        this.baseCanvasMatrix.invert(this.rightBarMatrix);
        this.rightBarMatrix.preConcat(this.baseCanvasMatrix);
        this.rightBarMatrix.mapPoints(scratchPoints);
        canvas.drawPath(this.rightBarPath, this.shapePaint);
        canvas.restore();
        canvas.save();
        this.bottomRightDiagonalPath.reset();
        // Mirror of the top-right strip across y ≈ 290.83: the pairs 17.506 + 564.152 and 105.344
        // + 476.315 both sum to about 581.66.
        this.bottomRightDiagonalPath.moveTo(567.40405f, 539.762f);
        this.bottomRightDiagonalPath.lineTo(503.94803f, 476.31503f);
        this.bottomRightDiagonalPath.lineTo(479.566f, 500.696f);
        this.bottomRightDiagonalPath.lineTo(543.01404f, 564.15204f);
        this.bottomRightDiagonalPath.close();
        this.bottomRightDiagonalPath.setFillType(Path.FillType.WINDING);
        this.bottomRightDiagonalMatrix.reset();
        this.baseCanvasMatrix.invert(this.bottomRightDiagonalMatrix);
        this.bottomRightDiagonalMatrix.preConcat(this.baseCanvasMatrix);
        this.bottomRightDiagonalMatrix.mapPoints(scratchPoints);
        canvas.drawPath(this.bottomRightDiagonalPath, this.shapePaint);
        canvas.restore();
        canvas.save();
        this.bottomLeftDiagonalPath.reset();
        this.bottomLeftDiagonalPath.moveTo(45.769f, 564.784f);
        this.bottomLeftDiagonalPath.lineTo(109.225006f, 501.329f);
        this.bottomLeftDiagonalPath.lineTo(84.83501f, 476.94702f);
        this.bottomLeftDiagonalPath.lineTo(21.388f, 540.395f);
        this.bottomLeftDiagonalPath.close();
        this.bottomLeftDiagonalPath.setFillType(Path.FillType.WINDING);
        this.bottomLeftDiagonalMatrix.reset();
        this.baseCanvasMatrix.invert(this.bottomLeftDiagonalMatrix);
        this.bottomLeftDiagonalMatrix.preConcat(this.baseCanvasMatrix);
        this.bottomLeftDiagonalMatrix.mapPoints(scratchPoints);
        canvas.drawPath(this.bottomLeftDiagonalPath, this.shapePaint);
        canvas.restore();
        canvas.save();
        this.bottomBarPath.reset();
        // The bottom bar matches the top bar's height of about 89.73 (576.361 - 486.630), but sits
        // about 0.31 further right (277.300 against 276.986).
        this.bottomBarPath.moveTo(277.30002f, 576.361f);
        this.bottomBarPath.lineTo(311.798f, 576.361f);
        this.bottomBarPath.lineTo(311.798f, 486.62997f);
        this.bottomBarPath.lineTo(277.30002f, 486.62997f);
        this.bottomBarPath.close();
        this.bottomBarPath.setFillType(Path.FillType.WINDING);
        this.bottomBarMatrix.reset();
        this.baseCanvasMatrix.invert(this.bottomBarMatrix);
        this.bottomBarMatrix.preConcat(this.baseCanvasMatrix);
        this.bottomBarMatrix.mapPoints(scratchPoints);
        canvas.drawPath(this.bottomBarPath, this.shapePaint);
        canvas.restore();
        this.finalMatrix.reset();
        this.canvasMatrix.invert(this.finalMatrix);
        this.finalMatrix.preConcat(this.baseCanvasMatrix);
        this.finalMatrix.mapPoints(scratchPoints);
        // Drops the base offset by undoing the save made just before it was applied.
        canvas.restore();
        // Undoes the translate and scale, balancing the first save of this call.
        canvas.restore();
    }
}
