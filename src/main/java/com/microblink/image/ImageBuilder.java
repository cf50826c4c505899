package com.microblink.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.geometry.Rectangle;
import com.microblink.hardware.orientation.Orientation;

import java.nio.ByteBuffer;

/**
 * Builds {@link Image} objects.
 */
public final class ImageBuilder {

    private ImageBuilder() {
    }

    /**
     * Builds an image on a native image.
     *
     * @param nativeContext the native image
     * @param copyImage     whether the image takes its own copy of the native image; without a copy,
     *                      the image may be used only while the native image lives
     * @param owner         the object that owns the native image, kept alive while the image is
     *                      in use; may be null
     */
    @NonNull
    public static Image buildImageFromNativeContext(long nativeContext, boolean copyImage, @Nullable Object owner) {
        if (copyImage) {
            return new Image(Image.nativeCopy(nativeContext), true, owner);
        }
        return new Image(nativeContext, false, owner);
    }

    /**
     * Builds an image from the bytes of a JPEG file.
     *
     * @param orientation {@link Orientation#intValue()} of the orientation the picture was taken in
     */
    @NonNull
    public static Image buildImageFromJpegBytes(@NonNull byte[] jpegBytes, int orientation) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return buildImageFromPixels(pixels, width, height, orientation);
    }

    /**
     * Builds an image from the region of interest of a YUV_420_888 image of the camera2 API.
     *
     * @param roi region of the image to take, relative to its size (0 to 1 on both axes)
     */
    @NonNull
    public static Image buildImageFromCamera2Image(@NonNull android.media.Image image, @NonNull Orientation orientation,
                                                   @NonNull Rectangle roi) {
        android.media.Image.Plane[] planes = image.getPlanes();
        int left = Math.round(roi.getX() * image.getWidth());
        int top = Math.round(roi.getY() * image.getHeight());
        int width = Math.round(roi.getWidth() * image.getWidth());
        int height = Math.round(roi.getHeight() * image.getHeight());
        int[] pixels = yuvToArgb(planes[0].getBuffer(), planes[0].getRowStride(), planes[0].getPixelStride(),
                planes[1].getBuffer(), planes[2].getBuffer(), planes[1].getRowStride(), planes[1].getPixelStride(),
                left, top, width, height);
        return buildImageFromPixels(pixels, width, height, orientation.intValue());
    }

    /**
     * Builds an image from an NV21 frame of the legacy camera API.
     */
    @NonNull
    public static Image buildImageFromNv21Bytes(@NonNull byte[] nv21, int width, int height, @NonNull Orientation orientation) {
        int lumaSize = width * height;
        // the chroma plane interleaves V and U, one pair for each 2x2 block of pixels
        ByteBuffer v = ByteBuffer.wrap(nv21, lumaSize, nv21.length - lumaSize).slice();
        ByteBuffer u = ByteBuffer.wrap(nv21, lumaSize + 1, nv21.length - lumaSize - 1).slice();
        int[] pixels = yuvToArgb(ByteBuffer.wrap(nv21), width, 1, u, v, width, 2, 0, 0, width, height);
        return buildImageFromPixels(pixels, width, height, orientation.intValue());
    }

    /**
     * Converts a region of a YUV 4:2:0 image into opaque ARGB pixels (full range BT.601).
     */
    @NonNull
    private static int[] yuvToArgb(@NonNull ByteBuffer y, int yRowStride, int yPixelStride,
                                   @NonNull ByteBuffer u, @NonNull ByteBuffer v, int uvRowStride, int uvPixelStride,
                                   int left, int top, int width, int height) {
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; ++row) {
            int imageRow = top + row;
            for (int col = 0; col < width; ++col) {
                int imageCol = left + col;
                int uvIndex = imageRow / 2 * uvRowStride + imageCol / 2 * uvPixelStride;
                float luma = y.get(imageRow * yRowStride + imageCol * yPixelStride) & 0xFF;
                float cb = (u.get(uvIndex) & 0xFF) - 128;
                float cr = (v.get(uvIndex) & 0xFF) - 128;
                int r = clamp(luma + 1.402f * cr);
                int g = clamp(luma - 0.344136f * cb - 0.714136f * cr);
                int b = clamp(luma + 1.772f * cb);
                pixels[row * width + col] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return pixels;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    @NonNull
    private static Image buildImageFromPixels(@NonNull int[] pixels, int width, int height, int orientation) {
        long nativeContext = Image.nativeConstruct();
        nativeSetWidth(nativeContext, width);
        nativeSetHeight(nativeContext, height);
        nativeSetPixels(nativeContext, pixels);
        nativeSetOrientation(nativeContext, orientation);
        return new Image(nativeContext, true, null);
    }

    private static native void nativeSetWidth(long nativeContext, int width);

    private static native void nativeSetHeight(long nativeContext, int height);

    private static native void nativeSetPixels(long nativeContext, int[] pixels);

    private static native void nativeSetOrientation(long nativeContext, int orientation);
}
