/*
 * Callbacks for camera events: the preview starting and stopping, errors, and autofocus failing,
 * starting or stopping, with focus rectangles that may be null.
 */
package com.microblink.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface BaseCameraEventsListener {

    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onError(@NonNull Throwable exc);

    void onAutofocusFailed();

    void onAutofocusStarted(@Nullable Rect[] rects);

    void onAutofocusStopped(@Nullable Rect[] rects);
}
