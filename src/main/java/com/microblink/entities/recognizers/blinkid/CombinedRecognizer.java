/*
 * Contract for recognizers that hand out one non-null combined result object.
 */
package com.microblink.entities.recognizers.blinkid;

import android.support.annotation.NonNull;

public interface CombinedRecognizer {

    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.CombinedRecognizer";

    @NonNull
    CombinedResult getCombinedResult();
}
