/*
 * Drives a payment card scan end to end under Robolectric. The host activity starts the scan with
 * a front-side card recognizer and card UI settings, and the test opens the scan screen the host
 * launched. It feeds that screen one frame built from a bundled image at the preview size, then
 * hands the screen's result back to the host. The asserts check that the screen showed its ad
 * image, finished after that single frame, reported RESULT_OK and left the recognizer with a Valid
 * result.
 */
package com.microblink.activity;

import android.app.Activity;
import android.view.View;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.paymentcard.PaymentCardFrontRecognizer;
import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;
import com.microblink.library.R;
import com.microblink.uisettings.BlinkCardUISettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class BlinkCardActivityTest {

    @Test
    public void unlicensedScreenShowsTheAdAndReturnsTheCard() throws Exception {
        ScanDriver.setUpDevice();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecognizerBundle bundle = new RecognizerBundle(new PaymentCardFrontRecognizer());
        host.startScan(bundle, new BlinkCardUISettings(bundle));
        BlinkCardActivity scanScreen = ScanDriver.openScanScreen(host);

        // The ad image is visible before any frame arrives, while the scan is still running.
        assertEquals(View.VISIBLE, scanScreen.findViewById(R.id.mbAdImg).getVisibility());

        ScanDriver.showFrame(scanScreen, ScanDriver.frameFromImage(HostActivity.class.getResourceAsStream("sample-card.png"),
                ScanDriver.previewSize().width, ScanDriver.previewSize().height));
        // One frame from the sample image is enough to end the scan, so the screen must already be
        // finishing here.
        assertTrue(scanScreen.isFinishing());
        ScanDriver.returnResult(host, scanScreen);

        assertEquals(Activity.RESULT_OK, (int) host.getScanResultCode());
        assertEquals(Recognizer.Result.State.Valid, ((PaymentCardFrontRecognizer) host.getRecognizerBundle().getRecognizers()[0]).getResult().getResultState());
    }
}
