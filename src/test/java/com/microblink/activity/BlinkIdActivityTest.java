/*
 * Checks the ID scan screen with two recognizers in one bundle: an Australian licence front
 * recognizer and a German old ID recognizer, both set to return full document images. The @Before
 * step sets up the device, starts the scan from a fresh host activity and opens the scan screen,
 * so each test begins on a screen that is scanning. The tests then show a frame from a bundled
 * image, show a blank frame, or press back. Each checks whether the screen finishes and what
 * result code and data it hands back to the host.
 */
package com.microblink.activity;

import android.app.Activity;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.australia.AustraliaDlFrontRecognizer;
import com.microblink.entities.recognizers.blinkid.germany.GermanyOldIdRecognizer;
import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;
import com.microblink.image.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class BlinkIdActivityTest {

    private HostActivity host;
    private BlinkIdActivity scanScreen;

    /**
     * Runs before each test. The options set here are the ones the first test expects to find
     * again on the returned recognizers.
     */
    @Before
    public void startScan() throws Exception {
        ScanDriver.setUpDevice();
        AustraliaDlFrontRecognizer recognizer = new AustraliaDlFrontRecognizer();
        recognizer.setReturnFullDocumentImage(true);
        recognizer.setFaceImageDpi(300);
        GermanyOldIdRecognizer olderApi = new GermanyOldIdRecognizer();
        olderApi.setReturnFullDocumentImage(true);
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.startScan(new RecognizerBundle(recognizer, olderApi));
        scanScreen = ScanDriver.openScanScreen(host);
    }

    @Test
    public void scanReturnsOkWithValidResultsAndTheirOptions() throws Exception {
        // Frames are built at the preview size, so each returned full document image is expected
        // to be exactly as wide as the preview.
        int width = ScanDriver.previewSize().width;
        int height = ScanDriver.previewSize().height;
        ScanDriver.showFrame(scanScreen, ScanDriver.frameFromImage(
                HostActivity.class.getResourceAsStream("sample-card.png"), width, height));
        assertTrue(scanScreen.isFinishing());
        ScanDriver.returnResult(host, scanScreen);

        assertEquals(Activity.RESULT_OK, (int) host.getScanResultCode());
        // Recognizers come back in the order they were passed to the bundle: index 0 is the
        // licence recognizer and index 1 is the German one.
        AustraliaDlFrontRecognizer returned = (AustraliaDlFrontRecognizer) host.getRecognizerBundle().getRecognizers()[0];
        assertEquals(Recognizer.Result.State.Valid, returned.getResult().getResultState());
        assertTrue(returned.shouldReturnFullDocumentImage());
        assertEquals(300, returned.getFaceImageDpi());
        Image image = returned.getResult().getFullDocumentImage();
        assertEquals(width, image.convertToBitmap().getWidth());
        // The face image stays null: only the full document image was asked for, and setting a
        // face image DPI of 300 alone does not make one come back.
        assertNull(returned.getResult().getFaceImage());

        GermanyOldIdRecognizer olderApi = (GermanyOldIdRecognizer) host.getRecognizerBundle().getRecognizers()[1];
        assertEquals(Recognizer.Result.State.Valid, olderApi.getResult().getResultState());
        assertEquals(width, olderApi.getResult().getFullDocumentImage().convertToBitmap().getWidth());
        assertNull(olderApi.getResult().getFaceImage());
    }

    @Test
    public void blankFrameLeavesTheScreenScanning() throws Exception {
        // A frame with nothing to recognize must not end the scan, so the screen keeps waiting for
        // further frames.
        ScanDriver.showFrame(scanScreen, ScanDriver.blankFrame(ScanDriver.previewSize().width, ScanDriver.previewSize().height));
        assertFalse(scanScreen.isFinishing());
    }

    @Test
    public void backCancelsWithNoData() {
        // Back cancels the scan: the host gets RESULT_CANCELED and no result intent at all.
        scanScreen.onBackPressed();
        ScanDriver.returnResult(host, scanScreen);
        assertEquals(Activity.RESULT_CANCELED, (int) host.getScanResultCode());
        assertNull(host.getScanResultData());
    }
}
