package com.microblink.metadata.ocr;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

/**
 * Told of the text that OCR has read on a camera frame.
 */
public interface OcrCallback {

    /**
     * Called on the processing thread, not the UI thread.
     */
    @WorkerThread
    void onOcrResult(@NonNull DisplayableOcrResult displayableOcrResult);
}
