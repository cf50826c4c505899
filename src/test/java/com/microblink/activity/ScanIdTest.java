package com.microblink.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;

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

        // the 320x470 view less its landscape margins (30% each way) is 224x329; too narrow for a box 60% of its
        // height and 1/0.45 as wide, so the box is 60% of its width, 134x60, centred
        device.rightSideUp();
        assertEquals(new RectF(45, 135, 179, 194), drawnBox(screen));

        // less its portrait margins (60% of the height) it is 320x188; the box is 90% of its width, 288x130, centred
        device.upright();
        assertEquals(new RectF(16, 29, 304, 159), drawnBox(screen));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeScreenGetsThePortraitOffsetsSwapped() {
        ScanId screen = Robolectric.buildActivity(ScanId.class).setup().get();

        // the 470x320 view less the swapped margins (60% of the width) is 188x320; the box is 169x76, centred
        device.upright();
        assertEquals(new RectF(10, 122, 178, 198), drawnBox(screen));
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
}
