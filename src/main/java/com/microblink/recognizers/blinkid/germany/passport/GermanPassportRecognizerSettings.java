/*
 * Holds German passport recognizer options in a native object addressed by a long handle. Every
 * public accessor forwards to a static native method, so the native side is the single owner of
 * option state. writeToParcel serialises six field-extraction flags, then four image and glare
 * flags, then the image extension factors. The Parcel constructor replays that sequence into a
 * newly constructed native object, so the two methods must list the options in the same order.
 */
package com.microblink.recognizers.blinkid.germany.passport;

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
public class GermanPassportRecognizerSettings extends RecognizerSettings implements FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageExtensionOptions,
        GlareDetectorOptions {
    public GermanPassportRecognizerSettings() {
        // Allocates a fresh native settings object whose handle backs every accessor on this
        // instance.
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    public GermanPassportRecognizerSettings(long nativeContext) {
        // Wraps an already existing native handle without allocating a new one; clone relies on
        // this to adopt the handle from nativeClone.
        super();
        mNativeContext = nativeContext;
    }

    @Override
    public GermanPassportRecognizerSettings clone() {
        // The copy is produced natively from this object's handle, and only the returned handle is
        // wrapped on the Java side.
        return new GermanPassportRecognizerSettings(nativeClone(getNativeContext()));
    }

    private static native long nativeClone(long nativeContext);

    public void setExtractSurname(final boolean extractSurname) {
        // Each extraction flag is written straight into native state and read back from there by
        // its matching should-method, with no Java field in between.
        nativeSetExtractSurname(mNativeContext, extractSurname);
    }

    private static native void nativeSetExtractSurname(long nativeContext, final boolean
            extractSurname);

    public boolean shouldExtractSurname() {
        return nativeShouldExtractSurname(mNativeContext);
    }

    private static native boolean nativeShouldExtractSurname(long nativeContext);

    public void setExtractName(final boolean extractName) {
        nativeSetExtractName(mNativeContext, extractName);
    }

    private static native void nativeSetExtractName(long nativeContext, final boolean extractName);

    public boolean shouldExtractName() {
        return nativeShouldExtractName(mNativeContext);
    }

    private static native boolean nativeShouldExtractName(long nativeContext);

    public void setExtractNationality(final boolean extractNationality) {
        nativeSetExtractNationality(mNativeContext, extractNationality);
    }

    private static native void nativeSetExtractNationality(long nativeContext, final boolean extractNationality);

    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    private static native boolean nativeShouldExtractNationality(long nativeContext);

    public void setExtractPlaceOfBirth(final boolean extractPlaceOfBirth) {
        nativeSetExtractPlaceOfBirth(mNativeContext, extractPlaceOfBirth);
    }

    private static native void nativeSetExtractPlaceOfBirth(long nativeContext, final boolean
            extractPlaceOfBirth);

    public boolean shouldExtractPlaceOfBirth() {
        return nativeShouldExtractPlaceOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractPlaceOfBirth(long nativeContext);

    public void setExtractDateOfIssue(final boolean extractDateOfIssue) {
        nativeSetExtractDateOfIssue(mNativeContext, extractDateOfIssue);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, final boolean
            extractDateOfIssue);

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    public void setExtractAuthority(final boolean extractAuthority) {
        nativeSetExtractAuthority(mNativeContext, extractAuthority);
    }

    private static native void nativeSetExtractAuthority(long nativeContext, final boolean
            extractAuthority);

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
    }

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // In this class the signature flag is parcelled ahead of the face flag, which differs from
        // the older ID settings, so the two classes' parcels do not share a layout.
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
        // Factors travel to native code as the flat float array from serializeToArray, the same
        // kind of array the Parcel constructor later reads back with length 4.
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    private static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext,
                                                                          float[] factors);

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new factors object is rebuilt from the native array on each call, so editing it has no
        // effect until it is passed to the setter again.
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    private static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);

    public static final Parcelable.Creator<GermanPassportRecognizerSettings> CREATOR = new Parcelable.Creator<GermanPassportRecognizerSettings>() {

        @Override
        public GermanPassportRecognizerSettings createFromParcel(Parcel source) {
            return new GermanPassportRecognizerSettings(source);
        }

        @Override
        public GermanPassportRecognizerSettings[] newArray(int size) {
            return new GermanPassportRecognizerSettings[size];
        }
    };

    private GermanPassportRecognizerSettings(Parcel in) {
        // Begins from native defaults, then overwrites each option in writeToParcel order:
        // surname, name, nationality, place of birth, date of issue, authority, then the image and
        // glare flags, then the factors.
        mNativeContext = nativeConstruct();

        // A byte equal to 1 means true and any other value false; for example, 1,0,1,0,0,1 enables
        // only surname, nationality and authority.
        nativeSetExtractSurname(mNativeContext, in.readByte() == (byte) 1);
        nativeSetExtractName(mNativeContext, in.readByte() == (byte) 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == (byte) 1);
        nativeSetExtractPlaceOfBirth(mNativeContext, in.readByte() == (byte) 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == (byte) 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == (byte) 1);

        // The four image and glare bytes follow the six extraction bytes in the order signature,
        // face, full document, glare, matching writeToParcel.
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == (byte) 1);
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == (byte) 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == (byte) 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == (byte) 1);

        // Parcel.readFloatArray(float[]) throws when the stored length differs from the array's,
        // so this 4 must equal the length of the native factor array written by writeToParcel.
        float[] extractionFactors = new float[4];
        in.readFloatArray(extractionFactors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, extractionFactors);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each option becomes one byte, 1 for true and 0 for false, and position alone tells the
        // reader which option it is.
        dest.writeByte(nativeShouldExtractSurname(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractName(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractNationality(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractPlaceOfBirth(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldExtractAuthority(mNativeContext) ? (byte) 1 : 0);

        dest.writeByte(nativeShouldDisplaySignatureImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFaceImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : 0);
        dest.writeByte(nativeShouldDetectGlare(mNativeContext) ? (byte) 1 : 0);

        // writeFloatArray stores the length ahead of the values, and the constructor's fixed-size
        // read is checked against that length.
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }
}
