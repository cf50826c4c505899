/*
 * Scans two fields one after the other on the field-by-field screen and checks what comes back.
 * The scan is started with no recognizer bundle, only UI settings holding a field bundle of two
 * elements, each pairing a recognizer with a title. The screen's title switcher must name the
 * first field, then name the second after one frame, and a second frame finishes the screen. The
 * results are read by loading a fresh field bundle from the host's result intent, so the two
 * elements and their Valid results are checked as the intent carried them.
 */
package com.microblink.activity;

import android.app.Activity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.nigeria.NigeriaVoterIdBackRecognizer;
import com.microblink.entities.recognizers.blinkid.paymentcard.PaymentCardFrontRecognizer;
import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldBundle;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldElement;
import com.microblink.library.R;
import com.microblink.uisettings.FieldByFieldUISettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class FieldByFieldScanActivityTest {

    @Test
    public void fieldsAreScannedInTurnAndReturnedWithTheirResults() throws Exception {
        ScanDriver.setUpDevice();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // No recognizer bundle is passed; each field element carries its own recognizer and the
        // title shown while that field is scanned.
        host.startScan(null, new FieldByFieldUISettings(new FieldByFieldBundle(
                new FieldByFieldElement(new PaymentCardFrontRecognizer(), "Card number"),
                new FieldByFieldElement(new NigeriaVoterIdBackRecognizer(), "Voter ID"))));
        FieldByFieldScanActivity scanScreen = ScanDriver.openScanScreen(host);
        byte[] frame = ScanDriver.frameFromImage(HostActivity.class.getResourceAsStream("sample-card.png"),
                ScanDriver.previewSize().width, ScanDriver.previewSize().height);
        TextSwitcher title = (TextSwitcher) scanScreen.findViewById(R.id.fieldTitleTs);
        assertTrue(shows(title, "Card number"));

        // The first frame completes the card number field and moves the screen on to the voter ID
        // field instead of finishing.
        ScanDriver.showFrame(scanScreen, frame);
        assertFalse(scanScreen.isFinishing());
        assertTrue(shows(title, "Voter ID"));

        ScanDriver.showFrame(scanScreen, frame);
        assertTrue(scanScreen.isFinishing());
        ScanDriver.returnResult(host, scanScreen);

        assertEquals(Activity.RESULT_OK, (int) host.getScanResultCode());
        // An empty bundle is filled from the returned intent; both elements must come back, each
        // with a Valid result.
        FieldByFieldBundle returned = new FieldByFieldBundle();
        returned.loadFromIntent(host.getScanResultData());
        assertEquals(2, returned.getElements().length);
        for (FieldByFieldElement element : returned.getElements()) {
            assertEquals(Recognizer.Result.State.Valid, ((Recognizer.Result) element.getRecognizer().getResult()).getResultState());
        }
    }

    /** Whether one of the switcher's text views has the text; which one is shown, Robolectric doesn't track. */
    private static boolean shows(TextSwitcher switcher, String text) {
        // Checks every child of the switcher and returns true at the first whose text matches.
        // contentEquals compares the string with the view's CharSequence character by character. A
        // switcher with no children gives false.
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if (text.contentEquals(((TextView) switcher.getChildAt(i)).getText())) {
                return true;
            }
        }
        return false;
    }
}
