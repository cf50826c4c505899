/*
 * Holds the three texts of a sides-not-matching notice (title, message and button text) and builds
 * them through a nested Builder. The builder takes each text either as a string resource id,
 * resolved at once through its Context, or as a literal string. build() fills any text still unset
 * from the library's default string resources, so every getter returns a non-null value.
 */
package com.microblink.fragment.overlay.components.settings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.microblink.library.R;

/**
 * The constructor is package-private, so code outside this package gets instances only through
 * Builder.
 */
public class VerificationResources {

    @NonNull
    private final String sidesNotMatchingTitle;

    @NonNull
    private final String sidesNotMatchingMessage;

    @NonNull
    private final String sidesNotMatchingButtonText;


    /* package */ VerificationResources(String sidesNotMatchingTitle, String sidesNotMatchingMessage, String sidesNotMatchingButtonText) {
        this.sidesNotMatchingTitle = sidesNotMatchingTitle;
        this.sidesNotMatchingMessage = sidesNotMatchingMessage;
        this.sidesNotMatchingButtonText = sidesNotMatchingButtonText;
    }

    @NonNull
    public String getSidesNotMatchingTitle() {
        return sidesNotMatchingTitle;
    }

    @NonNull
    public String getSidesNotMatchingMessage() {
        return sidesNotMatchingMessage;
    }

    @NonNull
    public String getSidesNotMatchingButtonText() {
        return sidesNotMatchingButtonText;
    }

    public static class Builder {

        private String sidesNotMatchingTitle;
        private String sidesNotMatchingMessage;
        private String sidesNotMatchingButtonText;
        /**
         * Used both while the resource-id setters run and inside build().
         */
        private Context mContext;

        public Builder (@NonNull Context context) {
            mContext = context;
        }

        @NonNull
        public Builder setSidesNotMatchingTitle(@StringRes int stringResId) {
            // A resource id is applied only when the title is still null, and id 0 is ignored. So
            // setting "A" and then a resource keeps "A", while a resource followed by "A" ends
            // with "A".
            if (stringResId != 0 && sidesNotMatchingTitle == null) {
                sidesNotMatchingTitle = mContext.getString(stringResId);
            }
            return this;
        }

        @NonNull
        public Builder setSidesNotMatchingTitle(@Nullable String sidesNotMatchingTitle) {
            // A null argument leaves the current value unchanged. Any non-null string replaces
            // whatever was set before, including a resolved resource.
            if (sidesNotMatchingTitle != null) {
                this.sidesNotMatchingTitle = sidesNotMatchingTitle;
            }
            return this;
        }

        @NonNull
        public Builder setSidesNotMatchingMessage(@StringRes int stringResId) {
            // Follows the same rule as the title: id 0 is skipped, and an earlier value wins.
            if (stringResId != 0 && sidesNotMatchingMessage == null) {
                sidesNotMatchingMessage = mContext.getString(stringResId);
            }
            return this;
        }

        @NonNull
        public Builder setSidesNotMatchingMessage(@Nullable String sidesNotMatchingMessage) {
            if (sidesNotMatchingMessage != null) {
                this.sidesNotMatchingMessage = sidesNotMatchingMessage;
            }
            return this;
        }

        @NonNull
        public Builder setSidesNotMatchingButtonText(@StringRes int stringResId) {
            // Follows the same rule: id 0 is skipped, and an earlier value wins.
            if (stringResId != 0 && sidesNotMatchingButtonText == null) {
                sidesNotMatchingButtonText = mContext.getString(stringResId);
            }
            return this;
        }

        @NonNull
        public Builder setSidesNotMatchingButtonText(@Nullable String sidesNotMatchingButtonText) {
            if (sidesNotMatchingButtonText != null) {
                this.sidesNotMatchingButtonText = sidesNotMatchingButtonText;
            }
            return this;
        }

        @NonNull
        public VerificationResources build() {
            // Defaults are written back into the builder's fields. After a build, the resource-id
            // setters change nothing, and a repeated build yields the same texts.
            if (sidesNotMatchingTitle == null) {
                sidesNotMatchingTitle = mContext.getString(R.string.mb_data_not_match_title);
            }

            if (sidesNotMatchingMessage == null) {
                sidesNotMatchingMessage = mContext.getString(R.string.mb_data_not_match_msg);
            }

            if (sidesNotMatchingButtonText == null) {
                sidesNotMatchingButtonText = mContext.getString(R.string.mb_data_not_match_retry_button);
            }

            return new VerificationResources(sidesNotMatchingTitle, sidesNotMatchingMessage, sidesNotMatchingButtonText);
        }
    }
}
