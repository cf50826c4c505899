package com.microblink.view.viewfinder;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * An interface that can be used to mark a View as an overlay for any UX Interface for detection.
 * Use this if you want to create your own UX or display different information while the scanning is performed.
 *
 */
public interface IDetectionView {

    /**
     * Get the View object that will be displayed in the ViewfinderView.
     *
     * @return View object that will be displayed in the ViewfinderView
     */
    @NonNull
    View getView();

    /**
     * Notification from overlay view that it's orientation has been set to {@code orientation}.
     * @param orientation {@code ViewfinderView}'s current orientation.
     */
    void setHostActivityOrientation(int orientation);

    /**
     * Clear the UX interface states from the interface. You can choose to do nothing here or to reset any internal
     * state that your UX may be in. You can just display a different interface, indicating that scanning has stopped.
     */
    void clearDisplayedContent();
}
