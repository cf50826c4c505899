package com.microblink.metadata.recognition;

import android.support.annotation.WorkerThread;

/**
 * Metadata callback for notifying that first side of the document is recognized and that
 * scanning may continue with the second side of document.
 */
@WorkerThread
public interface FirstSideRecognitionCallback {
    /**
     * This method is called when the first side of document has been recognized
     * and scanning should continue with document's second side.
     * <p>
     * Remember: this method is called in non-UI thread!
     */
    void onFirstSideRecognitionFinished();
}
