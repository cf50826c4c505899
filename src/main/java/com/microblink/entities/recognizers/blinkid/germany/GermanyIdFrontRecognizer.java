/*
 * Wraps a native recognizer for the front of a German identity card. The outer class holds a
 * handle to the native recognizer and its settings, and the nested Result holds a handle to the
 * extracted fields and images. Nearly every method forwards to a static native function keyed by
 * one of these handles. The static initializer loads the native library, and a constructor gets a
 * context from nativeConstruct and binds a Result to the result context derived from it. Setters
 * write options into native memory and getters read them back, while cloning, parceling and
 * serialization go through native copy, construct and byte-array calls instead of Java fields.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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
 * Recognizer for the front side of the German identity card.
 */
public final class GermanyIdFrontRecognizer
        extends Recognizer<GermanyIdFrontRecognizer.Result>
        implements GlareDetectorOptions, FaceImageOptions,
                   FaceImageDpiOptions, EncodeFaceImageOptions,
                   FullDocumentImageOptions,
                   FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
                   EncodeFullDocumentImagesOptions,
                   SignatureImageOptions,
                   SignatureImageDpiOptions,
                   EncodeSignatureImageOptions {

    /**
     * A result of {@link GermanyIdFrontRecognizer}
     */
    public static final class Result
            extends Recognizer.Result
            implements FaceImageResult, EncodedFaceImageResult,
                       FullDocumentImageResult, EncodedFullDocumentImageResult,
                       SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Returns the document number extracted from the Germany ID card.
         *
         * @return document number extracted from the Germany ID card
         */
        @NonNull
        public String getDocumentNumber() {
            // Reads the value from the native result context on every call; nothing is cached on
            // the Java side, so each call returns whatever that context holds at that moment.
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * The accessor is static and receives only the handle, not the Result object, so the
         * returned string depends solely on the native context behind that handle.
         */
        private static native String documentNumberNativeGet(long nativeContext);

        /**
         * Returns the given names extracted from the Germany ID card.
         *
         * @return the given names extracted from the Germany ID card
         */
        @NonNull
        public String getGivenNames() {
            // Same pattern as the document number, a direct native read with no Java-side check,
            // so the @NonNull promise rests entirely on what the native call returns.
            return givenNamesNativeGet(getNativeContext());
        }

        private static native String givenNamesNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // The native call hands back a raw pointer to the face image rather than an object,
            // with 0 standing for no image.
            long nativePtr = faceImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                // A non-zero pointer is wrapped into an Image by ImageBuilder, and this Result is
                // passed to it along with the pointer.
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            }
            // Reached only when the pointer is 0, which is why this getter is @Nullable while the
            // string and date getters are declared @NonNull.
            return null;
        }

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * Returns the encoded face image that is extracted from the ID card.
         *
         * @return the byte array representing the encoded face image
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // The byte array comes back from native code as is; there is no null or length check
            // here, so an empty encoding would reach the caller unchanged.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * {@inheritDoc}
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Follows the same pointer-or-zero rule as getFaceImage: 0 yields null, and any other
            // value becomes an Image built over that pointer.
            long nativePtr = fullDocumentImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the encoded full document image as byte array.
         *
         * @return the byte array representing the encoded full document image
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Unlike getFullDocumentImage, this getter has no zero check and returns the native
            // byte array directly.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the surname extracted from the Germany ID card.
         *
         * @return surname extracted from the German ID card
         */
        @NonNull
        public String getSurname() {
            // Another direct native read; the surname is not trimmed, joined or otherwise changed
            // on the Java side.
            return surnameNativeGet(getNativeContext());
        }

        private static native String surnameNativeGet(long nativeContext);

        /**
         * Returns the Card Access Number (CAN) extracted from the ID card.
         *
         * @return the extracted CAN number from the ID card
         */
        @NonNull
        public String getCanNumber() {
            // The card access number is returned as a String, not parsed into a number, so every
            // character the native side produced is kept.
            return canNumberNativeGet(getNativeContext());
        }

        private static native String canNumberNativeGet(long nativeContext);

        /**
         * Returns the birth date extracted from the Germany ID card.
         *
         * @return birth date extracted from the Germany ID card
         */
        @NonNull
        public DateResult getDateOfBirth() {
            // The DateResult object is built by the native call itself; Java does no parsing or
            // date validation here.
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * Returns the nationality extracted from the Germany ID card.
         *
         * @return nationality extracted from the Germany ID card
         */
        @NonNull
        public String getNationality() {
            // Plain native read, like the other string fields of this Result.
            return nationalityNativeGet(getNativeContext());
        }

        private static native String nationalityNativeGet(long nativeContext);

        /**
         * Returns the place of birth extracted from the Germany ID card.
         *
         * @return place of birth extracted from the Germany ID card
         */
        @NonNull
        public String getPlaceOfBirth() {
            // Plain native read; any formatting of the place name is whatever the native context
            // stored.
            return placeOfBirthNativeGet(getNativeContext());
        }

        private static native String placeOfBirthNativeGet(long nativeContext);

        /**
         * Returns the date of expiry extracted from the Germany ID card.
         *
         * @return date of expiry extracted from the Germany ID card
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            // Built natively like getDateOfBirth, so both dates come back as DateResult objects
            // without any Java-side checks.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        /**
         * Returns the signature image of the ID card.
         *
         * @return Image object with the signature image, or <code>null</code> if it is not
         * available.
         */
        @Override
        @Nullable
        public Image getSignatureImage() {
            // Same pointer protocol as the face and full document images: a 0 pointer means no
            // signature image and leads to null below.
            long nativePtr = signatureImageNativeGet(getNativeContext());
            if (nativePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativePtr, true, this);
            }
            return null;
        }

        private static native long signatureImageNativeGet(long nativeContext);

        /**
         * Returns the encoded signature image that is extracted from the ID card.
         *
         * @return the byte array representing the encoded signature image
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            // Returned straight from native code with no Java-side check, matching the other
            // encoded-image getters.
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /** Constructor */
        protected Result(long nativeContext) {
            // This constructor makes no native call of its own; the caller supplies the context,
            // as clone, CREATOR and the recognizer constructors do.
            super(nativeContext);
        }

        @Override
        public String toString() {
            // Returns a fixed label that includes none of the extracted fields, so printing a
            // Result never shows names, numbers or dates.
            return "Germany Id Front Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Turns the native result state into bytes; deserialize is its counterpart and writes
            // such bytes back.
            return nativeSerialize(getNativeContext());
        }

        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Writes into the context this Result already holds instead of creating a new one, so
            // a live context must exist first, as createFromParcel ensures.
            nativeDeserialize(getNativeContext(), bytes);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        @Override
        public GermanyIdFrontRecognizer.Result clone() {
            // The copy is made natively and wrapped in a new Result with its own handle, so the
            // clone and this object do not hold the same handle.
            long nativeCopy = nativeCopy(getNativeContext());
            return new GermanyIdFrontRecognizer.Result(nativeCopy);
        }

        private static native long nativeCopy(long nativeContext);

        /**
         * Within this class it is used only by CREATOR below, to obtain an empty context that
         * readFromParcel then fills.
         */
        private static native long nativeConstruct();

        @Override
        protected void destruct(long nativeContext) {
            // Release goes through the handle given as the argument; no Java fields are touched
            // here.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        /**
         * Android requires a public static CREATOR field for a Parcelable type; without it a
         * Result could not be rebuilt from a Parcel.
         */
        public static final Parcelable.Creator<GermanyIdFrontRecognizer.Result> CREATOR =
                new Parcelable.Creator<GermanyIdFrontRecognizer.Result>() {
                    @Override
                    public GermanyIdFrontRecognizer.Result createFromParcel(Parcel source) {
                        // Order matters here: the native context is constructed first so that
                        // readFromParcel has a target to fill, and reading before construction
                        // would leave nothing to write into.
                        GermanyIdFrontRecognizer.Result retval = new GermanyIdFrontRecognizer.Result(nativeConstruct());
                        retval.readFromParcel(source);
                        return retval;
                    }

                    @Override
                    public GermanyIdFrontRecognizer.Result[] newArray(int size) {
                        // The new array holds only nulls; its elements are not created here.
                        return new GermanyIdFrontRecognizer.Result[size];
                    }
                };
    }

    static {
        // Runs once when the outer class is initialized, before any of its constructors or static
        // native methods can run, so the native library is loaded before their first use.
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * Constructs German Id Front Recognizer
     */
    public GermanyIdFrontRecognizer() {
        // Allocates a fresh native recognizer context and passes it to the private constructor,
        // which also creates the matching Result.
        this(nativeConstruct());
    }

    private static native long nativeConstruct();

    /**
     * Constructs German Id Front Recognizer from the given native context
     */
    private GermanyIdFrontRecognizer(long nativeContext) {
        // The Result is built over the context that Entity.nativeGetNativeResultContext returns
        // for this recognizer's context, so its getters read values held for this recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Constructs German Id Front Recognizer from Parcel
     */
    private GermanyIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Used only by CREATOR: the fresh context, a Result bound to its result context and the
        // parcel are all handed to the base constructor together.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public GermanyIdFrontRecognizer clone() {
        // Copies the native recognizer and goes through the private constructor, so the clone gets
        // its own Result bound to the copy's result context instead of sharing this object's
        // Result.
        long nativeCopy = nativeCopy(getNativeContext());
        return new GermanyIdFrontRecognizer(nativeCopy);
    }

    @Override
    public void consumeResultFrom(@NonNull Entity anotherSimilarEntity) {
        // Consuming from itself returns at once, so the same native context is never passed as
        // both source and target.
        if (this == anotherSimilarEntity) {
            return;
        } else if (anotherSimilarEntity instanceof GermanyIdFrontRecognizer) {
            // Only the other recognizer's result context is passed on; its settings are not read
            // or copied.
            nativeConsumeResult(getNativeContext(), anotherSimilarEntity.getResult().getNativeContext());
        } else {
            // Any other Entity type, including other recognizers, is rejected with an exception
            // instead of being ignored.
            throw new IllegalArgumentException("Parameter type has to be GermanyIdFrontRecognizer");
        }
    }

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long thisNativeContext, long otherResultNativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Uses the argument handle, in the same way as Result.destruct does for the result
        // context.
        nativeDestruct(nativeContext);
    }

    private static native void nativeDestruct(long nativeContext);

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serializes the recognizer's own native state, separate from Result.serialize, which
        // covers only the result context.
        return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        // Like Result.deserialize, this writes into the existing context, so the recognizer must
        // already hold a live handle.
        nativeDeserialize(getNativeContext(), bytes);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static final Parcelable.Creator<GermanyIdFrontRecognizer> CREATOR =
            new Parcelable.Creator<GermanyIdFrontRecognizer>() {
                @Override
                public GermanyIdFrontRecognizer createFromParcel(Parcel source) {
                    // Constructs the native context before the private constructor runs, following
                    // the same order as Result's CREATOR.
                    return new GermanyIdFrontRecognizer(source, nativeConstruct());
                }

                @Override
                public GermanyIdFrontRecognizer[] newArray(int size) {
                    return new GermanyIdFrontRecognizer[size];
                }
            };

    /////////////////////////////////////
    //   FaceImageOptions methods   //
    /////////////////////////////////////

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // No Java field backs this option; the flag is written to the native context, and
        // shouldReturnFaceImage reads the same setting back.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        // Read back from native settings each time, so it reflects the last setReturnFaceImage
        // call made on this native context.
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    ////////////////////////////////////////////////////////
    // Given names recognition settings (for developers)  //
    ////////////////////////////////////////////////////////

    /**
     * Given name extraction developer options
     *
     * @param extractGivenNames
     *         value to set
     */
    public void setExtractGivenNames(boolean extractGivenNames) {
        // Like the other extract flags below, this writes straight to the native settings, and
        // nothing in Java checks or stores the value.
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    /**
     * @return value of extract given names option
     */
    public boolean shouldExtractGivenNames() {
        // Reads the flag from native settings; there is no Java copy that could drift from it.
        return extractGivenNamesNativeGet(getNativeContext());
    }

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    ///////////////////////////////////////////////////////
    // Surname recognition settings (for developers)         //
    ///////////////////////////////////////////////////////

    /**
     * Surname extraction developer options
     *
     * @param extractSurname
     *         value to set
     */
    public void setExtractSurname(boolean extractSurname) {
        // Native write only; getSurname on the Result is a separate native read and is not touched
        // by this call.
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    /**
     * @return value of extract surname option
     */
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    private static native boolean extractSurnameNativeGet(long nativeContext);

    /////////////////////////////////////////////////////////////
    // Nationality recognition settings (for developers)         //
    /////////////////////////////////////////////////////////////

    /**
     * Nationality extraction developer options
     *
     * @param extractNationality
     *         value to set
     */
    public void setExtractNationality(boolean extractNationality) {
        // Same write-through pattern as the other extract flags; the nationality setting lives
        // only in the native context.
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    /**
     * @return value of extract nationality option
     */
    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    private static native boolean extractNationalityNativeGet(long nativeContext);

    ///////////////////////////////////////////////////////
    // Date of expiry recognition settings (for developers)    //
    ///////////////////////////////////////////////////////

    /**
     * Date of expiry extraction developer options
     *
     * @param extractDateOfExpiry
     *         value to set
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        // Native write only; shouldExtractDateOfExpiry reads the same setting back.
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    /**
     * @return value of extract date of expiry option
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    ///////////////////////////////////////////////////////////////
    // Document number recognition settings (for developers)       //
    ///////////////////////////////////////////////////////////////

    /**
     * Document number extraction developer options
     *
     * @param extractDocumentNumber
     *         value to set
     */
    public void setExtractDocumentNumber(boolean extractDocumentNumber) {
        // Native write only; the value is passed through unchanged for either true or false.
        extractDocumentNumberNativeSet(getNativeContext(), extractDocumentNumber);
    }

    private static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);

    /**
     * @return value of extract document number option
     */
    public boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    private static native boolean extractDocumentNumberNativeGet(long nativeContext);

    ///////////////////////////////////////////////////////
    // Can number recognition settings (for developers)        //
    ///////////////////////////////////////////////////////

    /**
     * The Card Access Number extraction developer options
     *
     * @param extractCanNumber
     *         value to set
     */
    public void setExtractCanNumber(boolean extractCanNumber) {
        // Sets the card access number flag in native settings; Result.getCanNumber reads the
        // extracted value separately.
        extractCanNumberNativeSet(getNativeContext(), extractCanNumber);
    }

    private static native void extractCanNumberNativeSet(long nativeContext, boolean extractCanNumber);

    /**
     * @return value of can number option
     */
    public boolean shouldExtractCanNumber() {
        // Read back from native settings each time, like the other extract getters.
        return extractCanNumberNativeGet(getNativeContext());
    }

    private static native boolean extractCanNumberNativeGet(long nativeContext);

    ///////////////////////////////////////////////////////
    // Place of birth recognition settings (for developers)    //
    ///////////////////////////////////////////////////////

    /**
     * Place of birth extraction developer options
     *
     * @param extractPlaceOfBirth
     *         value to set
     */
    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        // Last of the extract flags, with the same write-through behavior as the others.
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    /**
     * @return value of extract place of birth option
     */
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    ///////////////////////////////////////
    // Glare detector options methods    //
    ///////////////////////////////////////

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is another plain native setting with no Java-side state or validation.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    /////////////////////////////////////////////////////
    //   EncodeFaceImageOptions methods   //
    ////////////////////////////////////////////////////

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Only the encode flag is set here; whether a face image is returned at all is the
        // separate setReturnFaceImage option.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    ////////////////////////////////////////////////////
    //   FaceImageDpiOptions methods   //
    ///////////////////////////////////////////////////

    @Override
    public int getFaceImageDpi() {
        // Returns the DPI stored in native settings, which setFaceImageDpi updates only after the
        // range check passes.
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceImageDpi) {
        // Validation comes first: if DpiOptionsUtils.checkDpiRange throws, the native setter is
        // never reached and the previously stored DPI stays in place.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int faceImageDpiNativeGet(long nativeContext);

    ///////////////////////////////////////////////////
    //   FullDocumentImageOptions methods   //
    ///////////////////////////////////////////////////

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Controls whether a full document image is produced; getFullDocumentImage returns null
        // when the native pointer is 0.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /////////////////////////////////////////////////////
    //   EncodeFullDocumentImagesOptions methods   //
    ////////////////////////////////////////////////////

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Independent of setReturnFullDocumentImage; each flag is stored separately in native
        // settings.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    //////////////////////////////////////////////////////////
    //   FullDocumentImageDpiOptions methods   //
    ///////////////////////////////////////////////////////////

    @Override
    public int getFullDocumentImageDpi() {
        // Read straight from native settings, with no Java default applied.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Same check-then-write order as the face image DPI setter, so a rejected value never
        // reaches native code.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    ///////////////////////////////////////////////////////
    // FullDocumentImageExtensionOptions methods     //
    ///////////////////////////////////////////////////////

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened with serializeToArray before crossing into native code; a null
        // argument fails here with a NullPointerException before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side hands back a plain float array rather than an ImageExtensionFactors
        // object.
        float[] extensionFactors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        // This reverses the setter: createFromArray rebuilds the object from the array, so both
        // directions must agree on the element order.
        return ImageExtensionFactors.createFromArray(extensionFactors);
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);


    ////////////////////////////////////////////////////
    //   SignatureImageOptions methods   //
    ///////////////////////////////////////////////////

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Signature image return is a native flag; getSignatureImage yields null whenever the
        // native pointer is 0.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    ////////////////////////////////////////////////////
    // SignatureImageDpiOptions methods   //
    ///////////////////////////////////////////////////

    @Override
    public int getSignatureImageDpi() {
        // Returns the stored signature DPI straight from native settings.
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int signatureImageDpi) {
        // Checked before the native write, like the face and full document DPI setters, with the
        // same 100 to 400 range noted on the parameter.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    private static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    /////////////////////////////////////////////////////
    //   EncodeSignatureImageOptions methods   //
    ////////////////////////////////////////////////////

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        // Stored separately from the return flag, as with the face and full document encode
        // options.
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    @Override
    public boolean shouldEncodeSignatureImage() {
        // Read back from native settings each time; no Java copy of the flag exists.
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

}
