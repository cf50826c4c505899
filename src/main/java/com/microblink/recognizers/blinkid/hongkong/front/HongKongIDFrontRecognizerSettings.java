package com.microblink.recognizers.blinkid.hongkong.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for HongKong ID front recognizer
 */
public class HongKongIDFrontRecognizerSettings extends RecognizerSettings implements FaceImageOptions, FullDocumentImageOptions, GlareDetectorOptions {


    /**
     * Every option lives in the native object behind mNativeContext. No flag is kept in Java, so
     * each getter asks the native side and each setter takes effect there at once.
     */
    public HongKongIDFrontRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    // wraps an existing native context
    public HongKongIDFrontRecognizerSettings(long nativeContext) {
        // No native object is created here; the instance uses the given handle as it is. Two
        // instances built from one handle read and write the same native settings.
        mNativeContext = nativeContext;
    }

    @Override
    public HongKongIDFrontRecognizerSettings clone() {
        // The copy wraps the handle returned by nativeClone instead of reusing this instance's
        // handle. Setters called on the copy go to that returned handle.
        return new HongKongIDFrontRecognizerSettings( nativeClone(getNativeContext()) );
    }

    private static native long nativeClone(long nativeContext);
    /**
     * Both the no-argument constructor and the Parcel constructor start from a handle returned by
     * this call.
     */
    private static native long nativeConstruct();

    // FullDocumentImageOptions implementation

    /**
     * @inheritDoc
     */
    @Override
    public void setReturnFullDocumentImage(boolean b) {
        nativeSetShowFullDocument(mNativeContext, b);
    }

    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);

    /**
     * @inheritDoc
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    // FaceImageoptions implementation

    /**
     * @inheritDoc
     */
    @Override
    public void setReturnFaceImage(boolean b) {
        nativeSetShowFaceImage(mNativeContext, b);
    }

    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);

    /**
     * @inheritDoc
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return nativeIsShowingFaceImage(mNativeContext);
    }

    private static native boolean nativeIsShowingFaceImage(long nativeContext);


    // Card specific data

    /**
     * Returns whether full name should be extracted
     * @return whether full name should be extracted
     */
    public boolean shouldExtractFullName() {
        return nativeShouldExtractFullName(mNativeContext);
    }

    private static native boolean nativeShouldExtractFullName(long nativeContext);


    /**
     * @param extract whether full name should be extracted.
     */

    public void setExtractFullName(boolean extract) {
        nativeSetExtractFullName(mNativeContext, extract);
    }

    private static native void nativeSetExtractFullName(long nativeContext, boolean extract);

    /**
     * Returns whether commercial code should be extracted
     * @return whether commercial code should be extracted
     */
    public boolean shouldExtractCommercialCode() {
        return nativeShouldExtractCommercialCode(mNativeContext);
    }

    private static native boolean nativeShouldExtractCommercialCode(long nativeContext);


    /**
     * @param extract whether commercial code should be extracted.
     */

    public void setExtractCommercialCode(boolean extract) {
        nativeSetExtractCommercialCode(mNativeContext, extract);
    }

    private static native void nativeSetExtractCommercialCode(long nativeContext, boolean extract);

    /**
     * Returns whether date of birth should be extracted
     * @return whether date of birth should be extracted
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);


    /**
     * @param extract whether date of birth should be extracted.
     */

    public void setExtractDateOfBirth(boolean extract) {
        nativeSetExtractDateOfBirth(mNativeContext, extract);
    }

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extract);

    /**
     * Returns whether sex should be extracted
     * @return whether sex should be extracted
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    private static native boolean nativeShouldExtractSex(long nativeContext);


    /**
     * @param extract whether sex should be extracted.
     */

    public void setExtractSex(boolean extract) {
        nativeSetExtractSex(mNativeContext, extract);
    }

    private static native void nativeSetExtractSex(long nativeContext, boolean extract);


    /**
     * Returns whether date of issue should be extracted
     * @return whether date of issue should be extracted
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);


    /**
     * @param extract whether date of issue should be extracted.
     */

    public void setExtractDateOfIssue(boolean extract) {
        nativeSetExtractDateOfIssue(mNativeContext, extract);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extract);

    // GlareDetectorOptions implementation

    /**
     * @param detectGlare whether camera frames should be tested against glare
     * */
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is the third flag in the parcel, after the two image flags.
        nativeSetDetectGlare(mNativeContext, detectGlare);
    }
    private static native void nativeSetDetectGlare(long nativeContext, boolean detectGlare);

    /**
     * @return whether camera frame will be tested against glare
     */
    public boolean shouldDetectGlare() {
        return nativeShouldDetectGlare(mNativeContext);
    }

    private static native boolean nativeShouldDetectGlare(long nativeContext);

    // Standard Parcelable implementation

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight flags are written one byte each, 1 for true and 0 for false. The Parcel
        // constructor reads them back in this exact order, so adding, removing or moving a flag
        // here must be matched there byte for byte.
        dest.writeByte((byte) (nativeIsShowingFullDocument(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeIsShowingFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractFullName(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractCommercialCode(mNativeContext) ? 1 : 0 ));
        dest.writeByte((byte) (nativeShouldExtractDateOfBirth(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));

    }

    /**
     * Parcelable requires this public static field to be named CREATOR.
     */
    public static final Parcelable.Creator<HongKongIDFrontRecognizerSettings> CREATOR = new Parcelable.Creator<HongKongIDFrontRecognizerSettings>() {
        public HongKongIDFrontRecognizerSettings createFromParcel(Parcel in) {
            return new HongKongIDFrontRecognizerSettings(in);
        }

        public HongKongIDFrontRecognizerSettings[] newArray(int size) {
            return new HongKongIDFrontRecognizerSettings[size];
        }
    };

    /**
     * Rebuilds the settings on a new native handle and applies each parcelled flag to it. The read
     * order must match writeToParcel exactly, or flags end up in the wrong settings.
     */
    private HongKongIDFrontRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();

        // Any byte other than 1 reads as false.
        nativeSetShowFullDocument(mNativeContext, in.readByte() == 1);
        nativeSetShowFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        nativeSetExtractFullName(mNativeContext, in.readByte() == 1);
        nativeSetExtractCommercialCode(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
    }

}
