package com.microblink.entities.recognizers.blinkid.indonesia;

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
 * Recognizer used for scanning front side of Indonesian national ID.
 */
public final class IndonesiaIdFrontRecognizer extends Recognizer<IndonesiaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * Recognizers rebuilt from a Parcel get a fresh native object first, and the super constructor
     * then restores the parcelled state into it.
     */
    public static final Parcelable.Creator<IndonesiaIdFrontRecognizer> CREATOR;

    static {
        // Runs once, before CREATOR is assigned, so it completes before any instance of this class
        // can be created through the creator or a constructor.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<IndonesiaIdFrontRecognizer>() {
            @Override
            public IndonesiaIdFrontRecognizer createFromParcel(Parcel in) {
                // The native object must exist before the private Parcel constructor runs, because
                // that constructor wraps its result context and hands the parcel to the super
                // constructor to fill it.
                return new IndonesiaIdFrontRecognizer(in, nativeConstruct());
            }

            @Override
            public IndonesiaIdFrontRecognizer[] newArray(int size) {
                return new IndonesiaIdFrontRecognizer[size];
            }
        };
    }

    /** Result of Indonesia Id Front Recognizer */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /** Address */
        @NonNull
        public String getAddress() {
            // Every getter reads from the native result on each call; nothing is cached on the
            // Java side. Address parsing is switched by setExtractAddress.
            return addressNativeGet(getNativeContext());
        }

        /** Blood type */
        @Deprecated
        @NonNull
        public String getBloodType() {
            // Parsing of this field is switched by setExtractBloodType.
            return bloodTypeNativeGet(getNativeContext());
        }

        /** City */
        @NonNull
        public String getCity() {
            return cityNativeGet(getNativeContext());
        }

        /** Citizenship */
        @NonNull
        public String getCitizenship() {
            return citizenshipNativeGet(getNativeContext());
        }

        /** Date of birth */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /** Date of expiry */
        @NonNull
        public DateResult getDateOfExpiry() {
            // When isDateOfExpiryPermanent() returns true the document has no expiry, so check it
            // before relying on this date.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /** District */
        @Deprecated
        @NonNull
        public String getDistrict() {
            return districtNativeGet(getNativeContext());
        }

        /** Document number */
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /** The face image of the document owner.
         * @return the face image or null if no native image is available
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            // A handle of zero means the native side holds no face image, and the getter returns
            // null instead of building an Image.
            long nativeContext = faceImageNativeGet(getNativeContext());

            if(nativeContext != 0) {
                // The Image is built from the native handle, with this result passed as the last
                // argument.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /** The encoded face image of the document owner. */
        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Declared non-null; the encoded bytes are filled only when setEncodeFaceImage(true)
            // was set on the recognizer.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /* The image of the whole document.
         * @return the image of the whole document or null if no native image is available
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero yields null.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());

            if(nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /** The encoded image of the whole document. */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Filled only when setEncodeFullDocumentImage(true) was set on the recognizer.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /** Kel Desa */
        @Deprecated
        @NonNull
        public String getKelDesa() {
            return kelDesaNativeGet(getNativeContext());
        }

        /** Marital status */
        @NonNull
        public String getMaritalStatus() {
            return maritalStatusNativeGet(getNativeContext());
        }

        /** Name */
        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /** Occupation */
        @NonNull
        public String getOccupation() {
            return occupationNativeGet(getNativeContext());
        }

        /** Place of birth */
        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /** Province */
        @NonNull
        public String getProvince() {
            return provinceNativeGet(getNativeContext());
        }

        /** RT (Rukun Tetangga) */
        @Deprecated
        @NonNull
        public String getRt() {
            return rtNativeGet(getNativeContext());
        }

        /** RW (Rukun Warga) */
        @Deprecated
        @NonNull
        public String getRw() {
            return rwNativeGet(getNativeContext());
        }

        /** Religion */
        @NonNull
        public String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        /** Sex */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /** The signature image of the document owner.
         * @return the signature image or null if no native image is available
         */
        @Nullable
        @Override
        public Image getSignatureImage() {
            // Same zero-handle rule as the face image: zero yields null.
            long nativeContext = signatureImageNativeGet(getNativeContext());

            if(nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        /** The encoded signature image of the document owner. */
        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            // Filled only when setEncodeSignatureImage(true) was set on the recognizer.
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /** A <code>boolean</code> value of <code>true</code> indicates that the date of "Date of expiry" 
         * of the document is permanent (i.e. document has no date of expiry).*/
        public boolean isDateOfExpiryPermanent() {
            // When this is true, the value from getDateOfExpiry() does not describe a real expiry.
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /** {@inheritDoc} */
        @Override
        public String toString() {
            // Fixed label, identical to the one in IndonesiaIdFrontRecognizerTemplate.Result; keep
            // the two in step.
            return "Indonesia Id Front Recognizer";
        }

        /**
         * Wraps an existing native handle and does not allocate one. Callers pass either a fresh
         * handle from nativeConstruct or one owned by a recognizer.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native String rtNativeGet(long nativeContext);

        private static native String occupationNativeGet(long nativeContext);

        private static native String cityNativeGet(long nativeContext);

        private static native String rwNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String bloodTypeNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String provinceNativeGet(long nativeContext);

        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String citizenshipNativeGet(long nativeContext);

        private static native String kelDesaNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String religionNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native String districtNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String maritalStatusNativeGet(long nativeContext);

        @Override
        protected void destruct(long nativeContext) {
            // The handle passed in goes to nativeDestruct, so it must not be used through this
            // result afterwards.
            nativeDestruct(nativeContext);
        }

        @Override
        protected @Nullable byte[] serialize() {
            // May return null, as the annotation allows.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] rawData) {
            // Writes into the native object this result already wraps; no new handle is created.
            nativeDeserialize(getNativeContext(), rawData);
        }

        @Override
        public Result clone() {
            // The clone wraps the handle returned by nativeCopy, not this result's own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] rawData);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native object has to exist before readFromParcel, because reading writes
                // into that object's context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    public IndonesiaIdFrontRecognizer() {
        // Allocates a new native recognizer; all settings below are stored in that object rather
        // than in Java fields.
        this(nativeConstruct());
    }

    private IndonesiaIdFrontRecognizer(long nativeContext) {
        // The Result wraps the result context obtained from this recognizer's own handle, so each
        // recognizer has exactly one Result instance.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private IndonesiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as above; in addition, the parcel is handed to the super constructor so the
        // parcelled state is restored into the new native object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Each setting has a native setter and getter and no Java field. Because of this, clone,
     * parcel and serialize carry settings only through the native side.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractBloodTypeNativeSet(long nativeContext, boolean extractBloodType);

    private static native boolean extractBloodTypeNativeGet(long nativeContext);

    private static native void extractOccupationNativeSet(long nativeContext, boolean extractOccupation);

    private static native boolean extractOccupationNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractDistrictNativeSet(long nativeContext, boolean extractDistrict);

    private static native boolean extractDistrictNativeGet(long nativeContext);

    private static native void extractMaritalStatusNativeSet(long nativeContext, boolean extractMaritalStatus);

    private static native boolean extractMaritalStatusNativeGet(long nativeContext);

    private static native void extractRwNativeSet(long nativeContext, boolean extractRw);

    private static native boolean extractRwNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractRtNativeSet(long nativeContext, boolean extractRt);

    private static native boolean extractRtNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractCityNativeSet(long nativeContext, boolean extractCity);

    private static native boolean extractCityNativeGet(long nativeContext);

    private static native void extractKelDesaNativeSet(long nativeContext, boolean extractKelDesa);

    private static native boolean extractKelDesaNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractReligionNativeSet(long nativeContext, boolean extractReligion);

    private static native boolean extractReligionNativeGet(long nativeContext);

    private static native void extractCitizenshipNativeSet(long nativeContext, boolean extractCitizenship);

    private static native boolean extractCitizenshipNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] rawData);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long entityNativeContext);

    private static native long nativeConstruct();

    /**
     * Set <code>true</code> if you want to perform parsing of block BLOOD TYPE.
     *
     * @param extractBloodType New state for BLOOD TYPE parsing
     */
    public void setExtractBloodType(boolean extractBloodType) {
        // Takes effect on the native object immediately; the matching getter reads it back from
        // there.
        extractBloodTypeNativeSet(getNativeContext(), extractBloodType);
    }

    /**
     * @return <code>true</code> if BLOOD TYPE is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractBloodType() {
        return extractBloodTypeNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block OCCUPATION.
     *
     * @param extractOccupation New state for OCCUPATION parsing
     */
    public void setExtractOccupation(boolean extractOccupation) {
        // Occupation parsing is controlled here; getOccupation reads the parsed value.
        extractOccupationNativeSet(getNativeContext(), extractOccupation);
    }

    /**
     * @return <code>true</code> if OCCUPATION is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractOccupation() {
        return extractOccupationNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block CITY.
     *
     * @param extractCity New state for CITY parsing
     */
    public void setExtractCity(boolean extractCity) {
        extractCityNativeSet(getNativeContext(), extractCity);
    }

    /**
     * @return <code>true</code> if CITY is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractCity() {
        return extractCityNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block RT; Rukun Tetangga.
     *
     * @param extractRt New state for RT; Rukun Tetangga parsing
     */
    public void setExtractRt(boolean extractRt) {
        // Deprecated getRt in Result reads the value this switch controls.
        extractRtNativeSet(getNativeContext(), extractRt);
    }

    /**
     * @return <code>true</code> if RT; Rukun Tetangga is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractRt() {
        return extractRtNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block RW; Rukun Warga.
     *
     * @param extractRw New state for RW; Rukun Warga parsing
     */
    public void setExtractRw(boolean extractRw) {
        extractRwNativeSet(getNativeContext(), extractRw);
    }

    /**
     * @return <code>true</code> if RW; Rukun Warga is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractRw() {
        return extractRwNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block PLACE OF BIRTH.
     *
     * @param extractPlaceOfBirth New state for PLACE OF BIRTH parsing
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * @return <code>true</code> if PLACE OF BIRTH is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block CITIZENSHIP.
     *
     * @param extractCitizenship New state for CITIZENSHIP parsing
     */
    public void setExtractCitizenship(boolean extractCitizenship) {
        extractCitizenshipNativeSet(getNativeContext(), extractCitizenship);
    }

    /**
     * @return <code>true</code> if CITIZENSHIP is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractCitizenship() {
        return extractCitizenshipNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block KEL DESA; Kelurahan.
     *
     * @param extractKelDesa New state for KEL DESA; Kelurahan parsing
     */
    public void setExtractKelDesa(boolean extractKelDesa) {
        extractKelDesaNativeSet(getNativeContext(), extractKelDesa);
    }

    /**
     * @return <code>true</code> if KEL DESA; Kelurahan is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractKelDesa() {
        return extractKelDesaNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block RELIGION.
     *
     * @param extractReligion New state for RELIGION parsing
     */
    public void setExtractReligion(boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    /**
     * @return <code>true</code> if RELIGION is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block MARITAL STATUS.
     *
     * @param extractMaritalStatus New state for MARITAL STATUS parsing
     */
    public void setExtractMaritalStatus(boolean extractMaritalStatus) {
        extractMaritalStatusNativeSet(getNativeContext(), extractMaritalStatus);
    }

    /**
     * @return <code>true</code> if MARITAL STATUS is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractMaritalStatus() {
        return extractMaritalStatusNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block DISTRICT.
     *
     * @param extractDistrict New state for DISTRICT parsing
     */
    public void setExtractDistrict(boolean extractDistrict) {
        // Deprecated getDistrict in Result reads the value this switch controls.
        extractDistrictNativeSet(getNativeContext(), extractDistrict);
    }

    /**
     * @return <code>true</code> if DISTRICT is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractDistrict() {
        return extractDistrictNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block ADDRESS.
     *
     * @param extractAddress New state for ADDRESS parsing
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * @return <code>true</code> if ADDRESS is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block DATE OF EXPIRY.
     *
     * @param extractDateOfExpiry New state for DATE OF EXPIRY parsing
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        // Turning this off also leaves isDateOfExpiryPermanent without a parsed expiry to base its
        // answer on.
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * @return <code>true</code> if DATE OF EXPIRY is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Set <code>true</code> if you want to perform parsing of block NAME.
     *
     * @param extractName New state for NAME parsing
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * @return <code>true</code> if NAME is going to be parsed, otherwise <code>false</code>.
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Controls whether getFaceImage can return a non-null Image.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Controls whether getEncodedFaceImage carries image bytes.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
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
        // Glare detection is stored as a native flag like the parsing switches.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The range check runs before the native setter. @IntRange (100–400) is only a lint hint
        // and does not stop other values at run time.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // Same 100–400 check as the face image DPI, applied before the native value changes.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened to a float array for the native setter;
        // getFullDocumentImageExtensionFactors rebuilds them from the same array form.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Built from the native float array on each call. Changing the returned object does not
        // change the setting unless it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // Same 100–400 check as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // The handle passed in goes to nativeDestruct and must not be used by this recognizer
        // afterwards.
        nativeDestruct(nativeContext);
    }

    @Override
    protected @Nullable byte[] serialize() {
        // May return null, as the annotation allows.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] rawData) {
        // Restores settings into the native object this recognizer already wraps.
        nativeDeserialize(getNativeContext(), rawData);
    }

    @Override
    public IndonesiaIdFrontRecognizer clone() {
        // The clone gets the handle returned by nativeCopy and its own Result wrapping that
        // handle's result context.
        return new IndonesiaIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself does nothing. Any other entity must be an
        // IndonesiaIdFrontRecognizer, otherwise IllegalArgumentException is thrown.
        if (this != other) {
            if (!(other instanceof IndonesiaIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be IndonesiaIdFrontRecognizer");
            }
            // Only the other recognizer's result context is passed; its settings are not taken
            // over.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

}
