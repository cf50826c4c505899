/*
 * Holds the drawable resource ids for the back button and for the torch's on and off states, fixed
 * when the object is constructed. It returns them either as raw ids or, for the two torch states,
 * as drawables resolved through ContextCompat against a context the caller supplies.
 */
package com.microblink.fragment.overlay.components.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

public class ControlButtonResources {

    private final int backButtonDrawableId;
    private final int torchOnButtonDrawableId;
    private final int torchOffButtonDrawableId;

    /**
     * No check is made on the ids: any int is stored as given and only used later, when passed on
     * or resolved.
     */
    public ControlButtonResources(@DrawableRes int backButtonDrawableId,
                                  @DrawableRes int torchOnButtonDrawableId,
                                  @DrawableRes int torchOffButtonDrawableId) {
        this.backButtonDrawableId = backButtonDrawableId;
        this.torchOnButtonDrawableId = torchOnButtonDrawableId;
        this.torchOffButtonDrawableId = torchOffButtonDrawableId;
    }

    public int getBackButtonDrawableId() {
        return backButtonDrawableId;
    }

    public int getTorchOnButtonDrawableId() {
        return torchOnButtonDrawableId;
    }

    public int getTorchOffButtonDrawableId() {
        return torchOffButtonDrawableId;
    }

    /**
     * Resolves the drawable anew on every call, so nothing is cached between calls and the result
     * depends on the context passed in.
     */
    @Nullable
    public Drawable getTorchOnButtonDrawable(@NonNull Context context) {
        return ContextCompat.getDrawable(context, torchOnButtonDrawableId);
    }

    @Nullable
    public Drawable getTorchOffButtonDrawable(@NonNull Context context) {
        return ContextCompat.getDrawable(context, torchOffButtonDrawableId);
    }
}
