/*
 * Extends the base OCR overlay so that, when the UI settings enable it, points from
 * machine-readable travel document detection are drawn over the camera view. The flag is read once
 * from the settings at construction. configureOverlayViews then creates the point view and adds it
 * to the recognizer view, and the detection callbacks feed or clear it. Every orientation is
 * accepted, and the quad view comes from a fixed document-scan preset.
 */
package com.microblink.fragment.overlay;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.library.R;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.uisettings.DocumentUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.points.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Overlay controller for document scanning that can optionally display detected MRZ points.
 */
public class DocumentOverlayController extends BaseOcrOverlayController {

    /**
     * Determines whether MRZ detection should be shown or not.
     */
    private boolean showMrzDetection;

    /**
     * Stays null unless the flag was set and configureOverlayViews has run, so each callback
     * checks it before use.
     */
    @Nullable
    private PointSetView mrzPointSetView;

    public DocumentOverlayController(@NonNull final DocumentUISettings uiSettings, @NonNull final ScanResultListener scanResultListener) {

        super(uiSettings, scanResultListener);
        showMrzDetection = uiSettings.getShowMrzDetection();
    }

    @Override
    protected final void configureOverlayViews(@NonNull final RecognizerRunnerView recognizerRunnerView) {

        super.configureOverlayViews(recognizerRunnerView);

        // The base views are configured first, so the point set view is added after them.
        if (showMrzDetection) {
            mrzPointSetView = new PointSetView(mRecognizerRunnerFragment.getActivity(),
                    null, recognizerRunnerView.getHostScreenOrientation(), 7,
                    mRecognizerRunnerFragment.getActivity().getResources().getColor(R.color.mb_mrz_point_color));

            recognizerRunnerView.addChildView(mrzPointSetView, false);
        }
    }

    @Override
    public void onDetectionFailed() {
        super.onDetectionFailed();

        // A failed detection removes any points still shown from an earlier MRTD detection.
        if (mrzPointSetView != null) {
            mrzPointSetView.clearDisplayedContent();
        }
    }

    @Override
    public void onPointsDetection(@NonNull final DisplayablePointsDetection points) {
        if (mrzPointSetView != null) {
            PointsType pointsType = points.getPointsType();

            // Only points of the MRTD detection type are drawn; any other type clears the earlier
            // points so stale ones do not linger.
            if (pointsType == PointsType.MRTD_DETECTION) {
                mrzPointSetView.setDisplayablePointsDetection(points);
            } else {
                mrzPointSetView.clearDisplayedContent();
            }
        }

        // The base class still receives every detection, whether or not it was drawn here.
        super.onPointsDetection(points);
    }

    @Override
    public boolean isOrientationAllowed(@NonNull final Orientation orientation) {
        // Returns true for every orientation, so this overlay rejects no rotation.
        return true;
    }

    @Override
    protected final @Nullable
    QuadViewManager createQuadViewManager(@NonNull final RecognizerRunnerView recognizerRunnerView) {
        return QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);
    }
}
