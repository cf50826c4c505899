package com.microblink.entities.recognizers.blinkid.austria;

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
 * Recognizer that scans the front side of Austrian driver licences. Results are stored in the
 * {@link Result} inner class.
 * <p>
 * Instances of this class are created and accessed directly.
 */
public final class AustriaDlFrontRecognizer extends Recognizer<AustriaDlFrontRecognizer.Result>
        implements 
                // UI settings
                GlareDetectorOptions,
                // image return settings
                FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
                FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
                SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // the native library must be loaded before any native method is used
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Every native method takes the address of a native object as a long. Java keeps no copy of
     * that object's state, so each call works on whatever that object holds at that moment.
     */
    private native static long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /**
     * Each option is a set/get pair over the same native object with no Java field behind it, so a
     * getter always reports the value the native side currently holds.
     */
    private static native void returnFaceImageNativeSet(long context, boolean inputValue);
    private static native boolean returnFaceImageNativeGet(long context);
    private static native void extractDateOfIssueNativeSet(long context, boolean inputValue);
    private static native boolean extractDateOfIssueNativeGet(long context);
    private static native void encodeFullDocumentImageNativeSet(long context, boolean inputValue);
    private static native boolean encodeFullDocumentImageNativeGet(long context);
    private static native void encodeFaceImageNativeSet(long context, boolean inputValue);
    private static native boolean encodeFaceImageNativeGet(long context);
    private static native void extractVehicleCategoriesNativeSet(long context, boolean inputValue);
    private static native boolean extractVehicleCategoriesNativeGet(long context);
    private static native void returnSignatureImageNativeSet(long context, boolean inputValue);
    private static native boolean returnSignatureImageNativeGet(long context);
    private static native void extractDateOfExpiryNativeSet(long context, boolean inputValue);
    private static native boolean extractDateOfExpiryNativeGet(long context);
    private static native void extractNameNativeSet(long context, boolean inputValue);
    private static native boolean extractNameNativeGet(long context);
    private static native void encodeSignatureImageNativeSet(long context, boolean inputValue);
    private static native boolean encodeSignatureImageNativeGet(long context);
    private static native void detectGlareNativeSet(long context, boolean inputValue);
    private static native boolean detectGlareNativeGet(long context);
    private static native void extractDateOfBirthNativeSet(long context, boolean inputValue);
    private static native boolean extractDateOfBirthNativeGet(long context);
    private static native void returnFullDocumentImageNativeSet(long context, boolean inputValue);
    private static native boolean returnFullDocumentImageNativeGet(long context);
    private static native void extractFirstNameNativeSet(long context, boolean inputValue);
    private static native boolean extractFirstNameNativeGet(long context);
    private static native void extractIssuingAuthorityNativeSet(long context, boolean inputValue);
    private static native boolean extractIssuingAuthorityNativeGet(long context);
    private static native void extractPlaceOfBirthNativeSet(long context, boolean inputValue);
    private static native boolean extractPlaceOfBirthNativeGet(long context);
    private static native int faceImageDpiNativeGet(long context);
    private static native void faceImageDpiNativeSet(long context, int inputValue);
    private static native int fullDocumentImageDpiNativeGet(long context);
    private static native void fullDocumentImageDpiNativeSet(long context, int inputValue);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] inputValue);
    private static native int signatureImageDpiNativeGet(long context);
    private static native void signatureImageDpiNativeSet(long context, int inputValue);



    /**
     * Creates new instance of <code>AustriaDlFrontRecognizer</code>.
     */
    public AustriaDlFrontRecognizer() {
        // The native recognizer is created first, because its address is needed to find the result
        // it owns.
        this(nativeConstruct());
    }

    private AustriaDlFrontRecognizer(long nativeContext) {
        // The result wraps the native result that belongs to this recognizer rather than a
        // separately constructed one. It reads the recognizer's latest output and shares the
        // recognizer's native storage.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private AustriaDlFrontRecognizer(Parcel in, long nativeContext) {
        // A fresh native object is created before the parcel is read. The superclass receives
        // both, so the parcelled state has somewhere to go.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void setReturnFaceImage(boolean inputValue) {
        // The value goes straight to the native object. Nothing is cached here, so a clone taken
        // afterwards carries it along.
        AustriaDlFrontRecognizer.returnFaceImageNativeSet(getNativeContext(), inputValue);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return AustriaDlFrontRecognizer.returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * The extract options are declared only on this class, not on the shared option interfaces, so
     * they cannot be set through an interface reference.
     */
    public void setExtractDateOfIssue(boolean inputValue) {
        AustriaDlFrontRecognizer.extractDateOfIssueNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractDateOfIssue() {
        return AustriaDlFrontRecognizer.extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean inputValue) {
        AustriaDlFrontRecognizer.encodeFullDocumentImageNativeSet(getNativeContext(), inputValue);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return AustriaDlFrontRecognizer.encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean inputValue) {
        AustriaDlFrontRecognizer.encodeFaceImageNativeSet(getNativeContext(), inputValue);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return AustriaDlFrontRecognizer.encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractVehicleCategories(boolean inputValue) {
        AustriaDlFrontRecognizer.extractVehicleCategoriesNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractVehicleCategories() {
        return AustriaDlFrontRecognizer.extractVehicleCategoriesNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean inputValue) {
        AustriaDlFrontRecognizer.returnSignatureImageNativeSet(getNativeContext(), inputValue);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return AustriaDlFrontRecognizer.returnSignatureImageNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean inputValue) {
        AustriaDlFrontRecognizer.extractDateOfExpiryNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractDateOfExpiry() {
        return AustriaDlFrontRecognizer.extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractName(boolean inputValue) {
        AustriaDlFrontRecognizer.extractNameNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractName() {
        return AustriaDlFrontRecognizer.extractNameNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean inputValue) {
        AustriaDlFrontRecognizer.encodeSignatureImageNativeSet(getNativeContext(), inputValue);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return AustriaDlFrontRecognizer.encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean inputValue) {
        AustriaDlFrontRecognizer.detectGlareNativeSet(getNativeContext(), inputValue);
    }

    @Override
    public boolean shouldDetectGlare() {
        return AustriaDlFrontRecognizer.detectGlareNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean inputValue) {
        AustriaDlFrontRecognizer.extractDateOfBirthNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractDateOfBirth() {
        return AustriaDlFrontRecognizer.extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean inputValue) {
        AustriaDlFrontRecognizer.returnFullDocumentImageNativeSet(getNativeContext(), inputValue);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return AustriaDlFrontRecognizer.returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractFirstName(boolean inputValue) {
        AustriaDlFrontRecognizer.extractFirstNameNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractFirstName() {
        return AustriaDlFrontRecognizer.extractFirstNameNativeGet(getNativeContext());
    }

    public void setExtractIssuingAuthority(boolean inputValue) {
        AustriaDlFrontRecognizer.extractIssuingAuthorityNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractIssuingAuthority() {
        return AustriaDlFrontRecognizer.extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean inputValue) {
        AustriaDlFrontRecognizer.extractPlaceOfBirthNativeSet(getNativeContext(), inputValue);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return AustriaDlFrontRecognizer.extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return AustriaDlFrontRecognizer.faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * The same validation is used for all three image DPI setters.
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range is validated before the native write. @IntRange is only a static hint and does
        // not stop values outside 100 to 400 at run time.
        DpiOptionsUtils.checkDpiRange(dpi);
        AustriaDlFrontRecognizer.faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return AustriaDlFrontRecognizer.fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        AustriaDlFrontRecognizer.fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
        // The factors cross the native boundary as a float array. The object passed in is not
        // kept, so later changes to it have no effect unless it is passed in again.
        AustriaDlFrontRecognizer.fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new object is built from the native array on every call. Editing it does not change
        // the setting until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(AustriaDlFrontRecognizer.fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return AustriaDlFrontRecognizer.signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        AustriaDlFrontRecognizer.signatureImageDpiNativeSet(getNativeContext(), dpi);
    }



    /**
     * Destroys the object in the native layer.
     *
     * @param nativeContext
     *            native pointer to the object
     */
    @Override
    protected void destruct(long nativeContext) {
        // The address is passed in rather than read with getNativeContext, so destruction does not
        // depend on this object's context still being readable.
        nativeDestruct(nativeContext);
    }

    /**
     * Serialization method which serializes this object to byte
     * array.
     * 
     * @return byte array representing serialized object.
     */
    @Nullable
    @Override
    protected byte[] serialize() {
        // All settings live natively, so the native serializer alone captures the full
        // configuration.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Deserialization method which reads serialized object into this object.
     * 
     * @param bytes
     *            serialized object
     */
    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // This overwrites the settings of the existing native object instead of replacing the
        // object.
        nativeDeserialize(getNativeContext(), bytes);
    }

    /**
     * Makes copy of this object.
     * 
     * @return copy of this object.
     */
    @Override
    public AustriaDlFrontRecognizer clone() {
        // The native object is duplicated, and the copy gets its own result through the private
        // constructor. Settings and results of the clone and the original are independent
        // afterwards.
        return new AustriaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity otherEntity) {
        // Consuming from itself is a no-op, so the native call is never asked to read from and
        // write to the same result.
        if (this == otherEntity) {
            return;
        }
        // Only results of this same recognizer type are accepted. The native call receives the
        // other side's result address and has no way to check its type.
        if (!(otherEntity instanceof AustriaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be AustriaDlFrontRecognizer");
        }
       
        // This reads from the other entity's result context, not its recognizer context. The other
        // recognizer's settings play no part.
        nativeConsumeResult(getNativeContext(), otherEntity.getResult().getNativeContext());
    }

    /**
     * Scanning results of the {@link AustriaDlFrontRecognizer}. This instance can be obtained by
     * calling getResult() method of the recognizer instance.
     */
    public static final class Result extends Recognizer.Result implements 
            FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] array);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native DateResult dateOfExpiryNativeGet(long context);
        private static native String placeOfBirthNativeGet(long context);
        private static native String licenceNumberNativeGet(long context);
        private static native byte[] encodedFullDocumentImageNativeGet(long context);
        private static native byte[] encodedFaceImageNativeGet(long context);
        private static native DateResult dateOfBirthNativeGet(long context);
        private static native DateResult dateOfIssueNativeGet(long context);
        private static native String vehicleCategoriesNativeGet(long context);
        private static native long faceImageNativeGet(long context);
        private static native byte[] encodedSignatureImageNativeGet(long context);
        private static native String firstNameNativeGet(long context);
        private static native String issuingAuthorityNativeGet(long context);
        private static native long fullDocumentImageNativeGet(long context);
        private static native long signatureImageNativeGet(long context);
        private static native String nameNativeGet(long context);


        /**
         * This only wraps an existing native result and never allocates one. The caller decides
         * who created the address.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the date of expiry of this driver licence
         * 
         * @return the date of expiry of this driver licence
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns the place of birth of the owner of this driver licence
         * 
         * @return the place of birth of the owner of this driver licence
         */
        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the licence number of this driver licence
         * 
         * @return the licence number of this driver licence
         */
        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded full document image
         * 
         * @return the encoded full document image
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns the encoded facial image from this driver licence
         * 
         * @return the encoded facial image from this driver licence
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns the date of birth of the owner of this driver licence
         * 
         * @return the date of birth of the owner of this driver licence
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the date of issue of this driver licence
         * 
         * @return the date of issue of this driver licence
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns the categories of vehicles that are described in this driver licence
         * 
         * @return the categories of vehicles that are described in this driver licence
         */
        @NonNull
        public String getVehicleCategories() {
            return vehicleCategoriesNativeGet(getNativeContext());
        }

        /**
         * Returns the image of the face of the person extracted from this driver licence.
         *
         * @return the image of the face, or null if there is none
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // A zero address means no image is present, and null is returned instead of building
            // an Image around it.
            long nativeContext = faceImageNativeGet(getNativeContext());
            // The result itself is passed to the builder along with the native image address.
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Returns the encoded signature image of the owner of this driver licence
         *
         * @return the encoded signature image of the owner of this driver licence
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Returns the first name of the owner of this driver licence
         * 
         * @return the first name of the owner of this driver licence
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns the authority which issued this driver licence
         * 
         * @return the authority which issued this driver licence
         */
        @NonNull
        public String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        /**
         * Returns the image of the front side of the driver licence.
         *
         * @return the image of the front side of the driver licence, or null if there is none
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Same zero check as the face image: a zero address yields null.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Returns the image of the signature of the owner of this driver licence.
         *
         * @return the image of the signature, or null if there is none
         */
        @Override
        @Nullable
        public Image getSignatureImage() {
            // Same zero check as the face image: a zero address yields null.
            long nativeContext = signatureImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Returns the name of the owner of this driver licence
         * 
         * @return the name of the owner of this driver licence
         */
        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }


        /**
         * This fixed label is also used by AustriaDlFrontRecognizerTemplate.Result; keep the two
         * texts equal.
         */
        @Override
        public String toString() {
            return "Austria Dl Front Recognizer";
        }

        /**
         * Serialization method which serializes this result to byte
         * array.
         *
         * @return byte array representing serialized object.
         */
        @Nullable
        @Override
        protected byte[] serialize() {
            // This serializes only the result data, separately from the recognizer's settings.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Deserialization method which reads serialized result into this result.
         *
         * @param array
         *            serialized result
         */
        @Override
        protected void deserialize(@NonNull byte[] array) {
            // The data is written into the native result this object already wraps.
            nativeDeserialize(getNativeContext(), array);
        }

        /**
         * Makes copy of this object.
         *
         * @return copy of this object.
         */
        @Override
        public Result clone() {
            // The native result is copied, so the clone stays fixed when the recognizer later
            // produces new output.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Destruction method which cleans up native result
         * object.
         *
         * @param nativeContext
         *                      pointer to native result object
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * A result read from a parcel is not tied to any recognizer.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Unlike a recognizer's own result, this one gets a standalone native object from
                // Result.nativeConstruct. It must exist before readFromParcel fills it.
                Result newResult = new Result(nativeConstruct());
                newResult.readFromParcel(source);
                return newResult;
            }

            @Override
            public Result[] newArray(int size) {
                // Per the Parcelable contract, the array starts with all slots null.
                return new Result[size];
            }
        };

    }

    /**
     * CREATOR instance for reconstructing serialized recognizer from
     * parcel.
     */
    public static final Parcelable.Creator<AustriaDlFrontRecognizer> CREATOR = new Parcelable.Creator<AustriaDlFrontRecognizer>() {
        @Override
        public AustriaDlFrontRecognizer createFromParcel(Parcel source) {
            // nativeConstruct runs before the constructor, so the parcel is read into a new native
            // object and never into an existing one.
            return new AustriaDlFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public AustriaDlFrontRecognizer[] newArray(int size) {
            // Per the Parcelable contract, the array starts with all slots null.
            return new AustriaDlFrontRecognizer[size];
        }
    };
}
