package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.image.Image;
import com.microblink.recognizers.settings.RecognizerSettings;

import java.util.Set;

/**
 * Base of the results of the older recognizers. The native side builds a result on its native
 * result and fills the result's values, which subclasses read by key through
 * {@link #getResultHolder()}. A result travels in a parcel with its values.
 */
public abstract class BaseRecognitionResult implements Parcelable {

    /** handle of the native result this result was built on; 0 for a result read from a parcel */
    private final long mNativeContext;
    private final boolean mEmpty;
    private final boolean mUncertain;
    /** the values, filled by the native side */
    @NonNull
    private Bundle mData;
    @NonNull
    private final IResultHolder mResultHolder = new BundleResultHolder();

    /**
     * Called by the native side.
     *
     * @param nativeContext handle of the native result
     * @param isEmpty       whether nothing was recognized
     * @param isUncertain   whether something was recognized, but not every check passed
     */
    protected BaseRecognitionResult(long nativeContext, boolean isEmpty, boolean isUncertain) {
        mNativeContext = nativeContext;
        mEmpty = isEmpty;
        mUncertain = isUncertain;
        mData = new Bundle();
    }

    protected BaseRecognitionResult(@NonNull Parcel in) {
        mNativeContext = 0;
        mData = in.readBundle(getClass().getClassLoader());
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        mEmpty = flags[0];
        mUncertain = flags[1];
    }

    /**
     * @return whether nothing was recognized
     */
    public boolean isEmpty() {
        return mEmpty;
    }

    /**
     * @return whether something was recognized and every check passed
     */
    public boolean isValid() {
        return !mEmpty && !mUncertain;
    }

    /**
     * @return a title for showing this result
     */
    public String getTitle() {
        return getClass().getSimpleName();
    }

    @NonNull
    protected IResultHolder getResultHolder() {
        return mResultHolder;
    }

    /**
     * @return the key under which the native side stores the value {@code field} of the parser
     * {@code parser}
     */
    @NonNull
    protected String getParserKey(@NonNull String parser, @NonNull String field) {
        return parser + "." + field;
    }

    /**
     * @return the text of the value {@code field} of the parser {@code parser}, or null
     */
    @Nullable
    protected String getParsedResult(@NonNull String parser, @NonNull String field) {
        return mResultHolder.getString(getParserKey(parser, field));
    }

    /**
     * @return the parsed value (for example a date) of the value {@code field} of the parser
     * {@code parser}, or null
     */
    @Nullable
    protected Object getSpecificParsedResult(@NonNull String parser, @NonNull String field) {
        return mResultHolder.getObject(getParserKey(parser, field));
    }

    protected boolean getBooleanElement(@NonNull String key) {
        return mResultHolder.getBoolean(key);
    }

    /**
     * @return the name under which the encoded (compressed) image of the image named
     * {@code imageName} is stored
     */
    @NonNull
    protected static String getEncodedImageName(@NonNull String imageName) {
        return imageName + "Encoded";
    }

    @NonNull
    private static String mrzImageName(@NonNull String prefix) {
        return prefix + "MrzImage";
    }

    /**
     * @param prefix the prefix the recognizer names its images with
     */
    @Nullable
    protected Image getFaceImage(@NonNull String prefix) {
        return (Image) mResultHolder.getParcelable(RecognizerSettings.buildFaceImageName(prefix));
    }

    @Nullable
    protected Image getSignatureImage(@NonNull String prefix) {
        return (Image) mResultHolder.getParcelable(RecognizerSettings.buildSignatureImageName(prefix));
    }

    @Nullable
    protected Image getFullDocumentImage(@NonNull String prefix) {
        return (Image) mResultHolder.getParcelable(RecognizerSettings.buildFullDocumentImageName(prefix));
    }

    @Nullable
    protected Image getMachineReadableZone(@NonNull String prefix) {
        return (Image) mResultHolder.getParcelable(mrzImageName(prefix));
    }

    @Nullable
    protected byte[] getEncodedFaceImage(@NonNull String prefix) {
        return (byte[]) mResultHolder.getObject(getEncodedImageName(RecognizerSettings.buildFaceImageName(prefix)));
    }

    @Nullable
    protected byte[] getEncodedSignatureImage(@NonNull String prefix) {
        return (byte[]) mResultHolder.getObject(getEncodedImageName(RecognizerSettings.buildSignatureImageName(prefix)));
    }

    @Nullable
    protected byte[] getEncodedFullDocumentImage(@NonNull String prefix) {
        return (byte[]) mResultHolder.getObject(getEncodedImageName(RecognizerSettings.buildFullDocumentImageName(prefix)));
    }

    @Nullable
    protected byte[] getEncodedMrzImage(@NonNull String prefix) {
        return (byte[]) mResultHolder.getObject(getEncodedImageName(mrzImageName(prefix)));
    }

    /**
     * @return the digital signature of the result, or null if the result was not signed
     */
    @Nullable
    protected byte[] getSignature() {
        return (byte[]) mResultHolder.getObject("signature");
    }

    /**
     * @return the version of the digital signature of the result, or 0 if the result was not signed
     */
    protected long getSignatureVersion() {
        return mData.getLong("signatureVersion");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(mData);
        dest.writeBooleanArray(new boolean[] {mEmpty, mUncertain});
    }

    private final class BundleResultHolder implements IResultHolder {

        @Nullable
        @Override
        public String getString(String key) {
            return mData.getString(key);
        }

        @Nullable
        @Override
        public Object getObject(String key) {
            return mData.get(key);
        }

        @Nullable
        @Override
        public Parcelable getParcelable(String key) {
            return mData.getParcelable(key);
        }

        @Override
        public boolean getBoolean(String key) {
            return mData.getBoolean(key);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return mData.getBoolean(key, defaultValue);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return mData.getInt(key, defaultValue);
        }

        @Override
        public Set<String> keySet() {
            return mData.keySet();
        }
    }
}
