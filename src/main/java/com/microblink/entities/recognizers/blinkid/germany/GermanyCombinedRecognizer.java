/*
 * Exposes a native recognizer for the front and back of German documents to Java. All settings and
 * result fields live in native memory and are reached through a long handle; each Java method
 * passes that handle to a static native method. The outer class holds extraction flags, DPI values
 * and image extension factors. The nested Result wraps the native result context bound to the
 * recognizer and reads text, dates, images and signature bytes from it. Every construction path
 * first calls nativeConstruct or nativeCopy, then binds a Result to the handle from
 * nativeGetNativeResultContext.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
 * Recognizer that combines data from the front and back side of German documents.
 */
public final class GermanyCombinedRecognizer extends Recognizer<GermanyCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * Android rebuilds a recognizer from a parcel here. A brand-new native object is created
     * first, and the parcel goes to the superclass constructor together with that fresh handle, so
     * the sender's native handle is never reused.
     */
    public static final Parcelable.Creator<GermanyCombinedRecognizer> CREATOR = new Parcelable.Creator<GermanyCombinedRecognizer>() {
        @Override
        public GermanyCombinedRecognizer createFromParcel(Parcel in) {
            // Inside this anonymous class, nativeConstruct resolves to the outer recognizer's
            // static method, not to the Result method of the same name, so a recognizer object is
            // allocated here.
            return new GermanyCombinedRecognizer(in, nativeConstruct());
        }

        @Override
        public GermanyCombinedRecognizer[] newArray(int size) {
            // Only allocates the array slots. The elements stay null until the platform fills
            // them, as the Parcelable contract expects.
            return new GermanyCombinedRecognizer[size];
        }
    };

    /**
     * Result object of {@link GermanyCombinedRecognizer}
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements CombinedResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Wraps an existing native result handle without allocating one. The handle comes from
         * nativeGetNativeResultContext in the recognizer constructors, from nativeCopy in clone,
         * or from nativeConstruct in CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Each text getter reads the value from native memory on every call and nothing is cached
         * in Java, so two calls can return different values if the native result changed in
         * between.
         */
        @NonNull
        public String getColourOfEyes() {
            return colourOfEyesNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getCanNumber() {
            return canNumberNativeGet(getNativeContext());
        }

        /**
         * All image getters follow the same pattern. The native call returns an image handle, and
         * a handle of 0 means no image is present, so null is returned instead of building an
         * Image. A non-zero handle is wrapped by ImageBuilder, which also receives this Result as
         * its last argument.
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            long nativeContext = faceImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Same zero-means-absent rule as getFaceImage. The front image has its own native handle,
         * separate from the back image's.
         */
        @Nullable
        @Override
        public Image getFullDocumentFrontImage() {
            long nativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        @NonNull
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @NonNull
        public String getHeight() {
            return heightNativeGet(getNativeContext());
        }

        /**
         * A plain boolean read from native state; no front-versus-back field comparison happens on
         * the Java side.
         */
        @Override
        public boolean isDocumentDataMatch() {
            return documentDataMatchNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Dates come back as DateResult objects created by the native method, not as strings, so
         * no date parsing happens in Java.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public String getRawMrzString() {
            return rawMrzStringNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Same zero-means-absent rule as getFullDocumentFrontImage, but read through the back-side
         * native getter.
         */
        @Nullable
        @Override
        public Image getFullDocumentBackImage() {
            long nativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Read from native state on each call; this class declares no field that records which
         * side has been scanned.
         */
        @Override
        public boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @NonNull
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        public boolean isMrzVerified() {
            return mrzVerifiedNativeGet(getNativeContext());
        }

        /**
         * A signature image handle of 0 also yields null, exactly as in getFaceImage.
         */
        @Nullable
        @Override
        public Image getSignatureImage() {
            long nativeContext = signatureImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        @NonNull
        public String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Returns a fixed label and no extracted field, so logging a Result through toString
         * prints no document data.
         */
        @Override
        public String toString() {
            return "Germany Combined Recognizer";
        }

        /**
         * Turns the whole native result into bytes. deserialize writes such bytes back into this
         * object's existing native context instead of creating a new one.
         */
        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * The context must already exist, so this is called on a Result that wraps a live handle,
         * such as one from CREATOR or a constructor.
         */
        @Override
        protected void deserialize(@NonNull final byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Builds a second Result around the handle returned by nativeCopy, so the clone and the
         * original hold different native handles.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Receives the handle to release and passes it straight to nativeDestruct; the handle must
         * not be used again afterwards.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Restores a Result on its own, separate from any recognizer: the native result is
         * allocated here and is not obtained from a recognizer's result context.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Here nativeConstruct is Result's own static method. The fresh native result must
                // exist before readFromParcel, because the parcel's data has to land in a live
                // native context.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Native entry points for Result. Each is static and takes the result handle as its first
         * or only argument, so no Java object state reaches native code except through that
         * handle.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native long nativeCopy(long nativeContext);

        /**
         * Text fields come back as String, dates as DateResult, images as a long handle and
         * encoded images as byte arrays; the getters above map each kind to its Java return value.
         */
        private static native String colourOfEyesNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String canNumberNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String heightNativeGet(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String rawMrzStringNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);
    }

    static {
        // Loads the native library when this outer class is initialized. That happens before its
        // constructors or its own static native methods first run, so nativeConstruct is bound
        // before the first recognizer is built.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Allocates a fresh native recognizer and hands its handle to the private constructor, which
     * binds the matching Result.
     */
    public GermanyCombinedRecognizer() {
        this(nativeConstruct());
    }

    /**
     * No Result is allocated here. The wrapper is built over the result context that
     * nativeGetNativeResultContext returns for this recognizer's handle, so its getters read that
     * recognizer's native result.
     */
    private GermanyCombinedRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Binds the Result the same way as the handle-only constructor and also passes the parcel to
     * the superclass. Only CREATOR calls this constructor.
     */
    private GermanyCombinedRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Native entry points for the recognizer. Each setter stores a flag or value in the native
     * settings identified by the handle, and each getter reads it back; this class declares no
     * fields holding these settings.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native long nativeCopy(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractAuthorityNativeSet(long nativeContext, boolean extractAuthority);

    private static native boolean extractAuthorityNativeGet(long nativeContext);

    /**
     * A separate native flag from extractGivenNames above. Each Java setter calls only its own
     * native setter, so enabling one does not call the other.
     */
    private static native void extractGivenNameNativeSet(long nativeContext, boolean extractGivenName);

    private static native boolean extractGivenNameNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Takes this recognizer's handle and another recognizer's result handle. It is reached only
     * through consumeResultFrom, after that method's type check.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    private static native void extractCanNumberNativeSet(long nativeContext, boolean extractCanNumber);

    private static native boolean extractCanNumberNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractHeightNativeSet(long nativeContext, boolean extractHeight);

    private static native boolean extractHeightNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractColourOfEyesNativeSet(long nativeContext, boolean extractColourOfEyes);

    private static native boolean extractColourOfEyesNativeGet(long nativeContext);

    private static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);

    private static native boolean extractDocumentNumberNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * DPI values cross as plain ints. The range check happens in Java before the native setter is
     * reached.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Extension factors cross as a float array, produced by ImageExtensionFactors.serializeToArray
     * and read back with createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    /**
     * Specifies whether face image should be extracted from document image or not.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Writes straight to native settings; this object keeps no Java copy, so
        // shouldReturnFaceImage reads the value back from native code.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Returns true if face image should be extracted.
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Specifies whether surname should be extracted from document or not.
     */
    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Reads the flag from native settings, so it reports whatever native code currently holds,
     * including a value written by deserialize.
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Specifies whether date of issue should be extracted from document image or not.
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Specifies whether encoded front side and back side images of the document should be returned or not.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeDocumentImage) {
        // This recognizer has one encode flag for full document images, not one per side, yet
        // Result exposes separate encoded front and back arrays.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeDocumentImage);
    }

    /**
     * Returns true if document image should be encoded
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Specifies whether given names should be extracted from document image or not.
     */
    public void setExtractGivenNames(boolean extractGivenNames) {
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    /**
     * Reads the plural-names flag only; shouldExtractGivenName reads a different native flag.
     */
    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Specifies whether encoded face image should be returned or not.
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Returns true if face image should be encoded
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Specifies whether signature image should be extracted from document image or not.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Returns true if signature image should be extracted.
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Specifies whether date of expiry should be extracted or not.
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Set whether authority should be extracted
     */
    public void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    /**
     * Check if authority should be extracted
     *
     * @return true if should be extracted, false otherwise
     */
    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    /**
     * Set whether given name should be extracted
     */
    public void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(getNativeContext(), extractGivenName);
    }

    /**
     * Check if given name should be extracted
     *
     * @return true if should be extracted, false otherwise
     */
    public boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(getNativeContext());
    }

    /**
     * Specifies whether encoded signature image should be returned or not.
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Returns true if signature image should be encoded
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Specifies whether the result should be digitally signed or not.
     */
    @Override
    public void setSignResult(boolean signResult) {
        // Stores the signing flag natively. Result reads the signature bytes and their version
        // through its own native getters, not from this setting.
        signResultNativeSet(getNativeContext(), signResult);
    }

    /**
     * Returns whether the result should be digitally signed or not.
     */
    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * Specifies whether glare should be detected on full document image or not.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns true if glare should be detected on full document image
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set whether the CAN number should be extracted
     */
    public void setExtractCanNumber(boolean extractCanNumber) {
        // Only this setter writes the CAN number flag; like every other setter here, it does
        // nothing in Java beyond forwarding the value.
        extractCanNumberNativeSet(getNativeContext(), extractCanNumber);
    }

    /**
     * Check if the CAN number should be extracted
     *
     * @return true if should be extracted, false otherwise
     */
    public boolean shouldExtractCanNumber() {
        return extractCanNumberNativeGet(getNativeContext());
    }

    /**
     * Specifies whether full document image (front side and back side) should be extracted from document image or not.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // One flag covers both sides, yet Result keeps separate front and back image getters, each
        // of which may still return null.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Returns true if full document image should be extracted.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Specifies if address should be extracted from document image
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Returns whether address should be extracted
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Specifies whether height should be extracted from document image or not.
     */
    public void setExtractHeight(boolean extractHeight) {
        extractHeightNativeSet(getNativeContext(), extractHeight);
    }

    public boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());
    }

    /**
     * Specifies whether nationality should be extracted from document image or not.
     */
    public void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Specifies whether colour of eyes should be extracted from document image or not.
     */
    public void setExtractColourOfEyes(boolean extractColourOfEyes) {
        extractColourOfEyesNativeSet(getNativeContext(), extractColourOfEyes);
    }

    public boolean shouldExtractColourOfEyes() {
        return extractColourOfEyesNativeGet(getNativeContext());
    }

    /**
     * Specifies whether document number should be extracted from document image or not.
     */
    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    public boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    /**
     * Specifies whether place of birth should be extracted from document image or not.
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Returns output image DPI.
     *
     * @return target dpi for output image extraction.
     * @see #setFaceImageDpi(int)
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the target DPI for face image.
     * Minimum allowed value is 100 and maximum allowed value is 400.
     *
     * @param faceImageDpi target DPI
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // checkDpiRange runs before the native setter, so the value is checked at runtime.
        // @IntRange alone only drives lint warnings and would not stop a call such as
        // setFaceImageDpi(50) from reaching native code.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Returns output image DPI.
     *
     * @return target dpi for output image extraction.
     * @see #setFullDocumentImageDpi(int)
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the target DPI for document image.
     * Minimum allowed value is 100 and maximum allowed value is 400.
     *
     * @param fullDocumentImageDpi target DPI
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Same order as setFaceImageDpi: check the range first, then store the value natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Sets extension factors of full document region used for full document image extraction.
     *
     * @param imageExtensionFactors image extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors object is flattened with serializeToArray before crossing to native code.
        // Passing null, despite @NonNull, fails on that call with a NullPointerException before
        // any native setter runs.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * Returns extension factors of full document region used for full document image extraction.
     *
     * @return extensions used for full document image
     * @see #setFullDocumentImageExtensionFactors(ImageExtensionFactors)
     */
    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds an ImageExtensionFactors from the native float array on each call. To change the
        // factors, pass an object back through the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Returns signature image DPI.
     *
     * @return target dpi for output of signature image.
     * @see #setSignatureImageDpi(int)
     */
    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets the target DPI for signature image.
     * Minimum allowed value is 100 and maximum allowed value is 400.
     *
     * @param signatureImageDpi target DPI
     */
    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // Same check-then-store order as the other two DPI setters, here for the signature image.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Nullable
    @Override
    public CombinedResult getCombinedResult() {
        // The Result built in every constructor implements CombinedResult, so the cast holds for
        // it. If getResult returns null, the cast yields null without an exception, matching
        // @Nullable.
        return (CombinedResult) getResult();
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer for the given handle; Result has its own destruct for
        // result handles.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Captures the native recognizer settings as bytes. deserialize below writes such bytes
        // into this recognizer's existing native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull final byte[] serialized) {
        // Overwrites the native settings in place, with no new allocation and no rebinding of the
        // Result.
        nativeDeserialize(getNativeContext(), serialized);
    }

    @Override
    public GermanyCombinedRecognizer clone() {
        // nativeCopy yields a new native recognizer handle, and the private constructor binds a
        // new Result to that copy's result context, so the clone does not share its Result wrapper
        // with the original.
        return new GermanyCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself does nothing, so recognizer.consumeResultFrom(recognizer) neither
        // throws nor calls native code.
        if (this != entity) {
            // Because the class is final, this accepts only instances of exactly this recognizer.
            // Anything else, including null (this != null holds and null instanceof fails), ends
            // in the exception below.
            if (entity instanceof GermanyCombinedRecognizer) {
                // Passes the other recognizer's result handle, not its recognizer handle, so
                // native code receives that recognizer's result state to merge into this one.
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
            } else {
                // Thrown for any other entity type or null, before any native code runs, so this
                // recognizer's state is left untouched.
                throw new IllegalArgumentException("Parameter type has to be GermanyCombinedRecognizer");
            }
        }
    }
}
