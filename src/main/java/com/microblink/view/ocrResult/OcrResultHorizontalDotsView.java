/*
 * Turns OCR results into a left-to-right sweep of fading dots drawn over the camera view. A non-UI
 * thread hands each result to addOcrResult, which stores it in an atomic slot and calls
 * animatePendingResult. That method asks RandomOCRDotsGenerator for up to maxDots character
 * centres, already mapped into view pixels for the host orientation and sorted by x. It then
 * builds one staggered animation per reused dot ImageView and posts them to the main-thread
 * handler. The animating flag blocks overlapping runs, and the last dot's end listener clears it
 * and reposts animatePendingResult so the newest waiting result plays next.
 */
package com.microblink.view.ocrResult;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.microblink.geometry.Rectangle;
import com.microblink.library.R;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.results.ocr.CharWithVariants;
import com.microblink.results.ocr.OcrBlock;
import com.microblink.results.ocr.OcrChar;
import com.microblink.results.ocr.OcrLine;
import com.microblink.secured.StringBuilderUtils;
import com.microblink.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@Deprecated
/**
 * OCR result view that draws horizontally placed dots at places where characters in OCR result
 * are found.
 */
public class OcrResultHorizontalDotsView extends ViewGroup implements IOcrResultView {

    /**
     * Orders point triples by their first element, the x coordinate in view pixels, so sorting
     * arranges dots left to right.
     */
    private static final class MinimalXComparator implements Comparator<float[]> {
        private MinimalXComparator() {
        }

        @Override
        public int compare(float[] lhs, float[] rhs) {
            return Float.compare(lhs[0], rhs[0]);
        }
    }

    /**
     * Selects characters from an OCR result and converts their centres into view coordinates;
     * orientation and dot limit are fixed per instance, so an orientation change swaps in a new
     * generator instead of mutating this one.
     */
    public static final class RandomOCRDotsGenerator {

        private final int maxDots;
        private final int orientation;
        private final Comparator<float[]> comparator;

        public RandomOCRDotsGenerator(final int maximalNumberOfDots, final int hostActivityOrientation) {
            this.comparator = new MinimalXComparator();
            this.maxDots = maximalNumberOfDots;
            this.orientation = hostActivityOrientation;
        }

        /**
         * Walks blocks, lines and chars twice: once to count non-null chars and once to pick the
         * chosen ones by running index. Both passes skip the same null entries so the counts
         * agree. Returns null when the result is null or holds no characters.
         */
        @Nullable
        public RandomOCRDots calculateDotPositions(@Nullable final DisplayableOcrResult displayableOcrResult, final int viewWidth, final int viewHeight) {

            if (displayableOcrResult == null) {
                return null;
            }

            // do a pre-run over OCR result, to get statistics necessary to calculate chars to display
            int charCount = 0;
            OcrBlock[] blocks = displayableOcrResult.getOcrResult().getBlocks();
            if (blocks != null) {
                for (OcrBlock block : blocks) {
                    OcrLine[] lines = block.getLines();
                    if (lines != null) {
                        for (OcrLine line : lines) {
                            CharWithVariants[] cwvs = line.getChars();
                            if (cwvs != null) {
                                for (CharWithVariants cwv : cwvs) {
                                    if (cwv != null) {
                                        ++charCount;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A null return tells animatePendingResult to skip the result without animating.
            if (charCount == 0) {
                return null;
            }
            int[] charIndices;
            // With fewer characters than dots every character gets a dot; when charCount equals
            // maxDots the else branch yields the same indices 0..maxDots-1.
            if (charCount < maxDots) {
                charIndices = new int[charCount];
                for (int i = 0; i < charCount; ++i) {
                    charIndices[i] = i;
                }
            } else {
                // calculate indices of characters we want to display
                charIndices = new int[maxDots];
                for (int i = 0; i < maxDots; ++i) {
                    // Spreads picks evenly and rounds to nearest; e.g. charCount 50, maxDots 20:
                    // i=1 gives 2.5+0.5 → 3, i=19 gives 47.5+0.5 → 48. Because charCount >=
                    // maxDots the step is at least 1, so indices strictly increase and stay below
                    // charCount, which the in-order matching below needs.
                    charIndices[i] = (int) (((float) i) / ((float) maxDots) * charCount + 0.5);
                }
            }
            Log.v(this, "charCount={}", charCount);

            // collect positions and significancy of the chosen characters
            final int numberOfChars = charIndices.length;
            // Interleaved x,y pairs, the layout Matrix.mapPoints works on in place.
            final float[] rawPositions = new float[2 * numberOfChars];
            final float[] significancy = new float[numberOfChars];
            int charCounter = 0;
            int writeIndex = 0;
            blocks = displayableOcrResult.getOcrResult().getBlocks();
            if (blocks != null) {
                for (OcrBlock block : blocks) {
                    OcrLine[] lines = block.getLines();
                    if (lines != null) {
                        for (OcrLine line : lines) {
                            CharWithVariants[] cwvs = line.getChars();
                            if (cwvs != null) {
                                for (CharWithVariants cwv : cwvs) {
                                    if (cwv != null) {
                                        // This break leaves only the innermost loop; the outer
                                        // loops keep going but every later char hits this check
                                        // again, so nothing more is written.
                                        if (writeIndex >= numberOfChars) {
                                            break; // all chars found for all blocks
                                        }
                                        // Works only because charIndices is ascending: each pick
                                        // is matched the moment the running counter reaches it.
                                        if (charIndices[writeIndex] == charCounter) {
                                            // record dot at character center
                                            OcrChar c = cwv.getChar();
                                            Rectangle pos = c.getPosition();
                                            // Dot position is the centre of the character's
                                            // rectangle in frame coordinates.
                                            rawPositions[2 * writeIndex] = pos.getX() + pos.getWidth() / 2.0f;
                                            rawPositions[2 * writeIndex + 1] = pos.getY() + pos.getHeight() / 2.0f;
                                            // Quality is scaled by 1/100, so a quality of 80 gives
                                            // 0.8; this value later sets both the dot's peak alpha
                                            // and its scale.
                                            significancy[writeIndex] = c.getQuality() / 100.f;
                                            ++writeIndex;
                                        }
                                        ++charCounter;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            final Matrix tMatrix = displayableOcrResult.getTransformMatrix();
            final float viewWidthF = viewWidth;
            final float viewHeightF = viewHeight;
            // Maps in place; the orientation cases below multiply by view size, so they treat the
            // mapped values as fractions of the frame.
            tMatrix.mapPoints(rawPositions);

            float[][] postTransformPoints = new float[rawPositions.length / 2][3];

            // where is left in this camera frame?
            switch (orientation) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: {
                    for (int i = 0, in = 0; i < postTransformPoints.length; ++i, in += 2) {
                        postTransformPoints[i][0] = rawPositions[in] * viewWidthF;
                        postTransformPoints[i][1] = rawPositions[in + 1] * viewHeightF;
                    }
                    break;
                }
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: {
                    for (int i = 0, in = 0; i < postTransformPoints.length; ++i, in += 2) {
                        postTransformPoints[i][0] = viewWidthF - rawPositions[in + 1] * viewWidthF;
                        postTransformPoints[i][1] = rawPositions[in] * viewHeightF;
                    }
                    break;
                }
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE: {
                    for (int i = 0, in = 0; i < postTransformPoints.length; ++i, in += 2) {
                        postTransformPoints[i][0] = viewWidthF - rawPositions[in] * viewWidthF;
                        postTransformPoints[i][1] = viewHeightF - rawPositions[in + 1] * viewHeightF;
                    }
                    break;
                }
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT: {
                    for (int i = 0, in = 0; i < postTransformPoints.length; ++i, in += 2) {
                        postTransformPoints[i][0] = rawPositions[in + 1] * viewWidthF;
                        postTransformPoints[i][1] = viewHeightF - rawPositions[in] * viewHeightF;
                    }
                    break;
                }
                default:
                    // Any other orientation constant fails here, when a result is processed, not
                    // when the generator is built.
                    throw new IllegalStateException(StringBuilderUtils.createBuilder("Screen orientation should be legal value and not ").append(orientation).toString());
            }

            for (int i = 0; i < postTransformPoints.length; ++i) {
                // Carrying significance as the third slot keeps it paired with its point through
                // the sort.
                postTransformPoints[i][2] = significancy[i];
            }

            // sort by x coordinate
            Arrays.sort(postTransformPoints, this.comparator);

            // The sorted values overwrite the original arrays, which are handed to RandomOCRDots.
            for (int i = 0, in = 0; i < postTransformPoints.length; ++i, in += 2) {
                rawPositions[in] = postTransformPoints[i][0];
                rawPositions[in + 1] = postTransformPoints[i][1];
                significancy[i] = postTransformPoints[i][2];
            }

            return new RandomOCRDots(rawPositions, significancy);
        }
    }

    /**
     * Holds the generator's arrays as given; count equals the number of significance entries, with
     * two position floats per dot.
     */
    static final class RandomOCRDots {

        private final float[] flattenedPositions;
        private final float[] significancy;

        RandomOCRDots(float[] flattenedPositions, float[] significancy) {
            this.flattenedPositions = flattenedPositions;
            this.significancy = significancy;
        }

        float[] getFlattenedPositions() {
            return flattenedPositions;
        }

        float[] getSignificancy() {
            return significancy;
        }

        int getCount() {
            return significancy.length;
        }

        @Override
        public String toString() {
            return StringBuilderUtils.createBuilder("RandomOCRDots{mFlattenedPositions=").append(Arrays.toString(this.flattenedPositions)).append(", mSignificancy=").append(Arrays.toString(this.significancy)).append('}').toString();
        }
    }

    /**
     * Used with the display density to turn a pixel span into inches when pacing the sweep.
     */
    public static final int DIP_PER_INCH = 160;
    public static final int DEFAULT_NUMBER_OF_DOTS = 20;

    private final int maxDots;
    /**
     * Volatile because setHostActivityOrientation may replace it while animatePendingResult reads
     * it on another thread.
     */
    private volatile RandomOCRDotsGenerator dotsGenerator;
    private final float density;
    private final android.os.Handler handler;
    /**
     * Holds only the newest result: each set overwrites whatever has not been animated yet.
     */
    private final AtomicReference<DisplayableOcrResult> pendingResult = new AtomicReference<DisplayableOcrResult>();

    /**
     * One ImageView per possible dot, created once and reused by every run; a run uses the first
     * count of them.
     */
    final ImageView[] dotViews;
    private int hostOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Width and height stay -1 until the first onLayout; a result processed before then is scaled
     * by -1.
     */
    private int viewWidth = -1;
    private int mHeight = -1;

    /**
     * Written by animation listeners on the UI thread and read by the calling thread, hence
     * volatile.
     */
    volatile boolean animating = false;

    public OcrResultHorizontalDotsView(@NonNull final Context context, @Nullable final AttributeSet attrs, int hostActivityOrientation) {
        this(context, attrs, hostActivityOrientation, DEFAULT_NUMBER_OF_DOTS);
    }

    /**
     * creates OcrResultHorizontalDotsView with given context and attributes
     */
    public OcrResultHorizontalDotsView(@NonNull final Context context, @Nullable final AttributeSet attrs, int hostActivityOrientation, final int maximalNumberOfDots) {
        // Background is set before the thread check, which runs after super, so a wrong-thread
        // call still builds the ViewGroup before throwing.
        super(context, attrs);
        this.setBackgroundColor(Color.TRANSPARENT);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("View must be created from main thread");
        }
        // Rejects any limit of 1 or less.
        if (maximalNumberOfDots <= 1) {
            throw new RuntimeException("mMaximalNumberOfDots parameter must be positive number greater than 1");
        }

        this.maxDots = maximalNumberOfDots;
        this.dotsGenerator = new RandomOCRDotsGenerator(maxDots, hostActivityOrientation);
        // Created on the main thread, as enforced above, so everything posted to it runs on the UI
        // thread.
        this.handler = new android.os.Handler();

        this.hostOrientation = hostActivityOrientation;
        this.density = context.getResources().getDisplayMetrics().density;

        // A single decoded bitmap is shared by all dot views.
        final Bitmap dotBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.mb_dot);
        this.dotViews = new ImageView[maxDots];

        for (int i = 0; i < maxDots; ++i) {
            final ImageView dot = new ImageView(context);
            dot.setImageBitmap(dotBitmap);
            // Each dot stays hidden until its animation starts.
            dot.setVisibility(View.INVISIBLE);
            this.dotViews[i] = dot;
            this.addView(dot);
            dot.setEnabled(false);
        }
    }

    /**
     * Runs on the thread that called addOcrResult, or on that thread again when the last dot's end
     * listener reposts it.
     */
    final void animatePendingResult() {
        // An early return leaves the result in pendingResult, so the run that is ending picks it
        // up.
        if (this.animating) {
            return;
        }

        // getAndSet clears the slot, so each stored result is consumed at most once.
        final DisplayableOcrResult newResult = pendingResult.getAndSet(null);
        // draw result
        if (newResult != null) {
            final RandomOCRDots dots = dotsGenerator.calculateDotPositions(newResult, viewWidth, mHeight);

            // It can be null in case of empty ocr result emitted by recognizer
            if (dots != null) {
                if (!this.animating) {
                    // Bound to the calling thread's looper, so the replay posted at the end of the
                    // run returns to that thread.
                    final Handler endHandler = new Handler();

                    Log.v(this, "{}", dots.toString());

                    final int count = dots.getCount();
                    final float[] positions = dots.getFlattenedPositions();
                    final float[] significancy = dots.getSignificancy();

                    final List<AnimationSet> animations = new ArrayList<AnimationSet>(count);

                    // Since positions are sorted by x, this is the horizontal span from the first
                    // to the last dot; a single dot gives 0.
                    final float distance = Math.abs(positions[0] - positions[positions.length - 2]); // diff on x axis
                    final float prefferredCharFrequency = 5.0f;
                    // Milliseconds between dot starts, about 300 ms per inch of span shared among
                    // the dots, but never under 5 ms. Example: span 960 px, density 2, 20 dots
                    // gives 960/2/160 = 3 inches, 3*300/20 = 45 ms.
                    final float interval = Math.max(distance / density / DIP_PER_INCH * 300f / count, prefferredCharFrequency);
                    final long FADING_DURATION = 300;
                    // Evaluates to 150 ms, so ap2 gets 300 - 2*150 = 0 ms: the dot fades in for
                    // 150 ms, then fades out over the next 150 ms.
                    final long SMALL_FADING_DURATION = Math.min(FADING_DURATION / 2, 400);

                    for (int i = 0; i < count; ++i) {
                        final ImageView dot = dotViews[i];
                        final long startTime = (long) (i * interval);
                        float startFade = 0.0f;
                        float endFade = significancy[i];
                        AlphaAnimation ap1 = new AlphaAnimation(startFade, endFade);
                        ap1.setDuration(SMALL_FADING_DURATION);
                        AlphaAnimation ap2 = new AlphaAnimation(endFade, endFade);
                        ap2.setStartOffset(SMALL_FADING_DURATION);
                        ap2.setDuration(FADING_DURATION - SMALL_FADING_DURATION * 2);
                        AlphaAnimation ap3 = new AlphaAnimation(endFade, 0.0f);
                        ap3.setDuration(SMALL_FADING_DURATION);
                        ap3.setStartOffset(FADING_DURATION - SMALL_FADING_DURATION);
                        // Start and end points are equal, so the translation just holds the dot at
                        // its target for the full 300 ms.
                        final float tx1 = positions[i * 2];
                        final float tx2 = positions[i * 2];
                        final float ty1 = positions[i * 2 + 1];
                        final float ty2 = positions[i * 2 + 1];
                        final TranslateAnimation ap4 = new TranslateAnimation(tx1, tx2, ty1, ty2);
                        ap4.setDuration(FADING_DURATION);
                        final AnimationSet animationSet = new AnimationSet(false);
                        animationSet.addAnimation(ap1);
                        animationSet.addAnimation(ap2);
                        animationSet.addAnimation(ap3);
                        animationSet.addAnimation(ap4);
                        // Staggers dot i by i*interval so the dots light up in x order.
                        animationSet.setStartOffset(startTime);

                        // A one-dot run skips this branch and takes the last-dot branch, so the
                        // flag is still cleared when it ends.
                        if (i == 0 && count > 1) {
                            animationSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    // start animating
                                    animating = true;
                                    dot.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    dot.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        } else if (i == count - 1) {
                            animationSet.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                    dot.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    dot.setVisibility(View.INVISIBLE);
                                    animating = false;
                                    // start again if there's something in pendingResult
                                    if (endHandler.getLooper().getThread().isAlive()) {
                                        endHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                animatePendingResult();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        } else {
                            animationSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    dot.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    dot.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }

                        animations.add(animationSet);
                    }

                    // Set before the run is posted, because the post and the start offsets delay
                    // onAnimationStart, and a second call in that gap must not begin an
                    // overlapping run.
                    this.animating = true;
                    // Scaling and starting animations touch views, so the work is posted to the
                    // main-thread handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            for (int i = 0; i < count; ++i) {
                                final ImageView dot = dotViews[i];
                                // Low-quality characters appear as smaller as well as fainter
                                // dots.
                                final float scale = significancy[i];
                                dot.setScaleX(scale);
                                dot.setScaleY(scale);
                            }
                            for (int i = 0; i < count; ++i) {
                                dotViews[i].startAnimation(animations.get(i));
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void addOcrResult(@NonNull DisplayableOcrResult result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            pendingResult.set(result);
            animatePendingResult();
        } else {
            throw new RuntimeException("method is intended to be called from non-UI thread");
        }
    }

    @Override
    public void setOcrResult(@NonNull DisplayableOcrResult result) {
        // Behaves like addOcrResult, including the thread restriction.
        addOcrResult(result);
    }

    /**
     * Dots hide themselves when their animations end, so there is nothing to remove here.
     */
    @Override
    public void clearDisplayedContent() {
        // no-op
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void setHostActivityOrientation(int orientation) {
        // The new generator takes effect for the next result; a run already posted keeps its old
        // positions.
        this.hostOrientation = orientation;
        this.dotsGenerator = new RandomOCRDotsGenerator(maxDots, orientation);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Each dot is a 13 dp square; at density 2 that is 26 px.
        final int side = (int) (density * 13.0f);

        // Stored so later results can be scaled to the current view size.
        this.viewWidth = this.getWidth();
        this.mHeight = this.getHeight();

        final int childCount = this.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // Every visible dot is laid out as a square centred on the view's origin, so the
                // translate animation puts the dot's centre on the computed point; at 26 px the
                // bounds are (-13, -13, 13, 13).
                child.layout(-side / 2, -side / 2,
                        side / 2, side / 2);
            }
        }
    }
}
