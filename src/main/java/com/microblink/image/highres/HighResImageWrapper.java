package com.microblink.image.highres;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.image.Image;

import java.io.File;
import java.io.IOException;

/**
 * A high resolution camera frame captured when scanning succeeds.
 */
public interface HighResImageWrapper extends Parcelable {

    @NonNull
    Image getImage();

    void saveToFile(@NonNull File file) throws IOException;

    void dispose();
}
