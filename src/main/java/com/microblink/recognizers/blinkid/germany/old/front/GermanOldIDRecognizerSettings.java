/*
 * Holds the options for the older German ID front recognizer in native memory and reaches that
 * state through a long handle. Each public getter and setter is a one-line call into a static
 * native method, so no option is cached on the Java side. Parcelling reads those options back into
 * a fixed sequence of flag bytes followed by a float array. Unparcelling allocates a fresh native
 * object and replays the sequence into it, so the byte order in writeToParcel and the Parcel
 * constructor must stay identical.
 */
package com.microblink.recognizers.blinkid.germany.old.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class GermanOldIDRecognizerSettings extends RecognizerSettings implements FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageExtensionOptions,
        GlareDetectorOptions {
    public GermanOldIDRecognizerSettings() {
        // Allocates a new native settings object, and every later call on this instance goes
        // through the handle returned here.
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    public GermanOldIDRecognizerSettings(long nativeContext) {
        // Adopts an existing native handle as given without allocating, which lets clone wrap the
        // handle produced by nativeClone.
        super();
        mNativeContext = nativeContext;
    }

    @Override
    public GermanOldIDRecognizerSettings clone() {
        // Builds the copy from the native side: the current handle goes to nativeClone and the
        // handle it returns becomes the new object's context.
        return new GermanOldIDRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    public void setExtractPlaceOfBirth(final boolean extractPlaceOfBirth) {
        // The flag goes straight into native state; shouldExtractPlaceOfBirth reads it back from
        // there, and writeToParcel records it as the fifth byte.
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, final boolean
            extractPlaceOfBirth);

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean
            returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, returnSignatureImage);
    }

    private static native void nativeSetDisplaySignatureImage(long nativeContext,
                                                             boolean returnSignatureImage);

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext,
                                                                 boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors cross into native code only as the flat float array from serializeToArray,
        // and the Parcel constructor later feeds an array of length 4 through the same native
        // setter.
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    private static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext,
                                                                          float[] factors);

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is rebuilt from the native array on every call, so changing
        // the returned object alters no setting until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    private static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);

    public static final Parcelable.Creator<GermanOldIDRecognizerSettings> CREATOR = new Parcelable.Creator<GermanOldIDRecognizerSettings>() {

        @Override
        public GermanOldIDRecognizerSettings createFromParcel(Parcel source) {
            return new GermanOldIDRecognizerSettings(source);
        }

        @Override
        public GermanOldIDRecognizerSettings[] newArray(int size) {
            return new GermanOldIDRecognizerSettings[size];
        }
    };

    private GermanOldIDRecognizerSettings(Parcel in) {
        // Starts from fresh native defaults and then overwrites each option in the same order
        // writeToParcel used: face, signature, full document, glare, place of birth, then the
        // factors.
        mNativeContext = nativeConstruct();

        // Only the byte value 1 means true and any other byte means false; for example, bytes
        // 1,0,0,1,1 turn on face image, glare detection and place of birth.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == (byte) 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == (byte) 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == (byte) 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == (byte) 1);

        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == (byte) 1);

        // Android's Parcel.readFloatArray(float[]) requires the destination length to equal the
        // length stored in the stream, so this 4 must match the length of the array the native
        // getter returns in writeToParcel.
        float[] extractionFactors = new float[4];
        in.readFloatArray(extractionFactors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, extractionFactors);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Booleans are written as single bytes, 1 for true and 0 for false, matching the equality
        // test against 1 in the Parcel constructor.
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);

        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : 0);

        // writeFloatArray stores the array length before the values, and that stored length is
        // what the fixed-size read in the constructor is checked against.
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }
}
