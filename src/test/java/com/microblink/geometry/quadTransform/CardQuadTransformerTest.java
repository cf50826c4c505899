package com.microblink.geometry.quadTransform;

import android.content.pm.ActivityInfo;

import com.microblink.geometry.Quadrilateral;
import com.microblink.hardware.orientation.Orientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CardQuadTransformerTest {

    private static Quadrilateral screen(int width, int height) {
        return new Quadrilateral(0, height, 0, width, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Checks the place of the card on the screen as QuadPainter draws it: upper-left and lower-right corners. */
    private static void assertPlaced(Quadrilateral card, float left, float top, float right, float bottom) {
        Quadrilateral sorted = card.getSortedQuad();
        assertEquals(left, sorted.getUpperLeft().getX(), 0f);
        assertEquals(top, sorted.getUpperLeft().getY(), 0f);
        assertEquals(right, sorted.getLowerRight().getX(), 0f);
        assertEquals(bottom, sorted.getLowerRight().getY(), 0f);
    }

    @Test
    public void cardIsCentredWithTheOffsetsOfItsOrientation() {
        CardQuadTransformer transformer = new CardQuadTransformer(Orientation.ORIENTATION_PORTRAIT);
        // 90% of the width, 0.6306075 as high as wide
        assertPlaced(transformer.transformQuad(screen(1000, 1600)), 50, 516, 950, 1084);

        transformer.setOrientation(Orientation.ORIENTATION_LANDSCAPE_RIGHT);
        // 60% of the height; the width follows from the ratio
        assertPlaced(transformer.transformQuad(screen(1600, 1000)), 325, 200, 1275, 800);
        // too wide for the screen: 60% of the width instead
        assertPlaced(transformer.transformQuad(screen(1000, 1600)), 200, 611, 800, 989);

        transformer.setOrientation(Orientation.ORIENTATION_UNKNOWN);
        assertPlaced(transformer.transformQuad(screen(1600, 1000)), 325, 200, 1275, 800);
        assertNull(new CardQuadTransformer(Orientation.ORIENTATION_UNKNOWN).transformQuad(screen(1600, 1000)));
    }
}
