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
import com.microblink.view.viewfinder.IllIIIllII;
import com.microblink.view.viewfinder.points.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

public class BarcodeOverlayController extends BaseScanOverlayController {

    public BarcodeOverlayController(@NonNull final BarcodeUISettings barcodeUISettings, @NonNull final ScanResultListener scanResultListener) {
        super(barcodeUISettings, scanResultListener);
    }

    @Override
    @SuppressLint("InflateParams")
    protected final void llIIlIlIIl_3(@NonNull final RecognizerRunnerView view) {
        // Inflated with no parent because the overlay is attached later by addChildView.
        this.llIIlIlIIl_3 = (ViewGroup) this.mRecognizerRunnerFragment.getActivity().getLayoutInflater().inflate(R.layout.mb_default_barcode_camera_overlay, null);
        this.llIIlIlIIl_5 = QuadViewManagerFactory.createQuadViewFromPreset(view, QuadViewPreset.DEFAULT_CORNERS_FROM_BARCODE_SCAN_ACTIVITY);
        this.llIIlIlIIl_6 = new PointSetView(this.mRecognizerRunnerFragment.getActivity(), null, view.getHostScreenOrientation());
        this.IlIllIlIIl_3 = (Button)(Object)this.llIIlIlIIl_3.findViewById(R.id.defaultBackButton);
        this.IlIllIlIIl_3.setText(R.string.mb_home);
        this.IlIllIlIIl_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View clickedView) {
                BarcodeOverlayController.this.onBackPressed();
            }
        });
        (this.IllIIIllII = (Button)(Object)this.llIIlIlIIl_3.findViewById(R.id.defaultTorchButton)).setVisibility(8);
        final RecognizerBundle.RecognitionMode recognitionMode;
        // In DETECTION_TEST the quad jumps straight to each detection with no animation. Every
        // other mode animates over 150 ms.
        if ((recognitionMode = view.getRecognizerBundle().getRecognitionMode()) == RecognizerBundle.RecognitionMode.DETECTION_TEST) {
            this.llIIlIlIIl_5.setAnimationDuration(0L);
        }
        else {
            this.llIIlIlIIl_5.setAnimationDuration(150L);
        }
        // Every mode except RECOGNITION triggers IlIllIlIIl().
        if (recognitionMode != RecognizerBundle.RecognitionMode.RECOGNITION) {
            this.IlIllIlIIl();
        }
        // The layout is added before the point set view and the optional focus view. Its flag is
        // true, while theirs is false.
        view.addChildView(this.llIIlIlIIl_3, true);
        view.addChildView(this.llIIlIlIIl_6, false);
        // The focus rectangle view is created only when IlIllIlllI is set.
        if (this.IlIllIlllI) {
            Log.i(this, "Enabling focus rectangle view");
            view.addChildView(this.llIIlIlIIl_7 = new IllIIIllII(this.mRecognizerRunnerFragment.getActivity()), false);
        }
    }
}
