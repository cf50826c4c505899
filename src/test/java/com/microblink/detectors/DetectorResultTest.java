/*
 * Checks that detector results, built the way native code builds them, keep their detection code,
 * aspect ratio and text form when written to a Parcel and read back. The constants describe one
 * detection: a transform that shifts by 10 and 20, a quadrilateral at that offset, and the same
 * quadrilateral moved back to the origin.
 */
package com.microblink.detectors;

import android.os.Parcel;

import com.microblink.detectors.document.DocumentDetectorResult;
import com.microblink.detectors.quad.mrtd.MRTDDetectorResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetectorResultTest {

    /**
     * Row-major 3x3 matrix: the identity plus a translation of 10 on x and 20 on y, mapping
     * TRANSFORMED corner (0, 0) to LOCATION corner (10, 20).
     */
    private static final float[] TRANSFORM = {1f, 0f, 10f, 0f, 1f, 20f, 0f, 0f, 1f};
    /**
     * Four corners as x,y pairs, forming a 100 by 63 box whose top-left corner is at (10, 20).
     */
    private static final float[] LOCATION = {10f, 20f, 110f, 20f, 110f, 83f, 10f, 83f};
    private static final float[] TRANSFORMED = {0f, 0f, 100f, 0f, 100f, 63f, 0f, 63f};

    /**
     * Writes the result and rewinds the parcel to its start so a CREATOR reads from the first
     * byte. The parcel is not recycled here.
     */
    private static Parcel written(DetectorResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void resultsBuiltByNativeCodeKeepTheirDetectionCodeThroughParcel() {
        int baseCodes = DetectorResult.DetectionCode.values().length;
        // the native side passes MRTD codes after the base codes
        MRTDDetectorResult mrz = new MRTDDetectorResult(0, baseCodes + 2, TRANSFORM, LOCATION, TRANSFORMED, 3.4f, 0L);
        // With the MRTD codes numbered after the base ones, baseCodes + 2 lands on MRZ_TD3, and
        // toString names that MRTD code rather than a base code.
        assertEquals(MRTDDetectorResult.MRTDDetectionCode.MRZ_TD3, mrz.getMRTDDetectionCode());
        MRTDDetectorResult mrzCopy = MRTDDetectorResult.CREATOR.createFromParcel(written(mrz));
        assertEquals(MRTDDetectorResult.MRTDDetectionCode.MRZ_TD3, mrzCopy.getMRTDDetectionCode());
        assertEquals(mrz.toString(), mrzCopy.toString());
        assertTrue(mrz.toString().startsWith("DetectionCode: MRZ_TD3;"));

        // A base code such as FAIL has no MRTD counterpart, so getMRTDDetectionCode gives null
        // while toString still names FAIL.
        MRTDDetectorResult failed = new MRTDDetectorResult(0, DetectorResult.DetectionCode.FAIL.ordinal(), TRANSFORM, LOCATION, TRANSFORMED, 0f, 0L);
        assertNull(failed.getMRTDDetectionCode());
        assertTrue(failed.toString().startsWith("DetectionCode: FAIL;"));

        // The last argument is the aspect ratio, 1.586, which must come back exactly, hence the
        // zero tolerance below.
        DocumentDetectorResult document = new DocumentDetectorResult(0, DetectorResult.DetectionCode.SUCCESS.ordinal(), TRANSFORM, LOCATION, TRANSFORMED, 0.9f, 1.586);
        DocumentDetectorResult documentCopy = DocumentDetectorResult.CREATOR.createFromParcel(written(document));
        assertEquals(1.586, documentCopy.getAspectRatio(), 0);
        assertEquals(document.toString(), documentCopy.toString());
        assertTrue(documentCopy.toString().startsWith("DetectionCode: SUCCESS;"));
    }
}
