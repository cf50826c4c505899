package com.microblink.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.uisettings.ActivityRunner;
import com.microblink.uisettings.BlinkIdUISettings;
import com.microblink.uisettings.UISettings;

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
        startScan(bundle, new BlinkIdUISettings(bundle));
    }

    /** Starts the scan screen of the settings; a successful scan's results are read into the bundle, if one is given. */
    public void startScan(RecognizerBundle bundle, UISettings settings) {
        recognizerBundle = bundle;
        ActivityRunner.startActivityForResult(this, SCAN_REQUEST, settings);
    }

    /**
     * Starts a scan screen of the older API (ScanFOV, ScanId, or this app's
     * VerificationFlowActivity) with the extras it reads; it returns its results in the Intent.
     */
    public void startOldScanScreen(Class<? extends Activity> screen, Bundle extras) {
        recognizerBundle = null;
        startActivityForResult(new Intent(this, screen).putExtras(extras), SCAN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCAN_REQUEST) {
            this.resultCode = resultCode;
            this.resultData = data;
            if (resultCode == RESULT_OK && recognizerBundle != null) {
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
