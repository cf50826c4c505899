/*
 * Configures and reads a native recognizer that extracts names, sex, place and dates of birth,
 * issue and expiry, and document number, plus face, signature and full-document images, from the
 * front of an identity card. The Java objects hold only long handles. The recognizer passes each
 * option setter and getter to a static native function along with its own handle. The nested
 * Result reads each field through a separate result handle that the recognizer binds at
 * construction. The static initializer loads the native library before any of these calls can run,
 * and parceling, cloning and consumeResultFrom all work by creating, copying or merging native
 * state rather than Java fields.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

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
import com.microblink.results.date.DateResult;

/**
 * Each instance owns one native recognizer context and one Result bound to that context's result.
 * Options set here live in native memory, not in Java fields, so copying them means copying native
 * state through clone, serialize or the parcel creator.
 */
public final class CzechiaIdFrontRecognizer extends Recognizer<CzechiaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * A view over a native result context: each getter queries native code on every call, so
     * values come from the current native state rather than from a Java snapshot.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
        @NonNull
        public String getSurname() {
            // The string comes straight from native code on each call, with no caching on the Java
            // side.
            return surnameNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // A zero handle signals that the native result holds no face image. Only a non-zero
            // handle is wrapped into an Image, built with this result passed along to the builder.
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero yields null, and any other value
            // becomes an Image.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Serialization is handled entirely by native code. The byte array is whatever the
            // native result produces, and deserialize expects that same format back.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Writes into the existing native context, so the context must already exist; the
            // parcel creator allocates one before reading.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the handle passed in rather than getNativeContext, and frees the native result
            // memory behind it.
            nativeDestruct(nativeContext);
        }

        @NonNull
        public DateResult getDateOfBirth() {
            // The DateResult object is built on the native side and returned as is.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Gives encoded bytes rather than an Image. It is paired with the recognizer's
            // setEncodeFullDocumentImage option, while getFullDocumentImage returns the decoded
            // form.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        public String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // The encoded face bytes are separate from getFaceImage, which returns null on a zero
            // handle instead of bytes.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getSignatureImage() {
            // A zero signature handle yields null; any other value is wrapped into an Image in the
            // same way as the face and full-document images.
            long imageContext = signatureImageNativeGet(getNativeContext());
            if (imageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }


        /**
         * Wraps an existing native handle without copying it. Callers pass a handle from
         * nativeConstruct, nativeCopy or the recognizer's result context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            // Returns a fixed label that includes no extracted field values.
            return "Czechia Id Front Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            @SuppressWarnings("unchecked")
            public CzechiaIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // A fresh native result is created first because readFromParcel needs a live
                // context to write the parceled state into.
                CzechiaIdFrontRecognizer.Result object = new CzechiaIdFrontRecognizer.Result(nativeConstruct());
                object.readFromParcel(in);
                return object;

            }

            @Override
            public CzechiaIdFrontRecognizer.Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public CzechiaIdFrontRecognizer.Result clone() {
            // Copies the native result into a new handle, so the clone owns its own native context
            // instead of sharing the original's.
            return new CzechiaIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Field accessors each take the result handle. Those returning long give an image handle,
         * where zero means absent.
         */
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Lifecycle functions: construct allocates a result context, copy duplicates one, destruct
         * frees one, and serialize and deserialize convert to and from bytes.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    }


    static {
        // Runs when the class initializes, before any constructor or static native method of this
        // class or of Result can be reached.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Allocates a new native recognizer context and hands it to the handle constructor, which also
     * binds the Result.
     */
    public CzechiaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Binds the Result to the result context that belongs to this native recognizer, so the Result
     * reads what this recognizer produces.
     */
    private CzechiaIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new CzechiaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used by CREATOR: a new native context and the parcel are both passed to the superclass
     * constructor, together with a Result bound to that context.
     */
    private CzechiaIdFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new CzechiaIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the other recognizer's result handle, not its recognizer
     * handle.
     */
    private static native void nativeConsumeResult(long thisContext, long resultContext);

    /**
     * Option functions come in set and get pairs keyed by the recognizer handle, and each public
     * method below wraps exactly one of them.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean b);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean b);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean b);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean b);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean b);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean b);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean b);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean b);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean b);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean b);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean b);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean b);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean b);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean b);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean b) {
        // Result.getFaceImage returns null whenever the native face-image handle is zero.
        returnFaceImageNativeSet(getNativeContext(), b);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Extraction toggles like this one keep no Java-side copy. shouldExtractSurname reads the flag
     * back from native code, so the setter and getter always report the same stored value.
     */
    public void setExtractSurname(boolean b) {
        extractSurnameNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean b) {
        extractDateOfIssueNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean b) {
        // Governs the encoded byte form read by Result.getEncodedFullDocumentImage, separately
        // from setReturnFullDocumentImage, which governs the Image form.
        encodeFullDocumentImageNativeSet(getNativeContext(), b);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractGivenNames(boolean b) {
        extractGivenNamesNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean b) {
        // Pairs with Result.getEncodedFaceImage, while setReturnFaceImage governs the decoded
        // Image.
        encodeFaceImageNativeSet(getNativeContext(), b);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean b) {
        returnSignatureImageNativeSet(getNativeContext(), b);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean b) {
        extractDateOfExpiryNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean b) {
        extractSexNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean b) {
        // Pairs with Result.getEncodedSignatureImage, while setReturnSignatureImage governs the
        // decoded Image.
        encodeSignatureImageNativeSet(getNativeContext(), b);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean b) {
        // Stored natively like the other flags; shouldDetectGlare reads the same native value
        // back.
        detectGlareNativeSet(getNativeContext(), b);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean b) {
        extractDateOfBirthNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean b) {
        // Result.getFullDocumentImage returns null when the native handle is zero.
        returnFullDocumentImageNativeSet(getNativeContext(), b);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean b) {
        extractPlaceOfBirthNativeSet(getNativeContext(), b);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int i);

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int i) {
        // The value passes through DpiOptionsUtils.checkDpiRange before reaching native code, and
        // the annotation marks 100 to 400 as accepted. For example, 250 reaches
        // faceImageDpiNativeSet unchanged.
        DpiOptionsUtils.checkDpiRange(i);
        faceImageDpiNativeSet(getNativeContext(), i);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int i);

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int i) {
        // Uses the same range check and order as the face DPI setter: check first, then store
        // natively.
        DpiOptionsUtils.checkDpiRange(i);
        fullDocumentImageDpiNativeSet(getNativeContext(), i);
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // Extension factors cross the native boundary as a float array. serializeToArray flattens
        // them here and createFromArray rebuilds them in the getter, so both must agree on element
        // order.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native float array on each call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    private static native void signatureImageDpiNativeSet(long nativeContext, int i);

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) int i) {
        // Same check-then-store order as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(i);
        signatureImageDpiNativeSet(getNativeContext(), i);
    }

    /**
     * Each unparceled recognizer gets its own new native context, so it shares no handle with the
     * recognizer that was parceled.
     */
    public static final Parcelable.Creator<CzechiaIdFrontRecognizer> CREATOR = new Parcelable.Creator<CzechiaIdFrontRecognizer>() {

        @Override
        @SuppressWarnings("unchecked")
        public CzechiaIdFrontRecognizer createFromParcel(Parcel in) {
            return new CzechiaIdFrontRecognizer(in, nativeConstruct());

        }

        @Override
        public CzechiaIdFrontRecognizer[] newArray(int size) {
            return new CzechiaIdFrontRecognizer[size];
        }
    };

    @Override
    protected void destruct(long nativeContext) {
        // Frees only the recognizer context; Result has its own destruct for its handle.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public CzechiaIdFrontRecognizer clone() {
        // Copies the native recognizer, and the handle constructor binds a new Result to the
        // copy's result context, so the clone and the original hold separate handles.
        return new CzechiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Consuming from itself returns early, since the source and target would be the same
        // native context.
        if (this == recognizer) {
            return;
        }

        // Any other Entity type is rejected with IllegalArgumentException before native code sees
        // its handle.
        if (!(recognizer instanceof CzechiaIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CzechiaIdFrontRecognizer");
        }

        // Passes the other recognizer's result handle, so the native side takes result data from
        // it into this recognizer's context.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

}
