/*
 * Tests how an AustraliaDlFrontRecognizer's options and results carry over when it is copied:
 * through a RecognizerBundle saved into an Intent that is then parcelled, through clone, and
 * through consumeResultFrom. configuredRecognizer sets four options and assertConfigured checks
 * the same four, so the two must change together. Result fields are filled through setResultField,
 * which calls the native setter named after the field.
 */
package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcel;

import com.microblink.entities.recognizers.blinkid.australia.AustraliaDlBackRecognizer;
import com.microblink.entities.recognizers.blinkid.australia.AustraliaDlFrontRecognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.NativeEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RecognizerTest {

    /** Fills a result field as the native engine does when it recognizes a document. */
    static void setResultField(Class<?> owner, long resultContext, String field, String value) {
        // The setter's name is the field name plus NativeSet, e.g. address gives addressNativeSet.
        // It takes the result's native context as a long and the value as a String, and it returns
        // nothing.
        NativeEngine.invoke(owner, field + "NativeSet", "(JLjava/lang/String;)V", null, new Object[] {resultContext, value});
    }

    private static AustraliaDlFrontRecognizer configuredRecognizer() {
        AustraliaDlFrontRecognizer recognizer = new AustraliaDlFrontRecognizer();
        recognizer.setReturnFaceImage(true);
        recognizer.setExtractAddress(true);
        recognizer.setFaceImageDpi(350);
        // The four factors must come back from serializeToArray in this same order for
        // assertConfigured to pass.
        recognizer.setFullDocumentImageExtensionFactors(ImageExtensionFactors.createFromArray(new float[] {0.1f, 0.2f, 0.3f, 0.4f}));
        return recognizer;
    }

    private static void assertConfigured(AustraliaDlFrontRecognizer recognizer) {
        assertTrue(recognizer.shouldReturnFaceImage());
        assertTrue(recognizer.shouldExtractAddress());
        assertEquals(350, recognizer.getFaceImageDpi());
        assertArrayEquals(new float[] {0.1f, 0.2f, 0.3f, 0.4f}, recognizer.getFullDocumentImageExtensionFactors().serializeToArray(), 0f);
    }

    @Test
    public void optionsSurviveRecognizerBundleRoundTripThroughIntent() {
        AustraliaDlFrontRecognizer recognizer = configuredRecognizer();
        Intent intent = new Intent();
        new RecognizerBundle(recognizer).saveToIntent(intent);

        Parcel parcel = Parcel.obtain();
        // Writing the Intent to a Parcel and reading it back copies it the way a pass between
        // processes would, so the bundle's data must survive the flattening.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        RecognizerBundle loaded = new RecognizerBundle();
        loaded.loadFromIntent(received);
        assertEquals(1, loaded.getRecognizers().length);
        AustraliaDlFrontRecognizer copy = (AustraliaDlFrontRecognizer) loaded.getRecognizers()[0];
        // A different native context shows that the loaded recognizer is a new native object and
        // not the sender's.
        assertTrue(copy.getNativeContext() != recognizer.getNativeContext());
        assertConfigured(copy);
        // The bundle was built with no mode given, so this checks the mode it carries back by
        // default.
        assertEquals(RecognizerBundle.RecognitionMode.RECOGNITION, loaded.getRecognitionMode());
    }

    @Test
    public void dpiOutsideHundredToFourHundredIsRefused() {
        AustraliaDlFrontRecognizer recognizer = new AustraliaDlFrontRecognizer();
        // Both 100 and 400 are accepted, so the range is inclusive at both ends; after these calls
        // the DPI is 400.
        recognizer.setFullDocumentImageDpi(100);
        recognizer.setFullDocumentImageDpi(400);
        for (int dpi : new int[] {99, 401}) {
            try {
                recognizer.setFullDocumentImageDpi(dpi);
                fail("DPI " + dpi + " was accepted");
            } catch (IllegalArgumentException expected) {
                // A refused value must leave the last accepted one, 400, in place.
                assertEquals(400, recognizer.getFullDocumentImageDpi());
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void consumeResultFromRecognizerOfAnotherClassIsRefused() {
        // The two recognizers are of different classes, so the front recognizer refuses to take
        // the back one's result.
        new AustraliaDlFrontRecognizer().consumeResultFrom(new AustraliaDlBackRecognizer());
    }

    @Test
    public void cloneKeepsOptionsAndConsumeResultFromCarriesResultOver() {
        AustraliaDlFrontRecognizer recognizer = configuredRecognizer();
        setResultField(AustraliaDlFrontRecognizer.Result.class, recognizer.getResult().getNativeContext(), "address", "1 Main St");

        // Only the options are checked on the clone; the address filled above is carried over
        // below by consumeResultFrom and not by the clone.
        AustraliaDlFrontRecognizer clone = recognizer.clone();
        assertConfigured(clone);

        AustraliaDlFrontRecognizer other = new AustraliaDlFrontRecognizer();
        // A new recognizer starts with an empty address, which shows that the value checked after
        // consumeResultFrom came from the source.
        assertEquals("", other.getResult().getAddress());
        other.consumeResultFrom(recognizer);
        assertEquals("1 Main St", other.getResult().getAddress());
        // The state is still Empty, so a field filled through its native setter alone does not
        // make the result count as recognized.
        assertEquals(Recognizer.Result.State.Empty, other.getResult().getResultState());
    }
}
