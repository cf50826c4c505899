package com.microblink.image;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An image held by the native library, such as a document image that a recognizer returns.
 * Images are built with {@link ImageBuilder}.
 */
public final class Image implements Parcelable {

    private long mNativeContext;
    private final boolean mOwnsNativeContext;
    // keeps the owner of a borrowed native image alive while this image is in use
    @Nullable
    private final Object mOwner;

    Image(long nativeContext, boolean ownsNativeContext, @Nullable Object owner) {
        mNativeContext = nativeContext;
        mOwnsNativeContext = ownsNativeContext;
        mOwner = owner;
    }

    private void checkNotDisposed() {
        if (mNativeContext == 0) {
            throw new IllegalStateException("Cannot use disposed image!");
        }
    }

    /**
     * @return a copy of this image as an ARGB_8888 bitmap
     */
    @NonNull
    public Bitmap convertToBitmap() {
        checkNotDisposed();
        return Bitmap.createBitmap(nativeGetPixels(mNativeContext), nativeGetWidth(mNativeContext),
                nativeGetHeight(mNativeContext), Bitmap.Config.ARGB_8888);
    }

    /**
     * @return a copy of this image that stays usable after this one is disposed
     */
    @Override
    @NonNull
    public Image clone() {
        checkNotDisposed();
        return new Image(nativeCopy(mNativeContext), true, null);
    }

    /**
     * Releases the native image. A disposed image can no longer be used.
     */
    public void dispose() {
        if (mNativeContext != 0 && mOwnsNativeContext) {
            nativeDestruct(mNativeContext);
        }
        mNativeContext = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        dispose();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        checkNotDisposed();
        dest.writeByteArray(nativeSerialize(mNativeContext));
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            long nativeContext = nativeConstruct();
            nativeDeserialize(nativeContext, in.createByteArray());
            return new Image(nativeContext, true, null);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    static native long nativeConstruct();

    static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native int nativeGetWidth(long nativeContext);

    private static native int nativeGetHeight(long nativeContext);

    private static native int[] nativeGetPixels(long nativeContext);
}
