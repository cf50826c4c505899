/*
 * Checks that one successful scan adds one to the scan count kept in PingPreferences. A
 * HostActivity starts a scan with a passport recognizer, and the scan screen it opens is shown one
 * frame from a sample card picture. That screen must then be finishing, and the stored count must
 * have grown by exactly one from the value read before the scan.
 */
package com.microblink.secured;

import com.microblink.activity.BlinkIdActivity;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class UsageReporterTest {

    @Test
    public void successfulScanAddsOneToStoredScanCount() throws Exception {
        ScanDriver.setUpDevice();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PingPreferences preferences = new PingPreferences(host);
        long before = preferences.getScansCount();

        host.startScan(new RecognizerBundle(new PassportRecognizer()));
        BlinkIdActivity scanScreen = ScanDriver.openScanScreen(host);
        ScanDriver.showFrame(scanScreen, ScanDriver.frameFromImage(HostActivity.class.getResourceAsStream("sample-card.png"),
                ScanDriver.previewSize().width, ScanDriver.previewSize().height));

        assertTrue(scanScreen.isFinishing());
        assertEquals(before + 1, preferences.getScansCount());
    }
}
