/*
 * Keeps the MRTD combined recognizer's settings in a native object and reaches it only through the
 * long handle in mNativeContext: every setter and getter here passes that handle, plus any value,
 * to a static native method. clone() builds a new Java wrapper around the handle that nativeClone
 * returns. For Parcelable support, writeToParcel reads nine boolean options and one int from the
 * native object. The private Parcel constructor makes a fresh native object and writes those same
 * values into it, in the same order.
 */
package com.microblink.recognizers.blinkid.mrtd.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;

import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.MrzImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeMrzImageOptions;
import com.microblink.recognizers.blinkid.CombinedRecognizerSettings;

/**
 * Settings for the {@link MRTDCombinedRecognizer}
 */
@SuppressLint("UnknownNullness")
public class MRTDCombinedRecognizerSettings extends CombinedRecognizerSettings implements
        DigitalSignatureOptions,
        FaceImageOptions,
        FullDocumentImageOptions,
        MrzImageOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeMrzImageOptions {

    /**
     * Takes the handle from nativeConstruct and stores it before any setter runs, because each
     * setter and getter passes mNativeContext straight to native code.
     */
    public MRTDCombinedRecognizerSettings() {
        this.mNativeContext = nativeConstruct();
    }
    private static native long nativeConstruct();

    /**
     * Wraps a handle that was created elsewhere and does not copy it. clone() calls this with the
     * handle returned by nativeClone.
     */
    public MRTDCombinedRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * Method is used for making a deep clone of {@link MRTDCombinedRecognizerSettings}.
     */
    @Override
    public MRTDCombinedRecognizerSettings clone() {
        // The new instance wraps the handle that nativeClone returns, not this object's handle, so
        // the two wrappers do not share a native context at the Java level.
        return new MRTDCombinedRecognizerSettings(nativeClone(getNativeContext()));
    }
    private static native long nativeClone(long nativeContext);

    /**
     * Passes the flag straight to the native object, so whatever native code holds for this handle
     * is the only record of the value.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) { nativeSetReturnFaceImage(mNativeContext, returnFaceImage); }
    private static native void nativeSetReturnFaceImage(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() { return nativeShouldReturnFaceImage(mNativeContext); }
    private static native boolean nativeShouldReturnFaceImage(long nativeContext);

    /**
     * Encoding the face image is a separate native flag from returning it. Each pair has its own
     * setter and getter, and each is parcelled as its own byte.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        nativeSetEncodeFaceImage(mNativeContext, encodeFaceImage);
    }
    private static native void nativeSetEncodeFaceImage(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return nativeShouldEncodeFaceImage(mNativeContext);
    }
    private static native boolean nativeShouldEncodeFaceImage(long nativeContext);

    /**
     * The Java methods spell it "Mrz" while the native methods spell it "MRZ"; both refer to the
     * same native setting for this handle.
     */
    @Override
    public void setReturnMrzImage(boolean returnMRZImage) {
        nativeSetReturnMRZImage(mNativeContext, returnMRZImage);
    }
    private static native void nativeSetReturnMRZImage(long nativeContext, boolean returnMRZImage);

    @Override
    public boolean shouldReturnMrzImage() {
        return nativeShouldReturnMRZImage(mNativeContext);
    }
    private static native boolean nativeShouldReturnMRZImage(long nativeContext);

    @Override
    public void setEncodeMrzImage(boolean encodeMrzImage) {
        nativeSetEncodeMRZImage(mNativeContext, encodeMrzImage);
    }
    private static native void nativeSetEncodeMRZImage(long nativeContext, boolean encodeMrzImage);

    @Override
    public boolean shouldEncodeMrzImage() {
        return nativeShouldEncodeMRZImage(mNativeContext);
    }
    private static native boolean nativeShouldEncodeMRZImage(long nativeContext);

    /**
     * Same forwarding pattern as the face and MRZ options. This flag is the second byte in the
     * parcel layout.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        nativeSetReturnFullDocumentImage(mNativeContext, returnFullDocumentImage);
    }
    private static native void nativeSetReturnFullDocumentImage(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return nativeShouldReturnFullDocumentImage(mNativeContext);
    }
    private static native boolean nativeShouldReturnFullDocumentImage(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocument) {
        nativeSetEncodeFullDocumentImage(mNativeContext, encodeFullDocument);
    }
    private static native void nativeSetEncodeFullDocumentImage(long nativeContext, boolean encodeFullDocument);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return nativeShouldEncodeFullDocumentImage(mNativeContext);
    }
    private static native boolean nativeShouldEncodeFullDocumentImage(long nativeContext);

    /**
     * The interface calls this signing the result, but it maps to the native "SignData" setter and
     * getter. It travels as the seventh byte in the parcel.
     */
    @Override
    public void setSignResult(boolean signResult) {
        nativeSetSignData(mNativeContext, signResult);
    }
    private static native void nativeSetSignData(long nativeContext, boolean signResult);

    @Override
    public boolean shouldSignResult() {
        return nativeShouldSignData(mNativeContext);
    }
    private static native boolean nativeShouldSignData(long nativeContext);

    /**
     * This method and the others below it get the handle through getNativeContext(), while the
     * methods above read mNativeContext directly.
     */
    public void setAllowUnparsedResults(boolean allowUnparsedResults) {
        allowUnparsedResultsNativeSet(getNativeContext(), allowUnparsedResults);
    }
    private static native void allowUnparsedResultsNativeSet(long nativeContext, boolean allowUnparsedResults);

    public boolean isAllowUnparsedResults() {
        return allowUnparsedResultsNativeGet(getNativeContext());
    }
    private static native boolean allowUnparsedResultsNativeGet(long nativeContext);

    /**
     * Stored only in the native object, like the other options. It is the ninth and last byte
     * written before the threshold int.
     */
    public void setAllowUnverifiedResults(boolean allowUnverifiedResults) {
        allowUnverifiedResultsNativeSet(getNativeContext(), allowUnverifiedResults);
    }
    private static native void allowUnverifiedResultsNativeSet(long nativeContext, boolean allowUnverifiedResults);

    public boolean isAllowUnverifiedResults() {
        return allowUnverifiedResultsNativeGet(getNativeContext());
    }
    private static native boolean allowUnverifiedResultsNativeGet(long nativeContext);

    /**
     * Sets the threshold of the number of successful detections that must sequentially pass.
     * @param numStableDetectionsThreshold value to set as the stable detections threshold, its min value is 1 and its max is 255.
     */
    public void setNumStableDetectionsThreshold(@IntRange(from = 1, to = 255) int numStableDetectionsThreshold) {
        // The value goes to native code unchanged. @IntRange (1 to 255) is only an annotation, so
        // 0 or 300 is not checked or clamped in this method.
        numStableDetectionsThresholdNativeSet(getNativeContext(), numStableDetectionsThreshold);
    }

    /**
     *
     * @return the threshold of the number of successful detections that must sequentially pass.
     */
    @IntRange(from = 1, to = 255)
    public int getNumStableDetectionsThreshold() {
        // The @IntRange on the return value documents the expected range; this method does no
        // check of its own.
        return numStableDetectionsThresholdNativeGet(getNativeContext());
    }

    private static native void numStableDetectionsThresholdNativeSet(long nativeContext, int numStableDetectionsThreshold);
    private static native int numStableDetectionsThresholdNativeGet(long nativeContext);

    ///////////////////PARCELABLE RELATED CODE/////////////////////////////////////

    private MRTDCombinedRecognizerSettings(Parcel in) {
        // Starts from a freshly constructed native object, then overwrites each option from the
        // parcel. The reads must follow the exact order of the writes in writeToParcel: swapping
        // two lines on either side silently gives a value to the wrong option. A byte equal to 1
        // means true; any other byte, including 0, means false.
        mNativeContext = nativeConstruct();
        nativeSetReturnFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetReturnMRZImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetEncodeMRZImage(mNativeContext, in.readByte() == 1);
        nativeSetSignData(mNativeContext, in.readByte() == 1);
        allowUnparsedResultsNativeSet(mNativeContext, in.readByte() == 1);
        allowUnverifiedResultsNativeSet(mNativeContext, in.readByte() == 1);
        // The threshold comes last and is read as a four-byte int after the nine flag bytes, to
        // match the single writeInt at the end of writeToParcel.
        numStableDetectionsThresholdNativeSet(mNativeContext, in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. For example, face image
        // on, everything else off, and threshold 3 gives the bytes 1,0,0,0,0,0,0,0,0 followed by
        // the int 3.
        dest.writeByte((byte) (nativeShouldReturnFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnMRZImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldEncodeMRZImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldSignData(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (allowUnparsedResultsNativeGet(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (allowUnverifiedResultsNativeGet(mNativeContext) ? 1 : 0));
        // Written after all nine bytes so that the Parcel constructor's final readInt lines up
        // with it.
        dest.writeInt(numStableDetectionsThresholdNativeGet(mNativeContext));
    }

    /**
     * Android uses this static field to rebuild an instance from a parcel and to allocate typed
     * arrays of this class.
     */
    public static final Parcelable.Creator<MRTDCombinedRecognizerSettings> CREATOR = new Parcelable.Creator<MRTDCombinedRecognizerSettings>() {
        @Override
        public MRTDCombinedRecognizerSettings createFromParcel(Parcel in) {
            // Goes through the private Parcel constructor, which makes a new native object instead
            // of reusing any existing handle.
            return new MRTDCombinedRecognizerSettings(in);
        }

        @Override
        public MRTDCombinedRecognizerSettings[] newArray(int size) {
            // Java fills a new object array with nulls, so callers must populate each slot
            // themselves.
            return new MRTDCombinedRecognizerSettings[size];
        }
    };
}
