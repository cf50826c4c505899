package com.microblink.view.viewfinder.points;

import android.support.annotation.NonNull;

import com.microblink.metadata.detection.points.DisplayablePointsDetection;

/**
 * A view that shows detected points along with what it already shows.
 */
public interface IDisplayablePointsView {

    void addDisplayablePointsDetection(@NonNull DisplayablePointsDetection displayablePointsDetection);
}
