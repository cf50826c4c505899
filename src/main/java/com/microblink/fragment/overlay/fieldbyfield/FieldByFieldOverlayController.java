/*
 * Runs a field by field scan on a RecognizerRunnerView, with only one field's recognizer active at
 * a time. The fragment calls onRecognizerRunnerFragmentAttached first, then
 * onRecognizerRunnerViewCreated. That call loads the first field's recognizer, inflates the layout
 * with the title, back and torch controls, and shows the first title. Each onScanningDone either
 * advances currentField, swapping in the next recognizer and title before resuming, or hands the
 * result to the listener. The camera callbacks set up the torch once the preview runs and close
 * the screen on error.
 */
package com.microblink.fragment.overlay.fieldbyfield;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.components.TorchController;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextManager;
import com.microblink.fragment.overlay.components.statusmsg.StatusTextStyler;
import com.microblink.library.R;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.FieldByFieldUISettings;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;

/**
 * Overlay of the field by field scan screen. It scans the fields of the settings' bundle one after
 * another, showing the title of the field being scanned, and tells the
 * {@link FieldByFieldResultListener} when the last field is scanned or scanning ends otherwise.
 */
public class FieldByFieldOverlayController implements ScanningOverlay, BaseCameraEventsListener {

    /**
     * currentFieldBundle and showCurrentField index this array with currentField, so it must hold
     * at least one element before the view is created.
     */
    @NonNull
    private final FieldByFieldElement[] elements;

    @NonNull
    private final FieldByFieldResultListener resultListener;

    /**
     * Starts at 0 and rises by one per scanned field, stopping at elements.length - 1 because of
     * the check in onScanningDone.
     */
    private int currentField;

    /**
     * Kept from the attach call, because onCameraPreviewStarted and onError need its activity
     * later.
     */
    private RecognizerRunnerFragment recognizerRunnerFragment;

    private RecognizerRunnerView recognizerRunnerView;

    private StatusTextManager titleManager;

    @Nullable
    private ImageView torchButton;

    public FieldByFieldOverlayController(@NonNull FieldByFieldUISettings uiSettings, @NonNull FieldByFieldResultListener resultListener) {
        this.elements = uiSettings.getFieldByFieldBundle().getElements();
        this.resultListener = resultListener;
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(@NonNull RecognizerRunnerFragment recognizerRunnerFragment, @NonNull Activity activity) {
        this.recognizerRunnerFragment = recognizerRunnerFragment;
    }

    @Override
    public void onRecognizerRunnerViewCreated(@NonNull RecognizerRunnerFragment recognizerRunnerFragment) {
        recognizerRunnerFragment.setCameraEventsListener(this);
        final Activity activity = recognizerRunnerFragment.getActivity();
        recognizerRunnerView = recognizerRunnerFragment.getRecognizerRunnerView();
        // Only the first field's recognizer runs at first; the bundle is replaced each time the
        // scan moves on.
        recognizerRunnerView.setRecognizerBundle(currentFieldBundle());

        View layout = activity.getLayoutInflater().inflate(R.layout.mb_overlay_field_by_field, recognizerRunnerView, false);
        titleManager = new StatusTextManager((TextSwitcher) layout.findViewById(R.id.fieldTitleTs),
                new StatusTextStyler.Default(R.style.MB_default_instructions_text_appearance));
        titleManager.setShouldAnimate(true);
        layout.findViewById(R.id.defaultBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        torchButton = (ImageView) layout.findViewById(R.id.defaultTorchButton);
        recognizerRunnerView.addChildView(layout, false);
        // Called last because it needs titleManager, which exists only after the layout has been
        // inflated above.
        showCurrentField();
    }

    /**
     * With three fields, a successful scan at field 0 or 1 moves to the next one; at field 2, 2 +
     * 1 < 3 is false, so the listener gets the result. An UNSUCCESSFUL type ends the scan at any
     * field.
     */
    @Override
    public void onScanningDone(@NonNull RecognitionSuccessType recognitionSuccessType) {
        // a scanned field moves the scan on to the next one; the last one ends it
        if (recognitionSuccessType != RecognitionSuccessType.UNSUCCESSFUL && currentField + 1 < elements.length) {
            ++currentField;
            // The index is raised first, so currentFieldBundle and showCurrentField both pick the
            // new field.
            recognizerRunnerView.setRecognizerBundle(currentFieldBundle());
            showCurrentField();
            // Resumes only after the bundle swap, so frames from here on go to the new field's
            // recognizer.
            recognizerRunnerView.resumeScanning(true);
        } else {
            resultListener.onScanningDone(recognitionSuccessType);
        }
    }

    @NonNull
    private RecognizerBundle currentFieldBundle() {
        // Wraps the element's own recognizer, which keeps that field's result once it is scanned,
        // so the results stay reachable through the elements.
        return new RecognizerBundle(elements[currentField].getRecognizer());
    }

    private void showCurrentField() {
        titleManager.updateStatusImmediately(elements[currentField].getTitle());
    }

    @Override
    public void onCameraPreviewStarted() {
        // the camera tells whether it has a torch only once its preview runs
        Activity activity = recognizerRunnerFragment.getActivity();
        // A new controller is made on every preview start; setup sets the torch state back to off,
        // and it returns at once if the layout had no torch button.
        new TorchController().setup(torchButton, recognizerRunnerView,
                ContextCompat.getDrawable(activity, R.drawable.mb_lightoff), ContextCompat.getDrawable(activity, R.drawable.mb_lighton));
    }

    @Override
    public void onCameraPreviewStopped() {
    }

    @Override
    public void onError(@NonNull Throwable exc) {
        // the screen can't scan, so it closes as if the user had left it
        Log.e(this, exc, "Field by field scanning can't run");
        // Uses the fragment's current activity rather than one kept earlier.
        recognizerRunnerFragment.getActivity().onBackPressed();
    }

    @Override
    public void onAutofocusFailed() {
    }

    @Override
    public void onAutofocusStarted(@Nullable Rect[] rects) {
    }

    @Override
    public void onAutofocusStopped(@Nullable Rect[] rects) {
    }
}
