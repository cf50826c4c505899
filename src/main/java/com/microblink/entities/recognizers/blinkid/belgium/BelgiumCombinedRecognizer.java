/*
 * Wraps a native Belgium front-and-back document recognizer for Java and Android callers. Each
 * recognizer object holds a native context handle, and every option getter or setter passes that
 * handle to a static native method, so no option value is stored in Java fields. The nested Result
 * wraps a separate native result handle and reads every field live from it. The static initializer
 * loads the native library before any native call can run. Parcel creators, serialize, deserialize
 * and clone all rebuild objects around native handles.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that scans the front and back side of Belgium documents.
 */
public final class BelgiumCombinedRecognizer extends Recognizer<BelgiumCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Android's Parcelable contract needs this creator to rebuild a recognizer from a Parcel. It
     * first creates a fresh native recognizer, then hands both the parcel and the new handle to
     * the private parcel constructor.
     */
    public static final Parcelable.Creator<BelgiumCombinedRecognizer> CREATOR = new Parcelable.Creator<BelgiumCombinedRecognizer>() {
        @Override
        public BelgiumCombinedRecognizer createFromParcel(Parcel source) {
            // nativeConstruct is evaluated before the constructor runs. This means the parcel
            // contents are applied to a native object that already exists, rather than to a zero
            // handle.
            return new BelgiumCombinedRecognizer(source, nativeConstruct());
        }

        @Override
        public BelgiumCombinedRecognizer[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable.Creator
            // contract expects.
            return new BelgiumCombinedRecognizer[size];
        }
    };

    /**
     * Result of Belgium Combined Recognizer.
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {


        /**
         * A Result rebuilt from a parcel gets its own native context from Result.nativeConstruct.
         * By contrast, the recognizer constructors wrap the result handle that the recognizer's
         * own context exposes.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                Result result = new Result(nativeConstruct());
                // readFromParcel has to run after construction, because it fills the native
                // context that the constructor has just attached.
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * The handle is passed to Recognizer.Result. Every getter below reads from it through
         * getNativeContext, and destruct later releases it through nativeDestruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Method which indicates if the scanned document data match with scanned MRZ data
         */
        @Override
        public boolean isDocumentDataMatch() {
            // Like every field getter in Result, this reads directly from the native context on
            // each call and caches nothing in Java. Two calls made while scanning continues can
            // therefore return different values.
            return documentDataMatchNativeGet(getNativeContext());
        }

        /**
         * Method that gets the byte array of the encoded front document image.
         *
         * @return the byte array of the encoded front document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFrontFullDocumentImage() {
            // Returns the byte array from the native side unchanged. It is marked NonNull, so
            // callers should expect an array rather than null even when nothing was encoded.
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the date of expiry of the Belgium document.
         *
         * @return the date of expiry
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Get the last name field of the Belgium document.
         *
         * @return the last name field
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Method that gets the byte array of the encoded back document image.
         *
         * @return the encoded back document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the Issuing Authority field of the Belgium document.
         *
         * @return the issuing authority field
         */
        @NonNull
        public String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        /**
         * Get the Sex field of the Belgium document.
         *
         * @return the sex field
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the date of birth of the Belgium document.
         *
         * @return the date of birth
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            // A zero handle means the native result holds no face image, so null is returned.
            // Otherwise an Image is built around that handle, with this Result passed along to
            // ImageBuilder.
            long faceImageContext = faceImageNativeGet(getNativeContext());
            if (faceImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceImageContext, true, this);
            }
            return null;
        }

        /**
         * Get the image of the back full document.
         *
         * @return image of the back full document, if available. Otherwise null.
         */
        @Nullable
        @Override
        public Image getFullDocumentBackImage() {
            // Follows the same zero-check as the face image: a zero handle yields null, and any
            // other handle becomes an Image tied to this Result.
            long fullDocumentBackImageNativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            if (fullDocumentBackImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentBackImageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the first name of the Belgium document.
         *
         * @return the first name
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Method that gets the image of the front document.
         *
         * @return the front document image
         */
        @Nullable
        @Override
        public Image getFullDocumentFrontImage() {
            // Follows the same pattern for the front side: null when the native handle is zero,
            // otherwise an Image built from the handle.
            long fullDocumentFrontImage = fullDocumentFrontImageNativeGet(getNativeContext());
            if (fullDocumentFrontImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentFrontImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isScanningFirstSideDone() {
            // Reports whether the native side has finished the first side of the two-sided scan.
            // It is read live, so it can change between frames.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        /**
         * Get the nationality field of the Belgium document.
         *
         * @return the nationality field
         */
        @NonNull
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Method which tells whether the scanned MRZ was verified.
         *
         * @return <code>true</code> when the scanned MRZ is verified,
         * otherwise <code>false</code>.
         */
        public boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }

        /**
         * Method which gets the card number of the Belgium document.
         *
         * @return the card number.
         */
        @NonNull
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            // Returns a fixed label and includes none of the scanned field values, so logging a
            // Result does not print personal data.
            return "Belgium Combined Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Serialization is entirely native. The byte array is whatever the native side
            // produces, and it may be null as annotated.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Writes the given bytes back into this Result's existing native context instead of
            // creating a new one.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The clone wraps the handle returned by nativeCopy for this result's context, inside
            // a new Result object.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the handle passed as an argument rather than getNativeContext, so the
            // superclass decides which handle is released.
            nativeDestruct(nativeContext);
        }

        /**
         * The static native methods below take the result handle as their only state. Any call
         * with a zero or already-destroyed handle has nothing valid to read.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializationData);

        private static native long nativeCopy(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native String issuedByNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Image accessors return a long handle instead of an object. Zero is the value the Java
         * getters treat as "no image".
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);
    }

    static {
        // make sure the native library is loaded before any native call
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creates the native recognizer first, then delegates to the private constructor, which also
     * attaches the Result.
     */
    public BelgiumCombinedRecognizer() {
        this(nativeConstruct());
    }

    private BelgiumCombinedRecognizer(long nativeContext) {
        // The Result wraps the result handle that belongs to this recognizer's native context. It
        // therefore reads the data the recognizer fills in during scanning, rather than an
        // independent native result.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private BelgiumCombinedRecognizer(Parcel source, long nativeContext) {
        // Does the same as the handle-only constructor but also passes the parcel to the
        // Recognizer superclass, which restores the state written into it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFaceImage(boolean shouldReturnFaceImage) {
        // Option setters write straight to the native recognizer, and the matching getters read
        // back from it. There is no Java copy that could drift out of sync.
        returnFaceImageNativeSet(getNativeContext(), shouldReturnFaceImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSignResult(boolean shouldSignResult) {
        // Turns result signing on or off natively. The signature bytes and version are then read
        // through the Result's digital-signature getters.
        signResultNativeSet(getNativeContext(), shouldSignResult);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDetectGlare(boolean shouldDetectGlare) {
        detectGlareNativeSet(getNativeContext(), shouldDetectGlare);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // The @IntRange annotation is only a static lint hint, so checkDpiRange is the runtime
        // check. It runs before the native setter, so a value it rejects never reaches the native
        // side.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Applies the same range check as the face image DPI before the value is written to the
        // native full-document settings.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The extension factors cross into native code as a float array produced by
        // serializeToArray. The ImageExtensionFactors object itself is not kept.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds a new ImageExtensionFactors from the float array stored natively. The returned
        // object is therefore not the same instance that was passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public CombinedResult getCombinedResult() {
        // Exposes the same object that getResult returns, typed as CombinedResult so generic
        // two-sided scanning code can inspect it.
        return getResult();
    }

    /**
     * Frees the recognizer's native context; the Result frees its own handle through its own
     * destruct.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Recognizer settings are serialized by the native side into a byte array, which may be
        // null as annotated.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] serializationData) {
        // Restores settings into the current native context, which must already exist.
        nativeDeserialize(getNativeContext(), serializationData);
    }

    @Override
    public BelgiumCombinedRecognizer clone() {
        // Builds a new recognizer around the handle returned by nativeCopy. The private
        // constructor then attaches a Result to that handle's result context.
        return new BelgiumCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity otherRecognizer) {
        // Consuming from itself is a no-op, so recognizer.consumeResultFrom(recognizer) returns
        // without any native call.
        if (this != otherRecognizer) {
            // Only another BelgiumCombinedRecognizer is accepted. Its Result's native handle is
            // merged into this recognizer's native context.
            if (otherRecognizer instanceof BelgiumCombinedRecognizer) {
                nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
            } else {
                // Any other Entity type raises IllegalArgumentException, naming the required class
                // in the message.
                throw new IllegalArgumentException("Parameter type has to be " + BelgiumCombinedRecognizer.class.getSimpleName());
            }
        }
    }

    /**
     * The recognizer's native methods below are static and take the recognizer handle as their
     * first argument. They depend on the library loaded in the static block.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializationData);

    private static native long nativeCopy(long nativeContext);

    /**
     * The second argument is the other recognizer's result handle, not its recognizer handle,
     * matching what consumeResultFrom passes.
     */
    private static native void nativeConsumeResult(long nativeContext, long consumedResultContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldReturnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean shouldSignResult);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean shouldEncodeImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean shouldEncodeImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * The factors travel as a float array in both directions, the same form produced by
     * serializeToArray and read by createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageBytes);
}
