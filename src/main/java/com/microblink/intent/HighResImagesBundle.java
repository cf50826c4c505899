package com.microblink.intent;

import android.content.Intent;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.image.highres.HighResImageWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The high resolution frames captured on successful scans, handed back to the app in the
 * result Intent.
 */
public class HighResImagesBundle implements IntentParcelable {

    private static final String INTENT_EXTRAS_KEY = "com.microblink.intent.HighResImagesBundle";

    /** images saved by {@link #saveState()} until {@link #clearSavedState()} */
    @Nullable
    private static List<HighResImageWrapper> sSavedImages;

    @NonNull
    private final List<HighResImageWrapper> mImages = new ArrayList<>();

    /**
     * Creates a bundle that holds the images saved with {@link #saveState()}, if there are any.
     */
    public HighResImagesBundle() {
        if (sSavedImages != null) {
            mImages.addAll(sSavedImages);
        }
    }

    private HighResImagesBundle(@NonNull Parcel in) {
        in.readList(mImages, HighResImageWrapper.class.getClassLoader());
    }

    public void addImage(@NonNull HighResImageWrapper image) {
        mImages.add(image);
    }

    public void saveToIntent(@NonNull Intent intent) {
        intent.putExtra(INTENT_EXTRAS_KEY, this);
    }

    /**
     * Keeps the images, so that a bundle created by a scan screen that the system re-creates
     * starts with them.
     */
    public void saveState() {
        sSavedImages = new ArrayList<>(mImages);
    }

    public void clearSavedState() {
        sSavedImages = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeList(mImages);
    }

    public static final Creator<HighResImagesBundle> CREATOR = new Creator<HighResImagesBundle>() {
        @Override
        public HighResImagesBundle createFromParcel(Parcel in) {
            return new HighResImagesBundle(in);
        }

        @Override
        public HighResImagesBundle[] newArray(int size) {
            return new HighResImagesBundle[size];
        }
    };
}
