package com.microblink.entities.recognizers.blinkid.kuwait;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;

/**
 * This class extends {@link Recognizer} and is used to recognize the back side of Kuwait identity card. <p>
 * For additional information about Recognizers, see description of {@link Recognizer}.
 */
public final class KuwaitIdBackRecognizer extends Recognizer<KuwaitIdBackRecognizer.Result> implements
        GlareDetectorOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Recognition result for {@link KuwaitIdBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * @see Parcelable
         */
        public static final Parcelable.Creator<KuwaitIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<KuwaitIdBackRecognizer.Result>() {
            public KuwaitIdBackRecognizer.Result createFromParcel(Parcel source) {
                // The native result must exist before readFromParcel, because reading fills an
                // already-allocated native context rather than creating one.
                KuwaitIdBackRecognizer.Result result = new KuwaitIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            public KuwaitIdBackRecognizer.Result[] newArray(int size) {
                return new KuwaitIdBackRecognizer.Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        protected void destruct(long handle) {
            nativeDestruct(handle);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Serialization is done entirely by native code on this result's context. No Java-side
            // fields take part.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytesarray) {
            nativeDeserialize(getNativeContext(), bytesarray);
        }

        @NonNull
        public KuwaitIdBackRecognizer.Result clone() {
            // The clone wraps the handle from nativeCopy rather than this result's own context, so
            // each object passes its own handle to destruct.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native String serialNoNativeGet(long nativeContext);

        /**
         * Serial number of document
         *
         * @return the document serial number
         */
        @NonNull
        public String getSerialNo() {
            // Read from native state on every call, so the value reflects the latest recognition.
            return serialNoNativeGet(getNativeContext());
        }

        /**
         * Returns the MRZ Result, or null if there is no MRZ result.
         *
         * @return returns result for MrzRecognizer
         */
        @Nullable
        public MrzResult getMrzResult() {
            long nativePtr = mrzResultNativeGet(getNativeContext());
            // A native handle of 0 means there is no MRZ result, and null is returned in that
            // case. Otherwise this result is passed along with the handle.
            return nativePtr != 0L ? new MrzResult(nativePtr, this) : null;
        }

        @NonNull
        public String toString() {
            // A fixed label that does not include any recognized values.
            return "Kuwait Id Back Recognizer";
        }

        /**
         * Returns full document image (if enabled).
         *
         * @return image reference or null if not set
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long FULL_IMAGE_REFERENCE = fullDocumentImageNativeGet(getNativeContext());
            // A handle of 0 means no full document image was produced, for example when returning
            // it was not enabled.
            return FULL_IMAGE_REFERENCE != 0L?ImageBuilder.buildImageFromNativeContext(FULL_IMAGE_REFERENCE, true, this):null;
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the encoded bytes as native code provides them, taken from this result's
            // context.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
    }

    public static final Parcelable.Creator<KuwaitIdBackRecognizer> CREATOR = new Parcelable.Creator<KuwaitIdBackRecognizer>() {
        public KuwaitIdBackRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is constructed first; the parcel contents are then applied
            // to it through the private parcel constructor.
            return new KuwaitIdBackRecognizer(source, nativeConstruct());
        }

        public KuwaitIdBackRecognizer[] newArray(int size) {
            return new KuwaitIdBackRecognizer[size];
        }
    };

    private KuwaitIdBackRecognizer(long nativeContext) {
        // The result is not built with its own nativeConstruct. It wraps the result context taken
        // from this recognizer's native context, so recognizer and result share native state.
        super(nativeContext, new KuwaitIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private KuwaitIdBackRecognizer(Parcel in, long nativeContext) {
        // Same wiring as the plain constructor, but the superclass also receives the parcel so it
        // can restore state into the freshly constructed native context.
        super(nativeContext, new KuwaitIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    private static native long nativeConstruct();

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long objectHandle, byte[] bytesarray);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    static {
        // Runs once when the class is first loaded, so it runs before any native method of this
        // class or of its nested Result class can be called.
        NativeLibraryLoader.ensureLoaded();
    }

    protected void destruct(long handle) {
        nativeDestruct(handle);
    }
    /**
     * Constructs new KuwaitIdBackRecognizer
     */
    public KuwaitIdBackRecognizer() {
        // Each public instance owns a newly constructed native recognizer, which is released
        // through destruct.
        this(nativeConstruct());
    }

    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    protected void deserialize(@NonNull byte[] bytesarray) {
        nativeDeserialize(getNativeContext(), bytesarray);
    }

    @NonNull
    public KuwaitIdBackRecognizer clone() {
        // The copy gets its own native context, and its result is then wired from that new context
        // by the private constructor.
        return new KuwaitIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself is a no-op. Any other entity must be a KuwaitIdBackRecognizer or
        // an IllegalArgumentException is thrown.
        if(this != other) {
            if(!(other instanceof KuwaitIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be KuwaitIdBackRecognizer");
            } else {
                // Only the other recognizer's result context is passed, so its result is merged
                // into this recognizer's native state and its settings are not.
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            }
        }
    }

    private static native void extractSerialNoNativeSet(long nativeContext, boolean value);

    private static native boolean extractSerialNoNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Defines whether the recognizer should extract serial number from the back side of Kuwait ID or not.
     *
     * @param extractSerialNumber <code>true</code> if serial number should be extracted, <code>false</code> otherwise
     */
    public void setExtractSerialNo(boolean extractSerialNumber) {
        // Settings are written straight into native state. The Java object keeps no copy, and the
        // getter reads the same native value back.
        extractSerialNoNativeSet(getNativeContext(), extractSerialNumber);
    }

    /**
     * Defines whether the recognizer will extract serial number from the back side of Kuwait ID
     * or not.
     *
     * @return <code>true</code> if this recognizer is configured to extract serial number,
     * <code>false</code> otherwise
     */
    public boolean shouldExtractSerialNo() {
        return extractSerialNoNativeGet(getNativeContext());
    }

    /**
     * Defines whether recognizer should detect glare during scanning process.
     *
     * @param shouldDetectGlare <code>true</code> if glare should be detected, <code>false</code> otherwise
     */
    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    /**
     * Defines whether recognizer should detect glare during scanning process.
     *
     * @return true if recognizer is configured to detect glare, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Defines whether the recognizer will return cropped, perspective corrected image of the
     * identity card (if the document be found).
     * If you wish to return images, you can also configure DPI of returned image.
     *
     * @param returnFullDocumentImage <code>true</code> if full document image should be returned, <code>false</code> otherwise
     * @see FullDocumentImageDpiOptions
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Defines whether the recognizer will return cropped, perspective corrected image of the
     * identity card (if the document be found).
     * If you wish to return images, you can also configure DPI of returned image.
     *
     * @return <code>true</code> if this recognizer will return cropped, perspective corrected document image, <code>false</code> otherwise
     * @see FullDocumentImageDpiOptions
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Defines whether {@link KuwaitIdBackRecognizer} will encode full document image.
     *
     * @param encodeFullDocumentImage <code>true</code> if recognizer should encode full document image, <code>false</code> otherwise
     */
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Determines whether the recognizer will encode full document image.
     *
     * @return <code>true</code> if this recognizer will encode full document image, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Returns the DPI that will be used for all returned images
     *
     * @return dpi configured for returned images
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the DPI that will be used for all returned images
     *
     * @param fullDocumentImageDpi desired DPI of returned images
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L,to = 400L) int fullDocumentImageDpi) {
        // The annotation declares 100 to 400 as the accepted range, and the check runs before the
        // value is handed to native code.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Sets the requested extension factors for full document returned images.
     *
     * @param fullDocumentImageExtensionFactors image extension options to set
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors cross to native code as the float array from serializeToArray. That layout
        // must match what createFromArray reads back in the getter.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    /**
     * Gets the image extension factors that were set.
     *
     * @return image extension factors that were set
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on every call, rather than
        // returning the instance that was passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }
}
