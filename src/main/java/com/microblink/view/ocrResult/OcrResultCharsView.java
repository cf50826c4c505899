package com.microblink.view.ocrResult;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.metadata.ocr.DisplayableOcrResult;

/**
 * Marks every character of the latest OCR result where it was read, the surer OCR is of a
 * character the stronger its mark. Results may be given from any thread.
 */
public class OcrResultCharsView extends View implements IOcrResultView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mMarkRadius;

    private int mHostActivityOrientation;

    @Nullable
    private volatile DisplayableOcrResult mResult;

    public OcrResultCharsView(@NonNull Context context, @Nullable AttributeSet attrs, int hostActivityOrientation) {
        super(context, attrs);
        mHostActivityOrientation = hostActivityOrientation;
        mMarkRadius = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.WHITE);
    }

    @Override
    public void addOcrResult(@NonNull DisplayableOcrResult result) {
        // each result read covers the whole frame, so it replaces the one shown
        setOcrResult(result);
    }

    @Override
    public void setOcrResult(@NonNull DisplayableOcrResult result) {
        mResult = result;
        postInvalidate();
    }

    @Override
    public void clearDisplayedContent() {
        mResult = null;
        postInvalidate();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setHostActivityOrientation(int orientation) {
        mHostActivityOrientation = orientation;
        postInvalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // the generator keeps every character when it may keep more than there are
        OcrResultHorizontalDotsView.RandomOCRDots marks = new OcrResultHorizontalDotsView.RandomOCRDotsGenerator(
                Integer.MAX_VALUE, mHostActivityOrientation).calculateDotPositions(mResult, getWidth(), getHeight());
        if (marks == null) {
            return;
        }
        float[] positions = marks.getFlattenedPositions();
        float[] significancy = marks.getSignificancy();
        for (int i = 0; i < marks.getCount(); ++i) {
            mPaint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, significancy[i]))));
            canvas.drawCircle(positions[2 * i], positions[2 * i + 1], mMarkRadius, mPaint);
        }
    }
}
