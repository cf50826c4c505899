/*
 * Wraps a native settings object for the Malaysian driving licence front recognizer, held through
 * the inherited mNativeContext handle. Each getter and setter passes that handle to a matching
 * static native function, so no option value is stored in Java fields. Parceling reads every
 * option from the native object and writes it in a fixed order. The private Parcel constructor
 * builds a new native object and applies the values back in that same order. Cloning asks native
 * code for a new handle and wraps it in a new settings object.
 */
package com.microblink.recognizers.blinkid.malaysia.dl.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for Malaysian DL front recognizer.
 */
public class MalaysianDLFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions, FullDocumentImageDpiOptions {

    /**
     * Creates a new native settings object and keeps its handle; every method below works through
     * this handle.
     */
    public MalaysianDLFrontRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Adopts a native handle that already exists instead of constructing one; clone relies on this
     * to wrap the handle that nativeClone returns.
     */
    public MalaysianDLFrontRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }


    @Override
    public MalaysianDLFrontRecognizerSettings clone() {
        // Uses the handle returned by nativeClone for the new object rather than the current
        // handle, so the copy does not hold this object's handle.
        return new MalaysianDLFrontRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long context);
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // The interface calls this "return full document image", while the native side names the
        // same flag "show full document"; nativeIsShowingFullDocument reads the value back.
        nativeSetShowFullDocument(mNativeContext, returnFullDocumentImage);
    }

    private static native void nativeSetShowFullDocument(long context, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    private static native boolean nativeIsShowingFullDocument(long context);
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        nativeSetShowFaceImage(mNativeContext, returnFaceImage);
    }

    private static native void nativeSetShowFaceImage(long context, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeIsShowingFaceImage(mNativeContext);
    }

    private static native boolean nativeIsShowingFaceImage(long context);

    // Malaysian DL Front options
    public boolean shouldExtractName() {
        // Each extraction option is a getter and setter pair over one native flag, and each flag
        // is also written to and read from the parcel below.
        return nativeShouldExtractName(mNativeContext);
    }

    private static native boolean nativeShouldExtractName(long context);

    public void setExtractName(
            boolean shouldExtractName) {
        nativeSetExtractName(mNativeContext, shouldExtractName);
    }

    private static native void nativeSetExtractName(long context, boolean shouldExtractName);

    public boolean shouldExtractFullAddress() {
        return nativeShouldExtractFullAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractFullAddress(long context);

    public void setExtractFullAddress(
            boolean shouldExtractFullAddress) {
        nativeSetExtractFullAddress(mNativeContext, shouldExtractFullAddress);
    }

    private static native void nativeSetExtractFullAddress(long context, boolean shouldExtractFullAddress);

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    private static native boolean nativeShouldExtractNationality(long context);

    public void setExtractNationality(
            boolean shouldExtractNationality) {
        nativeSetExtractNationality(mNativeContext, shouldExtractNationality);
    }

    private static native void nativeSetExtractNationality(long context, boolean shouldExtractNationality);


    /**
     * Reads the same native flag that setExtractDlClass sets and that writeToParcel saves.
     */
    public boolean shouldExtractDlClass() {
        return nativeShouldExtractDLClass(mNativeContext);
    }

    private static native boolean nativeShouldExtractDLClass(long context);

    public void setExtractDlClass(
            boolean shouldExtractDlClass) {
        nativeSetExtractDLClass(mNativeContext, shouldExtractDlClass);
    }

    private static native void nativeSetExtractDLClass(long context, boolean shouldExtractDlClass);

    public boolean shouldExtractValidFrom() {
        return nativeShouldExtractValidFrom(mNativeContext);
    }

    private static native boolean nativeShouldExtractValidFrom(long context);

    public void setExtractValidFrom(
            boolean shouldExtractValidFrom) {
        nativeSetExtractValidFrom(mNativeContext, shouldExtractValidFrom);
    }

    private static native void nativeSetExtractValidFrom(long context, boolean shouldExtractValidFrom);

    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    private static native boolean nativeShouldExtractValidUntil(long context);

    public void setExtractValidUntil(
            boolean shouldExtractValidUntil) {
        nativeSetExtractValidUntil(mNativeContext, shouldExtractValidUntil);
    }

    private static native void nativeSetExtractValidUntil(long context, boolean shouldExtractValidUntil);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }

    private static native void nativeSetDetectGlare(long context, boolean detectGlare);
    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long context);

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The DPI goes through DpiOptionsUtils.checkDpiRange first, so the native setter runs only
        // after that check returns; the annotation declares the accepted range as 100 to 400.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        nativeSetFullDocumentDPI(mNativeContext, fullDocumentImageDpi);
    }

    private static native void nativeSetFullDocumentDPI(long context, int fullDocumentImageDpi);

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    private static native int nativeGetFullDocumentDPI(long context);

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Writes one int and nine booleans, each boolean as a single byte of 1 or 0. The order is
        // full-document flag, DPI, face, glare, address, nationality, name, class, valid-from,
        // valid-until. The Parcel constructor must read the values in exactly this order.
        out.writeByte((byte) (nativeIsShowingFullDocument(mNativeContext) ? 1 : 0));
        // The DPI is the only value written as an int; it sits second in the sequence. If it moved
        // here but not in the reader, the reader would take four bytes of flags as the DPI.
        out.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        out.writeByte((byte) (nativeIsShowingFaceImage(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractFullAddress(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractNationality(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractName(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractDLClass(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractValidFrom(mNativeContext) ? 1 : 0));
        out.writeByte((byte) (nativeShouldExtractValidUntil(mNativeContext) ? 1 : 0));
    }

    private MalaysianDLFrontRecognizerSettings(final Parcel in) {
        // Starts from a freshly constructed native object, then overwrites each option with the
        // parceled value. Options that are not parceled keep the native defaults.
        mNativeContext = nativeConstruct();

        // A flag is true only when its byte is exactly 1, so any other byte value becomes false.
        nativeSetShowFullDocument(mNativeContext, in.readByte() == 1);
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetShowFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractFullAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractName(mNativeContext, in.readByte() == 1);
        nativeSetExtractDLClass(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidFrom(mNativeContext, in.readByte() == 1);
        nativeSetExtractValidUntil(mNativeContext, in.readByte() == 1);
    }

    /**
     * Android uses this creator to rebuild settings on the receiving side through the private
     * Parcel constructor, which allocates a new native object.
     */
    public static final Parcelable.Creator<MalaysianDLFrontRecognizerSettings> CREATOR = new Parcelable.Creator<MalaysianDLFrontRecognizerSettings>() {
        @Override
        public final MalaysianDLFrontRecognizerSettings createFromParcel(final Parcel in) {
            return new MalaysianDLFrontRecognizerSettings(in);
        }

        @Override
        public final MalaysianDLFrontRecognizerSettings[] newArray(final int size) {
            return new MalaysianDLFrontRecognizerSettings[size];
        }
    };
}
