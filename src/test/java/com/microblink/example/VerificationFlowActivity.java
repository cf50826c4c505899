/*
 * Supplies the app's own parts of the verification flow: a TextView overlay that the step
 * callbacks set to the step being scanned, and an optional additional step built from settings
 * read from the Intent. readAdditionalIntentExtras has to run before
 * createAdditionalStepConfiguration, because the latter returns null, and so adds no step, while
 * no settings have been read. Each overlay factory makes a new TextView and stores it in
 * stepTitle, so the title callbacks write to the overlay created last.
 */
package com.microblink.example;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.microblink.activity.BaseVerificationFlowActivity;
import com.microblink.hardware.camera.CameraType;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * A host app's verification screen: the short subclass of BaseVerificationFlowActivity an app
 * writes. Its overlay is a line naming the step being scanned. When the Intent gives settings under
 * {@link #EXTRAS_ADDITIONAL_STEP_SETTINGS}, an additional step with them follows the combined one,
 * and its result is returned under {@link #EXTRAS_ADDITIONAL_STEP_RESULT}.
 */
public class VerificationFlowActivity extends BaseVerificationFlowActivity {

    public static final String EXTRAS_ADDITIONAL_STEP_SETTINGS = "EXTRAS_ADDITIONAL_STEP_SETTINGS";
    public static final String EXTRAS_ADDITIONAL_STEP_RESULT = "EXTRAS_ADDITIONAL_STEP_RESULT";

    private RecognizerSettings additionalStepSettings;
    private TextView stepTitle;

    /**
     * stepTitle is null until an overlay method has run, so calling this earlier throws
     * NullPointerException.
     */
    public CharSequence getStepTitle() {
        return stepTitle.getText();
    }

    @Override
    protected void readAdditionalIntentExtras(@NonNull Bundle extras) {
        // getParcelable gives null when the key is absent, and that leaves the additional step
        // off.
        additionalStepSettings = extras.getParcelable(EXTRAS_ADDITIONAL_STEP_SETTINGS);
    }

    @Nullable
    @Override
    protected AdditionalStepConfiguration createAdditionalStepConfiguration() {
        if (additionalStepSettings == null) {
            return null;
        }
        return new AdditionalStepConfiguration(additionalStepSettings, new AdditionalStepEventListener() {
            @Override
            public void onStartAdditionalStep(boolean isDuringScanSession) {
                stepTitle.setText("additional step");
            }
        }) {
            @NonNull
            @Override
            public CameraType getCameraType() {
                // The additional step uses the back-facing camera.
                return CameraType.CAMERA_BACKFACE;
            }

            @NonNull
            @Override
            public View createStepCameraOverlay() {
                return createStepTitle();
            }

            @NonNull
            @Override
            public String getStepResultIntentExtraKey() {
                // The returned Intent carries the additional step's result under this key.
                return EXTRAS_ADDITIONAL_STEP_RESULT;
            }
        };
    }

    @NonNull
    @Override
    protected View createCombinedStepCameraOverlay() {
        return createStepTitle();
    }

    @Override
    protected void onStartCombinedFirstSide(boolean isDuringScanSession) {
        stepTitle.setText("front side");
    }

    @Override
    protected void onStartCombinedSecondSide(boolean isDuringScanSession, BaseRecognitionResult firstSideResults) {
        stepTitle.setText("back side");
    }

    @Override
    protected void onCameraTorchSupportStatusAvailable(boolean cameraHasTorch) {
    }

    @Override
    protected void onGlareStatus(boolean glareDetected) {
    }

    /**
     * Replaces stepTitle on every call. The combined and additional overlays each get their own
     * view, and titles go to whichever view was made last.
     */
    private View createStepTitle() {
        stepTitle = new TextView(this);
        return stepTitle;
    }
}
