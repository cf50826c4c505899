package com.microblink.entities.recognizers.blinkid.ireland;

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
 * Java front for a native recognizer that reads the front of an Ireland driving licence. Every
 * setting lives in the native object behind getNativeContext() and none is kept in a Java field,
 * so each getter reads back whatever the native side currently holds.
 */
public final class IrelandDlFrontRecognizer extends Recognizer<IrelandDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    private static native long nativeConstruct();
    
    private static native void nativeDestruct(long nativeContext);
    
    private static native byte[] nativeSerialize(long nativeContext);
    
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    
    private static native long nativeCopy(long nativeContext);
    
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    
    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    
    private static native boolean extractSurnameNativeGet(long nativeContext);
    
    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    
    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    
    private static native void extractLicenceNumberNativeSet(long nativeContext, boolean extractLicenceNumber);
    
    private static native boolean extractLicenceNumberNativeGet(long nativeContext);
    
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    
    private static native boolean returnSignatureImageNativeGet(long nativeContext);
    
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    
    private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);
    
    private static native boolean extractIssuedByNativeGet(long nativeContext);
    
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    
    private static native boolean detectGlareNativeGet(long nativeContext);
    
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    
    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);
    
    private static native boolean extractAddressNativeGet(long nativeContext);
    
    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);
    
    private static native boolean extractFirstNameNativeGet(long nativeContext);
    
    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extractLicenceCategories);
    
    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);
    
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);
    
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);
    
    private static native int faceImageDpiNativeGet(long nativeContext);
    
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionSettings);
    
    private static native int signatureImageDpiNativeGet(long nativeContext);
    
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);


    /**
     * Call to enable/disable returning of cropped face image from the document. This will
     * enable {@link Result#getFaceImage()} method.
     *
     * @param returnFaceImage If true, the face image will be available in recognition result,
     *                        otherwise not.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The flag is written directly to native settings, with no Java-side copy to keep in sync.
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }
    
    /**
     * Returns whether the face image of the document will be in result.
     *
     * @return true, the document face image, is available in result. False otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    /**
     * Each extract flag below is a plain pass-through to one native boolean. The setter and getter
     * of a pair touch the same native field.
     */
    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(this.getNativeContext(), extractSurname);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(this.getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(this.getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(this.getNativeContext());
    }

    /**
     * Call to enable/disable encoding of document image to {@link Result#getEncodedFullDocumentImage()}.
     *
     * @param encodeFullDocumentImage If true, the document image will be encoded to
     *                        {@link Result#getEncodedFullDocumentImage()} in resulting Information.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }
    
    /**
     * Returns whether the document image will be encoded to {@link Result#getEncodedFullDocumentImage()}.
     *
     * @return true, if the document image will be encoded and available, false otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setExtractLicenceNumber(boolean extractLicenceNumber) {
        extractLicenceNumberNativeSet(this.getNativeContext(), extractLicenceNumber);
    }

    public boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(this.getNativeContext());
    }

    /**
     * Call to enable/disable encoding of face image to {@link Result#getEncodedFaceImage()}.
     *
     * @param encodeFaceImage If true, the face image will be encoded to
     *                        {@link Result#getEncodedFaceImage()} in resulting Information.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }
    
    /**
     * Returns whether the face image will be encoded to {@link Result#getEncodedFaceImage()}.
     *
     * @return true, if the face image will be encoded and available, false otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    /**
     * Call to enable/disable returning of cropped signature image from the document. This will
     * enable {@link Result#getSignatureImage()} method.
     *
     * @param returnSignatureImage If true, the signature image will be available in recognition result,
     *                        otherwise not.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(this.getNativeContext(), returnSignatureImage);
    }
    
    /**
     * Returns whether the signature image of the document will be in result.
     *
     * @return true, the document signature image, is available in result. False otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(this.getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(this.getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(this.getNativeContext());
    }

    /**
     * Call to enable/disable encoding of signature image to {@link Result#getEncodedSignatureImage()}.
     *
     * @param encodeSignatureImage If true, the signature image will be encoded to
     *                        {@link Result#getEncodedSignatureImage()} in resulting Information.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(this.getNativeContext(), encodeSignatureImage);
    }
    
    /**
     * Returns whether the signature image will be encoded to {@link Result#getEncodedSignatureImage()}.
     *
     * @return true, if the signature image will be encoded and available, false otherwise
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(this.getNativeContext());
    }

    public void setExtractIssuedBy(boolean extractIssuedBy) {
        extractIssuedByNativeSet(this.getNativeContext(), extractIssuedBy);
    }

    public boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(this.getNativeContext());
    }

    /**
     * Call to enable disable glare detector in this recognizer.
     * @param detectGlare true to enable glare detector or false to disable
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    /**
     * Checks if glare detector is enabled.
     * @return true if glare detector is enabled
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(this.getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(this.getNativeContext());
    }

    /**
     * Call to enable/disable returning of cropped image from the document. This will
     * enable {@link Result#getFullDocumentImage()} method.
     *
     * @param returnFullDocumentImage If true, the cropped image will be available in recognition result,
     *                        otherwise not.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }
    
    /**
     * Returns whether the cropped image of the document will be in result.
     *
     * @return true, the document cropped image, is available in result. False otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(this.getNativeContext(), extractAddress);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(this.getNativeContext());
    }

    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(this.getNativeContext(), extractFirstName);
    }

    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(this.getNativeContext());
    }

    public void setExtractLicenceCategories(boolean extractLicenceCategories) {
        extractLicenceCategoriesNativeSet(this.getNativeContext(), extractLicenceCategories);
    }

    public boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(this.getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(this.getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(this.getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // The range check runs before the native setter. @IntRange(from = 100, to = 400) is only a
        // lint hint, so a caller can still pass, for example, 50 or 600 at run time.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // The same range check is applied here as for the face image DPI, ahead of the native
        // call.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
        // Factors cross into native code as the float array from serializeToArray(), and the
        // getter rebuilds them with createFromArray(), so both must agree on the array layout. A
        // null argument fails on the serializeToArray() call.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), extensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new object is built from the native array on each call. Editing it changes nothing
        // until it is passed back through setFullDocumentImageExtensionFactors.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // The same range check is applied here as for the face image DPI, ahead of the native
        // call.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(this.getNativeContext(), signatureImageDpi);
    }
    
    /**
     * Creates new IrelandDlFrontRecognizer with default settings.
     */
    public IrelandDlFrontRecognizer() {
        // The public constructor makes a fresh native recognizer with default settings and hands
        // its handle to the private constructor.
        this(nativeConstruct());
    }
    private IrelandDlFrontRecognizer(long nativeContext) {
        // The Result is built on the result context taken from this recognizer's own native
        // handle, so recognizer and result share one native object instead of owning separate
        // ones.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }


    /**
     * Class which represents singular recognition result for IrelandDlFrontRecognizer.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
        /**
         * This native constructor is used only by CREATOR, to get an empty result before parcel
         * data is read.
         */
        private static native long nativeConstruct();
        
        protected Result(long nativeContext) {
            super(nativeContext);
        }
    
        private static native byte[] nativeSerialize(long nativeContext);
    
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    
        private static native long nativeCopy(long nativeContext);
    
        private static native void nativeDestruct(long nativeContext);


        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        
        private static native String placeOfBirthNativeGet(long nativeContext);
        
        private static native String addressNativeGet(long nativeContext);
        
        private static native String licenceCategoriesNativeGet(long nativeContext);
        
        private static native String issuedByNativeGet(long nativeContext);
        
        private static native String licenceNumberNativeGet(long nativeContext);
        
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        
        private static native long faceImageNativeGet(long nativeContext);
        
        private static native String driverNumberNativeGet(long nativeContext);
        
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        
        private static native String firstNameNativeGet(long nativeContext);
        
        private static native long fullDocumentImageNativeGet(long nativeContext);
        
        private static native String surnameNativeGet(long nativeContext);
        
        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Returns date of expiry.
         *
         * @return date of expiry
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            // The date comes straight from native code on every call, and the annotation promises
            // it is never null.
            return dateOfExpiryNativeGet(this.getNativeContext());
        }


        @NonNull
        public String getPlaceOfBirth() {
            // The text fields below are read from native code on each call and are marked never
            // null, so an unread field still returns a String object.
            return placeOfBirthNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getAddress() {
            return addressNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getLicenceCategories() {
            return licenceCategoriesNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getIssuedBy() {
            return issuedByNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet(this.getNativeContext());
        }

        /**
         * Returns encoded document image.
         *
         * @return byte buffer containing encoded document image
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // The encoded bytes are fetched from native code on each call, and the annotation
            // marks them never null.
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        /**
         * Returns encoded face image.
         *
         * @return byte buffer containing encoded face image
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        /**
         * Returns date of birth.
         *
         * @return date of birth
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        /**
         * Returns date of issue of this licence.
         *
         * @return date of issue
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(this.getNativeContext());
        }


        /**
         * Returns face image from document.
         *
         * @return face image, or null if not available.
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // A native image handle of 0 means the result holds no face image, for example when
            // returning it is disabled. Null is then returned instead of wrapping an empty handle.
            long nativeImageContext = faceImageNativeGet(this.getNativeContext());
            if (nativeImageContext != 0L) {
                // This Result is passed along with the non-zero handle when the Image is built.
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getDriverNumber() {
            // Driver number is read from native code. It is kept separate from the licence number,
            // and no shown setter controls it.
            return driverNumberNativeGet(this.getNativeContext());
        }

        /**
         * Returns encoded signature image.
         *
         * @return byte buffer containing encoded signature image
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(this.getNativeContext());
        }

        /**
         * Returns cropped image from document.
         *
         * @return cropped image, or null if not available.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A handle of 0 means no full document image is held, and null is returned in that
            // case.
            long nativeImageContext = fullDocumentImageNativeGet(this.getNativeContext());
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getSurname() {
            return surnameNativeGet(this.getNativeContext());
        }

        /**
         * Returns signature image from document.
         *
         * @return signature image, or null if not available.
         */
        @Override
        @Nullable
        public Image getSignatureImage() {
            // A handle of 0 means no signature image is held, and null is returned in that case.
            long nativeImageContext = signatureImageNativeGet(this.getNativeContext());
            if (nativeImageContext != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this);
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // The result's byte form comes from the native side. It may be null, as the annotation
            // allows.
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // The bytes are loaded into this Result's existing native context, replacing what it
            // held.
            nativeDeserialize(this.getNativeContext(), bytes);
        }

        /**
         * Creates new Result with same settings as this one.
         * @return new Result with same settings as this one
         */
        @Override
        public IrelandDlFrontRecognizer.Result clone() {
            // The clone wraps a native copy of the result, so destroying one Result does not free
            // the other's data.
            return new IrelandDlFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }
    
        @Override
        protected void destruct(long nativeContext) {
            // The native result is freed through the handle supplied by the superclass, not
            // through a field of this class.
            nativeDestruct(nativeContext);
        }
        
        @Override
        public String toString() {
            return new StringBuilder("Ireland Dl Front Recognizer")
            .toString();
        }
    
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native result is created first, so readFromParcel has a native object to
                // write the parcelled state into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // newArray returns an array whose slots are all null, as Parcelable.Creator
                // expects.
                return new Result[size];
            }
        };
    }
    
    @Nullable
    @Override
    protected byte[] serialize() {
        // The recognizer's settings are exported as the opaque byte form produced by the native
        // side. deserialize must receive bytes of that same form.
        return nativeSerialize(this.getNativeContext());
    }
    
    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // The bytes are written straight into the existing native recognizer. They must come from
        // nativeSerialize of this recognizer type.
        nativeDeserialize(this.getNativeContext(), bytes);
    }

    /**
     * Creates new IrelandDlFrontRecognizer with same settings as this one.
     * @return new IrelandDlFrontRecognizer with same settings as this one.
     */
    @Override
    public IrelandDlFrontRecognizer clone() {
        // nativeCopy makes a separate native recognizer with the same settings, and the private
        // constructor binds a new Result to that copy's own result context.
        return new IrelandDlFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself is a no-op. Without this check the native side would be asked to
        // copy a result onto its own storage.
        if (this == entity) {
            return;
        }
        // Only another IrelandDlFrontRecognizer is accepted, and any other Entity type raises
        // IllegalArgumentException. A null entity fails on the instanceof check with no exception,
        // then throws IllegalArgumentException.
        if (!(entity instanceof IrelandDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be IrelandDlFrontRecognizer");
        }
        // The other recognizer's result context is copied into this recognizer's native state. The
        // other recognizer itself is left in place.
        nativeConsumeResult(this.getNativeContext(), ((IrelandDlFrontRecognizer)entity).getResult().getNativeContext());
    }
    
    @Override
    protected void destruct(long nativeContext) {
        // The native recognizer is freed through the handle supplied by the superclass.
        nativeDestruct(nativeContext);
    }

    public static final Parcelable.Creator<IrelandDlFrontRecognizer> CREATOR = new Parcelable.Creator<IrelandDlFrontRecognizer>() {
        @Override
        public IrelandDlFrontRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is created before the parcel is read, and the parcel
            // constructor then restores its state onto that handle.
            return new IrelandDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public IrelandDlFrontRecognizer[] newArray(int size) {
            return new IrelandDlFrontRecognizer[size];
        }
    };
    
    static {
        // make sure the native library is ready before native methods are used
        NativeLibraryLoader.ensureLoaded();
    }
    /**
     * Same wiring as the plain private constructor. The parcel is additionally handed to the
     * superclass so it can restore the saved state.
     */
    private IrelandDlFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
}
