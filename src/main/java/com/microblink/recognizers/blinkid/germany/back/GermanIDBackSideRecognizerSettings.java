/*
 * Holds the German ID back-side recognizer options in a native object referenced by
 * mNativeContext, with no Java-side copy; each public getter and setter forwards to a static
 * native method that takes that handle. The options are five field-extraction flags, return full
 * document image, detect glare, and full document image extension factors, which cross the native
 * boundary as a float array built by ImageExtensionFactors.serializeToArray and read back by
 * createFromArray. writeToParcel stores two flags, then the factor array, then five flags. The
 * Parcel constructor builds a fresh native object and reads the values back in that exact order.
 */
package com.microblink.recognizers.blinkid.germany.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.recognizers.settings.RecognizerSettings;

@SuppressLint("UnknownNullness")
public class GermanIDBackSideRecognizerSettings extends RecognizerSettings implements FullDocumentImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Allocates a new native settings object that all other members reach through mNativeContext.
     */
    public GermanIDBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    private static native long nativeConstruct();

    /**
     * Wraps an existing handle as-is; clone relies on it to wrap the handle that nativeClone
     * returns.
     */
    public GermanIDBackSideRecognizerSettings(long nativeContext) {
        mNativeContext = nativeContext;
    }

    /**
     * The copy is made by nativeClone in native code; this method only wraps the returned handle
     * in a new instance.
     */
    public GermanIDBackSideRecognizerSettings clone() {
        long newNativeContext = nativeClone(getNativeContext());
        return new GermanIDBackSideRecognizerSettings(newNativeContext);
    }

    private static native long nativeClone(long nativeContext);

    /**
     * Each extraction option is a setter and getter pair that goes straight to the native object,
     * so a getter reports whatever native state the last setter left.
     */
    public void setExtractEyeColour(boolean enable) {
        nativeSetExtractEyeColour(mNativeContext, enable);
    }

    private static native void nativeSetExtractEyeColour(long nativeContext, boolean enable);

    public boolean shouldExtractEyeColour() {
        return nativeShouldExtractEyeColour(mNativeContext);
    }

    private static native boolean nativeShouldExtractEyeColour(long nativeContext);

    public void setExtractHeight(boolean enable) {
        nativeSetExtractHeight(mNativeContext, enable);
    }

    private static native void nativeSetExtractHeight(long nativeContext, boolean enable);

    public boolean shouldExtractHeight() {
        return nativeShouldExtractHeight(mNativeContext);
    }

    private static native boolean nativeShouldExtractHeight(long nativeContext);

    public void setExtractDateOfIssue(boolean enable) {
        nativeSetExtractDateOfIssue(mNativeContext, enable);
    }

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean enable);

    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    public void setExtractAuthority(boolean enable) {
        nativeSetExtractAuthority(mNativeContext, enable);
    }

    private static native void nativeSetExtractAuthority(long nativeContext, boolean enable);

    public boolean shouldExtractAuthority() {
        return nativeShouldExtractAuthority(mNativeContext);
    }

    private static native boolean nativeShouldExtractAuthority(long nativeContext);

    public void setExtractAddress(boolean enable) {
        nativeSetExtractAddress(mNativeContext, enable);
    }

    private static native void nativeSetExtractAddress(long nativeContext, boolean enable);

    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    private static native boolean nativeShouldExtractAddress(long nativeContext);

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
     * The factors are flattened to a float array before they cross into native code. The Parcel
     * constructor later expects this array to hold four values.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, factors.serializeToArray());
    }

    private static native void nativeSetFullDocumentImageExtensionFactors(long nativeContext, float[] factors);

    /**
     * A new ImageExtensionFactors is built from the native array on every call, so changing the
     * returned object does not change the settings until it is passed back to the setter.
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
    }

    private static native float[] nativeGetFullDocumentImageExtensionFactors(long nativeContext);

    /**
     * Byte order is full document image, glare, the factor array, then address, authority, eye
     * colour, date of issue and height. Each flag is 1 for true and 0 for false, and
     * writeFloatArray writes the array length before its elements.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDetectGlare(mNativeContext) ? 1 : 0));
        dest.writeFloatArray(nativeGetFullDocumentImageExtensionFactors(mNativeContext));
        dest.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAuthority(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractEyeColour(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractDateOfIssue(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractHeight(mNativeContext) ? 1 : 0));
    }

    /**
     * Standard Parcelable hook: createFromParcel delegates to the private Parcel constructor, and
     * newArray only allocates.
     */
    public static final Parcelable.Creator<GermanIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognizerSettings>() {
        public GermanIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDBackSideRecognizerSettings(in);
        }

        public GermanIDBackSideRecognizerSettings[] newArray(int size) {
            return new GermanIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * this() must run first so the setters below write into a fresh native object. Each read must
     * match the write order in writeToParcel, otherwise flags land in the wrong option; for
     * example, reading authority before address would swap those two values.
     */
    private GermanIDBackSideRecognizerSettings(Parcel in) {
        this();

        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
        nativeSetDetectGlare(mNativeContext, in.readByte() == 1);
        // Parcel.readFloatArray fills a preallocated array and throws if the stored length differs
        // from it, so a round trip works only when the native getter returned exactly four
        // factors.
        float[] extFactors = new float[4];
        in.readFloatArray(extFactors);
        nativeSetFullDocumentImageExtensionFactors(mNativeContext, extFactors);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractAuthority(mNativeContext, in.readByte() == 1);
        nativeSetExtractEyeColour(mNativeContext, in.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, in.readByte() == 1);
        nativeSetExtractHeight(mNativeContext, in.readByte() == 1);
    }
}
