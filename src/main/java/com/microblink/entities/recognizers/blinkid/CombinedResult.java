/*
 * Extends the combined recognition result with two flags: whether scanning of the first side is
 * done, and whether the document data matched.
 */
package com.microblink.entities.recognizers.blinkid;

import android.support.annotation.NonNull;

import com.microblink.recognizers.blinkid.CombinedRecognitionResult;

public interface CombinedResult extends CombinedRecognitionResult {

    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.CombinedResult";

    boolean isScanningFirstSideDone();

    boolean isDocumentDataMatch();

}
