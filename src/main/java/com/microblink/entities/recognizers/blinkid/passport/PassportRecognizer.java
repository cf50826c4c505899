package com.microblink.entities.recognizers.blinkid.passport;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;

/**
 * <p>Recognizer that scans passports and returns their machine readable zone data.
 */
public final class PassportRecognizer extends Recognizer<PassportRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Recognition result for {@link PassportRecognizer}
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Each accessor below reads from the native result identified by the context handle.
         * Images and the MRZ subresult come back as handles, and encoded images come back as byte
         * arrays.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);



        /**
         * Wraps an existing native result context. The recognizer passes its own result context,
         * while clone and the parcel creator pass a newly created one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Full document image. Call {@link PassportRecognizer#setReturnFullDocumentImage(boolean)}
         * in order to enable/disable returning of full document image. Call {@link  PassportRecognizer#setFullDocumentImageDpi(int)}
         * in order to set the desired size.
         * @return full document image, or null if not available.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The native side returns an image handle rather than pixels.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means no full document image is available, so null is returned instead
            // of wrapping an invalid handle.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * MRZ scanning results.
         * @return mrz scanning results.
         */
        @Nullable
        public MrzResult getMrzResult() {
            long subresultNative = mrzResultNativeGet(getNativeContext());
            if (subresultNative != 0) {
                return new MrzResult(subresultNative, this);
            } else {
                return null;
            }
        }

        /**
         * Encoded full document image.
         * This image is returned if {@link PassportRecognizer#setEncodeFullDocumentImage(boolean)} and {@link PassportRecognizer#setReturnFullDocumentImage(boolean)}
         * have been enabled before scan has been done.
         * @return encoded full document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Encoded face image.
         * This image is returned if {@link PassportRecognizer#setEncodeFaceImage(boolean)} and {@link PassportRecognizer#setReturnFaceImage(boolean)}
         * have been enabled before scan has been done.
         * @return encoded face image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Extracted image of the face. Call {@link PassportRecognizer#setReturnFaceImage(boolean)}
         * in order to enable/disable returning of face image of the person. Call {@link PassportRecognizer#setFaceImageDpi(int)}
         * in order to chose desired size.
         * @return extracted image of the face or null if not available.
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // The face image is a separate handle from the full document image and follows its own
            // return and DPI settings.
            long imageContext = faceImageNativeGet(getNativeContext());
            // A zero handle means no face image is available, so null is returned.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }


        @Override
        public String toString() {
            return "Passport Recognizer";
        }

        /**
         * Serialize and deserialize both go through native code on this result's context.
         */
        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * These natives belong to the result. They are separate from the recognizer's methods of
         * the same names further down.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);


        /**
         * The copy gets its own native context from nativeCopy, so the clone and the original each
         * destroy their own native result.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        /**
         * Only the parcel creator uses this, to make an empty native result that readFromParcel
         * then fills.
         */
        private static native long nativeConstruct();

        /**
         * Frees the native result behind the given context. The handle must not be used
         * afterwards.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        public static final Parcelable.Creator<PassportRecognizer.Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public PassportRecognizer.Result createFromParcel(Parcel in) {
                // An empty native result has to exist before readFromParcel, because restoring
                // state writes into that native context.
                PassportRecognizer.Result result = new PassportRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public PassportRecognizer.Result[] newArray(int size) {
                return new PassportRecognizer.Result[size];
            }
        };
    }

    /**
     * Recognizer settings live only in native code. Each setter and getter below forwards to one
     * of these with the recognizer's context.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Constructor for PassportRecognizer recognizer
     */
    public PassportRecognizer() {
        // Creates a fresh native recognizer, and the private constructor then wraps its result
        // context.
        this(nativeConstruct());
    }

    /**
     * Sets whether or not an image of person's face should be returned on the document.
     * @param returnFaceImage true if face image should be returned, false otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * @return true if face image of the person should be returned, false otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set whether a full document image should be returned.
     * @param returnFullDocumentImage true if full document image should be returned, false otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * @return true if full document image should be returned, false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether a full document image should be encoded.
     * @param encodeFullDocumentImage true if full document image should be encoded, false otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * @return true if full document image should be encoded, false otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether face image should be encoded.
     * @param encodeFaceImage true if face image should be encoded, false otherwise.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * @return true if face image should be encoded, false otherwise.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * @return desired DPI for a face image that should be extracted from the document
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the desired DPI for a face image that should be extracted from the document.
     * @param faceImageDpi DPI setting for extracted face image
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // @IntRange only guides tooling, so the face DPI is checked at run time before it is
        // stored natively.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * @return a DPI value that should be used when returning full document image
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets a DPI value that should be used when returning full document image
     * @param fullDocumentImageDpi a DPI value that should be used when returning full document image
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // The full document DPI is checked the same way as the face DPI but stored as a separate
        // setting.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageFactors) {
        // Factors cross into native code as a flat float array. The getter rebuilds them with
        // createFromArray, so both sides must agree on the array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private PassportRecognizer(long nativeContext) {
        // The Result is not constructed on its own. It wraps the result context obtained from this
        // native recognizer, so it reads what this recognizer produces.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    // Constructor used for creating recognizer from parcel
    private PassportRecognizer(Parcel parcel, long nativeContext) {
        // Receives a newly constructed native context and hands the parcel to the base class along
        // with it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public PassportRecognizer clone() {
        // The copy owns a new native context, and its Result wraps that copy's result context
        // rather than the original's.
        return new PassportRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity otherObject) {
        // Consuming a result from itself is a no-op.
        if (this == otherObject) {
            return;
        }
        // Only another PassportRecognizer can supply a result. Any other entity throws
        // IllegalArgumentException.
        if (!(otherObject instanceof PassportRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be PassportRecognizer");
        }

        // Native code receives this recognizer's context and the other recognizer's result
        // context, not the other recognizer's own context.
        nativeConsumeResult(getNativeContext(), otherObject.getResult().getNativeContext());
    }

    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] pickledData);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long otherContext);

    public static final Parcelable.Creator<PassportRecognizer> CREATOR;

    static {
        // native library has to be available before any native method is used
        NativeLibraryLoader.ensureLoaded();
        // Assigned after the library is loaded because createFromParcel calls nativeConstruct.
        CREATOR = new Parcelable.Creator<PassportRecognizer>() {
            @Override
            public PassportRecognizer createFromParcel(Parcel in) {
                return new PassportRecognizer(in, nativeConstruct());
            }

            @Override
            public PassportRecognizer[] newArray(int size) {
                return new PassportRecognizer[size];
            }
        };
    }

}
