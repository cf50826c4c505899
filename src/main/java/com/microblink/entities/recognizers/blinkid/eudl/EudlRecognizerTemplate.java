/*
 * Stores the country setting of an EU driving licence recognizer in native code: it passes the
 * EudlCountry ordinal along with the handle from getNativeContext, and maps returned codes back
 * through values(); the nested Result reads its country the same way.
 */
package com.microblink.entities.recognizers.blinkid.eudl;

import android.support.annotation.Nullable;

class EudlRecognizerTemplate {

    private EudlRecognizerTemplate() {}

    public EudlRecognizerTemplate(EudlCountry country) {
        setCountry(country);
    }

    long getNativeContext() {
        return 0L;
    }

    /**
     * get country
     * @return configured country
     */
    public EudlCountry getCountry() {
        int code = countryNativeGet(getNativeContext());

        // An out-of-range code from native code throws ArrayIndexOutOfBoundsException.
        return EudlCountry.values()[code];
    }

    public void setCountry(EudlCountry country) {
        // The country is sent as an ordinal, so reordering EudlCountry constants changes what
        // native code sees; a null country throws NullPointerException.
        countryNativeSet(getNativeContext(), country.ordinal());
    }

    private native static int countryNativeGet(long context);
    private native static void countryNativeSet(long context, int country);

    /**
     * represents result of EU driving license scanning
     */
    static class Result {

        @Nullable
        public EudlCountry getCountry() {

            // -1 means no country is available
            int code = countryNativeGet(getNativeContext());
            if (code == -1) {
                return null;
            }

            return EudlCountry.values()[code];
        }

        @Override
        public String toString() {
            return "EUDL";
        }

        long getNativeContext() {
            return 0L;
        }

        private native static int countryNativeGet(long context);
    }
}
