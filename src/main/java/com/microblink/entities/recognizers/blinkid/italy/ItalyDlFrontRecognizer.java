package com.microblink.entities.recognizers.blinkid.italy;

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
 * Java wrapper around a native recognizer for the front of the Italian driver's licence. Every
 * setting and every result field lives in native memory and is reached through the handle from
 * getNativeContext(). This class keeps no Java-side copy, so each getter calls into native code
 * and each setter writes straight to that native object.
 */
public final class ItalyDlFrontRecognizer extends Recognizer<ItalyDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Runs once when the class is first initialised, before any constructor or static native
        // method here can run. Without it the native declarations below would have no
        // implementation to bind to.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * An object containing scanned data after a single scan for Italy dl front with this recognizer has finished.
     *
     * Recognizer result is a collection of all fields of the Italian Driver's License. Dedicated get methods are
     * available for every field.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * <p>
         * Field Name: dateOfExpiry
         * </p>
         * <p>
         * Field Type: {@link DateResult}
         * </p>
         * @return Result of dateOfExpiry field.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            // Nothing is cached in this class. Every field getter reads the native result at the
            // moment of the call, so the value always reflects the current native state.
            return dateOfExpiryNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: placeOfBirth
         * </p>
         * <p>
         * Field Type: {@link String}
         * </p>
         * @return Result of placeOfBirth field.
         */
        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: address
         * </p>
         * <p>
         * Field Type: {@link String}
         * </p>
         * @return Result of address field.
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: licenceCategories
         * </p>
         * <p>
         * Field Type: {@link String}
         * </p>
         * @return Result of licenceCategories field.
         */
        @NonNull
        public String getLicenceCategories() {
            return licenceCategoriesNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: givenName
         * </p>
         * <p>
         * Field Type: {@link String}
         * </p>
         * @return Result of givenName field.
         */
        @NonNull
        public String getGivenName() {
            return givenNameNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: licenceNumber
         * </p>
         * <p>
         * Field Type: {@link String}
         * </p>
         * @return Result of licenceNumber field.
         */
        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet(this.getNativeContext());
        }

        /**
         * Image of the scanned document in an encoded raw byte format.
         * @return Image of the scanned document in an encoded raw byte format.
         */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Bytes come straight from native code; no decoding or copying happens on the Java
            // side.
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        /**
         * Image of the scanned face in an encoded raw byte format.
         * @return Image of the scanned face in an encoded raw byte format.
         */
        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: dateOfBirth
         * </p>
         * <p>
         * Field Type: {@link DateResult}
         * </p>
         * @return Result of dateOfBirth field.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: dateOfIssue
         * </p>
         * <p>
         * Field Type: {@link DateResult}
         * </p>
         * @return Result of dateOfIssue field.
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(this.getNativeContext());
        }

        /**
         * Cropped and perspective corrected face image, or null if none is available.
         * @return Cropped and perspective corrected face image.
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            // Native code returns a handle rather than an image. 0 means there is no face image,
            // and only a non-zero handle is wrapped into an Image.
            long nativeContext = faceImageNativeGet(this.getNativeContext());
            // This result is handed to the builder together with the handle, so the Image is built
            // against this result object.
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Image of the scanned signature in an encoded raw byte format.
         * @return Image of the scanned signature in an encoded raw byte format.
         */
        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(this.getNativeContext());
        }

        /**
         * <p>
         * Field Name: issuingAuthority
         * </p>
         * <p>
         * Field Type: {@link String}
         * </p>
         * @return Result of issuingAuthority field.
         */
        @NonNull
        public String getIssuingAuthority() {
            return issuingAuthorityNativeGet(this.getNativeContext());
        }

        /**
         * Cropped and perspective corrected full image of the document, or null if none is available.
         * @return Cropped and perspective corrected full image of the document.
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Same convention as getFaceImage: a 0 handle gives null, and any other handle is
            // wrapped with this result passed along.
            long nativeContext = fullDocumentImageNativeGet(this.getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * <p>
         * Field Name: surname
         * </p>
         * <p>
         * Field Type: {@link String}
         * </p>
         * @return Result of surname field.
         */
        @NonNull
        public String getSurname() {
            return surnameNativeGet(this.getNativeContext());
        }

        /**
         * Cropped and perspective corrected image of the signature, or null if none is available.
         * @return Cropped and perspective corrected image of the signature.
         */
        @Nullable
        @Override
        public Image getSignatureImage() {
            // Same 0-means-absent convention as the face and full document images.
            long nativeContext = signatureImageNativeGet(this.getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Returns a human readable string representation of this <code>Result</code> object.
         *
         * @return a human readable string representation of this <code>Result</code> object.
         */
        @Override
        public String toString() {
            // Returns a fixed label only; no scanned field value ever appears in the string.
            return "Italy Dl Front Recognizer";
        }

        @Override
        public ItalyDlFrontRecognizer.Result clone() {
            // The clone wraps the handle returned by nativeCopy rather than this result's own
            // context.
            return new ItalyDlFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Serialization is done entirely by native code; the Java side adds nothing to the
            // byte array, which is declared nullable.
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Writes into the existing native context, so that context must already be
            // constructed. The Parcel creator below ensures this by calling nativeConstruct first.
            nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the native object for the handle the caller passes in, rather than reading
            // getNativeContext() here.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native long nativeCopy(long nativeContext);
        /**
         * Used only by the Parcel creator, to get an empty native result before its state is read
         * back.
         */
        private static native long nativeConstruct();

        /**
         * Value getters return Java objects directly. The three image getters return a raw handle
         * instead, where 0 means the image is absent.
         */
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native String placeOfBirthNativeGet(long nativeContext);
        private static native String addressNativeGet(long nativeContext);
        private static native String licenceCategoriesNativeGet(long nativeContext);
        private static native String givenNameNativeGet(long nativeContext);
        private static native String licenceNumberNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native long faceImageNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);
        private static native String issuingAuthorityNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Wraps an existing native result handle. In this file it comes from nativeConstruct,
         * nativeCopy or the recognizer's result context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native object must exist before readFromParcel, because restored state is
                // written into that context. Reversing these two steps would leave nothing to
                // restore into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Array factory required by Parcelable; every element starts as null.
                return new Result[size];
            }
        };
    }

    /**
     * Each Set/Get pair below writes or reads one option of the native recognizer identified by
     * nativeContext. No Java-side copy is kept and none of them validate input.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    private static native boolean extractSurnameNativeGet(long nativeContext);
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
    private static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);
    private static native boolean extractGivenNameNativeGet(long nativeContext);
    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);
    private static native boolean extractAddressNativeGet(long nativeContext);
    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean extractIssuingAuthority);
    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);
    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extractLicenceCategories);
    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);
    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native int signatureImageDpiNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    /**
     * Lifecycle and result transfer for the native recognizer. nativeConsumeResult takes this
     * recognizer's handle first and the successor's result handle second.
     */
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long successorNativeContext);

    /**
     * Creates a fresh native recognizer and wraps it through the private constructor.
     */
    public ItalyDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private ItalyDlFrontRecognizer(long nativeContext) {
        // The Result is not built from a fresh native object. It wraps the result handle that
        // Entity.nativeGetNativeResultContext returns for this recognizer's context, so settings
        // and result always refer to one native recognizer.
        super(nativeContext, new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    private ItalyDlFrontRecognizer(Parcel in, long nativeContext) {
        // Same pairing as above. The Parcel also goes to the base class so saved state can be
        // restored into the newly constructed native object.
        super(nativeContext, new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Sets whether Face Image recognition is enabled.
     *
     * @param returnFaceImage <code>true</code> if you want to include the Face Image object into the
     *                          result, <code>false</code> otherwise.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    /**
     * Returns whether Face Image recognition is enabled.
     *
     * @return <code>true</code> if Face Image recognition is enabled,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        // Reads the flag back from native settings, so it shows what the native object actually
        // holds.
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Surname of the document owner is enabled.
     * </p>
     *
     * @param extractSurname <code>true</code> if you want to include the Surname of the document owner object into the
     * result, <code>false</code> otherwise.
     */
    public void setExtractSurname(boolean extractSurname) {
        // Each extract flag goes straight into native settings with no validation on the Java
        // side.
        extractSurnameNativeSet(this.getNativeContext(), extractSurname);
    }

    /**
     * <p>
     * Returns whether Surname of the document owner is enabled.
     * </p>
     *
     * @return <code>true</code> if Surname of the document owner is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Date of Issue is enabled.
     * </p>
     *
     * @param extractDateOfIssue <code>true</code> if you want to include the Date of Issue object into the result,
     * <code>false</code> otherwise.
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(this.getNativeContext(), extractDateOfIssue);
    }

    /**
     * <p>
     * Returns whether Date of Issue is enabled.
     * </p>
     *
     * @return <code>true</code> if Date of Issue is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(this.getNativeContext());
    }

    /**
     * Sets whether Encoded Full Document Images are enabled.
     *
     * @param encodeFullDocumentImage <code>true</code> if you want to include the Encoded Full Document Images object into the
     *                          result, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns whether Encoded Full Document Images are enabled.
     *
     * @return <code>true</code> if Encoded Full Document Images enabled,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    /**
     * Sets whether Encoded Face Images are enabled.
     *
     * @param encodeFaceImage <code>true</code> if you want to include the Encoded Face Images object into the
     *                          result, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    /**
     * Returns whether Encoded Face Images are enabled.
     *
     * @return <code>true</code> if Encoded Face Images enabled,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    /**
     * Sets whether Signature Image recognition is enabled.
     *
     * @param returnSignatureImage <code>true</code> if you want to include the Signature Image object into the
     *                          result, <code>false</code> otherwise.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(this.getNativeContext(), returnSignatureImage);
    }

    /**
     * Returns whether Signature Image recognition is enabled.
     *
     * @return <code>true</code> if Signature Image recognition is enabled,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Date of Expiry of the document owner is enabled.
     * </p>
     *
     * @param extractDateOfExpiry <code>true</code> if you want to include the Date of Expiry of the document owner object into the
     * result, <code>false</code> otherwise.
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(this.getNativeContext(), extractDateOfExpiry);
    }

    /**
     * <p>
     * Returns whether Date of Expiry of the document owner is enabled.
     * </p>
     *
     * @return <code>true</code> if Date of Expiry of the document owner is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Given Name is enabled.
     * </p>
     *
     * @param extractGivenName <code>true</code> if you want to include the Given Name object into the result,
     * <code>false</code> otherwise.
     */
    public void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(this.getNativeContext(), extractGivenName);
    }

    /**
     * <p>
     * Returns whether Given Name is enabled.
     * </p>
     *
     * @return <code>true</code> if Given Name is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(this.getNativeContext());
    }

    /**
     * Sets whether Encoded Signature Images are enabled.
     *
     * @param encodeSignatureImage <code>true</code> if you want to include the Encoded Signature Images object into the
     *                          result, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(this.getNativeContext(), encodeSignatureImage);
    }

    /**
     * Returns whether Encoded Signature Images are enabled.
     *
     * @return <code>true</code> if Encoded Signature Images enabled,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(this.getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Stored in native settings like the extract options; no Java-side state changes.
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Date of Birth is enabled.
     * </p>
     *
     * @param extractDateOfBirth <code>true</code> if you want to include the Date of Birth object into the result,
     * <code>false</code> otherwise.
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(this.getNativeContext(), extractDateOfBirth);
    }

    /**
     * <p>
     * Returns whether Date of Birth is enabled.
     * </p>
     *
     * @return <code>true</code> if Date of Birth is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(this.getNativeContext());
    }

    /**
     * Sets whether Full Document Image recognition is enabled.
     *
     * @param returnFullDocumentImage <code>true</code> if you want to include the Full Document Image object into the
     *                          result, <code>false</code> otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Returns whether Full Document Image recognition is enabled.
     *
     * @return <code>true</code> if Full Document Image recognition is enabled,
     * <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Address is enabled.
     * </p>
     *
     * @param extractAddress <code>true</code> if you want to include the Address object into the result,
     * <code>false</code> otherwise.
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(this.getNativeContext(), extractAddress);
    }

    /**
     * <p>
     * Returns whether Address is enabled.
     * </p>
     *
     * @return <code>true</code> if Address is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Issuing Authority is enabled.
     * </p>
     *
     * @param extractIssuingAuthority <code>true</code> if you want to include the Issuing Authority object into the
     * result, <code>false</code> otherwise.
     */
    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        extractIssuingAuthorityNativeSet(this.getNativeContext(), extractIssuingAuthority);
    }

    /**
     * <p>
     * Returns whether Issuing Authority is enabled.
     * </p>
     *
     * @return <code>true</code> if Issuing Authority is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Licence Categories is enabled.
     * </p>
     *
     * @param extractLicenceCategories <code>true</code> if you want to include the Licence Categories object into the
     * result, <code>false</code> otherwise.
     */
    public void setExtractLicenceCategories(boolean extractLicenceCategories) {
        extractLicenceCategoriesNativeSet(this.getNativeContext(), extractLicenceCategories);
    }

    /**
     * <p>
     * Returns whether Licence Categories is enabled.
     * </p>
     *
     * @return <code>true</code> if Licence Categories is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(this.getNativeContext());
    }

    /**
     * <p>
     * Sets whether Place of Birth is enabled.
     * </p>
     *
     * @param extractPlaceOfBirth <code>true</code> if you want to include the Place of Birth object into the result,
     * <code>false</code> otherwise.
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(this.getNativeContext(), extractPlaceOfBirth);
    }

    /**
     * <p>
     * Returns whether Place of Birth is enabled.
     * </p>
     *
     * @return <code>true</code> if Place of Birth is enabled,
     * <code>false</code> otherwise.
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(this.getNativeContext());
    }

    /**
     * Gets the DPI parameter used to convert Face image
     * from the internal representation.
     *
     * @return a value of DPI parameter.
     */
    @Override
    public int getFaceImageDpi() {
        // Read straight from native settings; the stored value is not range-checked on the way
        // out.
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Sets the DPI parameter used to convert Face image
     * from the internal representation.
     *
     * @param faceImageDpi specifies a DPI parameter value, checked against the allowed DPI range
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // The value reaches native state only after checkDpiRange returns. @IntRange only guides
        // lint and does not stop an out-of-range call at runtime.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
    }

    /**
     * Gets the DPI parameter used to convert Full Document image
     * from the internal representation.
     *
     * @return a value of DPI parameter.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Sets the DPI parameter used to convert Full Document image
     * from the internal representation.
     *
     * @param fullDocumentImageDpi specifies a DPI parameter value, checked against the allowed DPI range
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Same order as setFaceImageDpi: range check first, native write second.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Sets the extension factors which are used to specify how much should document image be extended beyond the
     * detected document quad in the returned full document image. Each value specifies the ratio of extension to the
     * detected document quad side in that cardinal direction.
     *
     * @param extensionFactors An object that stores all extension factors.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
        // Factors cross to native code as a flat float array. The getter rebuilds the object with
        // createFromArray, so both directions depend on the array layout that
        // ImageExtensionFactors defines.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * Gets the extension factors that specify how much should document image be extended beyond the detected document
     * quad in the returned full document image. Each value specifies the ratio of extension to the detected document
     * quad side in that cardinal direction.
     *
     * @return An object that stores all extension factors.
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native array on every call. Changing the
        // returned object does not change the recognizer until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    /**
     * Gets the DPI parameter used to convert Signature Image
     * from the internal representation.
     *
     * @return a value of DPI parameter.
     */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Sets the DPI parameter used to convert Signature Image
     * from the internal representation.
     *
     * @param signatureImageDpi specifies a DPI parameter value, checked against the allowed DPI range
     */
    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // Same order as the other DPI setters: range check first, native write second.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(this.getNativeContext(), signatureImageDpi);
    }

    /**
     * Clones the current recognizer object.
     *
     * @return a clone of recognizer object
     * @see Entity#clone()
     */
    @Override
    public ItalyDlFrontRecognizer clone() {
        // nativeCopy returns a new native recognizer handle. Wrapping it through the private
        // constructor also gives the clone its own Result, built from that new handle.
        return new ItalyDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Takes the result data stored from the argument and consumes it into this recognizer object.
     *
     * @param successor the argument that will be used to consume result from.
     * @see Entity#consumeResultFrom(Entity)
     */
    @Override
    public void consumeResultFrom(@NonNull Entity successor) {
        // Consuming from itself does nothing. Returning early keeps the same native context from
        // being passed as both target and source.
        if (this == successor) {
            return;
        }

        // Only another ItalyDlFrontRecognizer is accepted. Any other Entity type throws
        // IllegalArgumentException before native code is touched.
        if (!(successor instanceof ItalyDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ItalyDlFrontRecognizer");
        }
        // The successor's Result handle is passed here, not the successor recognizer's own
        // context.
        nativeConsumeResult(this.getNativeContext(), successor.getResult().getNativeContext());
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer for the handle the caller passes in, rather than reading
        // getNativeContext() here.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serialization of the recognizer is entirely native; the result is declared nullable.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Restores into the native recognizer that already exists, so it must run after
        // nativeConstruct, as the Parcel creator ensures.
        nativeDeserialize(this.getNativeContext(), data);
    }

    public static final Parcelable.Creator<ItalyDlFrontRecognizer> CREATOR = new Parcelable.Creator<ItalyDlFrontRecognizer>() {
        @Override
        public ItalyDlFrontRecognizer createFromParcel(Parcel in) {
            // nativeConstruct runs first, so the constructor gets a live handle into which the
            // Parcel state is restored.
            return new ItalyDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public ItalyDlFrontRecognizer[] newArray(int size) {
            // Array factory required by Parcelable; every element starts as null.
            return new ItalyDlFrontRecognizer[size];
        }
    };


}
