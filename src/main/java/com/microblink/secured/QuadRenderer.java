/*
 * Contract for drawing a quadrilateral onto a view's canvas and for exposing the Paint used, which
 * may be null.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.geometry.Quadrilateral;

public interface QuadRenderer {
    void drawQuad(@NonNull Quadrilateral quadrilateral, @NonNull Canvas viewCanvas);

    @Nullable
    Paint getPaint();
}
