package com.microblink.entities.recognizers.blinkid.australia;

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
 * Recognizer for the front side of the Australian driver's licence.
 */
public final class AustraliaDlFrontRecognizer extends Recognizer<AustraliaDlFrontRecognizer.Result>
        implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions,
        SignatureImageOptions,
        SignatureImageDpiOptions,
        EncodeSignatureImageOptions {

    // the native library has to be available before any native method is used
    static {
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * This class exposes different results that are extracted from this recognizer's scanning session:
     * the licence holder's data and, when enabled, the face, signature and full document images
     * together with their encoded forms.
     * <ul>
     *   <li> {@code getFaceImage} method that returns Image containing scanned face of the licence holder
     *   defined by {@link FaceImageResult}
     *   <li> {@code getEncodedFaceImage} method that returns byte array containing encoded face image
     *   defined by {@link EncodedFaceImageResult}
     *   <li> {@code getFullDocumentImage} method that returns Image of desired document side defined by {@link FullDocumentImageResult}
     *   <li> {@code getEncodedFullDocumentImage} method that returns byte array containing encoded document image
     *   defined by {@link EncodedFullDocumentImageResult}
     *   <li> {@code getSignatureImage} method that returns Image of signature defined by {@link SignatureImageResult}
     *   <li> {@code getEncodedSignatureImage} method that returns byte array containing encoded signature
     *   image defined by {@link EncodedSignatureImageResult}
     * </ul>
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult,
            SignatureImageResult,
            EncodedSignatureImageResult {

        /**
         * Rebuilds a Result from a Parcel. A fresh native result is made first, and the parcel's
         * contents are then read into it.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native object must exist before readFromParcel runs, because deserialize
                // writes into getNativeContext(). Reversing these two steps would hand it no
                // native target.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result context. The same context is later given to destruct,
         * which releases it through nativeDestruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native void nativeDestruct(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String licenceTypeNativeGet(long nativeContext);

        private static native DateResult licenceExpiryNativeGet(long nativeContext);

        /**
         * Returns the full name of the licence holder.
         *
         * @return the extracted full name.
         */
        @NonNull
        public String getFullName() {
            // Every field getter asks the native result on each call. Nothing is cached on the
            // Java side, so the value always reflects the current native state.
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * Returns the address of the licence holder.
         *
         * @return the extracted address.
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Returns the date of birth of the licence holder.
         *
         * @return the extracted date of birth.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the licence number.
         *
         * @return the extracted licence number.
         */
        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the licence type.
         *
         * @return the extracted licence type.
         */
        @NonNull
        public String getLicenceType() {
            return licenceTypeNativeGet(getNativeContext());
        }

        /**
         * Returns the licence expiry date.
         *
         * @return the extracted licence expiry date.
         */
        @NonNull
        public DateResult getLicenceExpiry() {
            return licenceExpiryNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // A zero pointer means the native result holds no face image. It is turned into null
            // here, which is why the getter is @Nullable.
            long imagePointer = faceImageNativeGet(getNativeContext());
            if (imagePointer != 0) {
                // This result is passed along with the pointer, so the Image is built against the
                // result that owns the native image.
                return ImageBuilder.buildImageFromNativeContext(imagePointer, true, this);
            }

            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Unlike the image getters, the encoded getters apply no zero or null check. They
            // return whatever array the native side gives back.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getSignatureImage() {
            // Same rule as the face image: a zero pointer yields null.
            long imagePointer = signatureImageNativeGet(getNativeContext());
            if (imagePointer != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePointer, true, this);
            }
            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Same rule as the face image: a zero pointer yields null.
            long imagePointer = fullDocumentImageNativeGet(getNativeContext());
            if (imagePointer != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePointer, true, this);
            }
            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public AustraliaDlFrontRecognizer.Result clone() {
            // The clone gets its own context from nativeCopy rather than sharing this pointer.
            // Destructing one Result therefore does not free the other's native data.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public String toString() {
            // Must match the text returned by AustraliaDlFrontRecognizerTemplate.Result.toString.
            return "Australia Dl Front Recognizer";
        }
    }

    /**
     * Native bindings for the recognizer itself. Every option below is stored only in the native
     * object, addressed by its context pointer.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedArray);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    /**
     * Each option has a Set/Get pair. The public setter and getter forward to these pairs
     * unchanged.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encode);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encode);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);
    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);
    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    /**
     * These bindings keep the "License" spelling, while the Result getters use "Licence". Any
     * rename must keep the native names as they stand.
     */
    private static native void extractLicenseExpiryNativeSet(long nativeContext, boolean extractLicenseExpiry);
    private static native boolean extractLicenseExpiryNativeGet(long nativeContext);

    // Glare Detection

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    // Face Image Options

    private static native void faceImageDpiNativeSet(long nativeContext, int unclassifiedImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    // Full Document Image Options

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Extension factors cross the native boundary as a flat float array, not as an object.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    // Signature Image Options

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    /**
     * Rebuilds a recognizer from a Parcel. A new native recognizer is constructed first, and the
     * parcel is then handed to the superclass constructor along with it.
     */
    public static final Parcelable.Creator<AustraliaDlFrontRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlFrontRecognizer>() {

        @Override
        public AustraliaDlFrontRecognizer createFromParcel(Parcel parcel) {
            return new AustraliaDlFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public AustraliaDlFrontRecognizer[] newArray(int size) {
            return new AustraliaDlFrontRecognizer[size];
        }
    };

    /**
     * Creates a new native recognizer with its own native result.
     */
    public AustraliaDlFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result is bound to the result context that belongs to this native recognizer, not to a
     * separately constructed one. Scanning into the recognizer therefore shows up in this Result.
     */
    private AustraliaDlFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same binding as above, with the parcel passed through so the superclass can restore state
     * into the freshly built native object.
     */
    private AustraliaDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Destructs underlying native object.
     *
     * @param nativeContext native pointer to native object
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Serialize this entity and it's result to byte array.
     *
     * @return byte array representing this entity with it's result.
     * {@see Entity#serialize}.
     */
    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Deserialize this entity and it's result from byte array.
     *
     * @param serializedArray byte array that was previously obtained with serialize method.
     *                        {@see Entity#deserialize}.
     */
    @Override
    protected void deserialize(@NonNull byte[] serializedArray) {
        nativeDeserialize(getNativeContext(), serializedArray);
    }

    /**
     * Function that returns a copy of the object.
     *
     * @return Copy of this entity object.
     */
    @Override
    public AustraliaDlFrontRecognizer clone() {
        // Copies the native recognizer. The private constructor then binds a new Result to the
        // copy's own result context.
        return new AustraliaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Function that consumes results from the other object, which has to be an
     * {@link AustraliaDlFrontRecognizer}.
     *
     * @param entity Entity you want to consume from
     */
    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself is a no-op, so the same native result is never passed as both
        // source and target.
        if (this == entity) {
            return;
        }

        // Any other entity type is rejected before a native call is made, so only a matching
        // native result context is ever passed on.
        if (!(entity instanceof AustraliaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be AustraliaDlFrontRecognizer");
        }

        // Only the other entity's result context is passed. The native side merges it into this
        // recognizer's native object.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    /**
     * Enables ({@code true}) or disables ({@code false}) face image extraction.
     *
     * @param returnFaceImage whether to return face image.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Setters write straight through to native state, so the matching getter returns what the
        // native side holds.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Returns whether face image will be returned.
     *
     * @return current state of the option.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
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
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encode) {
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encode) {
        encodeSignatureImageNativeSet(getNativeContext(), encode);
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

    /**
     * If set to true, recognizer will try to extract full name of the licence holder.
     *
     * @param extractFullName if set to true, full name will be extracted
     */
    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    /**
     * If set to true, recognizer will try to extract full name of the licence holder.
     *
     * @return <code>true</code> if full name will be extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    /**
     * If set to true, recognizer will try to extract address of the licence holder.
     *
     * @param extractAddress if set to true, address will be extracted
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * If set to true, recognizer will try to extract address of the licence holder.
     *
     * @return <code>true</code> if address will be extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * If set to true, recognizer will try to extract date of birth of the licence holder.
     *
     * @param extractDateOfBirth if set to true, date of birth will be extracted
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * If set to true, recognizer will try to extract date of birth of the licence holder.
     *
     * @return <code>true</code> if date of birth will be extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }


    /**
     * If set to true, recognizer will try to extract license expiry date of the license holder.
     *
     * @param extractLicenseExpiry if set to true, license expiry date will be extracted
     */
    public void setExtractLicenseExpiry(boolean extractLicenseExpiry) {
        extractLicenseExpiryNativeSet(getNativeContext(), extractLicenseExpiry);
    }

    /**
     * If set to true, recognizer will try to extract licence expiry date of the licence holder.
     *
     * @return <code>true</code> if licence expiry will be extracted, <code>false</code> otherwise.
     */
    public boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // @IntRange is only a static hint. This check runs first at runtime, so the value is
        // validated against the 100 to 400 DPI range before it reaches native code.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Same runtime range check as the face image DPI, done before the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // Serialized to a float array for the native call. The getter below rebuilds it with
        // createFromArray, so both directions must use the same array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side returns the array form; ImageExtensionFactors.createFromArray turns it
        // back into an object.
        float[] factorsArray = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factorsArray);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // Same runtime range check as the other DPI setters, done before the native write.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }
}
