/*
 * Holds the options for scanning a Jordan ID front as a native context addressed by the handle
 * mNativeContext. Every getter and setter passes that handle to a static native method, so this
 * object keeps no option values of its own. The Parcel constructor and writeToParcel move the
 * seven options as a fixed sequence of fields, and the two must keep the same order. The face and
 * full document image options map onto natives named "Display".
 */
package com.microblink.recognizers.blinkid.jordan.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class JordanIDFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, GlareDetectorOptions {
    @Override
    public JordanIDFrontRecognizerSettings clone() {
        // The copy wraps the handle returned by nativeClone rather than calling nativeConstruct,
        // so it starts from this object's native state.
        return new JordanIDFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Adopts the given handle as is, with no native construction; the caller must pass a handle
     * usable by the native methods.
     */
    public JordanIDFrontRecognizerSettings(long mNativeContext) {
        this.mNativeContext = mNativeContext;
    }

    /**
     * Allocates a fresh native context, so every option starts at whatever the native side uses by
     * default.
     */
    public JordanIDFrontRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    public void setExtractName(boolean extractName) {
        nativeSetExtractName(mNativeContext, extractName);
    }

    private static native void nativeSetExtractName(long nativeContext, boolean value);

    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    private static native boolean nativeShouldExtractName(long nativeContext);

    public void setExtractSex(boolean extractSex) {
        nativeSetExtractSex(mNativeContext, extractSex);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean value);

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        nativeSetExtractDateOfBirth(mNativeContext, extractDateOfBirth);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean value);

    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetDisplayFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean value);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean value);

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        nativeSetFullDocumentDPI(mNativeContext, dpi);
    }

    private static native void nativeSetFullDocumentDPI(long nativeContext, int dpi);

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    private static native int nativeGetFullDocumentDPI(long nativeContext);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    JordanIDFrontRecognizerSettings(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, sex, date of birth,
     * full document image, DPI as an int, face image, glare. A byte equal to 1 means true and any
     * other byte means false.
     */
    private JordanIDFrontRecognizerSettings(Parcel parcel) {
        mNativeContext = nativeConstruct();
        // Glare detection stays on unless the last byte read is something other than 1.
        boolean detectGlare = true;
        nativeSetExtractName(this.mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetExtractSex(this.mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetExtractDateOfBirth(this.mNativeContext, parcel.readByte() == (byte) 1);
        nativeSetDisplayFullDocumentImage(this.mNativeContext, parcel.readByte() == (byte) 1);
        // The DPI is read as a full int, so it sits between two single bytes in the stream.
        nativeSetFullDocumentDPI(this.mNativeContext, parcel.readInt());
        nativeSetDisplayFaceImage(this.mNativeContext, parcel.readByte() == (byte) 1);
        long nativeContext = this.mNativeContext;
        if (parcel.readByte() != (byte) 1) {
            detectGlare = false;
        }
        nativeSetDetectGlare(nativeContext, detectGlare);
    }

    /**
     * Each boolean option is written as byte 1 or 0 and the DPI as an int. For example, name on,
     * sex off, date of birth on, full document image on, DPI 250, face image off and glare on give
     * the bytes 1, 0, 1, 1, then the int 250, then 0 and 1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        byte value;
        // Starts at 1 and is cleared only when glare detection is off.
        byte glareValue = (byte) 1;
        if (nativeShouldExtractName(this.mNativeContext)) {
            value = (byte) 1;
        } else {
            value = (byte) 0;
        }
        parcel.writeByte(value);
        value = nativeShouldExtractSex(this.mNativeContext) ? (byte) 1 : (byte) 0;
        parcel.writeByte(value);
        value = nativeShouldExtractDateOfBirth(this.mNativeContext) ? (byte) 1 : (byte) 0;
        parcel.writeByte(value);
        if (nativeShouldDisplayFullDocumentImage(this.mNativeContext)) {
            value = (byte) 1;
        } else {
            value = (byte) 0;
        }
        parcel.writeByte(value);
        parcel.writeInt(nativeGetFullDocumentDPI(this.mNativeContext));
        if (nativeShouldDisplayFaceImage(this.mNativeContext)) {
            value = (byte) 1;
        } else {
            value = (byte) 0;
        }
        parcel.writeByte(value);
        if (!nativeShouldDetectGlare(this.mNativeContext)) {
            glareValue = (byte) 0;
        }
        parcel.writeByte(glareValue);
    }

    /**
     * Rebuilds settings through the package-visible constructor, which allocates a new native
     * context and replays the parcelled options into it.
     */
    public static final Parcelable.Creator<JordanIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<JordanIDFrontRecognizerSettings>() {
        @Override
        public final JordanIDFrontRecognizerSettings createFromParcel(Parcel parcel) {
            return new JordanIDFrontRecognizerSettings(parcel, (byte) 0);
        }

        @Override
        public final JordanIDFrontRecognizerSettings[] newArray(int size) {
            return new JordanIDFrontRecognizerSettings[size];
        }
    };
}
