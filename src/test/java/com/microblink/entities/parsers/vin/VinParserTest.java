/*
 * Checks that a VinParser carries its parsed VIN across an Android Parcel, and that clearing the
 * copy's result leaves the original's result as it was.
 */
package com.microblink.entities.parsers.vin;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.NativeEngine;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VinParserTest {

    @Test
    public void survivesParcelRoundTripAndClearResultEmptiesIt() {
        VinParser parser = new VinParser();
        // the native engine fills the result as it parses
        NativeEngine.invoke(VinParser.Result.class, "vinNativeSet", "(JLjava/lang/String;)V", null,
                new Object[] {parser.getResult().getNativeContext(), "1M8GDM9AXKP042788"});

        Parcel parcel = Parcel.obtain();
        parser.writeToParcel(parcel, 0);
        // Rewinding to the start is needed so that createFromParcel reads what writeToParcel just
        // wrote.
        parcel.setDataPosition(0);
        VinParser copy = VinParser.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("1M8GDM9AXKP042788", copy.getResult().getVin());
        copy.clearResult();
        assertEquals("", copy.getResult().getVin());
        // The original keeps its VIN after the copy is cleared, so the two results must not share
        // their stored VIN.
        assertEquals("1M8GDM9AXKP042788", parser.getResult().getVin());
    }
}
