package com.microblink.hardware.camera;

import android.graphics.RectF;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.secured.Frame;
import com.microblink.secured.ObjectPool;

/**
 * A preview frame of the legacy camera API: the NV21 bytes the camera filled, with their size. The
 * frame comes from the camera back end's {@link ObjectPool} and goes back there on {@link #recycle()}.
 */
public final class Camera1Frame implements Frame {

    @NonNull
    private final ObjectPool mPool;
    @Nullable
    private byte[] mData;
    private int mWidth;
    private int mHeight;
    private long mTimestamp;
    private long mSequence;
    /** cropping rectangle relative to the frame size; null for the whole frame */
    @Nullable
    private RectF mCropRect;
    @NonNull
    private Orientation mOrientation = Orientation.ORIENTATION_UNKNOWN;
    private int mPinCount;

    Camera1Frame(@NonNull ObjectPool pool) {
        mPool = pool;
    }

    void setData(@NonNull byte[] data, int width, int height, long sequence) {
        mData = data;
        mWidth = width;
        mHeight = height;
        mSequence = sequence;
        mTimestamp = SystemClock.elapsedRealtime();
        mCropRect = null;
    }

    @Override
    public void setCropRect(@NonNull RectF cropRect) {
        mCropRect = cropRect;
    }

    /**
     * @return width of the cropped area, rounded down to an even number of pixels
     */
    public int getImageWidth() {
        return mCropRect == null ? mWidth : cropped(mCropRect.left, mCropRect.right, mWidth)[1];
    }

    /**
     * @return height of the cropped area, rounded down to an even number of pixels
     */
    public int getImageHeight() {
        return mCropRect == null ? mHeight : cropped(mCropRect.top, mCropRect.bottom, mHeight)[1];
    }

    /**
     * @return the NV21 bytes of the cropped area; the camera's own buffer when the whole frame is used
     */
    @NonNull
    public byte[] getImageData() {
        if (mData == null) {
            throw new IllegalStateException("Frame has been recycled");
        }
        if (mCropRect == null) {
            return mData;
        }
        int[] horizontal = cropped(mCropRect.left, mCropRect.right, mWidth);
        int[] vertical = cropped(mCropRect.top, mCropRect.bottom, mHeight);
        int left = horizontal[0];
        int width = horizontal[1];
        int top = vertical[0];
        int height = vertical[1];
        byte[] out = new byte[width * height * 3 / 2];
        for (int row = 0; row < height; ++row) {
            System.arraycopy(mData, (top + row) * mWidth + left, out, row * width, width);
        }
        // the interleaved V/U plane has one row for every two luma rows
        int chromaOffset = mWidth * mHeight;
        for (int row = 0; row < height / 2; ++row) {
            System.arraycopy(mData, chromaOffset + (top / 2 + row) * mWidth + left, out, width * height + row * width, width);
        }
        return out;
    }

    /**
     * @return start and length in pixels of the span [from, to) of a side of the given size, both even
     */
    @NonNull
    private static int[] cropped(float from, float to, int size) {
        int start = Math.max(0, Math.min(size, Math.round(from * size))) & ~1;
        int end = Math.max(start, Math.min(size, Math.round(to * size))) & ~1;
        return new int[] {start, end - start};
    }

    @Override
    public void recycle() {
        mData = null;
        mPool.release(this);
    }

    @Override
    public boolean isValid() {
        return mData != null;
    }

    @Override
    public boolean isExpired(long longTimeAgo) {
        return mTimestamp < longTimeAgo;
    }

    @Override
    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Legacy camera frames carry no sharpness measure.
     */
    @Override
    public double getSharpness() {
        return -1.0;
    }

    @Override
    public void setOrientation(@NonNull Orientation orientation) {
        mOrientation = orientation;
    }

    @Override
    public long getSequence() {
        return mSequence;
    }

    @Override
    public void pin() {
        ++mPinCount;
    }

    @Override
    public void unpin() {
        --mPinCount;
    }
}
