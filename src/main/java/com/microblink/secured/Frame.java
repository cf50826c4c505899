package com.microblink.secured;

import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.microblink.hardware.orientation.Orientation;

/**
 * CameraEventAdapter recycles each frame right after passing it to the camera manager, so
 * receivers should not keep a frame beyond that call.
 */
public interface Frame {

    /**
     * Set cropping rectangle to this frame
     *
     * @param cropRect    cropping rectangle
     */
    void setCropRect(@NonNull final RectF cropRect);

    /**
     * Recycle and clean up resources used by this frame.
     */
    void recycle();

    /**
     * Returns true if frame is still valid, false otherwise
     */
    boolean isValid();

    /**
     * Checks if the frame is expired
     * @param longTimeAgo timestamp
     * @return true if it's expired
     */
    boolean isExpired(long longTimeAgo);

    long getTimestamp();

    /**
     * Returns frame sharpness
     */
    double getSharpness();

    /**
     * Sets frame orientation
     * @param orientation new orientation
     */
    void setOrientation(@NonNull final Orientation orientation);

    /**
     * Get frame sequence in current recognition session
     */
    long getSequence();

    void pin();

    void unpin();
}
