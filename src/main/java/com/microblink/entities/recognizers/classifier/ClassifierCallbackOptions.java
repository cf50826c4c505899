package com.microblink.entities.recognizers.classifier;

import android.support.annotation.Nullable;

/**
 * Api for setting the {@link ClassifierCallback}.
 */
public interface ClassifierCallbackOptions {

    /**
     * Sets the callback that is told whether the scanned document is supported.
     *
     * @param classifierCallback callback to be set, or null to remove it.
     */
    void setClassifierCallback(@Nullable ClassifierCallback classifierCallback);
}
