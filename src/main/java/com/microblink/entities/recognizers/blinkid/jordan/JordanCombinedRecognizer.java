/*
 * Wraps a native recognizer object, identified by a long handle, so that Java code can configure
 * it and read what it produced. Every setter and getter forwards to a static native method,
 * passing the handle from getNativeContext(), and no settings are kept in Java fields. The nested
 * Result is created once per recognizer, in the constructor, from the result context derived from
 * that handle. Parcel creation, cloning and result consumption each start from a new, copied or
 * foreign native handle. The static initializer loads the native library before the Parcel
 * creator, which calls nativeConstruct, is assigned.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;
import com.microblink.results.date.DateResult;

/**
 * Combined recognizer for Jordan documents, backed by native code.
 */
public final class JordanCombinedRecognizer extends Recognizer<JordanCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Assigned in the static initializer rather than inline, so the assignment happens after
     * NativeLoader.ensureLoaded() has run.
     */
    @NonNull
    public static final Parcelable.Creator<JordanCombinedRecognizer> CREATOR;

    /**
     * Returns the handle of a new native recognizer; each Java instance wraps exactly one such
     * handle.
     */
    private static native long nativeConstruct();

    /**
     * Receives the handle explicitly, because destruct is given the handle to free as its
     * argument.
     */
    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Returns a separate native handle, which clone wraps in a new Java instance.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the native handle of another recognizer's result.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean value);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross the native boundary as a flat float array, written by
     * ImageExtensionFactors.serializeToArray and read back by createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    static {
        // native code has to be ready before any native method of this class is called
        NativeLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<JordanCombinedRecognizer>() {
            @Override
            public JordanCombinedRecognizer createFromParcel(Parcel parcel) {
                // A new native recognizer is constructed first, and the parcel is then handed to
                // the base constructor together with that handle.
                return new JordanCombinedRecognizer(parcel, JordanCombinedRecognizer.nativeConstruct());
            }

            @Override
            public JordanCombinedRecognizer[] newArray(int size) {
                return new JordanCombinedRecognizer[size];
            }
        };
    }

    public JordanCombinedRecognizer() {
        // Delegates to the private constructor, so a public instance gets a new native handle and
        // a Result bound to it.
        this(nativeConstruct());
    }

    private JordanCombinedRecognizer(long nativeContext) {
        // nativeGetNativeResultContext is called on the handle that was just passed in, so the
        // Result wraps the result context belonging to this recognizer's own native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private JordanCombinedRecognizer(Parcel parcel, long nativeContext) {
        // Same as the handle-only constructor, except that the parcel is also passed to the base
        // class.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void setReturnFaceImage(boolean enabled) {
        // The value goes straight into native state, so the matching getter reads it back from
        // there rather than from a Java copy.
        returnFaceImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setSignResult(boolean enabled) {
        signResultNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Not declared by any implemented interface, so it is reachable only through this concrete
     * type, as are the other name, full-name and sex extraction toggles.
     */
    public void setExtractDateOfBirth(boolean enabled) {
        extractDateOfBirthNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        returnFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean enabled) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean enabled) {
        encodeFaceImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractFullName(boolean enabled) {
        extractFullNameNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean enabled) {
        extractSexNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public void setExtractName(boolean enabled) {
        extractNameNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // checkDpiRange runs before the native setter, so if it rejects a value, the native
        // setting is left unchanged; @IntRange documents 100 to 400 as the accepted values, for
        // example 300 is inside that range.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same ordering as the face image setter: check first, then write to native state.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors object must not be null, because serializeToArray is called on it before the
        // native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the array returned by the native side each time
        // it is called, so to change the setting the object has to be passed back through the
        // setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    @Nullable
    public CombinedResult getCombinedResult() {
        // Returns the same Result that getResult() gives, typed as the CombinedResult interface.
        return getResult();
    }

    @Override
    protected void destruct(long nativeContext) {
        // Uses the handle passed in rather than getNativeContext().
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Settings are serialized entirely by native code into a byte array; deserialize below
        // writes such an array back into this instance's native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public JordanCombinedRecognizer clone() {
        // The copied handle goes through the private constructor, which creates a new Result for
        // it, so the clone and the original never share a Result object.
        return new JordanCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself does nothing. Another JordanCombinedRecognizer passes its result's
        // native handle into this recognizer's native state. Any other Entity type reaches the
        // throw, for example a Result instance passed in by mistake.
        if (this != entity) {
            if (entity instanceof JordanCombinedRecognizer) {
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be JordanCombinedRecognizer");
        }
    }

    /**
     * A view over a native result. Each getter queries the native object on every call, so values
     * can differ between calls once recognition updates that object.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements CombinedResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {
        @NonNull
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Inside this nested class, nativeConstruct resolves to Result's own native
                // constructor, not the recognizer's, so the parceled Result gets a standalone
                // native result, which readFromParcel then fills.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        /**
         * The image getters return a native image handle, and zero means that no image is present.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String nationalNumberNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String issuedByNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Protected, so that code outside the nested class and its package obtains instances
         * through the recognizer, the creator or clone.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @Override
        public boolean isDocumentDataMatch() {
            return documentDataMatchNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // A zero handle yields null, so callers must handle a missing face image, for example
            // when face image return was not enabled on the recognizer.
            long faceImageNativeGet = faceImageNativeGet(getNativeContext());
            if (faceImageNativeGet != 0) {
                // Passes this Result along with the handle, so the Image is built in relation to
                // this result's native object.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        @Nullable
        public Image getFullDocumentBackImage() {
            // Same zero-check pattern as getFaceImage: zero gives null, anything else is wrapped
            // by ImageBuilder.
            long fullDocumentBackImageNativeGet = fullDocumentBackImageNativeGet(getNativeContext());
            if (fullDocumentBackImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentBackImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        @Nullable
        public Image getFullDocumentFrontImage() {
            // Same zero-check pattern as the back image getter.
            long fullDocumentFrontImageNativeGet = fullDocumentFrontImageNativeGet(getNativeContext());
            if (fullDocumentFrontImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentFrontImageNativeGet, true, this);
            }
            return null;
        }

        @Override
        public boolean isScanningFirstSideDone() {
            // Reported by native code; in a two-sided scan it tells whether the first side has
            // been read.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        @NonNull
        public String getNationalNumber() {
            return nationalNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        public String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        public boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }

        /**
         * Returns a fixed label and includes none of the extracted values.
         */
        @Override
        public String toString() {
            return "Jordan Combined Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Native code serializes the result's data; deserialize below restores it into this
            // Result's own native object.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // Wraps a native copy in a new Result that is not tied to any recognizer's result
            // context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the handle passed in, through Result's own nativeDestruct.
            nativeDestruct(nativeContext);
        }
    }
}
