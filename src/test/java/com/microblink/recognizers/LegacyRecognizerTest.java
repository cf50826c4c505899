/*
 * Checks the older recognizer settings and the recognizers that wrap them. Settings are written to
 * a Parcel and rebuilt through their CREATOR. A wrapper recognizer travels in a RecognizerBundle
 * saved into an Intent, which is itself parcelled. Each copy must get a different native context
 * yet keep every option that was set. Further tests drive a wrapper's result state by handing it
 * legacy results, check the DPI limit, and rebuild Austrian results from a hand-written parcel to
 * check how height is parsed.
 */
package com.microblink.recognizers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.malaysia.MyKadFrontRecognizer;
import com.microblink.entities.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognizer;
import com.microblink.recognizers.blinkid.austria.back.AustrianIDBackSideRecognitionResult;
import com.microblink.recognizers.blinkid.austria.combined.AustrianIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.germany.front.GermanIDFrontSideRecognizerSettings;
import com.microblink.recognizers.blinkid.malaysia.ikad.IKadRecognizerSettings;
import com.microblink.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognitionResult;
import com.microblink.recognizers.blinkid.unitedArabEmirates.front.UnitedArabEmiratesIDFrontRecognizerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.NativeEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class LegacyRecognizerTest {

    @Test
    public void settingsSurviveParcelRoundTripWithTheirOptions() {
        GermanIDFrontSideRecognizerSettings settings = new GermanIDFrontSideRecognizerSettings();
        settings.setExtractCanNumber(false);
        settings.setReturnSignatureImage(true);
        settings.setFullDocumentImageExtensionFactors(ImageExtensionFactors.createFromArray(new float[] {0.1f, 0.2f, 0.3f, 0.4f}));

        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GermanIDFrontSideRecognizerSettings copy = GermanIDFrontSideRecognizerSettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // A different native context shows that the copy got its own native object instead of
        // sharing the original's handle.
        assertNotEquals(settings.getNativeContext(), copy.getNativeContext());
        assertFalse(copy.shouldExtractCanNumber());
        assertTrue(copy.shouldReturnSignatureImage());
        // A tolerance of 0 requires the four factors to come back exactly and in the order they
        // were given.
        assertArrayEquals(new float[] {0.1f, 0.2f, 0.3f, 0.4f}, copy.getFullDocumentImageExtensionFactors().serializeToArray(), 0f);
    }

    @Test
    public void wrapperKeepsItsLegacySettingsThroughRecognizerBundleIntent() {
        MyKadFrontRecognizer recognizer = new MyKadFrontRecognizer();
        recognizer.setReturnFaceImage(true);
        recognizer.setExtractArmyNumber(true);
        recognizer.setFullDocumentImageDpi(250);
        Intent intent = new Intent();
        // The bundle is stored inside the Intent, so parcelling the Intent must carry the
        // recognizer's settings with it.
        new RecognizerBundle(recognizer).saveToIntent(intent);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        RecognizerBundle loaded = new RecognizerBundle();
        loaded.loadFromIntent(received);

        // The one recognizer that was saved comes back first and must keep its wrapper type, or
        // the cast fails.
        MyKadFrontRecognizer copy = (MyKadFrontRecognizer) loaded.getRecognizers()[0];
        assertNotEquals(recognizer.getNativeContext(), copy.getNativeContext());
        assertTrue(copy.shouldReturnFaceImage());
        assertTrue(copy.shouldExtractArmyNumber());
        assertEquals(250, copy.getFullDocumentImageDpi());
    }

    @Test
    public void wrapperResultStateFollowsItsLegacyResult() {
        SwedenDlFrontRecognizer recognizer = new SwedenDlFrontRecognizer();
        // The result object is fetched once and kept; each pass of the loop below changes its
        // state in place through its native context.
        SwedenDlFrontRecognizer.Result result = recognizer.getResult();
        assertEquals(Recognizer.Result.State.Empty, result.getResultState());

        // Each row is {isEmpty, isUncertain} for the legacy result: {true, false} must read as
        // Empty, {false, true} as Uncertain and {false, false} as Valid.
        boolean[][] emptyAndUncertain = {{true, false}, {false, true}, {false, false}};
        Recognizer.Result.State[] expected = {Recognizer.Result.State.Empty, Recognizer.Result.State.Uncertain, Recognizer.Result.State.Valid};
        for (int i = 0; i < expected.length; ++i) {
            // the native side hands the wrapper the legacy result it built
            SwedenDlFrontRecognitionResult legacyResult = new SwedenDlFrontRecognitionResult(0, emptyAndUncertain[i][0], emptyAndUncertain[i][1]);
            // Calls the static native method legacyResultNativeSet (null self) with the result's
            // native context and the legacy result; NativeEngine stores the legacy result under
            // the key legacyResult for that context.
            NativeEngine.invoke(BaseLegacyRecognizerWrapper.Result.class, "legacyResultNativeSet", "(JLjava/lang/Object;)V",
                    null, new Object[] {result.getNativeContext(), legacyResult});
            assertEquals(expected[i], result.getResultState());
        }
    }

    @Test
    public void dpiValidatorRefusesDpiOutOfRange() {
        UnitedArabEmiratesIDFrontRecognizerSettings settings = new UnitedArabEmiratesIDFrontRecognizerSettings();
        // 400 is accepted and 401 is refused, so 400 is the top of the allowed range; the refused
        // value must leave the stored 400 in place.
        settings.setFullDocumentImageDPI(400);
        try {
            settings.setFullDocumentImageDPI(401);
            fail("DPI 401 was accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals(400, settings.getFullDocumentImageDPI());
        }
    }

    @Test
    public void iKadSettingsKeepEveryExtractFlagThroughParcel() {
        IKadRecognizerSettings settings = new IKadRecognizerSettings();
        settings.setExtractSex(true);
        settings.setExtractNationality(true);
        settings.setExtractExpiryDate(true);
        settings.setExtractPassportNumber(true);

        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IKadRecognizerSettings copy = IKadRecognizerSettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(copy.shouldExtractSex());
        assertTrue(copy.shouldExtractNationality());
        assertTrue(copy.shouldExtractExpiryDate());
        assertTrue(copy.shouldExtractPassportNumber());
    }

    /** A result as it comes out of a parcel, holding the given values. */
    private static <T> T resultOf(Parcelable.Creator<T> creator, String key, String value) {
        Bundle values = new Bundle();
        values.putString(key, value);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(values);
        // The result is parcelled as a Bundle followed by a boolean array of two values, both
        // false here, and the CREATOR reads them back in that order.
        parcel.writeBooleanArray(new boolean[] {false, false});
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    @Test
    public void austrianHeightIsZeroWhenTooShortForItsUnit() {
        // A value with its unit such as "176 cm" gives 176; "7", too short to hold a unit, gives 0
        // from the back-side result and from the combined result, each under its own key.
        assertEquals(176, resultOf(AustrianIDBackSideRecognitionResult.CREATOR, "AusIDHeight.Height", "176 cm").getHeight());
        assertEquals(0, resultOf(AustrianIDBackSideRecognitionResult.CREATOR, "AusIDHeight.Height", "7").getHeight());
        assertEquals(0, resultOf(AustrianIDCombinedRecognitionResult.CREATOR, "AusIDCombinedHeight", "7").getHeight());
    }
}
