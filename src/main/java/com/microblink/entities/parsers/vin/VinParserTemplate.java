/*
 * Declares the VIN result shape: one text field, which toString returns unchanged.
 */
package com.microblink.entities.parsers.vin;

import android.support.annotation.NonNull;

@SuppressWarnings({"unused", "RedundantIfStatement"})
class VinParserTemplate {

    class Result {

        String vin;

        @Override
        @NonNull
        public String toString() {
            return vin;
        }
    }
}
