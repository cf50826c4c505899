/*
 * Builds the camera overlay for barcode scanning. It inflates the barcode overlay layout, creates
 * a quad view from a barcode preset and a point set view, wires the corner button to back
 * navigation and hides the torch button. The views then go onto the RecognizerRunnerView, with a
 * debug text view and a focus rectangle view added when the mode and settings call for them.
 */
package com.microblink.fragment.overlay;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.library.R;
import com.microblink.uisettings.BarcodeUISettings;
import com.microblink.util.Log;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectanglesView;
import com.microblink.view.viewfinder.points.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

public class BarcodeOverlayController extends BaseScanOverlayController {

    public BarcodeOverlayController(@NonNull final BarcodeUISettings barcodeUISettings, @NonNull final ScanResultListener scanResultListener) {
        super(barcodeUISettings, scanResultListener);
    }

    @Override
    @SuppressLint("InflateParams")
    protected final void configureOverlayViews(@NonNull final RecognizerRunnerView view) {
        // Inflated with a null parent because addChildView attaches the view later, which is why
        // the InflateParams lint warning is suppressed.
        this.containerView = (ViewGroup) this.mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(R.layout.mb_default_barcode_camera_overlay, null);
        // The quad view comes from a fixed barcode preset instead of a subclass hook.
        this.quadViewManager = QuadViewManagerFactory.createQuadViewFromPreset(view, QuadViewPreset.DEFAULT_CORNERS_FROM_BARCODE_SCAN_ACTIVITY);
        this.pointSetView = new PointSetView(this.mRecognizerRunnerFragment.getActivity(), null, view.getHostScreenOrientation());
        this.cornerButton = (Button) this.containerView.findViewById(R.id.defaultBackButton);
        this.cornerButton.setText(R.string.mb_home);
        this.cornerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View clickedView) {
                BarcodeOverlayController.this.onBackPressed();
            }
        });
        (this.torchButton = (Button) this.containerView.findViewById(R.id.defaultTorchButton)).setVisibility(View.GONE);
        final RecognizerBundle.RecognitionMode recognitionMode;
        // DETECTION_TEST turns quad animation off so each detected shape is drawn at once; every
        // other mode animates over 150 ms.
        if ((recognitionMode = view.getRecognizerBundle().getRecognitionMode()) == RecognizerBundle.RecognitionMode.DETECTION_TEST) {
            this.quadViewManager.setAnimationDuration(0L);
        }
        else {
            this.quadViewManager.setAnimationDuration(150L);
        }
        // Every mode except RECOGNITION triggers addDebugTextView().
        if (recognitionMode != RecognizerBundle.RecognitionMode.RECOGNITION) {
            this.addDebugTextView();
        }
        // The container goes in before the point set view, and only the container is added with
        // the second argument set to true.
        view.addChildView(this.containerView, true);
        view.addChildView(this.pointSetView, false);
        // The focus rectangle view is created only when showFocusRectangle is set.
        if (this.showFocusRectangle) {
            Log.i(this, "Enabling focus rectangle view");
            view.addChildView(this.autofocusOverlay = new FocusRectanglesView(this.mRecognizerRunnerFragment.getActivity()), false);
        }
    }
}
