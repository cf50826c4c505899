/*
 * Tests the view that places a dot on each recognized character. Results are added from a separate
 * HandlerThread, as recognition does, and the start of the animations that the view posts to the
 * main looper is then run by hand, so each dot's AnimationSet can be read before any frame is
 * drawn. One test reads the fourth animation of each set, whose matrix translation gives the dot's
 * position in a 100 x 200 landscape view, and checks that no fourth dot is animated. The other
 * lets a single-dot animation finish and checks that a following two-character result still gets
 * dots.
 */
package com.microblink.view.ocrResult;

import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import com.microblink.geometry.Rectangle;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.results.ocr.CharWithVariants;
import com.microblink.results.ocr.OcrBlock;
import com.microblink.results.ocr.OcrChar;
import com.microblink.results.ocr.OcrLine;
import com.microblink.results.ocr.OcrResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OcrResultHorizontalDotsViewTest {

    /**
     * Builds a character with a 0.1 x 0.1 box whose corner is at (x, y) in frame fractions, so its
     * centre is at (x + 0.05, y + 0.05).
     */
    private static CharWithVariants charAt(float x, float y) {
        return new CharWithVariants(new OcrChar(new Rectangle(x, y, 0.1f, 0.1f), 100));
    }

    /** Adds the result on the worker thread, as recognition does, then starts the dot animations. */
    private static void addFromWorker(HandlerThread worker, final OcrResultHorizontalDotsView view, final DisplayableOcrResult result)
            throws InterruptedException {
        // The latch lets the test wait until addOcrResult has run on the worker; the five-second
        // limit makes a hang fail the test instead of blocking it.
        final CountDownLatch added = new CountDownLatch(1);
        new Handler(worker.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.addOcrResult(result);
                added.countDown();
            }
        });
        assertTrue(added.await(5, TimeUnit.SECONDS));
        // runs the posted start of the dot animations, before any animation frame
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test
    public void placesOneDotOnEachCharacterForTheHostOrientationSortedLeftToRight() throws Exception {
        final OcrResultHorizontalDotsView view = new OcrResultHorizontalDotsView(RuntimeEnvironment.getApplication(), null,
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Measuring and laying out at 100 x 200 gives the width and height that the dot positions
        // are scaled by.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
        // character centres in frame fractions: (0.15, 0.25), (0.45, 0.65), (0.75, 0.35)
        final DisplayableOcrResult result = new DisplayableOcrResult(new OcrResult(new OcrBlock[] {new OcrBlock(new OcrLine[] {
                new OcrLine(new CharWithVariants[] {charAt(0.1f, 0.2f), charAt(0.4f, 0.6f), charAt(0.7f, 0.3f)})})}), new Matrix());

        HandlerThread worker = new HandlerThread("ocr");
        worker.start();
        addFromWorker(worker, view, result);
        worker.quit();

        // a landscape host keeps the frame's axes: x = x * width, y = y * height
        float[][] expected = {{15f, 50f}, {45f, 130f}, {75f, 70f}};
        for (int i = 0; i < expected.length; i++) {
            AnimationSet animation = (AnimationSet) view.getChildAt(i).getAnimation();
            Transformation transformation = new Transformation();
            // The fourth animation of each set is initialized for a 100 x 200 parent and read at
            // time 0, and the translation in its matrix is the dot's position.
            Animation translation = animation.getAnimations().get(3);
            translation.initialize(1, 1, 100, 200);
            translation.getTransformation(0, transformation);
            float[] values = new float[9];
            transformation.getMatrix().getValues(values);
            assertArrayEquals(expected[i], new float[] {values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]}, 0.01f);
        }
        // The view has a fourth child, which must stay without an animation because the result has
        // only three characters.
        assertNull(view.getChildAt(3).getAnimation());
    }

    @Test
    public void showsTheNextResultAfterAOneCharacterResult() throws Exception {
        OcrResultHorizontalDotsView view = new OcrResultHorizontalDotsView(RuntimeEnvironment.getApplication(), null,
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        view.layout(0, 0, 100, 200);
        HandlerThread worker = new HandlerThread("ocr");
        worker.start();
        addFromWorker(worker, view, new DisplayableOcrResult(new OcrResult(new OcrBlock[] {new OcrBlock(new OcrLine[] {
                new OcrLine(new CharWithVariants[] {charAt(0.1f, 0.2f)})})}), new Matrix()));
        // the single dot's animation runs to its end
        Animation single = view.getChildAt(0).getAnimation();
        single.initialize(1, 1, 100, 200);
        single.getTransformation(0, new Transformation());
        single.getTransformation(10000, new Transformation());
        // Idling the main looper runs any work the view posted when the dot's animation ended,
        // before the next result comes in.
        shadowOf(Looper.getMainLooper()).idle();

        addFromWorker(worker, view, new DisplayableOcrResult(new OcrResult(new OcrBlock[] {new OcrBlock(new OcrLine[] {
                new OcrLine(new CharWithVariants[] {charAt(0.1f, 0.2f), charAt(0.4f, 0.6f)})})}), new Matrix()));
        // The worker is quit only after the second add, because both adds post to its looper.
        worker.quit();
        // An animation on the second dot shows that the two-character result was taken up after
        // the single-character one finished.
        assertNotNull(view.getChildAt(1).getAnimation());
    }
}
