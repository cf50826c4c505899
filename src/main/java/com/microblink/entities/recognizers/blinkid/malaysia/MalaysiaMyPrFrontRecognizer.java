package com.microblink.entities.recognizers.blinkid.malaysia;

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
 * <p>
 * Recognizer which performs scanning of Malaysia MyPR - Permanent Residence card - Front.
 * </p>
 * <p>
 * Recognizer object used for scanning of Malaysia MyPR - Permanent Residence card - Front.
 * Result of the recognition is represented by
 * {@link MalaysiaMyPrFrontRecognizer.Result} object that can be obtained from
 * {@link MalaysiaMyPrFrontRecognizer#getResult()} method.
 */
public final class MalaysiaMyPrFrontRecognizer extends Recognizer<MalaysiaMyPrFrontRecognizer.Result> implements
        GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Loads the native library when the class is first initialised, before any of the native
        // methods below can be called; without it every native call would fail with a link error.
        NativeLibraryLoader.load();
    }

    /**
     * Recognition result of Malaysia MyPR - Permanent Residence card - Front.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<MalaysiaMyPrFrontRecognizer.Result> CREATOR = new Parcelable.Creator<MalaysiaMyPrFrontRecognizer.Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A Result restored from a parcel is not attached to any recognizer, so it gets
                // its own native context here before the parcelled state is read into it.
                Result result = new Result(nativeConstruct());
                // The native context must exist before this call, because reading from the parcel
                // ends up writing into that context.
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps an existing native result context. The superclass holds it and later hands it back
         * to destruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] array);

        private static native long nativeCopy(long nativeContext);

        /**
         * Get the address of the card holder.
         *
         * @return Extracted address.
         */
        @NonNull
        public String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        private static native String fullAddressNativeGet(long nativeContext);

        /**
         * Get the card country code.
         *
         * @return Country code.
         */
        @NonNull
        public String getCountryCode() {
            return countryCodeNativeGet(getNativeContext());
        }

        private static native String countryCodeNativeGet(long nativeContext);

        /**
         * Get the card holder's street.
         *
         * @return Street in the id card.
         */
        @NonNull
        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        private static native String streetNativeGet(long nativeContext);

        /**
         * Get the zip code of the id card holder.
         *
         * @return Zip code of the id card holder.
         */
        @NonNull
        public String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        private static native String zipcodeNativeGet(long nativeContext);

        /**
         * Get the city of the id card holder.
         *
         * @return City of the id card holder.
         */
        @NonNull
        public String getCity() {
            return cityNativeGet(getNativeContext());
        }

        private static native String cityNativeGet(long nativeContext);

        /**
         * Get owner state of the id card holder.
         *
         * @return Owner state of the id card holder.
         */
        @NonNull
        public String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        private static native String ownerStateNativeGet(long nativeContext);

        /**
         * Get the NRIC number of MyPR.
         *
         * @return NRIC of the MyPR.
         */
        @NonNull
        public String getNric() {
            return nricNativeGet(getNativeContext());
        }

        private static native String nricNativeGet(long nativeContext);

        /**
         * Get the date of birth of the MyPR owner.
         *
         * @return Date of birth.
         */
        @NonNull
        public DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        private static native DateResult birthDateNativeGet(long nativeContext);

        /**
         * Get the full name of the MyPR owner.
         *
         * @return Name of the MyPR owner.
         */
        @NonNull
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        private static native String fullNameNativeGet(long nativeContext);

        /**
         * Get the sex of the MyPR owner.
         *
         * @return Sex of the MyPR owner.
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        /**
         * Get the religion of the MyPR owner.
         *
         * @return Religion of the MyPR owner.
         */
        @NonNull
        public String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        private static native String religionNativeGet(long nativeContext);

        /**
         * Get the encoded image of the MyPR owner.
         *
         * @return byte array representing encoded MyPR owners image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Get the extracted image of the MyPR owner.
         *
         * @return image of the MyPR owner. If value is not extracted - return <code>null</code> value.
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // A zero context means no face image was produced for this result, so null is
                // returned instead of wrapping an empty context.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Get the encoded full MyPR document image.
         *
         * @return byte array representing encoded MyPR document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Get the full document image (front side) of MyPR.
         *
         * @return full document image (front side) of MyPR.
         * If value is not extracted - return <code>null</code> value.
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // A zero context means no full document image was produced, so null is returned
                // instead of wrapping an empty context.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            // Returns a fixed label rather than any scanned field, so printing a result never
            // shows the holder's data.
            return "Malaysia My Pr Front Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Serialises the whole native result state. Together with deserialize below, it is the
            // only way result data crosses a parcel, since no Java field holds it.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The clone wraps the context returned by nativeCopy rather than sharing this one.
            // Each Result passes its own context to destruct, so the two can be released
            // separately.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Releases the native result state for the context handed in by the superclass.
            nativeDestruct(nativeContext);
        }
    }

    /**
     * Create a new MalaysiaMyPrFrontRecognizer.
     */
    public MalaysiaMyPrFrontRecognizer() {
        // All recognizer settings live in the native context created here; the Java object keeps
        // no fields of its own.
        this(nativeConstruct());
    }

    private MalaysiaMyPrFrontRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this recognizer's native context, not one
        // from Result.nativeConstruct. Scans therefore fill this Result directly.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaMyPrFrontRecognizer(Parcel in, long nativeContext) {
        // The Result is attached to the native context first, then the superclass restores state
        // from the parcel into that same context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Create native context of MalaysiaMyPrFrontRecognizer object
     *
     * @return native context of MalaysiaMyPrFrontRecognizer object.
     */
    private static native long nativeConstruct();

    /**
     * Destroy native context of MalaysiaMyPrFrontRecognizer object
     *
     * @param nativeContext native context of MalaysiaMyPrFrontRecognizer object
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * Serializes MalaysiaMyPrFrontRecognizer object
     *
     * @param nativeContext native context of the object
     * @return serialized MalaysiaMyPrFrontRecognizer object in byte array
     */
    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Deserialize MalaysiaMyPrFrontRecognizer
     *
     * @param nativeContext    native context
     * @param serializedObject serialized MalaysiaMyPrFrontRecognizer object
     */
    private static native void nativeDeserialize(long nativeContext, byte[] serializedObject);

    /**
     * Copy MalaysiaMyPrFrontRecognizer
     *
     * @param nativeContext native context of MalaysiaMyPrFrontRecognizer object
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * The destination is a recognizer context but the source is a result context, so only the
     * scanned result is copied, not the source's settings.
     */
    private static native void nativeConsumeResult(long destinationRecognizerContext, long sourceResultContext);

    /**
     * Enables <code>face image</code> result in scanning result.
     * <code>face image</code> results will be available in
     * {@link MalaysiaMyPrFrontRecognizer.Result#getFaceImage()} method.
     *
     * @param returnFaceImage defines whether <code>face image</code> result should be returned.
     *                        <code>face image</code> result extract the face image from the MyPR document.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The setting is written straight to native state. The matching getter reads it back from
        // there, so setter and getter can never drift apart in Java.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    /**
     * Returns whether or not <code>face image</code> result has been enabled for this recognizer
     *
     * @return <code>true</code> whether <code>face image</code> result has been enabled for this recognizer,
     * <code>false</code> if not.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Enables full name and address parsing in scanning result.
     * Parsed results will be available in {@link MalaysiaMyPrFrontRecognizer.Result} methods.
     *
     * @param extractFullNameAndAddress defines whether full name and address parsing result
     *                                  should be returned.
     */
    public void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        // Controls whether the full name and address values are parsed.
        extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
    }

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean extractFullNameAndAddress);

    /**
     * Returns whether or not full name and address parsing result has been enabled for this recognizer
     *
     * @return <code>true</code> whether full name and address parsing result has been enabled for this recognizer,
     * <code>false</code> if not.
     */
    public boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    /**
     * Defines whether or not glare detection should be performed during the scan
     *
     * @param detectGlare value that defines if glare detection should be performed or not.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Returns whether or not glare detection has been enabled for this recognizer
     *
     * @return <code>true</code> whether glare detection has been enabled for this recognizer,
     * <code>false</code> if not.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Enables full document image in scanning result.
     * full document image results will be available
     * {@link MalaysiaMyPrFrontRecognizer.Result#getFullDocumentImage()} method.
     *
     * @param returnFullDocumentImage decides if full document image will be returned or not.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    /**
     * Returns whether or not full document image has been enabled for this recognizer
     *
     * @return <code>true</code> whether full document image has been enabled for this recognizer,
     * <code>false</code> if not.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Enables the encoded <code>full document image</code> in the scanning result.
     *
     * @param encodeFullDocumentImage decides if <code>full document image</code> will be encoded or not.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    /**
     * Returns if encoded <code>full document image</code> result should be returned from the recognizer
     *
     * @return whether encoded full document image result should be returned
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Enables the encoded <code>face image</code> in the scanning result.
     *
     * @param encodeFaceImage decides if face image will be encoded or not.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    /**
     * Returns if encoded <code>face image</code> result should be returned from the recognizer
     *
     * @return whether encoded <code>face image</code> result should be returned
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Enables the parsing for religion on the MyPR.
     * An implementation of {@link MalaysiaMyPrFrontRecognizer.Result} provided by MalaysiaMyPrFrontRecognizer
     * represents the recognition results. {@link MalaysiaMyPrFrontRecognizer.Result#getReligion} method is used to get parsing result.
     *
     * @param extractReligion defines if religion shall be parsed from the MyPR
     */
    public void setExtractReligion(boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    private static native void extractReligionNativeSet(long nativeContext, boolean extractReligion);

    /**
     * Returns whether or not the parsing for religion information on the MyPR has been enabled for this recognizer
     * An implementation of {@link MalaysiaMyPrFrontRecognizer.Result} provided by MalaysiaMyPrFrontRecognizer
     * represents the recognition results. {@link MalaysiaMyPrFrontRecognizer.Result#getReligion} method is used to get parsing result.
     *
     * @return <code>true</code> whether parsing for religion information has been enabled for this recognizer,
     * <code>false</code> if not.
     */
    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    private static native boolean extractReligionNativeGet(long nativeContext);

    /**
     * Enables the parsing for sex on the MyPR.
     * An implementation of {@link MalaysiaMyPrFrontRecognizer.Result} provided by MalaysiaMyPrFrontRecognizer
     * represents the recognition results. {@link MalaysiaMyPrFrontRecognizer.Result#getSex} method is used
     * to get parsing result.
     *
     * @param extractSex defines if sex shall be parsed from the MyPR
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    /**
     * Returns whether or not the parsing for sex on the MyPR has been enabled for this recognizer.
     *
     * @return <code>true</code> whether parsing for owner sex has been enabled for this recognizer,
     * <code>false</code> if not.
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native boolean extractSexNativeGet(long nativeContext);

    /**
     * Obtains the dpi value used when extracting image of the face.
     *
     * @return dpi value used when extracting image of the face.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    /**
     * Sets the dpi to be used when extracting face image
     *
     * @param dpi value to be used when extracting image of the face. The allowed values
     *            must be in range [100, 400].
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The value is checked against the [100, 400] range before it reaches native code, so an
        // out-of-range value is never stored.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Obtains the dpi value used when extracting full document image.
     *
     * @return dpi value used when extracting full document image.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Sets the dpi to be used when extracting full document image
     *
     * @param dpi value to be used when extracting full document image. The allowed values
     *            must be in range [100, 400].
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The value is checked against the [100, 400] range before it reaches native code, so an
        // out-of-range value is never stored.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Sets the extension factors of the extracted MyPR document image.
     * The factors can be used to extend the extracted document image.
     *
     * @param imageExtensionFactors factors used to extend the extracted document image
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors cross into native code as a flat float array. The getter rebuilds them with
        // createFromArray, so both directions must use the array layout of ImageExtensionFactors.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    /**
     * Gets the extension factors of the extracted MyPR document image.
     * The factors are used to extend the extracted document image.
     *
     * @return factors used to extend the extracted document image.
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native values on each call; changing the
        // returned object does not change the recognizer until it is passed back to the setter.
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factors);
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer context handed in by the superclass.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Serialises the native recognizer settings. The parcel constructor relies on this
        // together with deserialize, since no settings are kept in Java fields.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // The bytes are applied to the existing native context, so the context must already have
        // been created, as the parcel constructor does.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public MalaysiaMyPrFrontRecognizer clone() {
        // Goes through the private constructor, so the copy gets its own Result bound to the
        // copied native context.
        return new MalaysiaMyPrFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull final Entity sourceEntity) {
        // Consuming from itself would copy a result onto itself, so it returns early without doing
        // anything.
        if (this == sourceEntity) {
            return; // no need to consume from the same entity
        }
        // The native copy assumes both sides are this recognizer type. Any other Entity, for
        // example a different country's recognizer, is rejected with IllegalArgumentException
        // before native code sees it.
        if (!(sourceEntity instanceof MalaysiaMyPrFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MalaysiaMyPrFrontRecognizer");
        }
        // The source's result context is passed, not the source recognizer's own context, to match
        // nativeConsumeResult's parameters.
        nativeConsumeResult(this.getNativeContext(), sourceEntity.getResult().getNativeContext());
    }

    /**
     * Creator that makes it possible to instantiate
     * {@link MalaysiaMyPrFrontRecognizer} from {@link Parcel}
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final Parcelable.Creator<MalaysiaMyPrFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyPrFrontRecognizer>() {
        @Override
        public MalaysiaMyPrFrontRecognizer createFromParcel(Parcel source) {
            // A fresh native context is created first, and the parcel constructor then loads the
            // serialised settings into it.
            return new MalaysiaMyPrFrontRecognizer(source, MalaysiaMyPrFrontRecognizer.nativeConstruct());
        }

        @Override
        public MalaysiaMyPrFrontRecognizer[] newArray(int size) {
            // Only allocates the array; the elements start as null.
            return new MalaysiaMyPrFrontRecognizer[size];
        }
    };
}
