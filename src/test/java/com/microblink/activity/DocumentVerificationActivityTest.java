/*
 * Walks the two-sided verification screen through a full scan, using a combined recognizer that
 * returns full document images. The same frame is shown twice. After the first, the screen must
 * stay open and switch its instruction text from the front-side tooltip to the back-side one;
 * after the second, it finishes. Main looper time is advanced between steps so the screen's
 * delayed transitions run before the text is read. The result handed back to the host must be
 * Valid, mark the first side as done and carry both a front and a back image.
 */
package com.microblink.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.croatia.CroatiaCombinedRecognizer;
import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;
import com.microblink.library.R;
import com.microblink.uisettings.DocumentVerificationUISettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class DocumentVerificationActivityTest {

    @Test
    public void asksForTheBackSideAfterTheFrontAndReturnsBoth() throws Exception {
        ScanDriver.setUpDevice();
        CroatiaCombinedRecognizer recognizer = new CroatiaCombinedRecognizer();
        recognizer.setReturnFullDocumentImage(true);
        RecognizerBundle bundle = new RecognizerBundle(recognizer);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.startScan(bundle, new DocumentVerificationUISettings(bundle));
        DocumentVerificationActivity scanScreen = ScanDriver.openScanScreen(host);
        byte[] frame = ScanDriver.frameFromImage(HostActivity.class.getResourceAsStream("sample-card.png"),
                ScanDriver.previewSize().width, ScanDriver.previewSize().height);
        TextView instructions = (TextView) scanScreen.findViewById(R.id.tvStatusMsg);

        // Before any frame, and once the intro delay has passed, the status overlay is visible and
        // asks for the front side.
        letTimePass();
        assertEquals(scanScreen.getString(R.string.mb_tooltip_front_id), instructions.getText().toString());
        assertEquals(View.VISIBLE, scanScreen.findViewById(R.id.statusOverlay).getVisibility());

        ScanDriver.showFrame(scanScreen, frame);
        // Time is advanced after the first side so the flip to the back side has played out before
        // the instruction text is checked.
        letTimePass();
        assertFalse(scanScreen.isFinishing());
        assertEquals(scanScreen.getString(R.string.mb_tooltip_back_id), instructions.getText().toString());

        ScanDriver.showFrame(scanScreen, frame);
        // No waiting is needed here, because the second side ends the scan straight away.
        assertTrue(scanScreen.isFinishing());
        ScanDriver.returnResult(host, scanScreen);

        assertEquals(Activity.RESULT_OK, (int) host.getScanResultCode());
        CroatiaCombinedRecognizer.Result result = ((CroatiaCombinedRecognizer) host.getRecognizerBundle().getRecognizers()[0]).getResult();
        assertEquals(Recognizer.Result.State.Valid, result.getResultState());
        assertTrue(result.isScanningFirstSideDone());
        assertNotNull(result.getFullDocumentFrontImage());
        assertNotNull(result.getFullDocumentBackImage());
    }

    /** Long enough for a side's card flip and splash. */
    private static void letTimePass() {
        // Idles the main looper for three seconds of simulated time, running every task posted
        // with a delay that falls within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
