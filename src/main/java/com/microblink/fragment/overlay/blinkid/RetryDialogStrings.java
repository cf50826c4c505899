/*
 * Bundles the three immutable texts of a retry dialog (title, message, retry button label), given
 * either as ready strings or resolved once from string resources via a Context.
 */
package com.microblink.fragment.overlay.blinkid;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Class containing all relevant strings for the retry dialog.
 */
public class RetryDialogStrings {

    @NonNull
    public final String title;

    @NonNull
    public final String message;

    @NonNull
    public final String retryButton;

    public RetryDialogStrings(@NonNull String title, @NonNull String message, @NonNull String retryButton) {
        this.title = title;
        this.message = message;
        this.retryButton = retryButton;
    }

    /**
     * Resolves each id at construction with Context.getString, which throws
     * Resources.NotFoundException for an unknown id.
     */
    public RetryDialogStrings(@NonNull Context context, @StringRes int titleRes, @StringRes int messageRes, @StringRes int retryButtonRes) {
        this.title = context.getString(titleRes);
        this.message = context.getString(messageRes);
        this.retryButton = context.getString(retryButtonRes);
    }
}
