/*
 * Wraps a native recognizer for the front of a Colombian ID card and exposes its settings and
 * results to Java. Each setting getter and setter passes the object's native context to a matching
 * static native function, so the option state is held natively and not in Java fields. The nested
 * Result wraps a native result context and reads the names, the document number and the optional
 * images from it on demand. The recognizer's constructors fetch that result context from their own
 * native context. Parceling, cloning and serialization go through native construct, copy,
 * serialize and deserialize calls.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Recognizer for the front side of the Colombian ID.
 */
public final class ColombiaIdFrontRecognizer
        extends Recognizer<ColombiaIdFrontRecognizer.Result>
        implements
        GlareDetectorOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Runs once when this class is initialized, before CREATOR or any constructor here can
        // call nativeConstruct, so this class's native methods have their library loaded before
        // first use.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Rebuilds a recognizer from a parcel by first constructing a fresh native recognizer. That
     * context, a Result bound to it and the parcel then all go to the superclass constructor.
     */
    public static final Parcelable.Creator<ColombiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer>() {
        public ColombiaIdFrontRecognizer createFromParcel(Parcel in) {
            return new ColombiaIdFrontRecognizer(in, nativeConstruct());
        }

        // Only allocates the Java array Parcelable.Creator asks for; no native objects are created
        // here.
        public ColombiaIdFrontRecognizer[] newArray(int size) {
            return new ColombiaIdFrontRecognizer[size];
        }
    };

    /**
     * Recognition result for Colombian ID front side recognizer.
     */
    public static final class Result
            extends Recognizer.Result
            implements
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            FaceImageResult, EncodedFaceImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Restores a standalone result by constructing a new native result first, so that the
         * Result wrapping it exists when readFromParcel is called on it.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                Result res = new Result(nativeConstruct());
                res.readFromParcel(in);
                return res;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Takes a native result pointer. The recognizer constructors pass one obtained from the
         * recognizer's context; CREATOR passes a freshly constructed pointer and clone passes a
         * copied one.
         */
        protected Result(long result) {
            super(result);
        }

        /**
         * Each text getter reads from the native result on every call; no value is cached on the
         * Java side.
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero pointer means no image is available and yields null. A nonzero pointer is
            // wrapped into an Image, with this result passed along as the third argument.
            long imagePtr = fullDocumentImageNativeGet(getNativeContext());
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            }
            return null;
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // Uses the same zero-pointer convention as getFullDocumentImage: 0 gives null, and any
            // other value becomes an Image built with this result passed in.
            long imagePtr = faceImageNativeGet(getNativeContext());
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            }
            return null;
        }

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getSignatureImage() {
            // Uses the same zero-pointer convention again: 0 gives null, and anything else is
            // wrapped with this result.
            long imagePtr = signatureImageNativeGet(getNativeContext());
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            }
            return null;
        }

        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label that includes none of the extracted field values.
            return "Colombian ID front side";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Serializes the native result into bytes; deserialize below restores such bytes into
            // this object's existing native result.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Copies the native result and wraps the copy in a new Result, so the clone holds a
         * different native pointer from this one.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Frees the native result at the pointer the caller supplies; the pointer is not read from
         * getNativeContext here.
         */
        @Override
        protected void destruct(long ptr) {
            nativeDestruct(ptr);
        }

        private static native byte[] nativeSerialize(long ptr); // returns byte[]

        private static native void nativeDeserialize(long ptr, byte[] serializedData);

        private static native long nativeCopy(long ptr);

        /**
         * In this class it is called only by Result.CREATOR. Results owned by a recognizer come
         * from Entity.nativeGetNativeResultContext instead.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long ptr);

        private native static long fullDocumentImageNativeGet(long nativeContext); // returns long

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext); // returns byte[]

        private native static long signatureImageNativeGet(long nativeContext); // returns long

        private native static byte[] encodedSignatureImageNativeGet(long nativeContext); // returns byte[]

        private native static long faceImageNativeGet(long nativeContext); // returns long

        private native static byte[] encodedFaceImageNativeGet(long nativeContext); // returns byte[]

        private native static String firstNameNativeGet(long nativeContext); // returns String

        private native static String lastNameNativeGet(long nativeContext); // returns String

        private native static String documentNumberNativeGet(long nativeContext); // returns String

    }

    /**
     * Creates a new native recognizer and delegates to the private constructor, which binds a
     * Result to it.
     */
    public ColombiaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Wraps the result context that Entity.nativeGetNativeResultContext returns for this
     * recognizer's context, so getResult() reads from the native object tied to this recognizer;
     * clone also goes through this constructor.
     */
    private ColombiaIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * The parcel variant is used only by CREATOR. It binds the Result the same way and also passes
     * the parcel to the superclass.
     */
    private ColombiaIdFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    private native static long nativeConstruct();

    private native static void nativeDestruct(long nativeContext);

    private native static byte[] nativeSerialize(long nativeContext);

    private native static void nativeDeserialize(long nativeContext, byte[] serializedData);

    private native static long nativeCopy(long nativeContext);

    /**
     * As consumeResultFrom calls it, the destination is this recognizer's context and the source
     * is the other recognizer's result context.
     */
    private native static void nativeConsumeResult(long ctxDest, long ctxSrc);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // This setting, like every option accessor in this class, is kept only in native state,
        // and the matching getter reads it back through native code.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private native static void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    private native static void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private native static boolean encodeSignatureImageNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is likewise forwarded directly to the native recognizer, with no
        // Java-side copy.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private native static void detectGlareNativeSet(long nativeContext, boolean detect);

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private native static boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private native static boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Declared only on this class and not through an implemented options interface, so callers
     * need the concrete type to reach it.
     */
    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    private native static void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    private native static boolean extractFirstNameNativeGet(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean extractSignature) {
        // The parameter name differs from the interface's wording, but the value is passed
        // unchanged to returnSignatureImageNativeSet.
        returnSignatureImageNativeSet(getNativeContext(), extractSignature);
    }

    private native static void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private native static boolean returnSignatureImageNativeGet(long nativeContext);

    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    private native static void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    private native static boolean extractLastNameNativeGet(long nativeContext);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native set, so a value outside the annotated 100 to 400
        // range, such as 50, meets DpiOptionsUtils before it can reach native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors cross into native code as a flat float array from serializeToArray. The
        // getter rebuilds them with createFromArray, so both conversions must agree on the array
        // layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Uses the same check-then-set order as setFullDocumentImageDpi, with the same 100 to 400
        // annotation.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    private native static int signatureImageDpiNativeGet(long nativeContext);

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Uses the same check-then-set order for the signature image DPI.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    private native static void signatureImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer; restoring state is deserialize(byte[]) below.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serializes the native recognizer state; deserialize(byte[]) restores it into the existing
        // native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public ColombiaIdFrontRecognizer clone() {
        // nativeCopy returns a new native recognizer, and the private constructor binds a Result
        // to the copy's own result context, so the clone's Result does not point at this
        // recognizer's result context.
        return new ColombiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // A recognizer consuming from itself returns without any native call, because source and
        // destination would be the same.
        if (this == other) {
            return;
        }
        // Any other entity type is rejected with IllegalArgumentException before native code sees
        // its context.
        if (!(other instanceof ColombiaIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ColombiaIdFrontRecognizer");
        }
        // Only the other recognizer's result context is passed here, not its recognizer context.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }
}
