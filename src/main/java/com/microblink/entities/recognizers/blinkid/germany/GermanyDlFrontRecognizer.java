/*
 * Bridges a Java recognizer object to a native recognizer that keeps every setting and result
 * value in native memory, addressed by a long context handle. Each option setter and getter passes
 * getNativeContext() to a matching static native method, and no option is held in a Java field.
 * The nested Result wraps a second native context, taken from the recognizer's context when the
 * recognizer is built, and reads its fields and images from that context on every call. Cloning,
 * parceling and serialization all go through native construct, copy, serialize and deserialize
 * calls. The static initializer loads the native library before any of these can run.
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
 * <p>
 * Recognizer for scanning the front side of German driver's license.
 * </p>
 * <p>
 * Recognizer result is represented with {@link GermanyDlFrontRecognizer.Result} class.
 * </p>
 */
public final class GermanyDlFrontRecognizer
        extends Recognizer<GermanyDlFrontRecognizer.Result>
        implements GlareDetectorOptions,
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

    static {
        // Runs once when the class is initialized, before any constructor or static native method
        // here can be called, so the native methods below are bound to a loaded library.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Private implementation that instantiates native recognizer context
     *
     * @return native recognizer context
     */
    private static native long nativeConstruct();

    /**
     * Frees a native recognizer context; it is called from destruct, which receives the handle to
     * free as a parameter.
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * Returns the native recognizer's state as bytes for serialize; deserialize feeds such bytes
     * back through nativeDeserialize into an existing context.
     */
    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Returns a handle to a new native context copied from the given one; clone wraps it in a new
     * recognizer, so the clone holds its own handle.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's context and the other recognizer's result context, as passed by
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeOtherContext);

    /**
     * Creates a new instance of GermanyDlFrontRecognizer and sets the native context.
     */
    public GermanyDlFrontRecognizer() {
        // nativeConstruct runs before the delegating constructor, so the new context exists by the
        // time the result context is derived from it.
        this(nativeConstruct());
    }

    /**
     * Internally used in copy constructor
     */
    private GermanyDlFrontRecognizer(final long nativeContext) {
        // Builds the Result from the result context that Entity.nativeGetNativeResultContext
        // reports for this native context, so Result getters read what this recognizer's native
        // side holds; clone reuses this constructor with a copied context.
        super(nativeContext, new GermanyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Internally used in creation from parcel
     */
    private GermanyDlFrontRecognizer(final Parcel in, final long nativeContext) {
        // Used by CREATOR with a freshly constructed native context; the parcel is handed to the
        // superclass constructor together with that context and its derived Result.
        super(nativeContext, new GermanyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Parcelable factory: createFromParcel allocates a new native context first and only then lets
     * the parcel constructor work on it, so each unparceled recognizer gets its own new handle.
     */
    public static final Parcelable.Creator<GermanyDlFrontRecognizer> CREATOR = new Parcelable.Creator<GermanyDlFrontRecognizer>() {
        public GermanyDlFrontRecognizer createFromParcel(Parcel in) {
            return new GermanyDlFrontRecognizer(in, nativeConstruct());
        }

        // Plain array of the requested size with every slot null, as the Parcelable contract
        // expects.
        public GermanyDlFrontRecognizer[] newArray(int size) {
            return new GermanyDlFrontRecognizer[size];
        }
    };

    /**
     * Like every option accessor in this class, the value goes straight to the native context and
     * is not cached, so shouldReturnFaceImage reports whatever the native side currently stores,
     * including values restored by deserialize or copied by clone.
     */
    @Override
    public void setReturnFaceImage( final boolean extractFace ) {
        returnFaceImageNativeSet( getNativeContext(), extractFace );
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet( getNativeContext() );
    }

    /**
     * Date-of-issue extraction switch; unlike the face and image options it belongs to no
     * implemented interface, so it is reached only through this concrete type.
     */
    public void setExtractDateOfIssue( final boolean extractDateOfIssue ) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage( final boolean extractFullDocument ) {
        encodeFullDocumentImageNativeSet(getNativeContext(), extractFullDocument);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }
    @Override
    public void setEncodeFaceImage( final boolean extractFace ) {
        encodeFaceImageNativeSet(getNativeContext(), extractFace);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Returning the signature image and encoding it are two separate native flags, set through
     * setReturnSignatureImage and setEncodeSignatureImage respectively.
     */
    @Override
    public void setReturnSignatureImage( final boolean extractSignatureImage ) {
        returnSignatureImageNativeSet ( getNativeContext(), extractSignatureImage );
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet( getNativeContext() );
    }

    /**
     * The field extraction switches for expiry, last name, birth date, first name, issuing
     * authority, licence categories and place of birth follow the same pattern as date of issue:
     * class-specific, with no interface, each backed by its own native set and get pair.
     */
    public void setExtractDateOfExpiry( final boolean extractDateOfExpiry ) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractLastName(final boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage( final boolean extractSignatureImage ) {
        encodeSignatureImageNativeSet(getNativeContext(), extractSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Glare detection is the only option taken from GlareDetectorOptions; like the others it is a
     * native flag with no Java-side default.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth( final boolean extractDateOfBirth ) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage( final boolean extractFullDocument ) {
        returnFullDocumentImageNativeSet(getNativeContext(), extractFullDocument);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractFirstName( final boolean extractFirstName ) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public void setExtractIssuingAuthority(final boolean extractAuthority) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    public boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public void setExtractLicenceCategories( final boolean extractLicenceCategories ) {
        extractLicenceCategoriesNativeSet(getNativeContext(), extractLicenceCategories);
    }

    public boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth( final boolean extractPlaceOfBirth ) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Reads the DPI stored natively; the value is range-checked by the setter before it is stored,
     * and not checked again when it is read.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) final int faceImageDpi) {
        // Passes the value through DpiOptionsUtils.checkDpiRange before storing it, matching the
        // 100 to 400 range declared by the IntRange annotation; the native setter is reached only
        // after that call returns.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) final int fullDocumentImageDpi) {
        // Same check-then-store order as the face DPI setter, applied to the full document image.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet( getNativeContext(), fullDocumentImageDpi );
    }
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull final ImageExtensionFactors factors) {
        // The factors object is flattened with serializeToArray into a float array for the native
        // side, so a null argument fails with NullPointerException before any native call; the
        // getter rebuilds it with createFromArray, so both must keep the same element order for a
        // set-then-get round trip to return equal factors.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt from the native float array on each call; edits to the returned object reach the
        // native setting only when it is passed back to setFullDocumentImageExtensionFactors.
        final float[] factors = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factors);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) final int signatureImageDpi) {
        // Same range check before the native store as the other DPI setters.
        DpiOptionsUtils.checkDpiRange( signatureImageDpi );
        signatureImageDpiNativeSet( getNativeContext(), signatureImageDpi );
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the handle passed in by the superclass through the static nativeDestruct.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Returns the native serializer's bytes unchanged, which is why the method is marked
        // Nullable.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Overwrites the state of the existing native context with the bytes; no new context is
        // created and the Result wrapper built at construction is kept.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public GermanyDlFrontRecognizer clone() {
        // Copies the native context with nativeCopy and wraps it through the private constructor,
        // which derives a new Result from the copy instead of sharing this recognizer's Result.
        return new GermanyDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself does nothing; the reference check comes before the type check, so
        // passing this never throws.
        if (this != other) {
            if (!(other instanceof GermanyDlFrontRecognizer)) {
                // Any entity that is not a GermanyDlFrontRecognizer is rejected with
                // IllegalArgumentException before any native call.
                throw new IllegalArgumentException("Parameter type has to be GermanyDlFrontRecognizer");
            }
            // Passes the other recognizer's result context, not its recognizer context, so the
            // native call receives this recognizer's context paired with the other's result
            // handle.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Read-only view over a native result context; every getter calls into native code on each
     * invocation and keeps nothing in Java fields.
     */
    public static final class Result extends Recognizer.Result
            implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        /**
         * In this file the handle comes from a recognizer's derived result context, from
         * nativeCopy in clone, or from nativeConstruct in CREATOR.
         */
        protected Result(final long pointer) {
            super(pointer);
        }

        /**
         * Returns date of expiry of the driver's licence.
         *
         * @return Date of expiry of the driver's licence
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            // The DateResult and String getters are marked NonNull and return the native values
            // directly, with no Java-side null check.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns last name of the driver's licence holder.
         *
         * @return Last name of the driver's licence holder
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * Returns place of birth of the driver's licence holder.
         *
         * @return Place of birth
         */
        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns licence categories.
         *
         * @return Licence categories
         */
        @NonNull
        public String getLicenceCategories() {
            return licenceCategoriesNativeGet(getNativeContext());
        }

        /**
         * Returns licence number.
         *
         * @return Licence number
         */
        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        /**
         * Returns encoded image of the full document.
         *
         * @return encoded full document image
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Returns encoded face image of the driver's licence.
         *
         * @return encoded image of face
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Returns date of birth of the driver's licence holder.
         *
         * @return Date of birth of driver's license holder
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns date of issue of the driver's licence.
         *
         * @return Date of issue
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns face image of the driver's licence, or null if there is none.
         *
         * @return image of face
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            // The native getter returns a handle rather than an object; zero stands for no image
            // and maps to null, and any other handle is wrapped by ImageBuilder together with the
            // true flag and this result.
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns encoded image of the signature.
         *
         * @return encoded image of signature
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Returns first name of the driver's licence holder.
         *
         * @return First name of the driver's licence holder
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns name of issuing authority.
         *
         * @return name of issuing authority
         */
        @NonNull
        public String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        /**
         * Returns image of the full document, or null if there is none.
         *
         * @return full document image
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // Same zero-to-null rule as getFaceImage, applied to the full document image
                // handle.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Returns image of the signature, or null if there is none.
         *
         * @return image of signature
         */
        @Nullable
        @Override
        public Image getSignatureImage() {
            long imageNativeContext = signatureImageNativeGet(getNativeContext());
            if ( imageNativeContext != 0 ) {
                // Same zero-to-null rule as getFaceImage, applied to the signature image handle.
                return ImageBuilder.buildImageFromNativeContext( imageNativeContext, true, this );
            } else {
                return null;
            }
        }

        /**
         * Result-level native lifecycle methods; they share names with the recognizer's methods
         * but are declared separately here because they act on a result context.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long pointer);

        private static native long nativeConstruct();

        /**
         * Fixed label that ignores every field value; it matches the string returned by the
         * template class's Result.toString.
         */
        public String toString() {
            return "Germany Dl Front Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Returns the native result bytes unchanged, which may be null.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Restores the result from serialized bytes.
         *
         * @param serializedResult serialized result
         */
        @Override
        protected void deserialize(@NonNull byte[] serializedResult) {
            // Writes into the existing result context rather than creating a new one.
            nativeDeserialize(getNativeContext(), serializedResult);
        }

        @Override
        public Result clone() {
            // Independent copy made through nativeCopy, wrapped in a new Result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long context) {
            // Frees the given result handle through the static nativeDestruct.
            nativeDestruct(context);
        }

        /**
         * CREATOR builds an empty native result with nativeConstruct first and then fills it with
         * readFromParcel, so each returned Result holds a new handle.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(in);

                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Native field readers; each takes the result context and returns the value as stored
         * natively.
         */
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String licenceCategoriesNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Image readers return a long handle, where zero means absent, which the Java image
         * getters above turn into null.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String issuingAuthorityNativeGet( long nativeContext );

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);
    }
    /**
     * Recognizer-level native option pairs; each takes the recognizer context, not a result
     * context.
     */
    private static native void returnFaceImageNativeSet( long nativeContext, boolean extractFace );
    private static native boolean returnFaceImageNativeGet( long nativeContext );
    private static native void extractDateOfIssueNativeSet( long nativeContext, boolean extractDateOfIssue );
    private static native boolean extractDateOfIssueNativeGet( long nativeContext );
    private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean encodeFullDocumentImage );
    private static native boolean encodeFullDocumentImageNativeGet( long nativeContext );
    private static native void encodeFaceImageNativeSet( long nativeContext, boolean encodeFaceImage );
    private static native boolean encodeFaceImageNativeGet( long nativeContext );
    private static native void returnSignatureImageNativeSet( long nativeContext, boolean extractSignatureImage );
    private static native boolean returnSignatureImageNativeGet( long nativeContext );
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean extractLastName);
    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean extractFullDocument);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean extractFirstName);
    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean extractIssuingAuthority);
    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native void extractLicenceCategoriesNativeSet(long nativeContext, boolean extractLicenceCategories);
    private static native boolean extractLicenceCategoriesNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);
    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * DPI values cross as plain ints; range checking happens only in the Java setters above.
     */
    private static native int faceImageDpiNativeGet( long nativeContext );
    private static native void faceImageDpiNativeSet( long nativeContext, int faceImageDpi );
    private static native int fullDocumentImageDpiNativeGet( long nativeContext );
    private static native void fullDocumentImageDpiNativeSet( long nativeContext, int fullDocumentImageDpi );
    /**
     * Extension factors cross the native boundary as a flat float array in the order used by
     * ImageExtensionFactors.serializeToArray and createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native int signatureImageDpiNativeGet( long nativeContext );
    private static native void signatureImageDpiNativeSet( long nativeContext, int signatureImageDpi );
}
