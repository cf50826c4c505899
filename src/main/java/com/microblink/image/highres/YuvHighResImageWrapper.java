/*
 * Holds an already decoded Image and exposes it until dispose. The Image is either built from a
 * camera2 frame with the default region of interest and a given orientation, or handed in
 * directly. saveToFile converts that Image to a Bitmap and writes it as JPEG at quality 95.
 * Parcelling writes the Image as a nested Parcelable, and CREATOR reads it back with Image's class
 * loader.
 */
package com.microblink.image.highres;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.geometry.Rectangle;
import com.microblink.hardware.camera.camera2.frame.Camera2Frame;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YuvHighResImageWrapper implements HighResImageWrapper {

    @NonNull
    public static final Parcelable.Creator<YuvHighResImageWrapper> CREATOR = new Parcelable.Creator<YuvHighResImageWrapper>() {
        @Override
        public YuvHighResImageWrapper createFromParcel(Parcel in) {
            Image image = in.readParcelable(Image.class.getClassLoader());
            return new YuvHighResImageWrapper(image);
        }

        @Override
        public YuvHighResImageWrapper[] newArray(int size) {
            return new YuvHighResImageWrapper[size];
        }
    };

    private boolean disposed = false;
    private Image image;

    YuvHighResImageWrapper(Camera2Frame camera2Frame, Orientation orientation) {
        Image actualImage = ImageBuilder.buildImageFromCamera2Image(camera2Frame.image, orientation, Rectangle.getDefaultROI());
        // Keeps the result of clone(), so dispose() acts on the clone; the built image is released
        // here.
        image = actualImage.clone();
        actualImage.dispose();
    }

    public YuvHighResImageWrapper(Image image) {
        this.image = image;
    }

    @Override
    @NonNull
    public Image getImage() {
        checkNotDisposed();
        // Returns the held instance itself, so disposing this wrapper also disposes the Image that
        // callers received.
        return image;
    }

    @Override
    public void saveToFile(@NonNull File file) throws IOException {
        checkNotDisposed();
        Bitmap bitmap = image.convertToBitmap();
        // When conversion yields no bitmap, the method returns without error and the file is
        // neither created nor changed.
        if (bitmap == null) {
            return;
        }

        // Opening without an append flag truncates an existing file.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
    }

    @Override
    public void dispose() {
        // Repeat calls return here, so the Image is released at most once.
        if (disposed) {
            return;
        }

        disposed = true;
        if (image != null) {
            image.dispose();
            image = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        checkNotDisposed();
        if (image != null) {
            // CREATOR reads back exactly this one Parcelable, so anything else written here needs
            // a matching change in createFromParcel.
            out.writeParcelable(image, flags);
        }
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("Cannot use disposed image!");
        }
    }
}
