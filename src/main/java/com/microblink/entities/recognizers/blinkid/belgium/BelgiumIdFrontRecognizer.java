/*
 * Wraps a native recognizer for the front side of Belgian ID cards as a parcelable Recognizer that
 * returns a face image, a full document image, their encoded bytes and a card number. The static
 * block loads the native library before CREATOR exists or any native method runs. Every public
 * option method passes getNativeContext() to a static native getter or setter, and the two DPI
 * setters validate their value first. The constructors bind a Result to the native result handle
 * of the recognizer, and that Result turns zero image handles into null. Parceling, cloning and
 * consumeResultFrom each act on native handles through dedicated native calls.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;

/**
 * Recognizer used for scanning front side of Belgium ID cards.
 */
@SuppressWarnings("SingleStatementInBlock")
public final class BelgiumIdFrontRecognizer extends Recognizer<BelgiumIdFrontRecognizer.Result> implements GlareDetectorOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    public static final Parcelable.Creator<BelgiumIdFrontRecognizer> CREATOR;

    static {
        // Runs once at class initialisation, ahead of the CREATOR assignment and any native call
        // this class makes.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<BelgiumIdFrontRecognizer>() {
            @Override
            public BelgiumIdFrontRecognizer createFromParcel(Parcel source) {
                // The native recognizer is allocated before the parcel is handed on, so the
                // superclass receives a valid context together with the parcel.
                return new BelgiumIdFrontRecognizer(source, nativeConstruct());
            }

            @Override
            public BelgiumIdFrontRecognizer[] newArray(int i) {
                return new BelgiumIdFrontRecognizer[i];
            }
        };
    }

    /**
     * Creates and returns a new instance of this Recognizer.
     */
    public BelgiumIdFrontRecognizer() {
        // Allocates a native recognizer; the private constructor then wraps its result handle in a
        // Result.
        this(nativeConstruct());
    }

    /**
     * Result object that contains data read by {@link BelgiumIdFrontRecognizer}.
     */
    @SuppressWarnings({"DanglingJavadoc", "WeakerAccess"})
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public BelgiumIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // An empty native result is created first and readFromParcel fills it afterwards;
                // swapping these lines would leave nothing to fill.
                BelgiumIdFrontRecognizer.Result result = new BelgiumIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public BelgiumIdFrontRecognizer.Result[] newArray(int i) {
                return new BelgiumIdFrontRecognizer.Result[i];
            }
        };

        // Handle getters return zero when no image exists; byte getters return arrays directly.
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        // Returned as a Java String straight from native code; getCardNumber is declared @NonNull.
        private static native String cardNumberNativeGet(long nativeContext);

        // Wraps a handle obtained from native code by the parcel creator, clone or recognizer
        // constructors.
        protected Result(long context) {
            super(context);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Returns the full document image, or null if there is none.
         * @return full document image or null.
         * @see FullDocumentImageOptions
         * @see Image
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means no full document image and gives null; otherwise ImageBuilder
            // wraps it with this Result as the third argument.
            long nativeFullDocumentImageObject = fullDocumentImageNativeGet(getNativeContext());
            if (nativeFullDocumentImageObject != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeFullDocumentImageObject, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Declared @NonNull, so callers can use the array without a null check.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Same contract as the encoded full document image: bytes come straight from native
            // code under a @NonNull declaration.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // Follows the same zero-means-null rule as the full document image getter.
            long internalPointer = faceImageNativeGet(getNativeContext());
            if (internalPointer != 0) {
                return ImageBuilder.buildImageFromNativeContext(internalPointer, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getCardNumber() {
            // No null check here, unlike the image getters; the value is passed through as native
            // code returns it.
            return cardNumberNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Fixed label that ignores the scanned data; the template's Result returns the same
            // text.
            return "Belgium Id Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Serialisation is done by native code on the current result handle.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public BelgiumIdFrontRecognizer.Result clone() {
            // Builds a new Result around the handle from nativeCopy instead of reusing this one.
            return new BelgiumIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the handle the superclass passes in, which need not be read through
            // getNativeContext().
            nativeDestruct(nativeContext);
        }
    }

    private BelgiumIdFrontRecognizer(long nativeContext) {
        // The Result is bound to the native result of this recognizer handle, so recognition
        // output becomes visible through it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private BelgiumIdFrontRecognizer(Parcel p, long nativeContext) {
        // Same binding as the plain constructor, with the parcel also passed up to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), p);
    }

    //region Native methods

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the source's result handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Releases only the recognizer context; the Result releases its own.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] stream) {
        nativeDeserialize(getNativeContext(), stream);
    }

    @Override
    public BelgiumIdFrontRecognizer clone() {
        // The private constructor creates a separate Result for the copied native recognizer.
        return new BelgiumIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizerToGetResultFrom) {
        // Self-consumption is skipped, so the same native context is never both source and target.
        if (this != recognizerToGetResultFrom) {
            // Because null fails instanceof, a null argument also ends in
            // IllegalArgumentException.
            if (!(recognizerToGetResultFrom instanceof BelgiumIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be BelgiumIdFrontRecognizer");
            }
            // Hands the other recognizer's native result to native code, where this recognizer
            // absorbs it.
            nativeConsumeResult(getNativeContext(), recognizerToGetResultFrom.getResult().getNativeContext());
        }
    }

    //region ReturnFaceImage
    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldReturnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        // Controls whether Result.getFaceImage can return an image; the getter still returns null
        // for a zero handle.
        returnFaceImageNativeSet(getNativeContext(), shouldReturnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }
    //endregion

    //region DetectGlare
    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        // The flag lives only in native state and is read back by shouldDetectGlare.
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }
    //endregion

    //region ReturnFullDocumentImage
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Turns on full document image output, read back through Result.getFullDocumentImage.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }
    //endregion

    //region EncodeFullDocumentImages
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        // Controls the bytes read back by Result.getEncodedFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }
    //endregion

    //region EncodeFaceImages
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean shouldEncodeFaceImage) {
        // Controls the bytes read back by Result.getEncodedFaceImage.
        encodeFaceImageNativeSet(getNativeContext(), shouldEncodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }
    //endregion

    //region FaceImageDpi
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFaceImageDpi() {
        // Each call reads the value fresh from native code; nothing is cached in Java.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check comes before the native write, matching the 100 to 400 declared by
        // @IntRange; a value such as 300 is inside that range.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }
    //endregion

    //region FullDocumentImageDpi
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Uses the same check and order as the face image DPI setter, but writes to the full
        // document image setting.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }
    //endregion

    //region FullDocumentImageExtensionFactors
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors reach native code as the float array from serializeToArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] factorArray = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // createFromArray rebuilds the object from the native float array, the reverse of the
        // setter's serializeToArray.
        return ImageExtensionFactors.createFromArray(factorArray);
    }
    //endregion
    //endregion

}
