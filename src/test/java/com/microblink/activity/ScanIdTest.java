package com.microblink.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;

import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.quadTransform.IdQuadTransformer;
import com.microblink.hardware.orientation.Orientation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanIdTest {

    private DeviceTilt device;

    @Before
    public void setUpDevice() {
        device = new DeviceTilt();
    }

    @Test
    public void viewfinderTurnsWithTheDeviceOnAPortraitScreen() {
        ScanId screen = Robolectric.buildActivity(ScanId.class).setup().get();

        device.rightSideUp();
        assertEquals(expectedBox(screen, Orientation.ORIENTATION_LANDSCAPE_RIGHT, 0.3, 0.3), drawnBox(screen));

        device.upright();
        assertEquals(expectedBox(screen, Orientation.ORIENTATION_PORTRAIT, 0, 0.6), drawnBox(screen));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeScreenGetsThePortraitOffsetsSwapped() {
        ScanId screen = Robolectric.buildActivity(ScanId.class).setup().get();

        device.upright();
        assertEquals(expectedBox(screen, Orientation.ORIENTATION_PORTRAIT, 0.6, 0), drawnBox(screen));
    }

    /** The box the screen's viewfinder draws once it has moved. */
    private static RectF drawnBox(ScanId screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final RectF[] drawn = new RectF[1];
        screen.quadView.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn[0] = new RectF(rect);
            }
        });
        return drawn[0];
    }

    /** The ID box for a device orientation, on the viewfinder quad that leaves out the given margins. */
    private static RectF expectedBox(ScanId screen, Orientation orientation, double horizontalMargin, double verticalMargin) {
        int width = screen.quadView.getWidth();
        int height = screen.quadView.getHeight();
        float left = (float) (width * horizontalMargin / 2);
        float top = (float) (height * verticalMargin / 2);
        Quadrilateral quad = new Quadrilateral(top, height - top, left, width - left, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Quadrilateral box = new IdQuadTransformer(0.45f, orientation).transformQuad(quad).getSortedQuad();
        return new RectF(box.getUpperLeft().getX(), box.getUpperLeft().getY(), box.getLowerRight().getX(), box.getLowerRight().getY());
    }
}
