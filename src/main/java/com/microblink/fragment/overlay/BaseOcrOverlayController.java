/*
 * Base overlay for OCR-style scanning screens. It builds the default viewfinder, with back, torch
 * and help buttons plus optional point set, focus rectangle and OCR result views, and keeps these
 * in step with lifecycle, size and orientation events. Subclasses supply the quad view manager.
 * When the display mode is not NOTHING, the controller registers itself as the OCR callback, and
 * OCR results and OCR_RESULT point detections are drawn by a dots view or a chars view. The help
 * button runs helpAction when set and otherwise starts helpIntent.
 */
package com.microblink.fragment.overlay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.library.R;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.metadata.ocr.DisplayableOcrResult;
import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.uisettings.BaseOcrUISettings;
import com.microblink.uisettings.options.OcrResultDisplayMode;
import com.microblink.util.Log;
import com.microblink.view.ocrResult.IOcrResultView;
import com.microblink.view.ocrResult.OcrResultCharsView;
import com.microblink.view.ocrResult.OcrResultDotsView;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectanglesView;
import com.microblink.view.viewfinder.points.IDisplayablePointsView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;

public abstract class BaseOcrOverlayController extends BaseScanOverlayController implements OcrCallback {

    /**
     * Both help targets are read from the UI settings in the constructor; onResume shows the help
     * button only if at least one is non-null.
     */
    @Nullable
    protected Intent helpIntent;
    @Nullable
    protected Runnable helpAction;

    /**
     * Stays null until configureOverlayViews looks it up, which is why onResume and onSizeChanged
     * check it first.
     */
    @Nullable
    protected Button helpButton = null;

    /**
     * Created only when ocrResultDisplayMode is not NOTHING, so every handler below checks it for
     * null.
     */
    @Nullable
    protected IOcrResultView ocrResultView;

    @NonNull
    protected OcrResultDisplayMode ocrResultDisplayMode;

    public BaseOcrOverlayController(@NonNull final BaseOcrUISettings baseOcrUISettings, @NonNull final ScanResultListener scanResultListener) {
        super(baseOcrUISettings, scanResultListener);

        this.helpIntent = baseOcrUISettings.getHelpIntent();
        this.helpAction = baseOcrUISettings.getHelpAction();
        this.ocrResultDisplayMode = baseOcrUISettings.getOcrResultDisplayMode();

        // With NOTHING no OCR callback is registered here, so onOcrResult is not wired to this
        // controller.
        if (this.ocrResultDisplayMode != OcrResultDisplayMode.NOTHING) {
            this.mMetadataCallbacks.setOcrCallback(this);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    protected void configureOverlayViews(@NonNull final RecognizerRunnerView view) {
        // Inflated with a null parent, as in the barcode overlay, because addChildView attaches it
        // later.
        this.containerView = (ViewGroup)this.mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(R.layout.mb_default_viewfinder, null);

        // Either value may be null, so both are checked before they are used.
        this.quadViewManager = this.createQuadViewManager(view);
        this.pointSetView = this.createPointSetView(view);
        this.cornerButton = (Button) this.containerView.findViewById(R.id.defaultBackButton);
        this.cornerButton.setText(R.string.mb_home);
        this.cornerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View clickedView) {
                BaseOcrOverlayController.this.onBackPressed();
            }
        });
        (this.torchButton = (Button) this.containerView.findViewById(R.id.defaultTorchButton)).setVisibility(View.GONE);

        if (this.pointSetView != null) {
            view.addChildView(this.pointSetView, false);
        }
        // When the focus rectangle is created here, autofocusOverlay is non-null, so the check at
        // the end of this method skips a second one.
        if (this.showFocusRectangle) {
            Log.i(this, "Enabling focus rectangle view");
            this.autofocusOverlay = new FocusRectanglesView(view.getContext());
            view.addChildView(this.autofocusOverlay, false);
        }

        view.addChildView(this.containerView, true);
        view.setAnimateRotation(true);
        this.helpButton = (Button) this.containerView.findViewById(R.id.defaultHelpButton);
        this.helpButton.setText(R.string.mb_help);
        // Hidden until onResume finds out whether there is a help target to show.
        this.helpButton.setVisibility(View.GONE);
        this.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // helpAction takes precedence whenever it is set, even if helpIntent is set as
                // well.
                if (helpAction != null) {
                    helpAction.run();
                } else {
                    mRecognizerRunnerFragment.startActivity(helpIntent);
                }
            }
        });

        final RecognizerBundle.RecognitionMode recognitionMode = this.recognizerBundle.getRecognitionMode();
        if (this.quadViewManager != null) {
            // Same animation rule as the barcode overlay, but other modes animate over 300 ms
            // instead of 150 ms.
            if (recognitionMode == RecognizerBundle.RecognitionMode.DETECTION_TEST) {
                this.quadViewManager.setAnimationDuration(0L);
            }
            else {
                this.quadViewManager.setAnimationDuration(300L);
            }
        }
        if (recognitionMode != RecognizerBundle.RecognitionMode.RECOGNITION) {
            this.addDebugTextView();
        }

        if (this.ocrResultDisplayMode != OcrResultDisplayMode.NOTHING) {
            Log.i(this, "Enabling OCR result view");

            // ANIMATED_DOTS gets a dots view that also follows orientation changes through a
            // listener; every other mode except NOTHING gets a chars view.
            if (ocrResultDisplayMode == OcrResultDisplayMode.ANIMATED_DOTS) {
                OcrResultDotsView dotsView = new OcrResultDotsView(
                        mRecognizerRunnerFragment.getActivity(),
                        view.getHostScreenOrientation(),
                        view.getInitialOrientation()
                );
                view.addOrientationChangeListener(dotsView);
                this.ocrResultView = dotsView;
            } else {
                this.ocrResultView = new OcrResultCharsView(
                        mRecognizerRunnerFragment.getActivity(),
                        null,
                        view.getHostScreenOrientation()
                );
            }
            view.addChildView(ocrResultView.getView(), false);
            this.mMetadataCallbacks.setOcrCallback(this);
        }

        if (this.showFocusRectangle && this.autofocusOverlay == null) {
            Log.i(this, "Enabling focus rectangle view");
            this.autofocusOverlay = new FocusRectanglesView(this.mRecognizerRunnerFragment.getActivity());
            view.addChildView(this.autofocusOverlay, false);
        }
    }

    @Nullable
    protected abstract QuadViewManager createQuadViewManager(@NonNull final RecognizerRunnerView hostView);

    @Override
    public void onResume() {
        super.onResume();
        if (this.helpButton != null) {
            final boolean helpVisible = this.helpIntent != null || this.helpAction != null;
            // With no help target, the help button becomes INVISIBLE rather than GONE and the
            // torch button is moved to the top-right corner.
            if (helpVisible) {
                this.helpButton.setVisibility(View.VISIBLE);
            } else {
                this.helpButton.setVisibility(View.INVISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.torchButton.getLayoutParams();
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                this.torchButton.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h) {
        super.onSizeChanged(w, h);
        int margin;
        int margin2;
        // Margins are 7% of each side: for w=1080 and h=1920 this gives margin 75 and margin2 134,
        // and landscape swaps the two values.
        margin = (int) (0.07f * w);
        margin2 = (int) (0.07f * h);
        if (mRecognizerRunnerFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int tmp = margin;
            margin = margin2;
            margin2 = tmp;
        }

        // keep the help button margins proportional to the view size
        FrameLayout.LayoutParams params;
        if (helpButton != null) {
            params = (FrameLayout.LayoutParams) helpButton.getLayoutParams();
            // Params are only reset when a margin has actually changed, so repeated size callbacks
            // with the same size leave the layout untouched.
            if (params.rightMargin != margin || params.topMargin != margin2) {
                params.setMargins(margin, margin2, margin, margin2);
                helpButton.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@Nullable final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.ocrResultView != null) {
            // Keeps the OCR result drawing aligned with the host screen's current orientation;
            // onActivityFlip does the same.
            this.ocrResultView.setHostActivityOrientation(this.getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    @Override
    public void onAutofocusFailed() {
        super.onAutofocusFailed();
        if (this.ocrResultView != null) {
            // Clears old OCR drawings once focus or detection fails, so stale characters are not
            // left on screen.
            this.ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onActivityFlip() {
        super.onActivityFlip();
        if (this.ocrResultView != null) {
            this.ocrResultView.setHostActivityOrientation(this.getRecognizerRunnerView().getHostScreenOrientation());
        }
    }

    @Override
    public void onDetectionFailed() {
        super.onDetectionFailed();
        if (this.ocrResultView != null) {
            this.ocrResultView.clearDisplayedContent();
        }
    }

    @Override
    public void onPointsDetection(@NonNull final DisplayablePointsDetection displayablePointsDetection) {
        // OCR_RESULT points go to the OCR result view only if it can display points; all other
        // detections use the base handling.
        if (displayablePointsDetection.getPointsType() == PointsType.OCR_RESULT &&
                (this.ocrResultView instanceof IDisplayablePointsView)) {
            ((IDisplayablePointsView) this.ocrResultView).addDisplayablePointsDetection(displayablePointsDetection);
        }
        else {
            super.onPointsDetection(displayablePointsDetection);
        }
    }

    @Override
    public void onOcrResult(@NonNull DisplayableOcrResult displayableOcrResult) {
        // Results that arrive before the view exists are dropped.
        if (this.ocrResultView != null) {
            this.ocrResultView.addOcrResult(displayableOcrResult);
        }
    }

}
