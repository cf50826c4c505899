package com.microblink.entities.recognizers.blinkid.mrtd;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

/**
 * A MRZ filter interface.
 */
public interface MrzFilter extends Parcelable {

    /**
     * Method that should evaluate the extracted MRZ result and decide whether
     * or not the extracted MRZ result is allowed for further processing. 
     *
     * @param recognizer recognizer holding the recognized MRZ result.
     * @return true if given MRZ result is acceptable and recognition 
     * should continue, otherwise false.
     */
    @WorkerThread
    boolean mrzFilter(@NonNull MrtdRecognizer recognizer);
}
