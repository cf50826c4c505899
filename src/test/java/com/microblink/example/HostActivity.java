package com.microblink.example;

import android.app.Activity;
import android.content.Intent;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.uisettings.ActivityRunner;
import com.microblink.uisettings.BlinkIdUISettings;

/**
 * A host app's screen: it starts the scan screen for a bundle of recognizers and reads the
 * recognizers with their results back from the Intent the scan screen returns.
 */
public class HostActivity extends Activity {

    static final int SCAN_REQUEST = 1;

    RecognizerBundle recognizerBundle;
    Integer resultCode;
    Intent resultData;

    public void startScan(RecognizerBundle bundle) {
        recognizerBundle = bundle;
        ActivityRunner.startActivityForResult(this, SCAN_REQUEST, new BlinkIdUISettings(bundle));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCAN_REQUEST) {
            this.resultCode = resultCode;
            this.resultData = data;
            if (resultCode == RESULT_OK) {
                recognizerBundle.loadFromIntent(data);
            }
        }
    }

    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    public Integer getScanResultCode() {
        return resultCode;
    }

    public Intent getScanResultData() {
        return resultData;
    }
}
