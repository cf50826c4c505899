/*
 * Holds the instruction texts for the first and second side of a document, made only through its
 * Builder. The Builder ignores null strings. Its two build methods differ in how they treat a
 * missing value: build leaves it null, while buildWithDocumentScanDefaults fills it from the
 * library's string resources through the Builder's context.
 */
package com.microblink.fragment.overlay.components.settings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.library.R;

public class InstructionsResources {

    @Nullable
    private final String firstSideInstructions;
    @Nullable
    private final String secondSideInstructions;

    private InstructionsResources(@Nullable String firstSideInstructions, @Nullable String secondSideInstructions) {
        this.firstSideInstructions = firstSideInstructions;
        this.secondSideInstructions = secondSideInstructions;
    }

    @Nullable
    public String getFirstSideInstructions() {
        return firstSideInstructions;
    }

    @Nullable
    public String getSecondSideInstructions() {
        return secondSideInstructions;
    }

    public static class Builder {
        private Context mContext;
        private String firstSideInstructions;
        private String secondSideInstructions;

        public Builder(@NonNull Context context) {
            mContext = context;
        }

        /**
         * A null argument keeps any earlier value, so passing null never clears an instruction
         * that was already set.
         */
        @NonNull
        public Builder setFirstSideInstructions(@Nullable String firstSideInstructions) {
            if (firstSideInstructions != null) {
                this.firstSideInstructions = firstSideInstructions;
            }
            return this;
        }

        @NonNull
        public Builder setSecondSideInstructions(@Nullable String secondSideInstructions) {
            if (secondSideInstructions != null) {
                this.secondSideInstructions = secondSideInstructions;
            }
            return this;
        }

        /**
         * Unset instructions stay null here, so anything reading the getters after this method
         * must handle null.
         */
        @NonNull
        public InstructionsResources build() {
            return new InstructionsResources(firstSideInstructions, secondSideInstructions);
        }

        @NonNull
        public InstructionsResources buildWithDocumentScanDefaults() {
            // The defaults are stored in the Builder's fields, so a plain build called after this
            // method also returns them instead of null.
            if (firstSideInstructions == null) {
                this.firstSideInstructions = mContext.getString(R.string.mb_tooltip_front_id);
            }
            if (secondSideInstructions == null) {
                this.secondSideInstructions = mContext.getString(R.string.mb_tooltip_back_id);
            }
            return new InstructionsResources(firstSideInstructions, secondSideInstructions);
        }
    }
}
