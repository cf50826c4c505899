/*
 * Wraps a native recognizer for the Slovenia ID behind Java getters and setters. Each option
 * setter and getter passes the handle from getNativeContext() to a static native method, so the
 * configuration lives in native memory and the Java object holds no copies of it. The nested
 * Result is built around the result context that sits inside the recognizer's native object. Its
 * getters read the scanned fields out of native memory in the same way. Copying, serialization,
 * parceling and destruction are also delegated to native functions. The static initializer loads
 * the native library before any of these methods can run.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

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
 * Intelligent recognizer that understands all data that is returned on Slovenia ID.
 */
public final class SloveniaCombinedRecognizer extends Recognizer<SloveniaCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions,
                                                                                                               GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
                                                                                                               FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
                                                                                                               EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * Result of SloveniaCombinedRecognizer
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult,
            CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Constructs unitialized result
         * @param nativeContext native context
         */
        protected Result(long nativeContext) {
            // Hands the native result handle to the base class; every getter below reads it back
            // through getNativeContext() rather than through a field of its own.
            super(nativeContext);
        }

        /**
         * Retrieve whether document data match
         * @return whether document data match
         */
        @Override
        public boolean isDocumentDataMatch() {
            // Nothing is cached on the Java side, so each call reads the current native value; two
            // calls around a further scan may give different answers.
            return documentDataMatchNativeGet(getNativeContext());
        }

        /**
         * The native accessors are static and take the handle explicitly, which keeps all
         * per-instance state in native memory; the same pairing of a public getter with a private
         * static native reader repeats for every field below.
         */
        private static native boolean documentDataMatchNativeGet(long nativeContext);

        /**
         * Retrieve given names
         * @return Given names
         */
        @NonNull
        public String getGivenNames() {
            // The @NonNull contract rests on what the native reader returns; this method performs
            // no null check and no conversion of its own.
            return givenNamesNativeGet(getNativeContext());
        }

        private static native String givenNamesNativeGet(long nativeContext);

        /**
         * Retrieve administrative unit
         * @return Administrative unit
         */
        @NonNull
        public String getAdministrativeUnit() {
            return administrativeUnitNativeGet(getNativeContext());
        }

        private static native String administrativeUnitNativeGet(long nativeContext);

        /**
         * Retrieve surname
         * @return Surname
         */
        @NonNull
        public String getSurname() {
            // Like the other string fields, the value is returned exactly as the native reader
            // produces it, with no trimming or formatting applied in Java.
            return surnameNativeGet(getNativeContext());
        }

        private static native String surnameNativeGet(long nativeContext);

        /**
         * Retrieve Pin
         * @return Pin
         */
        @NonNull
        public String getPin() {
            return pinNativeGet(getNativeContext());
        }

        private static native String pinNativeGet(long nativeContext);

        /**
         * Retrieve Date of expiry
         * @return Date of expiry
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            // The DateResult object is built on the native side; this getter only forwards it.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Is document expiry date permanent
         * @return return true if document expiry date is permanent
         */
        public boolean isDateOfExpiryPermanent() {
            // Kept as a separate flag from getDateOfExpiry, so callers check both values to
            // interpret the expiry date.
            return dateOfExpiryPermanentNativeGet(getNativeContext());
        }

        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        /**
         * Retrieve Date of issue
         * @return Date of issue
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Retrieve address
         * @return Address
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        private static native String addressNativeGet(long nativeContext);

        /**
         * Retrieve sex
         * @return Sex
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        /**
         * Retrieve Date of birth
         * @return Date of birth
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Retrieve nationality
         * @return Nationality
         */
        @NonNull
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        private static native String nationalityNativeGet(long nativeContext);

        /**
         * Retrieve document number
         * @return Document number
         */
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        private static native String documentNumberNativeGet(long nativeContext);

        /**
         * Retrieve whether MRZ data was verified.
         * @return true if MRZ data verified, false otherwise.
         */
        public boolean isMrzVerified() {
            // A plain native flag; this class does not compare MRZ values against other fields
            // itself.
            return mrzVerifiedNativeGet(getNativeContext());
        }

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        /**
         * Gets the extracted face image from document or <code>null</code> if
         * it is not available.
         *
         * @return extracted face image or <code>null</code>
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            // The native reader returns a raw image handle, with 0 meaning no face image is
            // available.
            long nativeImage = faceImageNativeGet(getNativeContext());
            // Zero is the only case mapped to null; any other handle is wrapped in an Image.
            if (nativeImage != 0) {
                // Builds the Image around the native handle, passing the flag true and this Result
                // to ImageBuilder.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet(long nativeContext);

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Returns the native byte array unchanged; unlike the Image getters, no zero or null
            // case is handled here.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Get full document front image or <code>null</code> if
         * it is not available.
         *
         * @return full document image
         */
        @Nullable
        @Override
        public Image getFullDocumentFrontImage() {
            // Follows the same zero-means-absent rule as getFaceImage, but for the front side of
            // the document.
            long nativeImage = fullDocumentFrontImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        /**
         * Get full document back image or <code>null</code> if
         * it is not available.
         *
         * @return full document back image
         */
        @Nullable
        @Override
        public Image getFullDocumentBackImage() {
            // Back-side counterpart of getFullDocumentFrontImage; it reads a separate native
            // handle, so either side can be present while the other is null.
            long nativeImage = fullDocumentBackImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        @NonNull
        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            // The encoded front and back images come from separate native readers, matching the
            // split between the front and back Image getters.
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        @NonNull
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        /**
         * Did first side scanning finish
         */
        @Override
        public boolean isScanningFirstSideDone() {
            // The combined result spans both sides of the document; this flag reports only whether
            // the first side has finished, as read from native state.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        /**
         * Gets the signature image extracted from the document. In case that signature
         * image is not available, returned value will be <code>null</code>.
         *
         * @return signature image or <code>null</code> if it is not available.
         */
        @Nullable
        @Override
        public Image getSignatureImage() {
            // Same handling as the other image getters: a zero handle gives null, and any other
            // handle is wrapped through ImageBuilder.
            long nativeImage = signatureImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * {@inheritDoc}
         *
         * @return encoded signature image.
         */
        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         *
         * @return digital signature version.
         */
        @Override
        public long getDigitalSignatureVersion() {
            // The version is a native long, returned unchanged so it can be paired with the bytes
            // from getDigitalSignature.
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        /**
         * Gets the digital signature generated over the returned values.
         * Call getDigitalSignatureVersion to get the version of digital signature used.
         *
         * @return digital signature
         */
        @NonNull
        @Override
        public byte[] getDigitalSignature() {
            // The signature bytes are produced natively over the returned values; interpreting
            // them needs the version from getDigitalSignatureVersion.
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * These native declarations sit after the methods that call them, which Java allows; their
         * position has no effect on behavior.
         */
        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        @Override
        public String toString() {
            // Returns a fixed label and includes none of the scanned field values.
            return "Slovenia Combined Recognizer";
        }

        @Override
        protected void destruct(long nativeContext) {
            // The Result. prefix names this class's own nativeDestruct rather than the
            // recognizer's static method of the same name, so only the result's native handle is
            // released here.
            Result.nativeDestruct(nativeContext);
        }

        @Override
        protected @Nullable
        byte[] serialize() {
            // The native side produces the byte snapshot; the @Nullable annotation allows it to
            // return null.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Loads the bytes into the existing native result in place, using the handle this
            // object already holds instead of creating a new one.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // Wraps the handle returned by nativeCopy in a new Result, so the clone holds its own
            // handle instead of sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native void nativeDestruct(long nativeContext);

        /**
         * Only the Parcelable CREATOR below uses this, because a result restored from a parcel has
         * no recognizer to take a result context from.
         */
        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR =
                new Parcelable.Creator<Result>() {
                    @Override
                    public Result createFromParcel(Parcel source) {
                        // An empty native result is constructed first so that readFromParcel has a
                        // handle into which it can load the parceled state.
                        Result obj = new Result(Result.nativeConstruct());
                        obj.readFromParcel(source);
                        return obj;
                    }

                    @Override
                    public Result[] newArray(int size) {
                        // Standard Parcelable array factory; the elements start out null.
                        return new Result[size];
                    }
                };
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle together with the handle of another recognizer's result, as
     * passed by consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long consumeResultContext);

    /**
     * Creates Slovenia Combined Recognizer.
     */
    public SloveniaCombinedRecognizer() {
        // Creates a new native recognizer and then delegates to the private constructor, which
        // wraps its result.
        this(nativeConstruct());
    }

    private SloveniaCombinedRecognizer(long nativeContext) {
        // The Result is not constructed natively on its own; it wraps the result context held
        // inside this recognizer's native object, obtained through
        // Entity.nativeGetNativeResultContext.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SloveniaCombinedRecognizer(android.os.Parcel parcel, long nativeContext) {
        // Same wiring as the plain constructor, with the parcel also passed to the base class so
        // that the saved state can be restored.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The flag is written straight to native state; shouldReturnFaceImage reads it back from
        // there, because no Java field mirrors it.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private native static void returnFaceImageNativeSet(
            long nativeContext, boolean returnFaceImage);

    private native static boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Sets whether to extract administrative unit
     *
     * @param extractAdministrativeUnit new administrative unit extraction option
     */
    public void setExtractAdministrativeUnit(boolean extractAdministrativeUnit) {
        // Like the other extract options below, this writes only to the native recognizer; the
        // matching should... method is the only way to read the value back.
        extractAdministrativeUnitNativeSet(getNativeContext(), extractAdministrativeUnit);
    }

    private static native void extractAdministrativeUnitNativeSet(
            long nativeContext, boolean extractAdministrativeUnit);

    /**
     * @return whether to extract administrative unit
     */
    public boolean shouldExtractAdministrativeUnit() {
        return extractAdministrativeUnitNativeGet(getNativeContext());
    }

    private static native boolean extractAdministrativeUnitNativeGet(long nativeContext);

    /**
     * Sets whether to extract surname
     *
     * @param extractSurname new surname extraction option
     */
    public void setExtractSurname(boolean extractSurname) {
        // Same pattern as setExtractAdministrativeUnit, applied to the surname option.
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    private static native void extractSurnameNativeSet(
            long nativeContext, boolean extractSurname);

    /**
     * @return whether to extract surname
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    private static native boolean extractSurnameNativeGet(long nativeContext);

    /**
     * Sets whether to extract DateOfIssue
     *
     * @param extractDateOfIssue new DateOfIssue extraction option
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        // Same pattern as the other extract setters, applied to the date of issue.
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    private static native void extractDateOfIssueNativeSet(
            long nativeContext, boolean extractDateOfIssue);

    /**
     * @return whether to extract DateOfIssue
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // A single flag here, while the Result exposes separate encoded front and back full
        // document images.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets whether to extract given names
     *
     * @param extractGivenNames new given names extraction option
     */
    public void setExtractGivenNames(boolean extractGivenNames) {
        // Same write-through pattern as the other extract setters, applied to given names.
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    private static native void extractGivenNamesNativeSet(
            long nativeContext, boolean extractGivenNames);

    /**
     * @return whether to extract given names
     */
    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Native counterpart of the encoded face image option; getEncodedFaceImage on the Result
        // returns the bytes it relates to.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Signature-image counterpart of setReturnFaceImage; the Result's getSignatureImage
        // returns null when native reports no image.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private native static void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private native static boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * Sets whether to extract dateOfExpiry
     *
     * @param extractDateOfExpiry new dateOfExpiry extraction option
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        // Same write-through pattern as the other extract setters, applied to the date of expiry.
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    private static native void extractDateOfExpiryNativeSet(
            long nativeContext, boolean extractDateOfExpiry);

    /**
     * @return whether to extract dateOfExpiry
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    /**
     * Sets whether to extract sex
     *
     * @param extractSex new sex extraction option
     */
    public void setExtractSex(boolean extractSex) {
        // Same write-through pattern as the other extract setters, applied to sex.
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    private static native void extractSexNativeSet(
            long nativeContext, boolean extractSex);

    /**
     * @return whether to extract sex
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native boolean extractSexNativeGet(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        // Write-through flag for the signature image encoding option; getEncodedSignatureImage on
        // the Result returns the related bytes.
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    @Override
    public void setSignResult(boolean signResult) {
        // The native setter names its parameter encodeDigitalSignature; the boolean is passed
        // through unchanged.
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    private static native void signResultNativeSet(long nativeContext, boolean encodeDigitalSignature);

    private static native boolean signResultNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is a native option like the others and is only written and read here,
        // never interpreted in Java.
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
        // Option flag for the full document image, which the Result exposes separately for the
        // front and back sides.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets whether to extract address
     *
     * @param extractAddress new address extraction option
     */
    public void setExtractAddress(boolean extractAddress) {
        // Same write-through pattern as the other extract setters, applied to the address.
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    private static native void extractAddressNativeSet(
            long nativeContext, boolean extractAddress);

    /**
     * @return whether to extract address
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    private static native boolean extractAddressNativeGet(long nativeContext);

    /**
     * Sets whether to extract nationality
     *
     * @param extractNationality new nationality extraction option
     */
    public void setExtractNationality(boolean extractNationality) {
        // Same write-through pattern as the other extract setters, applied to nationality.
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    private static native void extractNationalityNativeSet(
            long nativeContext, boolean extractNationality);

    /**
     * @return whether to extract nationality
     */
    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    private static native boolean extractNationalityNativeGet(long nativeContext);

    @Override
    public int getFaceImageDpi() {
        // Reads back the value stored natively by setFaceImageDpi.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // @IntRange(from = 100, to = 400) is only a static-analysis hint; the runtime check is
        // this checkDpiRange call, which runs before the value is written to native state.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Same check-then-write order as setFaceImageDpi, applied to the full document image.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors cross into native code as a float array produced by serializeToArray; the
        // argument object itself is not kept on the Java side.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds the factors from the float array read back from native state, rather than
        // returning the object that was passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, @NonNull float[] fullDocumentImageExtensionFactors);

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // Same check-then-write order as setFaceImageDpi, applied to the signature image.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    @Nullable
    @Override
    public CombinedResult getCombinedResult() {
        // The nested Result implements CombinedResult, so the recognizer's own result is returned
        // directly as the combined view; @Nullable follows getResult.
        return getResult();
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the recognizer's native object through the outer class's nativeDestruct; the
        // Result releases its own handle through Result.nativeDestruct.
        nativeDestruct(nativeContext);
    }

    @Override
    protected @Nullable
    byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public SloveniaCombinedRecognizer clone() {
        // nativeCopy duplicates the native recognizer, and the private constructor then wraps a
        // fresh Result around the copy's result context.
        return new SloveniaCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity otherInst) {
        // Consuming from itself is a no-op, so the native call is never made with a result that
        // belongs to this same recognizer.
        if (this == otherInst) {
            return;
        }
        // Any other Entity type is rejected; for example, passing a recognizer of another class
        // throws IllegalArgumentException before any native call.
        if (!(otherInst instanceof SloveniaCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SloveniaCombinedRecognizer");
        }
        // Passes the other instance's result handle, not its recognizer handle, alongside this
        // recognizer's own handle.
        nativeConsumeResult(getNativeContext(), otherInst.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<SloveniaCombinedRecognizer> CREATOR =
            new Parcelable.Creator<SloveniaCombinedRecognizer>() {
                @Override
                public SloveniaCombinedRecognizer createFromParcel(Parcel source) {
                    // The native recognizer is constructed first; the parcel then goes through the
                    // private constructor to the base class.
                    return new SloveniaCombinedRecognizer(source, nativeConstruct());
                }

                @Override
                public SloveniaCombinedRecognizer[] newArray(int size) {
                    // Standard Parcelable array factory; the elements start out null.
                    return new SloveniaCombinedRecognizer[size];
                }
            };

    static {
        // Makes sure the native library is loaded before native methods are used.
        NativeLibraryLoader.ensureLoaded();
    }
}
