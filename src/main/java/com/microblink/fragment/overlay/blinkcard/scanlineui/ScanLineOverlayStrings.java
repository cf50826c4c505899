package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.fragment.overlay.OverlayStringsBuilder;
import com.microblink.library.R;

public class ScanLineOverlayStrings implements Parcelable {

    /**
     * Builds strings with the builder's defaults from the string resources.
     */
    static ScanLineOverlayStrings createDefault(@NonNull Context context) {
        return new Builder(context).build();
    }

    @NonNull
    final String frontSideInstructions;

    @NonNull
    final String backSideInstructions;

    /**
     * Creates string container object with provided strings.
     *
     * @param frontSideInstructions instructions to be displayed on front side of blink card
     * @param backSideInstructions instructions to be displayed on back side of blink card
     */
    private ScanLineOverlayStrings(@NonNull String frontSideInstructions,
                           @NonNull String backSideInstructions) {
        this.frontSideInstructions = frontSideInstructions;
        this.backSideInstructions = backSideInstructions;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Changing only one of the two
     * orders swaps the front and back instructions after unparceling.
     */
    private ScanLineOverlayStrings(Parcel in) {
        frontSideInstructions = in.readString();
        backSideInstructions = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(frontSideInstructions);
        out.writeString(backSideInstructions);
    }

    public static final Creator<ScanLineOverlayStrings> CREATOR = new Creator<ScanLineOverlayStrings>() {
        @Override
        public ScanLineOverlayStrings createFromParcel(Parcel in) {
            return new ScanLineOverlayStrings(in);
        }

        @Override
        public ScanLineOverlayStrings[] newArray(int size) {
            return new ScanLineOverlayStrings[size];
        }
    };

    /**
     * A strings builder for this overlay.
     */
    public static class Builder extends OverlayStringsBuilder<Builder, Builder.Key> {

        /**
         * Creates the builder instance with a given context.
         *
         * The given context will be used to get strings resources.
         *
         * @param context context for getting resources
         */
        public Builder(@NonNull Context context) {
            // Defaults are stored first, so any key whose setter is never called keeps its
            // resource string.
            super(context);

            set(Key.FRONT_SIDE_INSTRUCTIONS, get(R.string.mb_instructions_scan_front_side));
            set(Key.BACK_SIDE_INSTRUCTIONS, get(R.string.mb_instructions_scan_back_side));
        }

        /**
         * Sets custom front side instructions. If not set, the default front side instructions will be used.
         *
         * @param frontSideInstructions string to display as front side instructions
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setFrontSideInstructions(@Nullable String frontSideInstructions) {
            return set(Key.FRONT_SIDE_INSTRUCTIONS, frontSideInstructions);
        }

        /**
         * Sets custom back side instructions. If not set, the default back side instructions will be used.
         *
         * @param backSideInstructions string to display as back side instructions
         * @return this {@link Builder} instance
         */
        @NonNull
        public Builder setBackSideInstructions(@Nullable String backSideInstructions) {
            return set(Key.BACK_SIDE_INSTRUCTIONS, backSideInstructions);
        }

        /**
         * Lets the inherited set calls return Builder, so setters can be chained.
         */
        @NonNull
        @Override
        protected Builder getThis() {
            return this;
        }

        /**
         * Creates and returns a scan line overlay strings object with the
         * currently set strings.
         * @return scan line overlay strings object with currently set strings
         */
        @NonNull
        public ScanLineOverlayStrings build() {
            // Uses the values stored at this moment, so later setter calls on this builder do not
            // affect the returned object.
            return new ScanLineOverlayStrings(
                    get(Key.FRONT_SIDE_INSTRUCTIONS),
                    get(Key.BACK_SIDE_INSTRUCTIONS)
            );
        }

        /**
         * Keys under which the builder stores each string. build must read every key it passes to
         * the constructor.
         */
        enum Key {
            FRONT_SIDE_INSTRUCTIONS,
            BACK_SIDE_INSTRUCTIONS
        }
    }
}
