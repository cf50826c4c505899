package com.microblink.recognizers.blinkid.malaysia.mykad.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the {@link MyKadFrontSideRecognizer}
 */
@SuppressLint("UnknownNullness")
public class MyKadFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions {

    /**
     * Creates {@link MyKadFrontSideRecognizerSettings} object.
     */
    public MyKadFrontSideRecognizerSettings() {
        super();
        // Allocates this object's own native settings. Every getter and setter below works on this
        // handle, and no setting is kept in a Java field.
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Wraps an existing native handle as it is, without copying it. clone uses this to wrap the
     * handle returned by nativeClone.
     */
    public MyKadFrontSideRecognizerSettings(long nativeContext) {
        super();
        mNativeContext = nativeContext;
    }

    @Override
    public MyKadFrontSideRecognizerSettings clone() {
        // The copy is built around the handle returned by nativeClone, not around this object's
        // own handle.
        long newNativeContext = nativeClone(getNativeContext());
        return new MyKadFrontSideRecognizerSettings(newNativeContext);
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Defines whether the full document image should be returned or not.
     *
     * @param shouldReturn If {@code true}, the full document image will be available in
     *                     {@link MyKadFrontSideRecognitionResult#getFullDocumentImage()}.
     */
    @Override
    public void setReturnFullDocumentImage(boolean shouldReturn) {
        nativeSetShowFullDocument(mNativeContext, shouldReturn);
    }

    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);

    /**
     * Should the cropped full document image be returned as a part of the recognition result ?
     *
     * @return true if full document image should be returned, false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    /**
     * Sets whether to return the image of the face that is located on document.
     *
     * @param returnFaceImage Whether the face image should be returned.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetShowFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);

    /**
     * Should the cropped face image of the document owner be returned as a part of the recognition
     * result and available via {@link MyKadFrontSideRecognitionResult#getFaceImage()}.
     *
     * @return true if face image should be returned, false otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeIsShowingFaceImage(mNativeContext);
    }

    private static native boolean nativeIsShowingFaceImage(long nativeContext);

    /**
     * Army number extraction is read and written only through the native object. It is carried
     * through the parcel as the last byte.
     */
    public boolean shouldExtractArmyNumber() {
        return nativeShouldExtractArmyNumber(mNativeContext);
    }

    private static native boolean nativeShouldExtractArmyNumber(long nativeContext);

    public void setExtractArmyNumber(boolean extractArmyNumber) {
        nativeSetExtractArmyNumber(mNativeContext, extractArmyNumber);
    }

    private static native void nativeSetExtractArmyNumber(long nativeContext, boolean extractArmyNumber);

    /**
     * Sets the full document image DPI for the output image.
     *
     * @param dpi DPI of the output image. Must be in range [100 .. 400].
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The range check runs before the native call. Values in [100, 400], such as 300, go on to
        // the native setting, while the annotation marks 50 or 500 as out of range.
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    private static native void nativeSetFullDocumentDPI(long nativeContext, int dpi);

    /**
     * Get the full document image DPI.
     *
     * @return DPI of the output image.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    private static native int nativeGetFullDocumentDPI(long nativeContext);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel layout is four values in a fixed order: full document flag as a byte, DPI as
        // an int, face image flag, and army number flag. The Parcel constructor reads them in
        // exactly this order, so settings of true, 250, false, true are written as 1, 250, 0, 1.
        out.writeByte((byte) (nativeIsShowingFullDocument(mNativeContext) ? 1 : 0));
        out.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        out.writeByte((byte) (nativeIsShowingFaceImage(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractArmyNumber(mNativeContext) ? 1 : 0));
    }

    private MyKadFrontSideRecognizerSettings(Parcel src) {
        // Starts from a fresh native object with default settings, then overwrites each setting
        // from the parcel in write order. Only a byte equal to 1 counts as true.
        mNativeContext = nativeConstruct();
        nativeSetShowFullDocument(mNativeContext, src.readByte() == 1);
        // The DPI goes straight to the native setter, so unlike setFullDocumentImageDpi it is not
        // passed through checkDpiRange.
        nativeSetFullDocumentDPI(mNativeContext, src.readInt());
        nativeSetShowFaceImage(mNativeContext, src.readByte() == 1);
        nativeSetExtractArmyNumber(mNativeContext, src.readByte() == 1);
    }

    public static final Parcelable.Creator<MyKadFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<MyKadFrontSideRecognizerSettings>() {
        /** Static factory method to create objects form parcelable */
        @Override
        public MyKadFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new MyKadFrontSideRecognizerSettings(in);
        }

        /** Static factory method to create arrays form parcelable */
        @Override
        public MyKadFrontSideRecognizerSettings[] newArray(int size) {
            return new MyKadFrontSideRecognizerSettings[size];
        }
    };
}
