/*
 * Keeps every iKad recognizer option in a native object addressed by mNativeContext, with no
 * Java-side copy. Each public setter and getter passes mNativeContext to a matching static native
 * method, so an option read back is whatever the native object holds at that moment. An instance
 * gets its handle by constructing a new native object, by wrapping a given handle, or by cloning.
 * writeToParcel and the parcel constructor serialize all twelve options as eleven bytes and one
 * int in one fixed order, building a fresh native object on the receiving side.
 */
package com.microblink.recognizers.blinkid.malaysia.ikad;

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
public class IKadRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, GlareDetectorOptions {

    /**
     * The creator routes to the private parcel constructor, so a settings object read from a
     * parcel always owns a newly constructed native object rather than the sender's handle.
     */
    public static final Parcelable.Creator<IKadRecognizerSettings> CREATOR = new Parcelable.Creator<IKadRecognizerSettings>() {
        public IKadRecognizerSettings createFromParcel(Parcel source) {
            return new IKadRecognizerSettings(source);
        }

        public IKadRecognizerSettings[] newArray(int size) {
            return new IKadRecognizerSettings[size];
        }
    };
    /**
     * Allocates a native settings object and stores its handle; every later setter and getter
     * works on that handle, starting from whatever values the native side assigns.
     */
    public IKadRecognizerSettings() {
        super();
        this.mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Wraps an existing handle without constructing anything; clone uses this to adopt the handle
     * that nativeClone returns, and the caller is responsible for passing a valid one.
     */
    public IKadRecognizerSettings(long nativeContext) {
        this.mNativeContext = nativeContext;
    }

    /**
     * The copy holds the handle returned by nativeClone rather than this object's mNativeContext,
     * so setter calls on one object are sent to a different native handle than the other's.
     */
    @Override
    public IKadRecognizerSettings clone() {
        long clonedNativeContext = nativeClone(getNativeContext());
        return new IKadRecognizerSettings(clonedNativeContext);
    }

    private static native long nativeClone(long nativeContext);

    /**
     * The setter and getter pairs that follow, one per extractable field, keep no Java state and
     * pass the boolean straight to the native object, so a getter reflects the latest set on the
     * same handle.
     */
    public void setExtractSector(boolean shouldExtract) {
        nativeSetExtractSector(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractSector(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractSector() {
        return nativeShouldExtractSector(mNativeContext);
    }

    private static native boolean nativeShouldExtractSector(long nativeContext);

    public void setExtractEmployer(boolean shouldExtract) {
        nativeSetExtractEmployer(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractEmployer(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractEmployer() {
        return nativeShouldExtractEmployer(mNativeContext);
    }

    private static native boolean nativeShouldExtractEmployer(long nativeContext);

    public void setExtractAddress(boolean shouldExtract) {
        nativeSetExtractAddress(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractAddress(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractAddress(long nativeContext);

    public void setExtractFacultyAddress(boolean shouldExtract) {
        nativeSetExtractFacultyAddress(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractFacultyAddress(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractFacultyAddress() {
        return nativeShouldExtractFacultyAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractFacultyAddress(long nativeContext);

    public void setExtractSex(boolean shouldExtract) {
        nativeSetExtractSex(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    public void setExtractNationality(boolean shouldExtract) {
        nativeSetExtractNationality(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractNationality(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    public void setExtractExpiryDate(boolean shouldExtract) {
        nativeSetExtractExpiryDate(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractExpiryDate(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(mNativeContext);
    }

    private static native boolean nativeShouldExtractExpiryDate(long nativeContext);

    public void setExtractPassportNumber(boolean shouldExtract) {
        nativeSetExtractPassportNumber(mNativeContext, shouldExtract);
    }

    private static native void nativeSetExtractPassportNumber(long nativeContext, boolean shouldExtract);

    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(mNativeContext);
    }

    private static native boolean nativeShouldExtractPassportNumber(long nativeContext);

    /**
     * The image options are named Show on the native side; setReturnFaceImage and
     * shouldReturnFaceImage read and write one native property, as do the two full document image
     * methods.
     */
    @Override
    public void setReturnFaceImage(boolean enabled) {
        nativeSetShowFaceImage(mNativeContext, enabled);
    }

    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldShowFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldShowFaceImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean shouldShowFullDocumentImage) {
        nativeSetShowFullDocumentImage(mNativeContext, shouldShowFullDocumentImage);
    }

    private static native void nativeSetShowFullDocumentImage(long nativeContext, boolean showFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldShowFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldShowFullDocumentImage(long nativeContext);

    /**
     * Glare detection comes from GlareDetectorOptions and is stored natively like the other flags;
     * in the parcel it is written last, after the DPI int.
     */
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
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) final int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        nativeSetFullDocumentDPI(mNativeContext, fullDocumentImageDpi);
    }

    private static native void nativeSetFullDocumentDPI(long nativeContext, int fullDocumentImageDpi);

    @Override
    public int getFullDocumentImageDpi() {
        return nativeGetFullDocumentDPI(mNativeContext);
    }

    private static native int nativeGetFullDocumentDPI(long nativeContext);

    /**
     * Builds a fresh native context and then applies the values in exactly the order writeToParcel
     * wrote them: the eight extract flags, face image, full document image, DPI, and glare.
     * Reordering either method breaks the round trip.
     */
    private IKadRecognizerSettings(Parcel in) {
        // The new native object must exist before the reads so that each value lands on this
        // instance's own handle; a byte counts as true only when it equals 1, so any other byte
        // value is taken as false.
        mNativeContext = nativeConstruct();
        nativeSetExtractSector(mNativeContext, in.readByte() == 1);
        nativeSetExtractEmployer(mNativeContext, in.readByte() == 1);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractFacultyAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractExpiryDate(mNativeContext, in.readByte() == 1);
        nativeSetExtractPassportNumber(mNativeContext, in.readByte() == 1);
        nativeSetShowFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetShowFullDocumentImage(mNativeContext, in.readByte() == 1);
        // DPI is the only int in the stream, read between the full document image byte and the
        // glare byte, and it goes straight to nativeSetFullDocumentDPI, so checkDpiRange from the
        // public setter does not run on this path.
        nativeSetFullDocumentDPI(mNativeContext, in.readInt());
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each boolean becomes byte 1 or 0, so with sector extraction on and employer extraction
        // off the first two bytes are 1 then 0; the sequence must stay in step with the parcel
        // constructor.
        out.writeByte(nativeShouldExtractSector(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractEmployer(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractAddress(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractFacultyAddress(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractExpiryDate(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldExtractPassportNumber(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldShowFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        out.writeByte(nativeShouldShowFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        // Written as a full int, so the parcel carries ten flag bytes, four bytes of DPI, then the
        // glare byte.
        out.writeInt(nativeGetFullDocumentDPI(mNativeContext));
        out.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
    }
}
