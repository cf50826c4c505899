package com.microblink.fragment.overlay.listener.verification;

import android.support.annotation.NonNull;

/**
 * Listener for receiving overlay title updates. You should update your activity or fragment's title
 * as overlay changes steps in document verification process.
 */
public interface OverlayTitleUpdateListener {

    /**
     * Called every time when title of the overlay view has changed. You can use this title to set the activity's
     * title. This way your activity has always the title which is more suitable to currently displayed overlay.
     *
     * Note that for this to work properly, you should set a {@link OverlayTitleUpdateListener} to your
     * {@link com.microblink.fragment.overlay.verification.DocumentVerificationOverlayController}
     *
     * @param title
     *      New title of the overlay view such that it's most appropriate for the current step of document verification.
     */
    void onOverlayTitleUpdated(@NonNull final String title);

}
