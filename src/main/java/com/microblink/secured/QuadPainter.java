/*
 * Draws a quadrilateral as a white, anti-aliased, rounded rectangle outline on a canvas after
 * mapping it through the given transformer and sorting its corners.
 */
package com.microblink.secured;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.quadTransform.IQuadTransformer;

public class QuadPainter implements QuadRenderer {

    private Paint mPaint;
    private IQuadTransformer quadTransformer;

    public QuadPainter(@NonNull IQuadTransformer quadTransformer, @NonNull Context context) {
        this(quadTransformer, context.getResources());
    }

    /**
     * For a painter made before a view's context is at hand: the line thickness follows the
     * density of the device's display.
     */
    public QuadPainter(@NonNull IQuadTransformer quadTransformer) {
        this(quadTransformer, Resources.getSystem());
    }

    /**
     * Both public constructors end here, differing only in where the display metrics come from.
     */
    private QuadPainter(@NonNull IQuadTransformer quadTransformer, @NonNull Resources resources) {
        this.quadTransformer = quadTransformer;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFFFFFFFF);

        // stroke width scales with the screen density (integer division)
        int dp = resources.getDisplayMetrics().densityDpi;
        // Divides the density by 50 and rounds up, so 160 dpi gives (160 + 49) / 50 = 4 pixels and
        // 480 dpi gives 10.
        dp = (dp + 49) / 50;
        mPaint.setStrokeWidth(dp);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @NonNull
    public IQuadTransformer getQuadTransformer() {
        return quadTransformer;
    }

    @Override
    public void drawQuad(@NonNull Quadrilateral quadrilateral, @NonNull Canvas canvas) {
        Quadrilateral dstRoi = quadTransformer.transformQuad(quadrilateral).getSortedQuad();
        // Only two corners are used, so a tilted quad is drawn as the axis-aligned rectangle
        // spanned by its sorted upper-left and lower-right corners, with a corner radius of 30.
        canvas.drawRoundRect(new RectF(dstRoi.getUpperLeft().getX(), dstRoi.getUpperLeft().getY(), dstRoi.getLowerRight().getX(), dstRoi.getLowerRight().getY()), 30, 30, mPaint);
    }

    @Nullable
    @Override
    public Paint getPaint() {
        return mPaint;
    }
}
