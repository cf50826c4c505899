/*
 * Exposes the options of the Czech identity card front-side recognizer, keeping each option in a
 * native object reached through the mNativeContext handle rather than in Java fields. Every setter
 * and getter is a thin pass-through to a static native method that takes the handle, so a
 * constructor must set the handle before any accessor runs. Copies come from nativeClone, whose
 * new handle is wrapped by the handle constructor. For Parcel transport, writeToParcel writes
 * eleven flag bytes, and the private Parcel constructor reads them back in the same order into a
 * freshly constructed native object.
 */
package com.microblink.recognizers.blinkid.czechia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class CzechIDFrontSideRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, GlareDetectorOptions {

    /**
     * createFromParcel goes through the private Parcel constructor, which allocates a new native
     * object instead of carrying over the sender's handle.
     */
    public static final Parcelable.Creator<CzechIDFrontSideRecognizerSettings> CREATOR = new Parcelable.Creator<CzechIDFrontSideRecognizerSettings>() {
        public CzechIDFrontSideRecognizerSettings createFromParcel(Parcel in) {
            return new CzechIDFrontSideRecognizerSettings(in);
        }

        public CzechIDFrontSideRecognizerSettings[] newArray(int size) {
            return new CzechIDFrontSideRecognizerSettings[size];
        }
    };

    public CzechIDFrontSideRecognizerSettings() {
        // Allocates a native settings object with its default values; every accessor below passes
        // the returned handle to native code.
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Wraps an existing native handle without allocating anything; clone relies on this to adopt
     * the handle that nativeClone returns.
     */
    public CzechIDFrontSideRecognizerSettings(long nativeContext) {
        super();
        mNativeContext = nativeContext;
    }

    @Override
    public CzechIDFrontSideRecognizerSettings clone() {
        // Returns a new wrapper around the handle that nativeClone produces from this instance's
        // handle, rather than a second object sharing mNativeContext.
        return new CzechIDFrontSideRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Set extraction of surname
     *
     * @param d extract surname
     */
    public void setExtractSurname(boolean d) {
        // The flag lives only in the native object and nothing is cached in Java, so
        // shouldExtractSurname always reads back whatever native code currently holds.
        nativeSetExtractSurname(mNativeContext, d);
    }

    private static native void nativeSetExtractSurname(long nativeContext, boolean d);

    /**
     * Should surname be extracted
     *
     * @return true if surname is extracted, false otherwise
     */
    public boolean shouldExtractSurname() {
        // Reads the native value on each call, so it reflects a change made through
        // setExtractSurname or a value restored from a Parcel.
        return nativeShouldExtractSurname(mNativeContext);
    }

    private static native boolean nativeShouldExtractSurname(long nativeContext);

    /**
     * Set extraction of given names
     *
     * @param d extract given names
     */
    public void setExtractGivenNames(boolean d) {
        nativeSetExtractGivenNames(mNativeContext, d);
    }

    private static native void nativeSetExtractGivenNames(long nativeContext, boolean d);

    /**
     * Should given names be extracted
     *
     * @return true if given names are extracted, false otherwise
     */
    public boolean shouldExtractGivenNames() {
        return nativeShouldExtractGivenNames(mNativeContext);
    }

    private static native boolean nativeShouldExtractGivenNames(long nativeContext);

    /**
     * Set extraction of date of birth
     *
     * @param d extract date of birth
     */
    public void setExtractDateOfBirth(boolean d) {
        nativeSetExtractDateOfBirth(mNativeContext, d);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean d);

    /**
     * Should date of birth be extracted
     *
     * @return true if date of birth is extracted, false otherwise
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    /**
     * Set extraction of sex
     *
     * @param d extract sex
     */
    public void setExtractSex(boolean d) {
        nativeSetExtractSex(mNativeContext, d);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean d);

    /**
     * Should sex be extracted
     *
     * @return true if sex is extracted, false otherwise
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);

    /**
     * Set extraction of place of birth
     *
     * @param d extract place of birth
     */
    public void setExtractPlaceOfBirth(boolean d) {
        nativeSetExtractPlaceOfBirth(mNativeContext, d);
    }

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, boolean d);

    /**
     * Should place of birth be extracted
     *
     * @return true if place of birth is extracted, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    /**
     * Set extraction of date of issue
     *
     * @param d extract date of issue
     */
    public void setExtractDateOfIssue(boolean d) {
        nativeSetExtractDateOfIssue(mNativeContext, d);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean d);

    /**
     * Should date of issue be extracted
     *
     * @return true if date of issue is extracted, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    /**
     * Set extraction of date of expiry
     *
     * @param d extract date of expiry
     */
    public void setExtractDateOfExpiry(boolean d) {
        nativeSetExtractDateOfExpiry(mNativeContext, d);
    }

    private static native void nativeSetExtractDateOfExpiry(long nativeContext, boolean d);

    /**
     * Should date of expiry be extracted
     *
     * @return true if date of expiry is extracted, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        return nativeShouldExtractDateOfExpiry(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfExpiry(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean v) {
        // The FaceImageOptions setting is stored under the native Display flag; the signature and
        // full-document options below follow the same mapping.
        nativeSetDisplayFaceImage(mNativeContext, v);
    }

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean v);

    @Override
    public boolean shouldReturnFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean v) {
        nativeSetDisplaySignatureImage(mNativeContext, v);
    }

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean v);

    @Override
    public boolean shouldReturnSignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean v) {
        nativeSetDisplayFullDocumentImage(mNativeContext, v);
    }

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean v);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    @Override
    public void setDetectGlare(boolean v) {
        // Glare detection comes from GlareDetectorOptions and, like the other options, is carried
        // through a Parcel, as the fourth byte.
        nativeSetDetectGlare(mNativeContext, v);
    }

    private static native void nativeSetDetectGlare(long nativeContext, boolean v);

    @Override
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    private CzechIDFrontSideRecognizerSettings(Parcel in) {
        // Starts from a fresh native object with default values, then overwrites all eleven flags,
        // so no default survives a round trip.
        mNativeContext = nativeConstruct();
        // A byte counts as true only when it equals 1, and any other value becomes false. Reads
        // follow writeToParcel's order exactly: face, signature, full document, glare, then the
        // seven extraction flags.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        // The extraction flags are read in a different order from the one in which the setters are
        // declared: birth, expiry, issue, given names, place, sex, surname. An option added to one
        // method must go in at the same position in the other, or every later flag shifts by one
        // byte.
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfExpiry(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractGivenNames(mNativeContext, in.readByte() == 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractSurname(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one byte per flag, 1 for true and 0 for false, giving eleven bytes. For example,
        // with only glare detection enabled the bytes are 0,0,0,1 followed by seven zeros, and the
        // Parcel constructor turns the fourth byte back into a glare setting of true.
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfExpiry(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractGivenNames(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : (byte) 0);
        // Surname is written last, matching the final read in the Parcel constructor; this method
        // calls nothing in the base class, so these eleven bytes are all it writes.
        dest.writeByte(nativeShouldExtractSurname(mNativeContext) ? (byte) 1 : (byte) 0);
    }
}
