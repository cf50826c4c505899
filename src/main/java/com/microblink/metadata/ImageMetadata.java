package com.microblink.metadata;

import android.support.annotation.NonNull;

import com.microblink.image.Image;

/**
 * An image reported while scanning, of a kind enabled in
 * {@link MetadataSettings.ImageMetadataSettings}.
 */
public class ImageMetadata extends Metadata {

    @NonNull
    private final Image mImage;

    public ImageMetadata(@NonNull Image image) {
        mImage = image;
    }

    @NonNull
    public Image getImage() {
        return mImage;
    }
}
