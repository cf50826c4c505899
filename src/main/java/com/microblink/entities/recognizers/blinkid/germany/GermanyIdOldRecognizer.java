/*
 * Wraps a native recognizer for the old German ID card: every setting and every result field lives
 * in native memory and is read or written through static native calls keyed by a long context
 * handle. The recognizer and its nested Result share native state, since each private constructor
 * fetches the result handle from the recognizer's handle via Entity.nativeGetNativeResultContext.
 * Parcel and clone paths first create a new native object, then fill it from the parcel or from a
 * native copy. Image getters wrap native image handles and return null when the handle is 0, and
 * the static block loads the native library before any native method can be reached.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;

/**
 * Recognizer for the old German ID card.
 */
public final class GermanyIdOldRecognizer extends Recognizer<GermanyIdOldRecognizer.Result>
        implements  GlareDetectorOptions,
                    FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
                    FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
                    SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    // native code has to be available before any native method is called
    static {
        // As a static initializer this runs when the class is first initialized, before CREATOR or
        // any constructor can call nativeConstruct.
        NativeLibraryLoader.loadNativeLibrary();
    }

    public static final Parcelable.Creator<GermanyIdOldRecognizer> CREATOR = new Parcelable.Creator<GermanyIdOldRecognizer>() {
        @Override
        public GermanyIdOldRecognizer createFromParcel(Parcel in) {
            // A fresh native recognizer is built first; the parcel is then handed, together with
            // that new handle, to the superclass constructor through the private Parcel
            // constructor.
            return new GermanyIdOldRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyIdOldRecognizer[] newArray(int size) {
            return new GermanyIdOldRecognizer[size];
        }
    };

    /**
     * Result of the old German ID card recognizer.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult, EncodedFaceImageResult, 
            FullDocumentImageResult, EncodedFullDocumentImageResult, 
            SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Unlike the recognizer's own Result, a Result unparceled here gets its own freshly
         * constructed native object and is not bound to any recognizer's context; readFromParcel
         * then fills it.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * The handle comes from one of three places: a recognizer's result context,
         * nativeConstruct in CREATOR, or nativeCopy in clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @NonNull
        public String getPlaceOfBirth() {
            // The string is fetched from native code on every call; nothing is cached on the Java
            // side.
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Nullable
        public MrzResult getMrzResult() {
            // A handle of 0 means no MRZ result is available, so null is returned instead of a
            // wrapper around an empty handle.
            long mrzResultNativeContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultNativeContext != 0L) {
                // A new MrzResult wrapper is built on each call and receives this Result along
                // with the handle.
                return new MrzResult(mrzResultNativeContext, this);
            }
            return null;
        }

        /**
         * Gets the face image extracted from the document.
         *
         * @return the face image, or null if no face image could be extracted
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            if (faceImageNativeContext != 0L) {
                // Each call builds a new Image around the native handle, passing true and this
                // Result to the builder; a 0 handle yields null instead.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * Gets the signature image extracted from the document.
         *
         * @return the signature image, or null if no signature image could be extracted
         */
        @Override
        @Nullable
        public Image getSignatureImage() {
            long signatureImageNativeContext = signatureImageNativeGet(getNativeContext());
            if (signatureImageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * Gets the face image extracted from the document, encoded as byte array.
         *
         * @return the encoded face image
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // The bytes come straight from native code on every call, with no Java-side copy kept
            // in this class.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets the signature image extracted from the document, encoded as byte array.
         *
         * @return the encoded signature image
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Gets the full document image extracted from document.
         *
         * @return the full document image extracted from document or null if no frame could be extracted
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
            }
            return null;
        }

        /**
         * Gets the full document image, encoded as byte array.
         *
         * @return the encoded full document image
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label rather than any field values.
            return "Germany Id Old Recognizer";
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // The byte array is opaque native state, so it must come from serialize on a Result of
            // this same type.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the handle passed in rather than getNativeContext, so the base class decides
            // which context is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the handle that nativeCopy returns in a new Result, so the clone does not
            // share this Result's native context.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        private native static long nativeCopy(long nativeContext);

        private native static long nativeConstruct();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    /**
     * The destination is this recognizer's context and the source is another recognizer's result
     * context.
     */
    private static native void nativeConsumeResult(long nativeContextDestination, long nativeContextSource);

    // returnFaceImage property getter and setter
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // No Java field stores the flag; shouldReturnFaceImage reads it back from native state,
        // and every setter and getter below follows the same pattern.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    // encodeSignatureImage property getter and setter
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    // detectGlare property getter and setter
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    // returnFullDocumentImage property getter and setter
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    // encodeFullDocumentImage property getter and setter
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean returnFullDocumentImage) {
        // The argument is passed unchanged to the native encode flag for the full document image.
        encodeFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    // encodeFaceImage property getter and setter
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    //returnSignatureImage property getter and setter
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    //extractPlaceOfBirth property getter and setter
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * Not an interface override like the other setters; this flag is specific to this recognizer
     * and is exposed on the Java side only through these two methods.
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    // faceImageDpi property getter and setter
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native write; the IntRange annotation marks 100 to 400
        // as accepted, so a value such as 250 passes and is stored as is.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    // fullDocumentImageDpi property getter and setter
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same validation order as the face image DPI setter: check first, then the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    // fullDocumentImageExtensionFactors property getter and setter
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageFactorsArray);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentExtensionFactors) {
        // The factors are flattened to a float array for native code; nothing on the Java side
        // keeps the passed object.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds an ImageExtensionFactors from the native float array instead of returning the
        // object given to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    // signatureImageDpi property getter and setter
    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same check-then-write order as the other DPI setters, using the same 100 to 400 range.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Creates a new old German ID card recognizer.
     */
    public GermanyIdOldRecognizer() {
        // Creates the native recognizer first, then lets the private constructor bind a Result to
        // its result context.
        this(nativeConstruct());
    }

    /**
     * Construct entity from native context created in native code.
     *
     * @param nativeContext native entity context
     */
    private GermanyIdOldRecognizer(long nativeContext) {
        // The Result wraps the recognizer's own native result context, so getResult reflects
        // whatever recognition writes into this recognizer.
        super(nativeContext, 
              new GermanyIdOldRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private GermanyIdOldRecognizer(Parcel in, long nativeContext) {
        // Same binding as the plain private constructor, plus the parcel, which the superclass
        // uses on the freshly constructed context.
        super(nativeContext, 
                new GermanyIdOldRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)),
                in);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the recognizer's native object through the handle given by the base class.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Returns the recognizer's settings as an opaque byte array that deserialize on this same
        // type accepts.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // self assignment
        if (this == entity) {
            // Returns before any type check or native call, so consuming from itself leaves the
            // state unchanged.
            return;
        }

        // Any other entity type is rejected with IllegalArgumentException before native state is
        // touched.
        if (!(entity instanceof GermanyIdOldRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyIdOldRecognizer");
        }
        // Passes this recognizer's context as the destination and the other recognizer's result
        // context as the source, so the result of the entity passed in flows into this one.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    @Override
    public GermanyIdOldRecognizer clone() {
        // The copied handle goes through the private constructor, so the clone gets its own Result
        // bound to the copy's result context.
        return new GermanyIdOldRecognizer(nativeCopy(getNativeContext()));
    }
}
