/*
 * Wraps a native recognizer for the front side of a Cyprus identity card, plus the Result that
 * reads what it extracted. The recognizer object holds only a native handle. Its Result wraps the
 * result context derived from that handle, so the settings and the extracted data both stay in
 * native memory. Three image kinds are configured in parallel: the face, the signature and the
 * full document. Each can be returned, encoded and given a DPI, and only the full document image
 * also takes extension factors. Every setter and getter forwards to a paired native call. The
 * Result turns zero image handles into null and returns the ID number and encoded image bytes
 * straight from native code.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;

/**
 * Class that performs recognition of Cyprus identity card's front side.
 * This recognizer is capable of extracting:
 * <ul>
 * <li><em>ID number</em></li>
 * <li><em>Face image</em> - image of the document owner's face</li>
 * <li><em>Signature image</em> - image of the document owner's signature</li>
 * <li><em>Full document image</em> - image of the whole document</li>
 * </ul>
 * <p/>
 * For more information on available result types,
 * see documentation for {@link CyprusIdFrontRecognizer.Result}
 */
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer.Result>  implements
        GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions,
        SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Runs once during class initialisation, so the native library is present before CREATOR
        // or a constructor calls nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creator for efficiently creating CyprusIdFrontRecognizer object from parcel.
     */
    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {
        @Override
        public CyprusIdFrontRecognizer createFromParcel(Parcel source) {
            // The native recognizer is constructed before the parcel is handed on. The private
            // constructor then passes both the new handle and the parcel to the base class,
            // together with a Result bound to that handle's result context.
            return new CyprusIdFrontRecognizer(source, CyprusIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public CyprusIdFrontRecognizer[] newArray(int size) {
            return new CyprusIdFrontRecognizer[size];
        }
    };

    /**
     * Result class describing the information scanned from the card's front side.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult,
            EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * CREATOR for Result that needs to be constructed.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native result must exist before readFromParcel runs, because the Result
                // wrapper is built around the handle that nativeConstruct returns.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result handle. Callers are the recognizer constructors, clone
         * and the Result CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Encoded image of document owner signature.
         *
         * @return encoded image of document owner signature.
         */
        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            // Returns the native byte array with no null or length check in Java. The same holds
            // for the other two encoded-image getters.
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means the full document image is absent and gives null. Otherwise the
            // Image is built with this Result passed to buildImageFromNativeContext.
            long id = fullDocumentImageNativeGet(getNativeContext());
            if (id != 0) {
                return ImageBuilder.buildImageFromNativeContext(id, true, this);
            }

            return null;
        }

        @Nullable
        @Override
        public Image getSignatureImage() {
            // Follows the same rule for the signature: handle 0 gives null, and any other handle
            // becomes a new Image each time the method is called.
            long id = signatureImageNativeGet(getNativeContext());
            if (id != 0) {
                return ImageBuilder.buildImageFromNativeContext(id, true, this);
            }

            return null;
        }

        /**
         * Encoded image of the whole document.
         *
         * @return encoded image of the whole document.
         */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Raw encoded bytes from the native side. Whether they contain data depends on the
            // native state, and this method does not check it.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Encoded face image.
         *
         * @return encoded face image.
         */
        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded face bytes, read the same way as the other encoded images.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get id number scanned
         *
         * @return id number
         */
        @NonNull
        public String getIdNumber() {
            // The string comes straight from idNumberNativeGet with no Java-side null check; the
            // NonNull annotation is the only guarantee stated here.
            return idNumberNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // The face image follows the same zero-handle rule as the document and signature
            // getters.
            long id = faceImageNativeGet(getNativeContext());
            if (id != 0) {
                return ImageBuilder.buildImageFromNativeContext(id, true, this);
            }

            return null;
        }

        /**
         * {@inheritDoc}
         *
         * @return {@inheritDoc}
         */
        @Override
        public String toString() {
            return "Cyprus Id Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Serialises the native result. deserialize below writes bytes into the existing
            // context rather than replacing the handle.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Creates and returns copy of this result object.
         *
         * @return copy of this result object
         */
        @Override
        public Result clone() {
            // nativeCopy yields a new handle, so the cloned Result wraps a different native
            // context from this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the handle passed in by the caller, not the one from getNativeContext().
            nativeDestruct(nativeContext);
        }

        /**
         * Getters for image handles return a long handle where 0 means absent. Encoded getters
         * return byte arrays, and the ID number comes back as a String.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String idNumberNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);
    }

    /**
     * Creates new instance of this recognizer with default settings.
     */
    public CyprusIdFrontRecognizer() {
        // Default settings come from the native constructor, and the Result is created by the
        // handle-taking constructor.
        this(nativeConstruct());
    }


    private CyprusIdFrontRecognizer(long nativeContext) {
        // The Result is bound to the result context of this recognizer's own handle. Every
        // recognizer created here or through clone therefore gets a Result tied to its own native
        // object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CyprusIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Used only by CREATOR. The parcel is forwarded to the base class after the fresh native
        // handle is created.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    /**
     * Each option has a native set and get pair: return and encode flags for face, full document
     * and signature images, DPI for all three, and extension factors for the full document only.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocument);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int documentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorsArray);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    /**
     * Receives this recognizer's handle and the other recognizer's result handle;
     * consumeResultFrom is the only caller.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // This and all the other option methods keep no Java copy of the value. A getter called
        // right after its setter reads back whatever native code stored.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // checkDpiRange runs before the native write. The annotation gives 100 to 400, so 250 lies
        // inside that range and 500 lies outside it.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Checked the same way as the face DPI before it reaches native code.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
        // The extension factors are converted into a float array with serializeToArray. The getter
        // turns the native array back into an ImageExtensionFactors with createFromArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // The signature DPI uses the same range check as the face and full document DPI setters.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer handle that is passed in as the argument.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Serialises the native recognizer settings. deserialize loads such bytes into the current
        // context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Creates and returns copy of this recognizer object.
     *
     * @return copy of this recognizer object
     */
    @Override
    public CyprusIdFrontRecognizer clone() {
        // The copy gets its own native handle, and the private constructor builds a fresh Result
        // around that copy's result context.
        return new CyprusIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Moves the result of the given recognizer, which has to be a CyprusIdFrontRecognizer,
     * into this recognizer. Does nothing if the given recognizer is this one.
     *
     * @param recognizer the recognizer object that will have the result moved in this recognizer
     */
    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Returning early on identity means passing this recognizer never throws and never calls
        // nativeConsumeResult.
        if (this == recognizer) {
            return;
        }
        // A null argument is not an instance of this class either, so it also ends up at this
        // IllegalArgumentException.
        if (!(recognizer instanceof CyprusIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CyprusIdFrontRecognizer");
        }
        // Only after both checks pass does getResult() run on the other recognizer. Its result
        // handle and this recognizer's handle then go to native code together.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }
}
