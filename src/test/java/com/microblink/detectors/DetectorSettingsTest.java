/*
 * Checks document and MRTD detector settings against Parcel round trips and against argument
 * validation. roundTrip marshals a value to bytes, rebuilds it from those bytes with its CREATOR,
 * and requires the copy to marshal to the very same bytes. Any field dropped or reordered on the
 * way therefore shows up as a byte mismatch. The validation test calls constructors and setters
 * with values they reject and expects a specific exception class through assertRefused.
 */
package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.detectors.document.DocumentDetectorSettings;
import com.microblink.detectors.document.DocumentSpecification;
import com.microblink.detectors.document.DocumentSpecificationPreset;
import com.microblink.detectors.quad.mrtd.MRTDDetectorSettings;
import com.microblink.detectors.quad.mrtd.MRTDSpecification;
import com.microblink.detectors.quad.mrtd.MRTDSpecificationPreset;
import com.microblink.geometry.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DetectorSettingsTest {

    /**
     * Writes the value into a fresh parcel and returns its raw bytes. The parcel is recycled, so
     * only the byte copy outlives the call.
     */
    private static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** Sends the value through a parcel and checks that the copy writes the same bytes. */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        // The copy is rebuilt in a second parcel from the marshalled bytes alone, not from the
        // parcel the value was written to.
        byte[] bytes = marshall(value);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        // Comparing bytes checks every written field at once, without needing equals on the
        // settings types.
        assertArrayEquals(bytes, marshall(copy));
        return copy;
    }

    private static DecodingInfo decodingInfo() {
        // One decoding info with the rectangle (0.1, 0.6, 0.8, 0.3), the int 150 and the name
        // "bottom", reused wherever a valid one is needed.
        return new DecodingInfo(new Rectangle(0.1f, 0.6f, 0.8f, 0.3f), 150, "bottom");
    }

    @Test
    public void documentDetectorSettingsSurviveParcel() {
        DocumentSpecification specification = DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_ID1_CARD);
        specification.setDecodingInfos(new DecodingInfo[] {decodingInfo()});
        DocumentDetectorSettings settings = new DocumentDetectorSettings(new DocumentSpecification[] {specification});
        // A threshold of 4, read back from the copy below to show it was carried over.
        settings.setNumStableDetectionsThreshold(4);

        DocumentDetectorSettings copy = roundTrip(settings, DocumentDetectorSettings.CREATOR);
        assertEquals(4, copy.getNumStableDetectionsThreshold());

        // the decoding info inside writes the values it was built with, so equal bytes mean equal values
        Parcel parcel = Parcel.obtain();
        // Reads the written fields in order: the rectangle as a float array, then the int, then
        // the string. The asserts pin down the order in which DecodingInfo writes them.
        roundTrip(decodingInfo(), DecodingInfo.CREATOR).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertArrayEquals(new float[] {0.1f, 0.6f, 0.8f, 0.3f}, parcel.createFloatArray(), 0f);
        assertEquals(150, parcel.readInt());
        assertEquals("bottom", parcel.readString());
        parcel.recycle();
    }

    @Test
    public void mrtdDetectorSettingsSurviveParcel() {
        MRTDDetectorSettings settings = new MRTDDetectorSettings(new DecodingInfo[] {decodingInfo()});
        settings.setDetectFullDocument(true);
        // Two MRTD specifications, TD1 and TD3; the round trip must keep them along with the
        // full-document flag.
        settings.setMRTDSpecifications(new MRTDSpecification[] {
                MRTDSpecification.createFromPreset(MRTDSpecificationPreset.MRTD_SPECIFICATION_TD1),
                MRTDSpecification.createFromPreset(MRTDSpecificationPreset.MRTD_SPECIFICATION_TD3)});

        MRTDDetectorSettings copy = roundTrip(settings, MRTDDetectorSettings.CREATOR);
        assertTrue(copy.shouldDetectFullDocument());
    }

    /**
     * A no-argument callback, so each refused call can be passed in as an anonymous class.
     */
    private interface Call {
        void run();
    }

    /**
     * Passes only if the call throws a RuntimeException of exactly the expected class; a subclass
     * or another type fails the assertEquals. A normal return reaches fail, whose AssertionError
     * is an Error rather than a RuntimeException, so the catch does not swallow it.
     */
    private static void assertRefused(Class<? extends RuntimeException> expected, Call call) {
        try {
            call.run();
            fail("accepted, expected " + expected.getSimpleName());
        } catch (RuntimeException e) {
            assertEquals(expected, e.getClass());
        }
    }

    @Test
    public void invalidArgumentsAreRefused() {
        final MRTDSpecification td1 = MRTDSpecification.createFromPreset(MRTDSpecificationPreset.MRTD_SPECIFICATION_TD1);
        final MRTDDetectorSettings mrtdSettings = new MRTDDetectorSettings(1);
        final DocumentDetectorSettings documentSettings = new DocumentDetectorSettings(new DocumentSpecification[] {
                DocumentSpecification.createFromPreset(DocumentSpecificationPreset.DOCUMENT_SPECIFICATION_PRESET_A4_PORTRAIT)});

        // An empty specification array is refused by the document settings constructor.
        assertRefused(IllegalArgumentException.class, new Call() {
            public void run() {
                new DocumentDetectorSettings(new DocumentSpecification[0]);
            }
        });
        // Setting an empty decoding info array on a specification is expected to throw
        // NullPointerException.
        assertRefused(NullPointerException.class, new Call() {
            public void run() {
                td1.setDecodingInfos(new DecodingInfo[0]);
            }
        });
        // A stable detection threshold of zero is refused.
        assertRefused(IllegalArgumentException.class, new Call() {
            public void run() {
                documentSettings.setNumStableDetectionsThreshold(0);
            }
        });
        // A decoding info with 0 as its int value is refused, even with the unit rectangle (0, 0,
        // 1, 1).
        assertRefused(IllegalArgumentException.class, new Call() {
            public void run() {
                new DecodingInfo(new Rectangle(0f, 0f, 1f, 1f), 0, "whole");
            }
        });
        // Four specifications, all the same TD1 instance, are refused, while the round trip above
        // accepts two distinct ones.
        assertRefused(IllegalArgumentException.class, new Call() {
            public void run() {
                mrtdSettings.setMRTDSpecifications(new MRTDSpecification[] {td1, td1, td1, td1});
            }
        });
        // An empty specification array is refused here as well.
        assertRefused(IllegalArgumentException.class, new Call() {
            public void run() {
                mrtdSettings.setMRTDSpecifications(new MRTDSpecification[0]);
            }
        });
    }
}
