package com.microblink.entities.recognizers.classifier;

import android.os.Parcelable;

/**
 * Callback interface that is told whether the document being scanned is supported.
 */
public interface ClassifierCallback extends Parcelable {

    /**
     * Method that will be called when the support status of the scanned document is known.
     *
     * @param supported <code>true</code> if the document is supported, <code>false</code> otherwise.
     */
    void onDocumentSupportStatus(boolean supported);
}
