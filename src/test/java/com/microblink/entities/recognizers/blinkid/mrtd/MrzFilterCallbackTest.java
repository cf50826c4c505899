/*
 * Checks that MrzFilterCallback calls the wrapped MrzFilter with the template it was built with,
 * and returns the filter's own answer.
 */
package com.microblink.entities.recognizers.blinkid.mrtd;

import android.os.Parcel;
import android.support.annotation.NonNull;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class MrzFilterCallbackTest {

    @Test
    public void filterOfATemplateIsHandedTheTemplate() {
        // A one-element array lets the anonymous class record its argument, since it can only
        // capture effectively final locals.
        final MrtdRecognizer[] seen = new MrtdRecognizer[1];
        MrzFilter filter = new MrzFilter() {
            @Override
            public boolean mrzFilter(@NonNull MrtdRecognizer recognizer) {
                seen[0] = recognizer;
                // Returning false shows that the callback passes the filter's answer through
                // instead of returning a fixed value.
                return false;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            // The filter is never parcelled in this test, so writeToParcel writes nothing.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        };
        MrtdRecognizerTemplate template = new MrtdRecognizerTemplate();
        assertFalse(new MrzFilterCallback(filter, template).mrzFilter());
        assertSame(template, seen[0]);
    }
}
