/*
 * Tilts a simulated accelerometer through all four ways of holding the device and records which
 * orientations the ScanFOV screen's recognizer view passes to its listener. Only the two landscape
 * turns are expected, right then left. Upright and upside down produce nothing.
 */
package com.microblink.activity;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.hardware.orientation.OrientationChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScanFOVTest {

    @Test
    public void scanViewFollowsTheDeviceOnlyIntoLandscape() {
        // The tilt helper is made before the activity, so the accelerometer exists when the screen
        // is built.
        DeviceTilt device = new DeviceTilt();
        ScanFOV screen = Robolectric.buildActivity(ScanFOV.class).setup().get();
        final List<Orientation> followed = new ArrayList<Orientation>();
        screen.recognizerView.setOrientationChangeListener(new OrientationChangeListener() {
            @Override
            public void onOrientationChange(Orientation orientation) {
                followed.add(orientation);
            }
        });

        device.upright();
        device.rightSideUp();
        device.upsideDown();
        device.leftSideUp();
        device.upright();

        assertEquals(Arrays.asList(Orientation.ORIENTATION_LANDSCAPE_RIGHT, Orientation.ORIENTATION_LANDSCAPE_LEFT), followed);
    }
}
