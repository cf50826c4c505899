package com.microblink.entities.recognizers.blinkid.croatia;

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
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for scanning both sides of <b>Croatian</b> documents.
 * Detected fields are described in {@link Result} class.
 */
public final class CroatiaCombinedRecognizer extends Recognizer<CroatiaCombinedRecognizer.Result> implements
        CombinedRecognizer,
        DigitalSignatureOptions,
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

    /**
     * Result of {@link CroatiaCombinedRecognizer}
     */
    public static final class Result extends Recognizer.Result implements
            CombinedResult,
            DigitalSignatureResult,
            FaceImageResult,
            EncodedFaceImageResult,
            CombinedFullDocumentImageResult,
            EncodedCombinedFullDocumentImageResult,
            SignatureImageResult,
            EncodedSignatureImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The Result needs a native context before readFromParcel runs. For that reason,
                // construction comes first and the parcel contents are applied to the new object
                // afterwards.
                final Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                // This returns an array of nulls of the requested size. Its entries are filled in
                // by the caller.
                return new Result[size];
            }
        };

        /**
         * This wraps an existing native result handle. It is used by CREATOR, by clone() and by
         * the recognizer constructors.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Get the last name
         *
         * @return last name
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Declared non-null, so no data is not signalled by null here. This differs from the Image
         * getters, which do return null.
         */
        @Override
        @NonNull
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Get the document number
         *
         * @return document number
         */
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Get the issued by info
         *
         * @return issued by info
         */
        @NonNull
        public String getIssuedBy() {
            return issuedByNativeGet(getNativeContext());
        }

        /**
         * Checks whether document belongs to non-resident
         *
         * @return true if document is for non-resident, false otherwise
         */
        public boolean isDocumentForNonResident() {
            return documentForNonResidentNativeGet(getNativeContext());
        }

        /**
         * Get Croatian Personal Identification Number (OIB)
         *
         * @return OIB
         */
        @NonNull
        public String getOib() {
            return oibNativeGet(getNativeContext());
        }

        /**
         * The encoded bytes are declared non-null. Callers check the content rather than testing
         * for null.
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Get the face image
         *
         * @return face image
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            long faceNativeContext = faceImageNativeGet(getNativeContext());
            // A zero handle means there is no face image to return. In that case null is returned,
            // matching the @Nullable contract, instead of building an Image.
            if (faceNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(faceNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Declared non-null, like the other encoded image getters.
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentFrontImage() {
            // A zero handle means there is no front image. Null is returned instead of an Image.
            long cNativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            if (cNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(cNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Check whether the date of expiry is permanent.
         *
         * @return true if date of expiry is permanent, false if not
         */
        public boolean isDateOfExpiryPermanent() {
            // This is reported separately from getDateOfExpiry().
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        /**
         * Get the document holder's residence
         *
         * @return residence
         */
        @NonNull
        public String getResidence() {
            return residenceNativeGet(getNativeContext());
        }

        @Override
        public boolean isDocumentDataMatch() {
            return documentDataMatchNativeGet(getNativeContext());
        }

        /**
         * Declared non-null. This is the encoded image of the front side only.
         */
        @Override
        @NonNull
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the date of expiry.
         *
         * @return date of expiry
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            // Declared non-null. A DateResult is returned even when it carries no date.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Checks whether document is bilingual
         *
         * @return true if document is bilingual, false otherwise
         */
        public boolean isDocumentBilingual() {
            return documentBilingualNativeGet(getNativeContext());
        }

        /**
         * The version number is returned alongside getDigitalSignature(). Both read the same
         * native result.
         */
        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * Declared non-null. This is the encoded image of the back side only.
         */
        @Override
        @NonNull
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Get the document holder's citizenship
         *
         * @return citizenship
         */
        @NonNull
        public String getCitizenship() {
            return citizenshipNativeGet(getNativeContext());
        }

        /**
         * Get the document holder's sex
         *
         * @return sex
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Get the date of birth.
         *
         * @return date of birth
         */
        @NonNull
        public DateResult getDateOfBirth() {
            // Declared non-null, like the other DateResult getters.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Get the date of issue.
         *
         * @return date of issue
         */
        @NonNull
        public DateResult getDateOfIssue() {
            // Declared non-null, like the other DateResult getters.
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentBackImage() {
            // A zero handle means there is no back image. Null is returned instead of an Image.
            long cNativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            if (cNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(cNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Get the first name
         *
         * @return first name
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        @Override
        public boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        /**
         * Checks whether the MRZ is verified
         *
         * @return true if MRZ is verified, false otherwise
         */
        public boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getSignatureImage() {
            // A zero handle means there is no signature image. Null is returned instead of an
            // Image.
            long signatureNativeContext = signatureImageNativeGet(getNativeContext());
            if (signatureNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public String toString() {
            // The label is fixed and does not include any scanned field values.
            return "Croatia Combined Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // The serialized recognizer result state comes from native code. It can be null, as
            // the annotation allows.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // The bytes are written into the native result this object already wraps. Therefore a
            // native context must exist before this is called.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The copy wraps the handle returned by nativeCopy. It is a separate Java object whose
            // destruct call receives that handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // This releases the native result behind nativeContext. It pairs with the
            // nativeConstruct or nativeCopy call that produced the handle.
            nativeDestruct(nativeContext);
        }

        /**
         * Each native call receives the handle from getNativeContext(). So they act on whichever
         * native result this Result currently wraps.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedBytes);

        private static native long nativeCopy(long oldNativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String issuedByNativeGet(long nativeContext);

        private static native boolean documentForNonResidentNativeGet(long nativeContext);

        private static native String oibNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native String residenceNativeGet(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native boolean documentBilingualNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native String citizenshipNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);
    }

    static {
        // This runs once when the class is initialized. The static block precedes CREATOR, so it
        // has run before any constructor, clone or CREATOR call of this class.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<CroatiaCombinedRecognizer> CREATOR = new Parcelable.Creator<CroatiaCombinedRecognizer>() {
        @Override
        public CroatiaCombinedRecognizer createFromParcel(Parcel in) {
            // Each unparcelled instance gets a newly constructed native recognizer. That
            // recognizer is handed, together with the parcel, to the private constructor.
            return new CroatiaCombinedRecognizer(in, nativeConstruct());
        }

        @Override
        public CroatiaCombinedRecognizer[] newArray(int size) {
            // This returns an array of nulls of the requested size. Its entries are filled in by
            // the caller.
            return new CroatiaCombinedRecognizer[size];
        }
    };

    /**
     * Recognizer settings are kept only in the native context, and this class has no Java fields
     * for them. Every setter and getter below goes through getNativeContext().
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void extractIssuedByNativeSet(long nativeContext, boolean extractIssuedBy);

    private static native boolean extractIssuedByNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractResidenceNativeSet(long nativeContext, boolean extractResidence);

    private static native boolean extractResidenceNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractCitizenshipNativeSet(long nativeContext, boolean extractCitizenship);

    private static native boolean extractCitizenshipNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedBytes);

    private static native long nativeCopy(long oldNativeContext);

    /**
     * The first handle is the receiving recognizer's context. The second is the source's result
     * context, as passed by consumeResultFrom.
     */
    private static native void nativeConsumeResult(long thisNativeContext, long sourceNativeContext);

    /**
     * Set to true if cropped and transformed face image from document should
     * be returned in the <code>Result</code>'s {@link Result#getFaceImage()} method.
     *
     * @param returnFaceImage whether to return face image
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Get if the recognizer will return face image
     *
     * @return true if the recognizer will return face image, false otherwise
     * @see #setReturnFaceImage
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set to true if date of issue should be returned.
     *
     * @param extractDateOfIssue whether to return date of issue
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Get if the recognizer will return date of issue
     *
     * @return true if the recognizer will return date of issue, false otherwise
     * @see #setExtractDateOfIssue
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Set to true if encoded cropped and transformed full document image from
     * front side should be returned in the <code>Result</code>'s {@link
     * EncodedCombinedFullDocumentImageResult#getEncodedFrontFullDocumentImage()} method.
     *
     * @param encodeFullDocumentImage whether to return encoded full document
     *                                image from document's front side
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Get if the recognizer will return encoded full document image
     *
     * @return true if the recognizer will return encoded full document image, false otherwise
     * @see #setEncodeFullDocumentImage
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set to true if encoded cropped and transformed face image from document should
     * be returned in the <code>Result</code>'s {@link EncodedFaceImageResult#getEncodedFaceImage()}
     * method.
     *
     * @param encodeFaceImage whether to return encoded face image
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Get if the recognizer will return encoded face image
     *
     * @return true if the recognizer will return encoded face image, false otherwise
     * @see #setEncodeFaceImage
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set to true if cropped and transformed signature image from document should
     * be returned in the <code>Result</code>'s {@link Result#getSignatureImage()} method.
     *
     * @param returnSignatureImage whether to return signature image
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Get if the recognizer will return signature image
     *
     * @return true if the recognizer will return signature image, false otherwise
     * @see #setReturnSignatureImage
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Set to true if date of expiry should be returned.
     *
     * @param extractDateOfExpiry whether to return date of expiry
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Get if the recognizer will return date of expiry
     *
     * @return true if the recognizer will return date of expiry, false otherwise
     * @see #setExtractDateOfExpiry
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Set to true if sex should be returned.
     *
     * @param extractSex whether to return sex
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Get if the recognizer will return sex
     *
     * @return true if the recognizer will return sex, false otherwise
     * @see #setExtractSex
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Set to true if last name should be returned.
     *
     * @param extractLastName whether to return last name
     */
    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    /**
     * Get if the recognizer will return last name
     *
     * @return true if the recognizer will return last name, false otherwise
     * @see #setExtractLastName
     */
    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Set to true if encoded cropped and transformed signature image from document should
     * be returned in the <code>Result</code>'s {@link
     * EncodedSignatureImageResult#getEncodedSignatureImage()} method.
     *
     * @param encodeSignatureImage whether to return encoded signature image
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Get if the recognizer will return encoded signature image
     *
     * @return true if the recognizer will return encoded signature image, false otherwise
     * @see #setEncodeSignatureImage
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Set to true if document issuer info should be returned.
     *
     * @param extractIssuedBy whether to return issuer info
     */
    public void setExtractIssuedBy(boolean extractIssuedBy) {
        extractIssuedByNativeSet(getNativeContext(), extractIssuedBy);
    }

    /**
     * Get if the recognizer will return document issuer info
     *
     * @return true if the recognizer will return document issuer info, false otherwise
     * @see #setExtractIssuedBy
     */
    public boolean shouldExtractIssuedBy() {
        return extractIssuedByNativeGet(getNativeContext());
    }

    /**
     * Should the scanned data and related data (images, etc.) be digitally signed, to verify origin
     * of data
     *
     * @param signResult true if signing of result should be enabled
     */
    @Override
    public void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    /**
     * Get whether the recognizer should digitally sign its result
     *
     * @return true if digital signing of result is enabled
     * @see #setSignResult
     */
    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * Set if the glare detection should be performed
     *
     * @param detectGlare true if glare detection should be performed, false otherwise
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * @return true if glare detection should be performed, false otherwise
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set to true if date of birth should be returned.
     *
     * @param extractDateOfBirth whether to return date of birth
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Get if the recognizer will return date of birth
     *
     * @return true if the recognizer will return date of birth, false otherwise
     * @see #setExtractDateOfBirth
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set to true if cropped and transformed full document image should
     * be returned in the <code>Result</code>'s {@link Result#getFullDocumentFrontImage()} method.
     *
     * @param returnFullDocumentImage whether to return full document image
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Get if the recognizer will return full document image
     *
     * @return true if the recognizer will return full document image, false otherwise
     * @see #setReturnFullDocumentImage
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set to true if residence should be returned.
     *
     * @param extractResidence whether to return residence
     */
    public void setExtractResidence(boolean extractResidence) {
        extractResidenceNativeSet(getNativeContext(), extractResidence);
    }

    /**
     * Get if the recognizer will return residence
     *
     * @return true if the recognizer will return residence, false otherwise
     * @see #setExtractResidence
     */
    public boolean shouldExtractResidence() {
        return extractResidenceNativeGet(getNativeContext());
    }

    /**
     * Set to true if first name should be returned.
     *
     * @param extractFirstName whether to return first name
     */
    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    /**
     * Get if the recognizer will return first name
     *
     * @return true if the recognizer will return first name, false otherwise
     * @see #setExtractFirstName
     */
    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    /**
     * Set to true if citizenship should be returned.
     *
     * @param extractCitizenship whether to return citizenship
     */
    public void setExtractCitizenship(boolean extractCitizenship) {
        extractCitizenshipNativeSet(getNativeContext(), extractCitizenship);
    }

    /**
     * Get if the recognizer will return citizenship
     *
     * @return true if the recognizer will return citizenship, false otherwise
     * @see #setExtractCitizenship
     */
    public boolean shouldExtractCitizenship() {
        return extractCitizenshipNativeGet(getNativeContext());
    }

    /**
     * @return desired DPI for face image.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Specify desired DPI for returned face image. This option only affects the resulting Image object that
     * you can get from {@link CroatiaCombinedRecognizer.Result#getFaceImage} method.
     *
     * @param dpiValue Desired DPI value for face image. Value must be in range [100, 400].
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpiValue) {
        // The value is checked against the annotated range [100, 400] before the native setting is
        // written. For example, 99 and 401 are outside it, while 100 and 400 lie inside it.
        DpiOptionsUtils.checkDpiRange(dpiValue);
        faceImageDpiNativeSet(getNativeContext(), dpiValue);
    }

    /**
     * @return desired DPI for full document image.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Specify desired DPI for returned full document image. This option only affects the resulting Image object that
     * you can get from {@link CroatiaCombinedRecognizer.Result#getFullDocumentFrontImage} or
     * {@link CroatiaCombinedRecognizer.Result#getFullDocumentBackImage} method.
     *
     * @param dpiValue Desired DPI value for full document image. Value must be in range [100, 400].
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpiValue) {
        // The same [100, 400] range check runs before the native write. The stored value applies
        // to both the front and back full document images.
        DpiOptionsUtils.checkDpiRange(dpiValue);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpiValue);
    }

    /**
     * Sets extension factors for full document image.
     *
     * @param factors {@link ImageExtensionFactors} for full document image
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors reach native code as the float array from serializeToArray(). The getter
        // below rebuilds them from such an array.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Returns {@link ImageExtensionFactors}.
     *
     * @return {@link ImageExtensionFactors} used for extending full document image.
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Each call converts the currently stored float array into an ImageExtensionFactors. It
        // therefore reflects the native setting at the time of the call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * @return desired DPI for signature image.
     */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Specify desired DPI for returned signature image. This option only affects the resulting Image object that
     * you can get from {@link CroatiaCombinedRecognizer.Result#getSignatureImage()} method.
     *
     * @param dpiValue Desired DPI value for signature image. Value must be in range [100, 400].
     */
    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int dpiValue) {
        // The signature DPI goes through the same [100, 400] check as the other DPI setters before
        // it is stored.
        DpiOptionsUtils.checkDpiRange(dpiValue);
        signatureImageDpiNativeSet(getNativeContext(), dpiValue);
    }

    @Override
    @Nullable
    public CombinedResult getCombinedResult() {
        // This returns what super.getResult() returns, typed as CombinedResult. It can be null, as
        // the annotation allows.
        return super.getResult();
    }

    /**
     * Create new CroatiaCombinedRecognizer
     */
    public CroatiaCombinedRecognizer() {
        // Every public construction allocates a new native recognizer through nativeConstruct()
        // and wraps it.
        this(nativeConstruct());
    }

    @Override
    protected void destruct(long nativeContext) {
        // This releases the native recognizer behind nativeContext. It pairs with the
        // nativeConstruct or nativeCopy call that produced the handle.
        nativeDestruct(nativeContext);
    }

    /**
     * The public constructor and clone() both use this constructor. It wraps a native context that
     * already exists instead of creating one.
     */
    private CroatiaCombinedRecognizer(long recognizerNativeContext) {
        // The Result is built from the result context that belongs to recognizerNativeContext. It
        // is not built from a separate Result.nativeConstruct(), so the recognizer and its Result
        // refer to the same native result.
        super(recognizerNativeContext, new Result(nativeGetNativeResultContext(recognizerNativeContext)));
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // The serialized recognizer settings come from native code. They can be null, as the
        // annotation allows.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // The bytes are written into the existing native recognizer context. No new context is
        // created here.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public CroatiaCombinedRecognizer clone() {
        // The clone wraps the handle returned by nativeCopy. It gets its own Result through the
        // private constructor, which is built from that new handle.
        return new CroatiaCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity source) {
        // A recognizer given itself returns at once, before the type check. That way the native
        // call below never gets the same recognizer as both target and source.
        if (this == source) {
            return;
        }

        // Any other entity type is refused with IllegalArgumentException. As a result, the native
        // call only ever receives the result of another CroatiaCombinedRecognizer.
        if (!(source instanceof CroatiaCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CroatiaCombinedRecognizer");
        }

        // The source passes its result handle, not its recognizer handle. This recognizer's own
        // context is the target that receives the data.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    /**
     * This is the unparcelling path. CREATOR has already built the native recognizer, and the
     * superclass receives the parcel together with that live context and the Result wrapping its
     * result.
     */
    private CroatiaCombinedRecognizer(Parcel in, long recognizerNativeContext) {
        super(recognizerNativeContext, new Result(nativeGetNativeResultContext(recognizerNativeContext)), in);
    }
}
