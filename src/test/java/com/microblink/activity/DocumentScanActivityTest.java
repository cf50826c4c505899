/*
 * Runs one passport scan through the document scan screen. The host starts it with a passport
 * recognizer and document UI settings, and the test opens the launched screen. It shows one frame
 * built from a bundled image at the preview size and passes the finishing screen's result back to
 * the host. It then expects RESULT_OK and a Valid result on the first recognizer of the host's
 * bundle.
 */
package com.microblink.activity;

import android.app.Activity;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;
import com.microblink.uisettings.DocumentUISettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class DocumentScanActivityTest {

    @Test
    public void scanReturnsOkWithValidResult() throws Exception {
        ScanDriver.setUpDevice();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecognizerBundle bundle = new RecognizerBundle(new PassportRecognizer());
        host.startScan(bundle, new DocumentUISettings(bundle));
        DocumentScanActivity scanScreen = ScanDriver.openScanScreen(host);

        ScanDriver.showFrame(scanScreen, ScanDriver.frameFromImage(HostActivity.class.getResourceAsStream("sample-card.png"),
                ScanDriver.previewSize().width, ScanDriver.previewSize().height));
        assertTrue(scanScreen.isFinishing());
        ScanDriver.returnResult(host, scanScreen);

        assertEquals(Activity.RESULT_OK, (int) host.getScanResultCode());
        // The recognizer is read through its generic type, so its result has to be cast to
        // Recognizer.Result before the state can be read.
        Recognizer<?> returned = host.getRecognizerBundle().getRecognizers()[0];
        assertEquals(Recognizer.Result.State.Valid, ((Recognizer.Result) returned.getResult()).getResultState());
    }
}
