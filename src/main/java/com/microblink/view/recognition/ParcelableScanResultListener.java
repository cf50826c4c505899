package com.microblink.view.recognition;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.RecognitionResults;

/**
 * A {@link ScanResultListener} of the older API that a host puts into a scan screen's Intent, so
 * the screen hands it each result it accepts.
 */
public interface ParcelableScanResultListener extends ScanResultListener, Parcelable {

    @Override
    void onScanningDone(@Nullable RecognitionResults results);
}
