package com.microblink.recognizers.settings;

import android.support.annotation.NonNull;

/**
 * What one scan with the older recognizers uses: their settings and how long a scan may take.
 */
public class RecognitionSettings {

    @NonNull
    private RecognizerSettings[] mRecognizerSettingsArray = new RecognizerSettings[0];
    private int mNumMsBeforeTimeout;

    /**
     * @param numMsBeforeTimeout milliseconds after which a scan that has found nothing ends
     */
    public void setNumMsBeforeTimeout(int numMsBeforeTimeout) {
        mNumMsBeforeTimeout = numMsBeforeTimeout;
    }

    public int getNumMsBeforeTimeout() {
        return mNumMsBeforeTimeout;
    }

    public void setRecognizerSettingsArray(@NonNull RecognizerSettings[] recognizerSettingsArray) {
        mRecognizerSettingsArray = recognizerSettingsArray;
    }

    @NonNull
    public RecognizerSettings[] getRecognizerSettingsArray() {
        return mRecognizerSettingsArray;
    }
}
