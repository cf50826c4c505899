/*
 * Shared scan screen flow: onCreate builds UI settings and an overlay controller wired to a
 * ResultListener, then hosts a RecognizerRunnerFragment. When scanning finishes, ResultListener
 * pauses the view, sets the result, lets the subclass fill the result Intent and finishes; the
 * back key ends with a cancelled result.
 */
package com.microblink.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.fieldbyfield.FieldByFieldResultListener;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.UISettings;
import com.microblink.view.recognition.ScanResultListener;

abstract class BaseScanActivity<UiSettingsType extends UISettings, ScanOverlayType extends ScanningOverlay>
                            extends Activity
                            implements RecognizerRunnerFragment.ScanningOverlayBinder {

    /**
     * This is fragment that controls scanning.
     */
    protected RecognizerRunnerFragment vRecognizerRunnerFragment;

    /**
     * Created in onCreate from the launching Intent by createUiSettings; it is null before that,
     * and the overlay controller is built from it.
     */
    protected UiSettingsType uiSettings;

    /**
     * Controller of scanning overlay. It is used as controller that maintains
     * {@link ScanningOverlay}.
     */
    protected ScanOverlayType mOverlayController;

    @Override
    @NonNull
    public ScanningOverlay getScanningOverlay() {
        return mOverlayController;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();

        uiSettings = createUiSettings(intent);

        // Built before super.onCreate, so getScanningOverlay already has a controller if a
        // fragment restored by the framework inside super.onCreate asks for it.
        mOverlayController = uiSettings.createOverlayController(this, new ResultListener());

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mb_activity_scan);

        // reconfigure hardware volume keys to control media stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        if (uiSettings.getUsingFlagSecure()) {
            // prevent screenshots, app window thumbnail (in recents list)
            // and prevent activity from appearing on non-secure displays
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // On a fresh start a new fragment is added; after recreation the framework has already
        // restored it, so it is looked up by container id instead of adding a second one.
        if (savedInstanceState == null) {
            // create RecognizerRunnerFragment
            vRecognizerRunnerFragment = new RecognizerRunnerFragment();

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.recognizer_runner_view_container, vRecognizerRunnerFragment);
            fragmentTransaction.commit();
        } else {
            // get a reference to RecognizerRunnerFragment in Activity Fragment Manager
            vRecognizerRunnerFragment = (RecognizerRunnerFragment) getFragmentManager().findFragmentById(R.id.recognizer_runner_view_container);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes the activity, so the cancelled result set here is what
        // the caller receives.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @NonNull
    protected abstract UiSettingsType createUiSettings(@NonNull Intent intent);

    protected abstract void saveBundlesToIntent(@NonNull Intent intent);

    class ResultListener implements ScanResultListener, FieldByFieldResultListener {
        @Override
        public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
            // Scanning is paused before the result is built, so the camera view stops recognizing
            // while the activity finishes.
            vRecognizerRunnerFragment.getRecognizerRunnerView().pauseScanning();
            Intent intent = new Intent();
            // the first success type cancels, the next two deliver the result
            switch (recognitionSuccessType.ordinal()) {
                case 0:
                    setResult(RESULT_CANCELED);
                    break;
                case 1:
                case 2:
                    setResult(RESULT_OK, intent);
                    break;
            }

            // Filling the Intent after setResult still reaches the caller, because the result is
            // only sent when finish() runs; for an ordinal outside 0 to 2 no setResult call is
            // made and the Activity default result applies.
            saveBundlesToIntent(intent);

            finish();
        }
    }
}
