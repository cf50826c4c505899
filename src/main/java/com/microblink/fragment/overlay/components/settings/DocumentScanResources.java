/*
 * Holds the texts and icon resource ids shown while scanning the two sides of a document: a glare
 * message, a title and splash message for each side, and splash and instruction icons for each
 * side. Instances can only be made through the nested Builder, because the constructor is private.
 * The Builder's string setters ignore null. Its build method fills every string still missing with
 * a default from the library's string resources, read through the context given to the Builder.
 * Icon ids get no default, so all setters must be called before build for their values to take
 * effect.
 */
package com.microblink.fragment.overlay.components.settings;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.library.R;

public class DocumentScanResources {

    /**
     * Although these fields are typed nullable, build assigns a default to each one that is still
     * null, so an instance made by build carries a string in all five.
     */
    @Nullable
    private final String glareMessage;
    @Nullable
    private final String firstSideTitle;
    @Nullable
    private final String secondSideTitle;
    @Nullable
    private final String firstSideSplashMessage;
    @Nullable
    private final String secondSideSplashMessage;

    /**
     * Icon ids have no default: any id never set on the Builder stays 0, which Android treats as
     * no resource.
     */
    @DrawableRes
    private final int firstSideSplashIcon;
    @DrawableRes
    private final int secondSideSplashIcon;
    @DrawableRes
    private final int firstSideInstructionsIcon;
    @DrawableRes
    private final int secondSideInstructionsIcon;

    /**
     * Private, so Builder.build is the only place an instance is created.
     */
    private DocumentScanResources(@Nullable String glareMessage,
                                  @Nullable String firstSideTitle,
                                  @Nullable String secondSideTitle,
                                  @Nullable String firstSideSplashMessage,
                                  @Nullable String secondSideSplashMessage,
                                  @DrawableRes int firstSideSplashIcon,
                                  @DrawableRes int secondSideSplashIcon,
                                  @DrawableRes int firstSideInstructionsIcon,
                                  @DrawableRes int secondSideInstructionsIcon) {
        this.glareMessage = glareMessage;
        this.firstSideTitle = firstSideTitle;
        this.secondSideTitle = secondSideTitle;
        this.firstSideSplashMessage = firstSideSplashMessage;
        this.secondSideSplashMessage = secondSideSplashMessage;
        this.firstSideSplashIcon = firstSideSplashIcon;
        this.secondSideSplashIcon = secondSideSplashIcon;
        this.firstSideInstructionsIcon = firstSideInstructionsIcon;
        this.secondSideInstructionsIcon = secondSideInstructionsIcon;
    }

    @Nullable
    public String getGlareMessage() {
        return glareMessage;
    }

    @Nullable
    public String getFirstSideSplashMessage() {
        return firstSideSplashMessage;
    }

    @Nullable
    public String getSecondSideSplashMessage() {
        return secondSideSplashMessage;
    }

    public int getFirstSideSplashIcon() {
        return firstSideSplashIcon;
    }

    public int getSecondSideSplashIcon() {
        return secondSideSplashIcon;
    }

    public int getFirstSideInstructionsIcon() {
        return firstSideInstructionsIcon;
    }

    public int getSecondSideInstructionsIcon() {
        return secondSideInstructionsIcon;
    }

    @Nullable
    public String getFirstSideTitle() {
        return firstSideTitle;
    }

    @Nullable
    public String getSecondSideTitle() {
        return secondSideTitle;
    }

    /**
     * Collects optional values and the context that build uses to look up default strings, so the
     * context must stay usable until build is called.
     */
    public static class Builder {
        private Context mContext;
        private String glareMessage;
        private String firstSideTitle;
        private String secondSideTitle;
        private String firstSideSplashMessage;
        private String secondSideSplashMessage;
        @DrawableRes
        private int firstSideSplashIcon;
        @DrawableRes
        private int secondSideSplashIcon;
        @DrawableRes
        private int firstSideInstructionsIcon;
        @DrawableRes
        private int secondSideInstructionsIcon;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        @NonNull
        public Builder setGlareMessage(@Nullable String glareMessage) {
            // A null argument leaves the field unchanged rather than clearing it, so
            // setGlareMessage("A") followed by setGlareMessage(null) still keeps "A". All four
            // other string setters follow the same rule.
            if (glareMessage != null) {
                this.glareMessage = glareMessage;
            }
            return this;
        }

        @NonNull
        public Builder setFirstSideSplashMessage(@Nullable String firstSideSplashMessage) {
            if (firstSideSplashMessage != null) {
                this.firstSideSplashMessage = firstSideSplashMessage;
            }
            return this;
        }

        @NonNull
        public Builder setSecondSideSplashMessage(@Nullable String secondSideSplashMessage) {
            if (secondSideSplashMessage != null) {
                this.secondSideSplashMessage = secondSideSplashMessage;
            }
            return this;
        }

        /**
         * Icon setters store any int as given, including 0, with no filtering like the string
         * setters have.
         */
        @NonNull
        public Builder setFirstSideSplashIcon(@DrawableRes int id) {
            this.firstSideSplashIcon = id;
            return this;
        }

        @NonNull
        public Builder setSecondSideSplashIcon(@DrawableRes int id) {
            this.secondSideSplashIcon = id;
            return this;
        }

        @NonNull
        public Builder setFirstSideInstructionsIcon(@DrawableRes int id) {
            this.firstSideInstructionsIcon = id;
            return this;
        }

        @NonNull
        public Builder setSecondSideInstructionsIcon(@DrawableRes int id) {
            this.secondSideInstructionsIcon = id;
            return this;
        }

        @NonNull
        public Builder setFirstSideTitle(@Nullable String title) {
            if (title != null) {
                this.firstSideTitle = title;
            }
            return this;
        }

        @NonNull
        public Builder setSecondSideTitle(@Nullable String title) {
            if (title != null) {
                this.secondSideTitle = title;
            }
            return this;
        }

        @NonNull
        public DocumentScanResources build() {
            // Defaults are written back into the Builder's own fields, so a second build call
            // reuses them instead of reading the resources again. A setter called between two
            // builds still replaces that default, for example setFirstSideTitle("X") after a first
            // build makes the next build use "X".
            if (glareMessage == null) {
                this.glareMessage = mContext.getString(R.string.mb_tooltip_glare);
            }
            if (firstSideSplashMessage == null) {
                this.firstSideSplashMessage = mContext.getString(R.string.mb_splash_msg_id_front);
            }
            if (secondSideSplashMessage == null) {
                this.secondSideSplashMessage = mContext.getString(R.string.mb_splash_msg_id_back);
            }
            if (firstSideTitle == null) {
                this.firstSideTitle = mContext.getString(R.string.mb_activity_title_step_front_side);
            }
            if (secondSideTitle == null) {
                this.secondSideTitle = mContext.getString(R.string.mb_activity_title_step_back_side);
            }
            // The constructor takes the titles before the splash messages, unlike the order of the
            // Builder's fields; since all five are Strings, the compiler would not catch a swapped
            // argument here.
            return new DocumentScanResources(glareMessage, firstSideTitle, secondSideTitle, firstSideSplashMessage, secondSideSplashMessage, firstSideSplashIcon, secondSideSplashIcon, firstSideInstructionsIcon, secondSideInstructionsIcon);
        }
    }
}
