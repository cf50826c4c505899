/*
 * Wraps a native recognizer and its native result for the front side, with options and result
 * fields for a face image as well as a full document image. Each setter and getter forwards to a
 * static native method taking the wrapped context, and nothing is cached in Java fields. The
 * recognizer binds its nested Result to the result context of its own native object, so reading
 * getResult reflects that object's state. Images come back as handles that the getters turn into
 * Image objects or null, while text fields and the date of birth arrive as finished objects.
 * Parcelling, cloning, serialization and destruction each go through dedicated native calls, and
 * the static block loads the native library first.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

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
import com.microblink.results.date.DateResult;

/**
 * This recognizer can process Jordan ID front
 */
public final class JordanIdFrontRecognizer extends Recognizer<JordanIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Restores a recognizer from a parcel by first creating a native context, then letting the
     * private constructor pass it, a bound Result and the parcel to the base constructor.
     */
    public static final Parcelable.Creator<JordanIdFrontRecognizer> CREATOR = new Parcelable.Creator<JordanIdFrontRecognizer>() {
        public JordanIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new JordanIdFrontRecognizer(parcel, nativeConstruct());
        }

        public JordanIdFrontRecognizer[] newArray(int size) {
            return new JordanIdFrontRecognizer[size];
        }
    };

    /**
     * Result view with no Java fields: every getter queries the wrapped native result context, so
     * values always match the native side at call time.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel parcel) {
                // The native result is created before readFromParcel runs, so the parcel data has
                // a context to go into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Zero means no full document image and gives null; a nonzero handle is passed with
            // this result to ImageBuilder.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * The three text getters each return the native string directly, with no Java-side null
         * check or caching.
         */
        @NonNull
        public String getNationalNumber() {
            return nationalNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Gets encoded full document image.
         *
         * @return Byte array containing encoded full document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Returned as produced by native code on each call.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets encoded face image
         *
         * @return Byte array containing encoded face image
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // Like the encoded document image, this array is fetched fresh from native code on
            // each call.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            // Unlike the images, the date comes from native code as a ready DateResult object
            // rather than a handle, so no zero check is needed here.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // Same zero-handle rule as the full document image: zero gives null, anything else is
            // built into an Image tied to this result.
            long nativeContext = faceImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        @Override
        public String toString() {
            // Returns a fixed label, not the scanned name, number or date, so printing a result
            // shows no field contents.
            return "Jordan Id Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // The annotation allows null; the bytes are passed through from native code.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Loads the bytes into the existing native result rather than making a new one.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public JordanIdFrontRecognizer.Result clone() {
            // Wraps the context returned by nativeCopy, not this result's own context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the given context through the Result's own native destructor, separate from
            // the recognizer's.
            nativeDestruct(nativeContext);
        }

        /**
         * Each takes the result's context; the two long-returning ones give image handles where
         * zero means absent.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String nationalNumberNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);

    }

    /**
     * Recognizer-level natives acting on the recognizer context; nativeConsumeResult also takes a
     * result context of another recognizer.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    public JordanIdFrontRecognizer() {
        // Native construction happens first so the private constructor can derive the result
        // context from it.
        this(nativeConstruct());
    }

    private JordanIdFrontRecognizer(long nativeContext) {
        // Binds the Result to the result context of this recognizer's native object, so recognizer
        // and result share native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private JordanIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }



    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Written straight to native code; with no Java copy, shouldReturnFaceImage always reads
        // back the native value.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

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
     * Not declared by any implemented interface, like the sex and name flags below, but stored
     * natively in the same way.
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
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
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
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

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int faceImageDpi) {
        // Checked by DpiOptionsUtils before the native call; the annotation documents 100 to 400,
        // so 200 fits that span and 50 does not.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The same range check applies to the document image DPI as to the face image DPI, each
        // stored separately.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // Sent to native code as the float array from serializeToArray; the getter below rebuilds
        // the factors with createFromArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the recognizer's native context; the Result is freed through its own destruct.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public JordanIdFrontRecognizer clone() {
        // The private constructor gives the clone a new Result bound to the copied context.
        return new JordanIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Returning early on itself keeps one native object from being both source and target.
        if (this == recognizer) {
            return;
        }
        // Rejects other recognizer types with an exception before any native call.
        if (!(recognizer instanceof JordanIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be JordanIdFrontRecognizer");
        }

        // Passes the other recognizer's result context, not its recognizer context, alongside this
        // recognizer's context.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    /**
     * Native setter and getter pairs for each option, all keyed by the recognizer context.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] serializedFactors);
    static {
        // Loads the native library during class initialization, before any later call from the
        // CREATOR or a constructor reaches nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
    }
}
