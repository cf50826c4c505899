package com.microblink.entities.recognizers.blinkid.romania;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the front side of the Romanian identity card.
 */
public final class RomaniaIdFrontRecognizer
        extends Recognizer<RomaniaIdFrontRecognizer.Result>
        implements GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    static {
        // load native library
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * This is the Creator object for Parcelable functionality.
     */
    public static final Parcelable.Creator<RomaniaIdFrontRecognizer> CREATOR = new Parcelable.Creator<RomaniaIdFrontRecognizer>() {
        @Override
        public RomaniaIdFrontRecognizer createFromParcel(Parcel in) {
            // The parcel does not carry a native handle, so a new native recognizer is constructed
            // and then filled from the parcel.
            return new RomaniaIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public RomaniaIdFrontRecognizer[] newArray(int size) {
            return new RomaniaIdFrontRecognizer[size];
        }
    };

    /**
     * This is the result class of this {@link Recognizer}.
     * It contains all fields that this recognizer is able to extract.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * This is the Creator object for Parcelable functionality.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A standalone native result is constructed first so that readFromParcel has a
                // context to fill.
                Result retval = new Result(nativeConstruct());
                // The result state is restored into the native object just created; this must
                // happen before the result is returned.
                retval.readFromParcel(in);
                return retval;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        // used internally for instantiating results with native code
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Returns the Romanian CNP (Personal Numeric Code) number.
         *
         * @return Romanian CNP number.
         */
        @NonNull
        public String getCnpNumber() { return cnpNumberNativeGet(getNativeContext()); }

        private static native String cnpNumberNativeGet(long nativeContext);

        /**
         * Returns the expiry date of the document.
         *
         * @return Day, Month, and year document expiry date.
         */
        @NonNull
        public DateResult getDateOfExpiry() { return dateOfExpiryNativeGet(getNativeContext()); }

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Returns the place of birth of the bearer.
         *
         * @return Bearer's place of birth.
         */
        @NonNull
        public String getPlaceOfBirth() { return placeOfBirthNativeGet(getNativeContext()); }

        private static native String placeOfBirthNativeGet(long nativeContext);

        /**
         * Returns the address of the bearer.
         *
         * @return Bearer's address.
         */
        @NonNull
        public String getAddress() { return addressNativeGet(getNativeContext()); }

        private static native String addressNativeGet(long nativeContext);

        /**
         * Returns the result of MRZ recognition.
         *
         * @return MRZ result containing document-specific information from the MRZ, or null if there is none.
         */
        @Nullable
        public MrzResult getMrzResult() {
            long nativeRes = mrzResultNativeGet(getNativeContext());
            // A handle of 0 means no MRZ was read; null is returned instead of wrapping an empty
            // handle.
            if (nativeRes != 0) {
                return new MrzResult(nativeRes, this);
            } else {
                return null;
            }
        }

        private static native long mrzResultNativeGet(long nativeContext);

        /**
         * Returns the issuer of the document.
         *
         * @return Document issuer.
         */
        @NonNull
        public String getIssuedBy() { return issuedByNativeGet(getNativeContext()); }

        private static native String issuedByNativeGet(long nativeContext);

        /**
         * Returns the sex of the bearer.
         *
         * @return Sex of the bearer.
         */
        @NonNull
        public String getSex() { return sexNativeGet(getNativeContext()); }

        private static native String sexNativeGet(long nativeContext);

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come from native code on every call and are never null.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // Like the full document image, the encoded face bytes are fetched from native code on
            // each call.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Returns the date of issuance for the document.
         *
         * @return Day, Month, and year document issue date.
         */
        @NonNull
        public DateResult getDateOfIssue() { return dateOfIssueNativeGet(getNativeContext()); }

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        @Override
        @Nullable
        public Image getFaceImage() {
            long nativeImage = faceImageNativeGet(getNativeContext());
            // A handle of 0 means no face image is available, so null is returned and no Image is
            // built.
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Returns the first name of the bearer.
         *
         * @return First name of the bearer.
         */
        @NonNull
        public String getFirstName() { return firstNameNativeGet(getNativeContext()); }

        private static native String firstNameNativeGet(long nativeContext);

        /**
         * Returns parent's details of the bearer.
         *
         * @return Parent's details of the bearer.
         */
        @Deprecated
        @NonNull
        public String getParentName() { return parentNameNativeGet(getNativeContext()); }

        private static native String parentNameNativeGet(long nativeContext);

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            // A handle of 0 means no full document image is available; callers must handle null.
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the nationality of the bearer.
         *
         * @return Nationality of the bearer.
         */
        @NonNull
        public String getNationality() { return nationalityNativeGet(getNativeContext()); }

        private static native String nationalityNativeGet(long nativeContext);

        /**
         * Returns the surname (last name) of the bearer.
         *
         * @return Surname of the bearer.
         */
        @NonNull
        public String getSurname() { return surnameNativeGet(getNativeContext()); }

        private static native String surnameNativeGet(long nativeContext);

        @Override
        public String toString() {
            // A fixed name is returned; no extracted values appear in it.
            return "Romania Id Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Native code produces the bytes of this result; the value may be null.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Fills the already constructed native result from the given bytes.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The copy gets its own handle from nativeCopy, so it does not share this result's
            // native context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // The handle comes in as a parameter rather than from getNativeContext, so the parent
            // decides which context is released.
            nativeDestruct(nativeContext);
        }
    }

    private RomaniaIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's own native context
        // rather than one from Result.nativeConstruct, so it shows what this recognizer produces.
        // No settings or results are held in Java fields; every getter and setter below goes
        // straight to this native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private RomaniaIdFrontRecognizer(Parcel in, long nativeContext) {
        // A fresh native object is built first, then the parent constructor reads the remaining
        // state from the parcel into it.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Constructs a new, default initialized {@link RomaniaIdFrontRecognizer}.
     */
    public RomaniaIdFrontRecognizer() {
        // Every public instance starts with its own newly constructed native recognizer holding
        // default settings.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The flag is stored only in the native object; shouldReturnFaceImage reads it back from
        // there.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Sets should the surname data be extracted or not.
     *
     * <p>If surname extraction is enabled,
     * {@link Result#getSurname()} field will be extracted from the Romanian identity card.</p>
     *
     * @param extractSurname flag to turn on/off extracting the surname of the bearer
     */
    public void setExtractSurname(boolean extractSurname) {
        // Written straight into native settings; no Java copy is kept that could fall out of step.
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Tests if extracting surname name is enabled.
     *
     * @return true if surname is enabled, false otherwise
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    /**
     * Sets should the date of issuance data be extracted or not.
     *
     * <p>If date of issuance extraction is
     * enabled, {@link Result#getDateOfIssue()} field will be extracted from the Romanian
     * identity card.</p>
     *
     * @param extractDateOfIssue flag to turn on/off extracting the date of issuance from the bearer
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Tests if extracting date of issuance is enabled.
     *
     * @return true if data of issuance is enabled, false otherwise
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Sets should the date of expiry data be extracted or not.
     *
     * <p>If date of expiry extraction is enabled,
     * {@link Result#getDateOfExpiry()} field will be extracted from the Romanian identity card.</p>
     *
     * @param extractDateOfExpiry flag to turn on/off extracting the date of expiry from the bearer
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Tests if extracting date of expiry is enabled.
     *
     * @return true if date of expiry extraction is enabled, false otherwise
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    /**
     * Sets should the sex data be extracted or not.
     *
     * <p>If sex extraction is enabled,
     * {@link Result#getSex()} field will be extracted from the Romanian identity card.</p>
     *
     * @param extractSex flag to turn on/off extracting sex of the bearer
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Tests if extracting sex is enabled.
     *
     * @return true if sex extraction is enabled, false otherwise
     */
    public boolean shouldExtractSex() { return extractSexNativeGet(getNativeContext()); }

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    /**
     * Sets should the document issuer data be extracted or not.
     *
     * <p>If document issuer extraction is enabled,
     * {@link Result#getIssuedBy()} field will be extracted from the Romanian identity card.</p>
     *
     * @param extractIssuedBy flag to turn on/off extracting document issuer from the bearer
     */
    public void setExtractIssuedBy(boolean extractIssuedBy) {
        extractIssuedByNativeSet(getNativeContext(), extractIssuedBy);
    }

    /**
     * Tests if extracting document issuer is enabled.
     *
     * @return true if document issuer extraction is enabled, false otherwise
     */
    public boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }

    private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);

    private static native boolean extractIssuedByNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // The flag lives only in the native settings, like the other options.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets should the address data should be extracted or not.
     *
     * <p>If address extraction is enabled,
     * {@link Result#getAddress()} field will be extracted from the Romanian identity card.</p>
     *
     * @param extractAddress flag to turn on/off extracting address data
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Tests if extracting address is enabled.
     *
     * @return true if address extraction is enabled, false otherwise
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    /**
     * Sets should the first name data should be extracted or not.
     *
     * <p>If first name extraction is enabled,
     * {@link Result#getFirstName()} field will be extracted from the Romanian identity card.</p>
     *
     * @param extractFirstName flag to turn on/off extracting first name
     */
    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * Tests if extracting first name is enabled.
     *
     * @return true if first name is enabled, false otherwise
     */
    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    /**
     * Sets should the place of birth data should be extracted or not.
     *
     * <p>If place of birth extraction is enabled,
     * {@link Result#getPlaceOfBirth()} field will be extracted from the Romanian identity card.</p>
     *
     * @param extractPlaceOfBirth flag to turn on/off extracting place of birth
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * Tests if extracting place of birth data is enabled.
     *
     * @return true if place of birth is enabled, false otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The @IntRange of 100 to 400 is only a lint hint; this call is the runtime check, made
        // before the value reaches native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same range check as for the face image, done before the native setter so the stored DPI
        // stays within 100 to 400.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are passed to native code as a flat float array.
        // getFullDocumentImageExtensionFactors rebuilds them with createFromArray, so both sides
        // must use the same array layout. A null argument throws NullPointerException here.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // The array read back from native code is turned into an ImageExtensionFactors again, the
        // inverse of serializeToArray in the setter.
        return ImageExtensionFactors.createFromArray(factors);
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer for the handle given by the parent.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // The settings are serialized by native code; the result may be null.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // The bytes are decoded into the existing native object, so it must already be
        // constructed.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public RomaniaIdFrontRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy rather than sharing this object's
        // handle.
        return new RomaniaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity srcRecognizer) {
        // Consuming from itself returns early, so the native side is never asked to read and write
        // the same result at once.
        if (this == srcRecognizer) {
            return;
        }

        // Any other entity type is rejected with IllegalArgumentException. A null argument also
        // ends here: it is not this, and null fails instanceof.
        if (!(srcRecognizer instanceof RomaniaIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be RomaniaIdFrontRecognizer");
        }

        // The source's result context is passed, not the source recognizer's own context, so only
        // the extracted data is taken over and the source's settings are left alone.
        nativeConsumeResult(getNativeContext(), srcRecognizer.getResult().getNativeContext());
    }

}
