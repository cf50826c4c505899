package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

public class MyKadRecognizerSettings extends RecognizerSettings {

    /**
     * Name of the face image.
     */
    public static final String FACE_IMAGE_NAME = decodeFaceImageName("MyKad");
    /**
     * Name of the full document image.
     */
    public static final String FULL_DOCUMENT_IMAGE = decodeFullDocumentImageName("MyKad");

    /**
     * All settings live in the native object behind nativeHandle. The getters and setters below
     * only forward to it.
     */
    public MyKadRecognizerSettings() {
        this.nativeHandle = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Set whether fullDocument image should be returned by recognizer
     *
     * @param fullDocument whether fullDocument image should be returned by recognizer
     */
    public void setShowFullDocument(boolean fullDocument) {
        nativeSetShowFullDocument(nativeHandle, fullDocument);
    }

    private static native void nativeSetShowFullDocument(long nativeContext, boolean fullDocument);

    /**
     * @return whether fullDocument image should be returned by recognizer
     */
    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(nativeHandle);
    }

    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    /**
     * Set whether face image should be returned by recognizer
     *
     * @param shouldShowFaceImage whether face image should be returned by recognizer
     */
    public void setShowFaceImage(boolean shouldShowFaceImage) {
        nativeSetShowFaceImage(nativeHandle, shouldShowFaceImage);
    }

    private static native void nativeSetShowFaceImage(long nativeContext, boolean shouldShowFaceImage);

    /**
     * @return whether face image should be returned by recognizer
     */
    public boolean isShowingFaceImage() {
        return nativeIsShowingFaceImage(nativeHandle);
    }

    private static native boolean nativeIsShowingFaceImage(long nativeContext);

    /**
     * Writes two bytes: the full document flag first, then the face image flag. The parcel
     * constructor reads them in this same order, so any new flag must be appended at the same
     * position in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (nativeIsShowingFullDocument(nativeHandle) ? 1 : 0));
        parcel.writeByte((byte) (nativeIsShowingFaceImage(nativeHandle) ? 1 : 0));
    }

    /**
     * The native object is created before the bytes are applied, because both setters need the
     * handle.
     */
    private MyKadRecognizerSettings(Parcel parcel) {
        nativeHandle = nativeConstruct();

        // Only a byte equal to 1 means true. Any other value turns the flag off.
        nativeSetShowFullDocument(nativeHandle, parcel.readByte() == 1);
        nativeSetShowFaceImage(nativeHandle, parcel.readByte() == 1);
    }

    /**
     * Android looks this field up by name to rebuild the settings from a Parcel, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MyKadRecognizerSettings> CREATOR = new Parcelable.Creator<MyKadRecognizerSettings>() {
        public MyKadRecognizerSettings createFromParcel(Parcel parcel) {
            return new MyKadRecognizerSettings(parcel);
        }

        public MyKadRecognizerSettings[] newArray(int i) {
            return new MyKadRecognizerSettings[i];
        }
    };
}
