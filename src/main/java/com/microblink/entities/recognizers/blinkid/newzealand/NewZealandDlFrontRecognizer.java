/*
 * Wraps a native driver's-license recognizer so Java code can configure it and read what it
 * produces. The recognizer and its nested Result each hold a long native handle, and their
 * settings and fields are read and written through static native calls that take that handle. The
 * recognizer's constructor asks the native side for the result handle tied to its own handle and
 * wraps it in a Result, so the Result reads the state the native recognizer fills in. Settings
 * choose which text fields to extract and which face, signature and full-document images to return
 * or encode, at what DPI and with what extension. Copying goes through native copy calls, Parcel
 * transfer goes through native serialize and deserialize plus the CREATOR fields, and
 * consumeResultFrom pulls another recognizer's result into this one.
 */
package com.microblink.entities.recognizers.blinkid.newzealand;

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
 * Recognizer for New Zealand driver's license.
 */
public final class NewZealandDlFrontRecognizer extends Recognizer<NewZealandDlFrontRecognizer.Result>
    implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions,
        FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Runs once when the class is initialized, so the native library is loaded before the
        // first of the static native methods below is called.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of {@link NewZealandDlFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Lifecycle hooks for the native result: release, byte serialization for parcelling,
         * in-place restore, and copy. Each takes a handle rather than reading one from a field.
         */
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serialized);
        /**
         * Returns a handle that clone() wraps in a new Result. The clone therefore gets the handle
         * that nativeCopy returns, not this result's handle.
         */
        private static native long nativeCopy(long nativeContext);

        // all result getter methods are native

        private static native String addressNativeGet(long nativeContext);
        /**
         * Dates come back as DateResult objects built on the native side. Text fields come back as
         * Strings and the donor flag as a boolean.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);
        private static native DateResult dateOfIssueNativeGet(long nativeContext);
        private static native boolean donorIndicatorNativeGet(long nativeContext);
        /**
         * Returns a native image handle rather than an Image. A value of 0 is treated as "no face
         * image", which getFaceImage() turns into null.
         */
        private static native long faceImageNativeGet(long nativeContext);
        private static native String firstNamesNativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        /**
         * Encoded images come back as byte arrays. The getEncoded* methods hand these to the
         * caller with no wrapping on the Java side.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        private static native String licenseNumberNativeGet(long nativeContext);
        private static native String surnameNativeGet(long nativeContext);
        private static native long signatureImageNativeGet(long nativeContext);
        private static native String cardVersionNativeGet(long nativeContext);
        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Forwards the handle the caller passes in instead of calling getNativeContext(), so it
         * releases exactly the handle it is given.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Supplies the bytes used when the result is parcelled. deserialize() is its
            // counterpart and must accept the same bytes.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull final byte[] serializedData) {
            // Restores state into the existing native result rather than allocating a new one. A
            // handle must already exist, which CREATOR ensures by calling nativeConstruct() first.
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @NonNull
        @Override
        public Result clone() {
            // Built from the handle that nativeCopy returns, so the clone and this result do not
            // share a handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Allocates an empty native result. CREATOR below is its only caller; it uses it before
         * reading parcel data in.
         */
        private static native long nativeConstruct();

        /**
         * Wraps a handle supplied by the recognizer constructors, clone() or CREATOR. It allocates
         * nothing itself.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Gets date of expiry of the document.
         *
         * @return date of expiry of the document.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            // Reads native state on every call instead of caching it, so the value is whatever the
            // native result holds at that moment, not a snapshot taken earlier.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Gets document address.
         *
         * @return document address.
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the native bytes as they are. The @NonNull annotation is the only statement
            // here about what an absent image looks like.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets card version.
         *
         * @return card version.
         * @deprecated Do not use this function.
         */
        @Deprecated
        @NonNull
        public String getCardVersion() {
            // Deprecated, yet it still reads its native field like the other getters.
            return cardVersionNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Gets date of birth of the document holder.
         *
         * @return date of birth of the document holder.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            // Like the other date getters, this one returns a DateResult built natively instead of
            // a parsed java.util date.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Gets first names.
         *
         * @return first names.
         */
        @NonNull
        public String getFirstNames() {
            return firstNamesNativeGet(getNativeContext());
        }

        /**
         * Gets date of issue of the document.
         *
         * @return date of issue of the document.
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Gets face image from document.
         *
         * @return image of face on document or null if no face image is available.
         * @see FaceImageOptions#setReturnFaceImage(boolean)
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // Asks for a handle first instead of an Image, because a handle of 0 is how absence is
            // signalled.
            long faceImageNativeContext = faceImageNativeGet(getNativeContext());
            if (faceImageNativeContext != 0) {
                // Wraps a non-zero handle in an Image, passing true and this result to the
                // builder. The full document and signature getters make the same call.
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this);
            }
            // Null rather than an empty Image, as @Nullable declares, so callers must check before
            // use.
            return null;
        }

        /**
         * Gets donor indicator.
         *
         * @return donor indicator.
         * @deprecated Do not use this function.
         */
        @Deprecated
        public boolean isDonorIndicator() {
            // Deprecated; it reads the native flag the same way the other getters read their
            // fields.
            return donorIndicatorNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            // Encoded bytes are read independently of getSignatureImage(). One may be present
            // without the other, depending on what the native side filled.
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Gets full document image.
         *
         * @return image of full document or null if no full document image is available.
         * @see FullDocumentImageOptions#setReturnFullDocumentImage(boolean)
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Same pattern as getFaceImage(): 0 means no full document image.
            long fullDocumentImageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeContext != 0) {
                // A non-zero handle is wrapped the same way as the face image, with this result
                // passed to the builder.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this);
            }
            // Null signals that no full document image was produced. It does not signal an error.
            return null;
        }

        /**
         * Gets surname.
         *
         * @return surname.
         */
        @NonNull
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Gets signature image from document.
         *
         * @return image of signature on document or null if no signature image is available.
         * @see SignatureImageOptions#setReturnSignatureImage(boolean)
         */

        @Nullable
        @Override
        public Image getSignatureImage() {
            // Same handle-then-wrap pattern as the other image getters; 0 means no signature
            // image.
            long signatureImageNativeContext = signatureImageNativeGet(getNativeContext());
            if (signatureImageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(signatureImageNativeContext, true, this);
            }
            // Null when the native side holds no signature image.
            return null;
        }

        /**
         * Gets license number.
         *
         * @return license number.
         */
        @NonNull
        public String getLicenseNumber() {
            // A direct native read like the other String getters. The @NonNull contract relies on
            // the native getter.
            return licenseNumberNativeGet(getNativeContext());
        }


        @Override
        public String toString() {
            // Returns a fixed label, so results with different field values print the same. It is
            // not a dump of the recognized data.
            return "New Zealand Dl Front Recognizer";
        }

        /**
         * Recreates a Result from a Parcel in two steps: allocate an empty native result, then
         * fill it. Skipping the first step would leave readFromParcel with no native result to
         * work on.
         */
        public static final Parcelable.Creator<NewZealandDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer.Result>() {
            @Override
            public NewZealandDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // A fresh native result is needed here because the parcelled result's original
                // handle belongs to another object.
                NewZealandDlFrontRecognizer.Result result = new NewZealandDlFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public NewZealandDlFrontRecognizer.Result[] newArray(int size) {
                // Standard Parcelable array factory; the slots start out null.
                return new NewZealandDlFrontRecognizer.Result[size];
            }
        };
    }

    /**
     * Each recognizer setting is a native get/set pair on the recognizer handle. No value is
     * cached in Java, so a getter reports what the native side currently holds.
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
    private static native void extractDonorIndicatorNativeSet(long nativeContext, boolean extractDonorIndicator);
    private static native boolean extractDonorIndicatorNativeGet(long nativeContext);
    private static native void extractFirstNamesNativeSet(long nativeContext, boolean extractFirstNames);
    private static native boolean extractFirstNamesNativeGet(long nativeContext);
    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    private static native boolean returnSignatureImageNativeGet(long nativeContext);
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);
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
    /**
     * DPI crosses the boundary as a plain int. Range checking happens in the Java setters before
     * these are called.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    /**
     * Extension factors cross the boundary as a float array. The Java side produces it with
     * ImageExtensionFactors.serializeToArray() and reads it back with createFromArray().
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    private static native int signatureImageDpiNativeGet(long nativeContext);
    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    private static native void nativeDestruct(long nativeContext);
    /**
     * Allocates a native recognizer. Both the public constructor and CREATOR call it before the
     * private constructors wrap the handle.
     */
    private static native long nativeConstruct();
    private static native long nativeCopy(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] serialized);
    /**
     * Used only by consumeResultFrom(). Its second argument is a result handle, not a recognizer
     * handle.
     */
    private static native void nativeConsumeResult(long thisNativeContext, long sourceNativeContext);

    /**
     * Creates new {@link NewZealandDlFrontRecognizer} instance.
     */
    public NewZealandDlFrontRecognizer() {
        // Delegates to the private constructor, which wires up the Result for the newly allocated
        // native recognizer.
        this(nativeConstruct());
    }

    private NewZealandDlFrontRecognizer(long nativeContext) {
        // Builds the Result from the result handle that Entity.nativeGetNativeResultContext
        // reports for this recognizer handle. The Result is not allocated on its own through
        // Result's nativeConstruct.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private NewZealandDlFrontRecognizer(Parcel in, long nativeContext) {
        // Same wiring as the constructor above, plus the Parcel handed to the base constructor to
        // read from. CREATOR supplies a freshly constructed handle.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void setReturnFaceImage(final boolean returnFaceImage) {
        // Only the native flag changes here. The image is read later through
        // Result.getFaceImage(), which returns null when the native side produced none.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract surname.
     *
     * @param extractSurname {@code true} to extract surname, {@code false} otherwise.
     */
    public void setExtractSurname(final boolean extractSurname) {
        // Writes straight to native settings. Nothing on the Java side records the choice, so
        // shouldExtractSurname() reads it back from native state.
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Returns whether to extract surname.
     *
     * @return {@code true} if this setting has been enabled, otherwise returns {@code false}.
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract date of issue.
     *
     * @param extractDateOfIssue {@code true} to extract date of issue, {@code false} otherwise.
     */
    public void setExtractDateOfIssue(final boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Returns whether to extract date of issue.
     *
     * @return {@code true} if this setting has been enabled, otherwise returns {@code false}.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        // Encoding and returning the full document image are separate native flags. Encoded bytes
        // are read through Result.getEncodedFullDocumentImage(), and the image handle through
        // getFullDocumentImage().
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(final boolean encodeFaceImage) {
        // A separate flag from setReturnFaceImage(). The encoded bytes are read through
        // Result.getEncodedFaceImage().
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract donor indicator.
     *
     * @param extractDonorIndicator {@code true} to extract donor indicator, {@code false} otherwise.
     */
    public void setExtractDonorIndicator(final boolean extractDonorIndicator) {
        // Pairs with the deprecated Result.isDonorIndicator(), but this setter and its getter are
        // not marked deprecated.
        extractDonorIndicatorNativeSet(getNativeContext(), extractDonorIndicator);
    }

    /**
     * Returns whether to extract donor indicator.
     *
     * @return {@code true} if this setting has been enabled, otherwise returns {@code false}.
     */
    public boolean shouldExtractDonorIndicator() {
        return extractDonorIndicatorNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract first names.
     *
     * @param extractFirstNames {@code true} to extract first names, {@code false} otherwise.
     */
    public void setExtractFirstNames(final boolean extractFirstNames) {
        extractFirstNamesNativeSet(getNativeContext(), extractFirstNames);
    }

    /**
     * Returns whether to extract first names.
     *
     * @return {@code true} if this setting has been enabled, otherwise returns {@code false}.
     */
    public boolean shouldExtractFirstNames() {
        return extractFirstNamesNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(final boolean returnSignatureImage) {
        // Controls the signature image handle read by Result.getSignatureImage(). Encoding it is
        // controlled separately by setEncodeSignatureImage().
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract date of expiry.
     *
     * @param extractDateOfExpiry {@code true} to extract date of expiry, {@code false} otherwise.
     */
    public void setExtractDateOfExpiry(final boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    /**
     * Returns whether to extract date of expiry.
     *
     * @return {@code true} if this setting has been enabled, otherwise returns {@code false}.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(final boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(final boolean detectGlare) {
        // Part of the GlareDetectorOptions contract. Only the native flag is stored.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract date of birth.
     *
     * @param extractDateOfBirth {@code true} to extract date of birth, {@code false} otherwise.
     */
    public void setExtractDateOfBirth(final boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Returns whether to extract date of birth.
     *
     * @return {@code true} if this setting has been enabled, otherwise returns {@code false}.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        // Controls the handle read by Result.getFullDocumentImage(). DPI and extension factors for
        // that image are set by their own methods below.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract address.
     *
     * @param extractAddress {@code true} to extract address, {@code false} otherwise.
     */
    public void setExtractAddress(final boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Returns whether to extract address.
     *
     * @return {@code true} if this setting has been enabled, otherwise returns {@code false}.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }


    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) final int dpi) {
        // Validates before writing, so a value that fails DpiOptionsUtils.checkDpiRange() never
        // reaches native settings. The annotation documents the accepted span as 100 to 400
        // inclusive.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) final int dpi) {
        // Same check-then-set order as setFaceImageDpi().
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull final ImageExtensionFactors extensionFactors) {
        // Flattens the factors into a float array for the native call. A null argument fails at
        // serializeToArray() with a NullPointerException before anything is written.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds the factors from the array the native side returns on each call. To change the
        // setting, pass an object back to setFullDocumentImageExtensionFactors().
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) final int dpi) {
        // Same check-then-set order as the face and full document DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer for the handle passed in. The Result has its own
        // destruct() for its handle.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Supplies the bytes used when the recognizer is parcelled. deserialize() must accept the
        // same bytes.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] serialized) {
        // Writes into the existing native recognizer, so a handle must already exist. CREATOR
        // ensures this by calling nativeConstruct() first.
        nativeDeserialize(getNativeContext(), serialized);
    }

    @NonNull
    @Override
    public NewZealandDlFrontRecognizer clone() {
        // The copy goes through the private constructor, so the clone gets a new Result built from
        // the copied recognizer's result handle instead of sharing this one's Result object.
        return new NewZealandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself returns before any native call, so nativeConsumeResult is not
        // given this recognizer's handle together with its own result handle.
        if (this == other) {
            return;   // do nothing, same entity
        }

        // A null argument fails both checks, since this == null is false and null instanceof is
        // false, and so ends in the IllegalArgumentException below.
        if (other instanceof NewZealandDlFrontRecognizer) {
            // Passes the source's result handle, obtained through getResult(), rather than the
            // source recognizer's own handle.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        } else {
            // Any other recognizer type is rejected, even one from the same package.
            throw new IllegalArgumentException("Parameter type has to be NewZealandDlFrontRecognizer");
        }
    }

    /**
     * Parcel entry point. A new native recognizer is allocated first, then the private Parcel
     * constructor wires its Result and reads the parcel.
     */
    public static final Parcelable.Creator<NewZealandDlFrontRecognizer> CREATOR = new Parcelable.Creator<NewZealandDlFrontRecognizer>() {
        @Override
        public NewZealandDlFrontRecognizer createFromParcel(Parcel source) {
            return new NewZealandDlFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public NewZealandDlFrontRecognizer[] newArray(int size) {
            // Standard Parcelable array factory; the slots start out null.
            return new NewZealandDlFrontRecognizer[size];
        }
    };
}
