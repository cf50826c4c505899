/*
 * Adapter that holds a user ClassifierCallback and forwards each onDocumentSupportStatus call to
 * it. @Keep preserves that method under its name through code shrinking so it stays callable by
 * name.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.classifier.ClassifierCallback;

public final class NativeClassifierCallback {

    @NonNull
    public ClassifierCallback mClassifierCallback;

    public NativeClassifierCallback(@NonNull ClassifierCallback classifierCallback) {
        mClassifierCallback = classifierCallback;
    }

    @Keep
    public void onDocumentSupportStatus(boolean isSupported) {
        mClassifierCallback.onDocumentSupportStatus(isSupported);
    }

}
