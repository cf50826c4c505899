/*
 * Supplies one non-null callback object for each preview surface type: a SurfaceHolder callback
 * and a TextureView listener.
 */
package com.microblink.hardware.camera;

import android.support.annotation.NonNull;
import android.view.SurfaceHolder;
import android.view.TextureView;

public interface SurfaceCallbacks {
    @NonNull SurfaceHolder.Callback getSurfaceHolderCallback();
    @NonNull TextureView.SurfaceTextureListener getSurfaceTextureListener();
}
