/*
 * Tests the verification flow screen, started the older way with a licence key and parcelled
 * recognizer settings in its extras. Each test builds a fresh host with the flow screen declared
 * under its theme. It then drives the screen by calling its metadata and scanning-done callbacks
 * directly instead of feeding frames. Finally it checks the step title, the dialogs shown and the
 * result handed back to the host. The cases are a key the screen reports as invalid, which ends in
 * RESULT_CANCELED; the front, back and additional steps in order, which end in RESULT_OK with
 * every result; and a combined result whose sides differ, which asks the user to scan again.
 */
package com.microblink.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.microblink.example.HostActivity;
import com.microblink.example.ScanDriver;
import com.microblink.example.VerificationFlowActivity;
import com.microblink.library.R;
import com.microblink.metadata.RecognitionResultMetadata;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognitionResult;
import com.microblink.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognizerSettings;
import com.microblink.recognizers.blinkid.usdl.combined.USDLCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.usdl.combined.USDLCombinedRecognizerSettings;
import com.microblink.view.recognition.RecognitionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanDriver.CapturingShadowCamera.class)
public class BaseVerificationFlowActivityTest {

    /**
     * Replaced before each test by startHost.
     */
    private HostActivity host;

    @Before
    public void startHost() throws Exception {
        ScanDriver.setUpDevice();
        ScanDriver.declareHostActivity(VerificationFlowActivity.class, R.style.MB_verification_flow_theme);
        // Robolectric's setup() takes the host through create, start and resume, so it can start a
        // screen at once.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Starts the app's verification screen as the host does: a licence key and the step settings. */
    private VerificationFlowActivity startVerification(boolean additionalStep) throws Exception {
        Bundle extras = new Bundle();
        extras.putString(BaseVerificationFlowActivity.EXTRAS_LICENSE_KEY, "a licence key");
        extras.putParcelable(BaseVerificationFlowActivity.EXTRAS_COMBINED_RECOGNIZER_SETTINGS, new USDLCombinedRecognizerSettings());
        // Without this extra the screen is given no settings for a third step.
        if (additionalStep) {
            extras.putParcelable(VerificationFlowActivity.EXTRAS_ADDITIONAL_STEP_SETTINGS, new SwedenDlFrontRecognizerSettings());
        }
        host.startOldScanScreen(VerificationFlowActivity.class, extras);
        return ScanDriver.openScanScreen(host);
    }

    /** A combined result as it comes from the native side, whose sides match or not. */
    private static BaseRecognitionResult combinedResult(boolean documentDataMatch) {
        // The parcel is written in the layout createFromParcel reads: a bundle carrying the match
        // flag, then a two-element boolean array left all false.
        Bundle data = new Bundle();
        data.putBoolean("documentBothSidesMatch", documentDataMatch);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(data);
        parcel.writeBooleanArray(new boolean[] {false, false});
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        BaseRecognitionResult result = USDLCombinedRecognitionResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    private static RecognitionResults successful(BaseRecognitionResult result) {
        // Wraps one result as a successful RecognitionResults, the form the older onScanningDone
        // takes.
        return new RecognitionResults(new BaseRecognitionResult[] {result}, RecognitionType.SUCCESSFUL);
    }

    private static void press(Dialog dialog, int button) {
        ((android.support.v7.app.AlertDialog) dialog).getButton(button).performClick();
        // The click's effects, such as finishing or resetting the step, may run through the main
        // looper; idling it runs them before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownMessage(Dialog dialog) {
        // android.R.id.message is the TextView that holds an AlertDialog's message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void hostStartEndsInTheInvalidLicenceMessageAndCanceled() throws Exception {
        VerificationFlowActivity screen = startVerification(false);

        // No frame or callback is needed; the dialog is already showing once the screen has been
        // started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.InvalidLicense), shownMessage(dialog));
        // After the neutral button the screen finishes and the host receives RESULT_CANCELED.
        press(dialog, DialogInterface.BUTTON_NEUTRAL);

        assertTrue(screen.isFinishing());
        ScanDriver.returnResult(host, screen);
        assertEquals(Activity.RESULT_CANCELED, (int) host.getScanResultCode());
    }

    @Test
    public void stepsGoFromFrontToBackToTheAdditionalStepAndReturnTheResults() throws Exception {
        VerificationFlowActivity screen = startVerification(true);
        assertEquals("front side", screen.getStepTitle().toString());

        // Metadata holding a combined result, not a scanning-done call, moves the step from front
        // to back.
        screen.onMetadataAvailable(new RecognitionResultMetadata(new USDLCombinedRecognitionResult(0, false, false)));
        assertEquals("back side", screen.getStepTitle().toString());

        BaseRecognitionResult combined = combinedResult(true);
        // A successful combined result whose sides match moves to the additional step and leaves
        // the screen running.
        screen.onScanningDone(successful(combined));
        assertEquals("additional step", screen.getStepTitle().toString());
        assertFalse(screen.isFinishing());

        // Only the additional step's result finishes the screen.
        screen.onScanningDone(successful(new SwedenDlFrontRecognitionResult(0, false, false)));
        assertTrue(screen.isFinishing());
        ScanDriver.returnResult(host, screen);
        assertEquals(Activity.RESULT_OK, (int) host.getScanResultCode());
        Intent data = host.getScanResultData();
        assertTrue(data.getParcelableExtra(BaseVerificationFlowActivity.EXTRAS_COMBINED_RECOGNITION_RESULT) instanceof USDLCombinedRecognitionResult);
        assertTrue(data.getParcelableExtra(VerificationFlowActivity.EXTRAS_ADDITIONAL_STEP_RESULT) instanceof SwedenDlFrontRecognitionResult);
        // The general results extra holds the combined step's results: its first entry is the
        // combined result, not the additional one.
        RecognitionResults results = data.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");
        assertEquals(RecognitionType.SUCCESSFUL, results.getRecognitionType());
        assertTrue(results.getRecognitionResults()[0] instanceof USDLCombinedRecognitionResult);
    }

    @Test
    public void combinedResultWhoseSidesDoNotMatchAsksToScanAgain() throws Exception {
        VerificationFlowActivity screen = startVerification(true);
        screen.onMetadataAvailable(new RecognitionResultMetadata(new USDLCombinedRecognitionResult(0, false, false)));

        // Same path as the success test up to the back side, but this combined result reports
        // sides that do not match.
        screen.onScanningDone(successful(combinedResult(false)));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.mbDataNotMatchMsg), shownMessage(dialog));
        // The positive button sends the flow back to the front side without finishing the screen.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("front side", screen.getStepTitle().toString());
        assertFalse(screen.isFinishing());
    }
}
