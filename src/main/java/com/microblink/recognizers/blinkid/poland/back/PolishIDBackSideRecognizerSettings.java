package com.microblink.recognizers.blinkid.poland.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for Polish ID Back side recognition.
 */
@SuppressLint("UnknownNullness")
public class PolishIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, GlareDetectorOptions {

    private static native long nativeConstruct();

    /**
     * Creates new default settings.
     */
    public PolishIDBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Constructs object by given native context pointer
     *
     * @param nativeContext native settings context pointer
     */
    public PolishIDBackSideRecognizerSettings(long nativeContext) {
        // Wraps an existing native settings pointer as it is. clone() uses this constructor to
        // adopt the pointer returned by nativeClone.
        mNativeContext = nativeContext;
    }

    private static native long nativeClone(long nativeContext);

    @Override
    public PolishIDBackSideRecognizerSettings clone() {
        // The native layer makes the clone, and this instance wraps the pointer it returns.
        return new PolishIDBackSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean returnFullImage);

    /**
     * Sets will the full document image be returned or not.
     *
     * @param returnFullDocumentImage - true will cause the document image to be captured and
     *                                saved into the result object, to be exposed via {@link PolishIDBackSideRecognitionResult#getFullDocumentImage()}.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The native setter is named "Display", but it holds the same flag that
        // shouldReturnFullDocumentImage and writeToParcel read.
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * Will the full document image be returned or not.
     *
     * @return will the full document image be returned or not.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * Sets whether this recognizer will detect glare.
     *
     * @param detectGlare - whether this recognizer will detect glare.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Will this recognizer detect glare.
     *
     * @return will this recognizer detect glare.
     */
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    public static final Parcelable.Creator<PolishIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<PolishIDBackSideRecognizerSettings>() {
        @Override
        public PolishIDBackSideRecognizerSettings createFromParcel(Parcel parcel) {
            return new PolishIDBackSideRecognizerSettings(parcel);
        }

        @Override
        public PolishIDBackSideRecognizerSettings[] newArray(int i) {
            return new PolishIDBackSideRecognizerSettings[i];
        }
    };

    /**
     * Starts from default native settings and then applies the two flag bytes in the order
     * writeToParcel writes them: full document image first, then glare. If only one side is
     * reordered, the two flags swap silently. Any byte other than 1 is read as false.
     */
    private PolishIDBackSideRecognizerSettings(Parcel parcel) {
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, parcel.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, parcel.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag takes exactly one byte, 1 for true and 0 for false. The order must stay in
        // step with the Parcel constructor.
        parcel.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        parcel.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
    }
}
