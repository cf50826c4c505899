/*
 * Wraps an encoded JPEG byte array and an integer orientation, and turns them into an Image only
 * when first asked, caching that Image until dispose. saveToFile copies the bytes to disk
 * unchanged, so nothing is re-encoded. After dispose, getImage and saveToFile throw
 * IllegalStateException. The parcel form is the byte count, then the bytes, then the orientation,
 * and CREATOR reads them back in that same order.
 */
package com.microblink.image.highres;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

class JpegHighResImageWrapper implements HighResImageWrapper {

    @NonNull
    public static final Parcelable.Creator<JpegHighResImageWrapper> CREATOR = new Parcelable.Creator<JpegHighResImageWrapper>() {
        @Override
        public JpegHighResImageWrapper createFromParcel(Parcel in) {
            // The leading count sizes the array that readByteArray fills, and readByteArray
            // expects an array of the written length, so this read must come first.
            int imageLength = in.readInt();
            byte[] imageData = new byte[imageLength];
            in.readByteArray(imageData);
            int orientation = in.readInt();
            return new JpegHighResImageWrapper(imageData, orientation);
        }

        @Override
        public JpegHighResImageWrapper[] newArray(int size) {
            return new JpegHighResImageWrapper[size];
        }
    };

    private byte[] imageBytes;
    private boolean disposed = false;
    /**
     * getImage builds this lazily from imageBytes; it is null until then and again after dispose.
     */
    private Image image = null;
    private int mOrientation;

    JpegHighResImageWrapper(byte[] imageArray, Orientation orientation) {
        imageBytes = imageArray;
        mOrientation = orientation.intValue();
    }

    JpegHighResImageWrapper(byte[] imageArray, int orientation) {
        imageBytes = imageArray;
        mOrientation = orientation;
    }

    @Override
    @NonNull
    public Image getImage() {
        if (disposed) {
            throw new IllegalStateException("Cannot use disposed image!");
        }
        if (image == null) {
            // The decoding runs once; later calls return the same Image instance, which dispose
            // later releases.
            image = ImageBuilder.buildImageFromJpegBytes(imageBytes, mOrientation);
        }
        return image;
    }

    @Override
    public void saveToFile(@NonNull File file) throws IOException {
        if (disposed) {
            throw new IllegalStateException("Cannot use disposed image!");
        }
        // Passing false truncates an existing file instead of appending to it.
        FileOutputStream fout = new FileOutputStream(file, false);
        try {
            FileChannel fcout = fout.getChannel();
            fcout.write(ByteBuffer.wrap(imageBytes));
        } finally {
            fout.close();
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (image != null) {
            image.dispose();
            image = null;
        }
        imageBytes = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(imageBytes.length);
        dest.writeByteArray(imageBytes);
        dest.writeInt(mOrientation);
    }
}
