package com.microblink.entities.recognizers.blinkid;

import android.support.annotation.NonNull;

public interface CombinedResult {

    @NonNull
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.CombinedResult";

    boolean isScanningFirstSideDone();

    boolean isDocumentDataMatch();

}
