/*
 * Holds the Egypt ID front recognizer options in a native object referenced by mNativeContext; no
 * option has a Java field, and each public getter or setter is a thin call to a static native
 * method that takes that handle. Four flags exist: return full document image, return face image,
 * detect glare and extract national number. writeToParcel stores the four flags as bytes in a
 * fixed order, and the Parcel constructor builds a fresh native object with this() and then reads
 * them back in that same order, so the two orders must stay in step. clone has native code copy
 * the settings and wraps the handle it returns.
 */
package com.microblink.recognizers.blinkid.egypt.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class EgyptIDFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {

    /**
     * Allocates a new native settings object; every other member reads or writes that object
     * through mNativeContext.
     */
    public EgyptIDFrontRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Wraps an existing handle as-is; clone uses it to wrap the handle nativeClone returns.
     */
    public EgyptIDFrontRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * The copy is made in native code, and this method only wraps the handle that nativeClone
     * returns.
     */
    public EgyptIDFrontRecognizerSettings clone() {
        long newNativeContext = nativeClone(getNativeContext());
        return new EgyptIDFrontRecognizerSettings(newNativeContext);
    }

    private static native long nativeClone(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetDisplayFaceImage(long mNativeContext, boolean displayFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    public boolean shouldExtractNationalNumber() {
        return nativeShouldExtractNationalNumber(mNativeContext);
    }

    private static native boolean nativeShouldExtractNationalNumber(long nativeContext);

    public void setExtractNationalNumber(boolean extractNationalNumber) {
        nativeSetExtractNationalNumber(mNativeContext, extractNationalNumber);
    }

    private static native void nativeSetExtractNationalNumber(long nativeContext, boolean enable);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean disableGlareDetection);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    /**
     * Each flag becomes one byte, 1 for true and 0 for false, for four bytes in all. The reader
     * compares each byte with 1, so any other value would read back as false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationalNumber(mNativeContext) ? 1 : 0));
    }

    /**
     * Standard Parcelable hook: createFromParcel delegates to the private Parcel constructor, and
     * newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<EgyptIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<EgyptIDFrontRecognizerSettings>() {
        public EgyptIDFrontRecognizerSettings createFromParcel(Parcel in) {
            return new EgyptIDFrontRecognizerSettings(in);
        }

        public EgyptIDFrontRecognizerSettings[] newArray(int size) {
            return new EgyptIDFrontRecognizerSettings[size];
        }
    };

    /**
     * this() must run first so that mNativeContext points at a fresh native object before the
     * setters write to it. The reads follow the write order: full document image, face image,
     * glare, national number. For example, settings with only the face image and the national
     * number on are written as bytes 0,1,0,1 and come back the same, but swapping two reads would
     * give the flags each other's values.
     */
    private EgyptIDFrontRecognizerSettings(Parcel in) {
        this();

        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationalNumber(mNativeContext, in.readByte() == 1);
    }
}
