package com.microblink.secured;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.microblink.geometry.Point;
import com.microblink.geometry.Quadrilateral;

/**
 * Utility class that renders quadrilateral with lines on its corners (similar to brackets)
 * onto provided canvas.
 */
public class QuadrilateralPainter implements QuadRenderer {

    /**
     * Fraction of each edge that is drawn as a bracket from its corner.
     */
    private float strokeRatio = 0.3f; // 0.3 -> 30%

    /**
     * Length of the bracket in pixels. Non-positive value means the length is computed.
     */
    private int cornerLength = -1;

    /**
     * Used for drawing lines on canvas.
     */
    private Paint mPaint;

    /**
     * Creates new painter for drawing quads' corners (similar to brackets) instead of full quad.
     * Default stroke ratio is 0.3 which means that each bracket covers at most 30% of its edge.
     *
     * @param ctx Context whose screen density determines the line thickness.
     */
    public QuadrilateralPainter(@NonNull final Context ctx) {
        this(ctx.getResources());
    }

    /**
     * For a painter made before a view's context is at hand: the line thickness follows the
     * density of the device's display.
     */
    public QuadrilateralPainter() {
        this(Resources.getSystem());
    }

    private QuadrilateralPainter(@NonNull final Resources resources) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final int density = resources.getDisplayMetrics().densityDpi;
        // Map density to line thickness: one pixel per 50 dpi, rounded up.
        final int width = (50 + density - 1) / 50;

        // Worked numbers: 160 dpi gives (50 + 159) / 50 = 4 px, and 480 dpi gives 529 / 50 = 10
        // px.
        mPaint.setStrokeWidth(width);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @NonNull
    @Override
    public Paint getPaint() {
        return mPaint;
    }

    /**
     * Sets explicit corner line length. Allows this class to be used on different screen sizes.
     *
     * @param length Line length in pixels.
     */
    public void setCornerLength(final int length) {
        // A zero or negative length brings back the length computed from the stroke ratio and the
        // canvas size.
        this.cornerLength = length;
    }

    /**
     * Fraction of side length drawn in each corner (<=1).
     *
     * @param ratio fraction, should be <= 1
     */
    public void setStrokeRatio(final float ratio) {
        this.strokeRatio = ratio;
    }

    /**
     * Renders quadrilateral onto given canvas.
     *
     * @param quad   Quad that is to be rendered.
     * @param canvas Canvas onto to render quad.
     */
    @Override
    public void drawQuad(@NonNull final Quadrilateral quad, @NonNull final Canvas canvas) {
        // Max corner length is 1/8 of the larger canvas dimension.
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        // Integer division happens before the max. For example, a 1080 x 1920 canvas caps brackets
        // at max(135, 240) = 240 px.
        final float maxCornerLength = Math.max(width / 8, height / 8);

        // Direction vectors along each edge, scaled by the stroke ratio.
        final Point xVector = quad.getUpperRight().operatorMinus(quad.getUpperLeft()).operatorMultiply(strokeRatio);
        final Point yVector = quad.getLowerLeft().operatorMinus(quad.getUpperLeft()).operatorMultiply(strokeRatio);
        final Point oppositeXVector = quad.getLowerRight().operatorMinus(quad.getLowerLeft()).operatorMultiply(strokeRatio);
        final Point oppositeYVector = quad.getLowerRight().operatorMinus(quad.getUpperRight()).operatorMultiply(strokeRatio);

        final float limit;
        final Point xVec;
        final Point yVec;
        final Point oXVec;
        final Point oYVec;
        // An explicit positive length takes precedence, and the canvas-based cap does not apply in
        // this branch.
        if (cornerLength > 0) {
            xVec = xVector.normalize(cornerLength);
            yVec = yVector.normalize(cornerLength);
            oXVec = oppositeXVector.normalize(cornerLength);
            oYVec = oppositeYVector.normalize(cornerLength);
        } else {
            // Limit is the shortest of the scaled edge vectors and the max corner length.
            float minLen = Math.min(maxCornerLength, xVector.norm());
            minLen = Math.min(minLen, yVector.norm());
            minLen = Math.min(minLen, oppositeXVector.norm());
            minLen = Math.min(minLen, oppositeYVector.norm());
            limit = minLen;
            xVec = xVector.clamp(minLen);
            yVec = yVector.clamp(minLen);
            oXVec = oppositeXVector.clamp(minLen);
            oYVec = oppositeYVector.clamp(limit);
        }

        // Set the right color.
        mPaint.setColor(quad.getColor());

        // Draw corner brackets in each quad's corner.
        Point edge = quad.getUpperLeft().operatorPlus(xVec);
        canvas.drawLine(quad.getUpperLeft().getX(), quad.getUpperLeft().getY(), edge.getX(), edge.getY(), mPaint);
        edge = quad.getUpperLeft().operatorPlus(yVec);
        canvas.drawLine(quad.getUpperLeft().getX(), quad.getUpperLeft().getY(), edge.getX(), edge.getY(), mPaint);

        // xVector runs from upper-left to upper-right, yVector from upper-left to lower-left, and
        // the opposite vectors run toward lower-right. At each far end a vector is subtracted so
        // the bracket points back along its edge.
        edge = quad.getUpperRight().operatorMinus(xVec);
        canvas.drawLine(quad.getUpperRight().getX(), quad.getUpperRight().getY(), edge.getX(), edge.getY(), mPaint);
        edge = quad.getUpperRight().operatorPlus(oYVec);
        canvas.drawLine(quad.getUpperRight().getX(), quad.getUpperRight().getY(), edge.getX(), edge.getY(), mPaint);

        edge = quad.getLowerLeft().operatorMinus(yVec);
        canvas.drawLine(quad.getLowerLeft().getX(), quad.getLowerLeft().getY(), edge.getX(), edge.getY(), mPaint);
        edge = quad.getLowerLeft().operatorPlus(oXVec);
        canvas.drawLine(quad.getLowerLeft().getX(), quad.getLowerLeft().getY(), edge.getX(), edge.getY(), mPaint);

        edge = quad.getLowerRight().operatorMinus(oYVec);
        canvas.drawLine(quad.getLowerRight().getX(), quad.getLowerRight().getY(), edge.getX(), edge.getY(), mPaint);
        edge = quad.getLowerRight().operatorMinus(oXVec);
        canvas.drawLine(quad.getLowerRight().getX(), quad.getLowerRight().getY(), edge.getX(), edge.getY(), mPaint);
    }
}
