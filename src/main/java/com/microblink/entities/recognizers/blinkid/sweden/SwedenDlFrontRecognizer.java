/*
 * Java side of a recognizer whose settings and results live in native memory and are reached
 * through a long handle. Every setting getter and setter passes that handle to a matching static
 * native method, so no option value is stored in a Java field. The nested Result wraps a second
 * handle that the constructors obtain from the recognizer's handle, and its getters read extracted
 * text, dates, images and encoded bytes from native code on every call. Both classes are
 * Parcelable: each CREATOR first builds a fresh native object and only then restores state from
 * the parcel. The static initializer loads the native library before any of these native methods
 * can run.
 */
package com.microblink.entities.recognizers.blinkid.sweden;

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
 * Recognizer for the front side of Sweden drivers license.
 */
public final class SwedenDlFrontRecognizer extends Recognizer<SwedenDlFrontRecognizer.Result> implements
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

    static {
        // Runs once when the class is initialised, so the native library is bound before the first
        // native call here, including the nativeConstruct call made by CREATOR during
        // unparcelling.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Rebuilds a recognizer from a parcel by making a new native recognizer and handing the parcel
     * to the private two-argument constructor, which reads the saved state into it.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognizer>() {
        @Override
        public SwedenDlFrontRecognizer createFromParcel( final Parcel in ) {
            // nativeConstruct is evaluated as an argument, so the native object already exists
            // when the constructor chain reads from the parcel.
            return new SwedenDlFrontRecognizer( in, nativeConstruct() );
        }

        @Override
        public SwedenDlFrontRecognizer[] newArray( final int size ) {
            // Only allocates the array; no native objects are created, so every slot stays null.
            return new SwedenDlFrontRecognizer[size];
        }
    };


    /**
     * Read-only view over a native result handle; no getter caches anything, so two calls can
     * return different values if the native result changes between them.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Restores a Result by creating an empty native result first and then filling it from the
         * parcel.
         */
        public static final Parcelable.Creator<SwedenDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<SwedenDlFrontRecognizer.Result>() {
            @Override
            public SwedenDlFrontRecognizer.Result createFromParcel( final Parcel in ) {
                // The native object must exist before readFromParcel, because the parcel data is
                // written into the context this handle refers to.
                final SwedenDlFrontRecognizer.Result result = new SwedenDlFrontRecognizer.Result( nativeConstruct() );
                result.readFromParcel( in );
                return result;
            }

            @Override
            public SwedenDlFrontRecognizer.Result[] newArray( final int size ) {
                return new SwedenDlFrontRecognizer.Result[size];
            }
        };

        /**
         * Wraps an existing handle without creating anything; callers pass either a fresh handle,
         * a copied one, or the recognizer's result handle.
         */
        protected Result( final long nativeContext ) {
            super( nativeContext );
        }

        /**
         * These five native functions cover the whole lifecycle of a result handle: create,
         * destroy, serialize to bytes, load from bytes and duplicate.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct( long nativeContext );

        private static native byte[] nativeSerialize( long nativeContext );

        private static native void nativeDeserialize( long nativeContext, byte[] data );

        private static native long nativeCopy( long nativeContext );

        /**
         * Applicant family name.
         */
        @NonNull
        public String getSurname() {
            // Each text getter forwards the handle to its native getter and returns whatever
            // string comes back; the method is marked @NonNull.
            return surnameNativeGet( getNativeContext() );
        }

        private static native String surnameNativeGet( long nativeContext );

        /**
         * Applicant name.
         */
        @NonNull
        public String getName() {
            return nameNativeGet( getNativeContext() );
        }

        private static native String nameNativeGet( long nativeContext );

        /**
         * Date of birth of the applicant.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            // Dates come back from native code already packed as DateResult objects, one native
            // call per getter call.
            return dateOfBirthNativeGet( getNativeContext() );
        }

        private static native DateResult dateOfBirthNativeGet( long nativeContext );

        /**
         * Issue date of sweden dl
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet( getNativeContext() );
        }

        private static native DateResult dateOfIssueNativeGet( long nativeContext );

        /**
         * Expiration date of sweden dl
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet( getNativeContext() );
        }

        private static native DateResult dateOfExpiryNativeGet( long nativeContext );

        /**
         * Name of the Sweden issuing agency who issued the sweden dl.
         */
        @NonNull
        public String getIssuingAgency() {
            return issuingAgencyNativeGet( getNativeContext() );
        }

        private static native String issuingAgencyNativeGet( long nativeContext );

        /**
         * Reference number tracing the origin of sweden dl.
         */
        @Deprecated
        @NonNull
        public String getReferenceNumber() {
            // Deprecated, like the matching extraction flag setter further down.
            return referenceNumberNativeGet( getNativeContext() );
        }

        private static native String referenceNumberNativeGet( long nativeContext );

        /**
         * Driver's identification number of the applicant.
         */
        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet( getNativeContext() );
        }

        private static native String licenceNumberNativeGet( long nativeContext );

        /**
         * Collection of sweden driver's licence categories
         */
        @NonNull
        public String getLicenceCategories() {
            return licenceCategoriesNativeGet( getNativeContext() );
        }

        private static native String licenceCategoriesNativeGet( long nativeContext );

        @Override
        @Nullable
        public Image getFaceImage() {
            // A handle of 0 means the native result holds no face image, and the method returns
            // null; any other value is wrapped into an Image tied to this result.
            long nativeImageResultContext = faceImageNativeGet( getNativeContext() );
            if ( nativeImageResultContext != 0 ) {
                // Passes this result along with the image handle; the true argument is forwarded
                // unchanged.
                return ImageBuilder.buildImageFromNativeContext( nativeImageResultContext, true, this );
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet( long nativeContext );

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Same zero-means-no-image rule as the face image: 0 yields null, anything else is
            // built into an Image.
            long nativeImageResultContext = fullDocumentImageNativeGet( getNativeContext() );
            if ( nativeImageResultContext != 0 ) {
                return ImageBuilder.buildImageFromNativeContext( nativeImageResultContext, true, this );
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet( long nativeContext );

        @Override
        @Nullable
        public Image getSignatureImage() {
            // Same zero-means-no-image rule as the face image: 0 yields null, anything else is
            // built into an Image.
            long nativeImageResultContext = signatureImageNativeGet( getNativeContext() );
            if ( nativeImageResultContext != 0 ) {
                return ImageBuilder.buildImageFromNativeContext( nativeImageResultContext, true, this );
            } else {
                return null;
            }
        }

        private static native long signatureImageNativeGet( long nativeContext );

        /**
         * Returns JPEG compressed image of sweden dl holder.
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // Returns the byte array produced by native code directly, with no copy or conversion
            // on the Java side.
            return encodedFaceImageNativeGet( getNativeContext() );
        }

        private static native byte[] encodedFaceImageNativeGet( long nativeContext );

        /**
         * Returns JPEG compressed full document image of sweden dl.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet( getNativeContext() );
        }

        private static native byte[] encodedFullDocumentImageNativeGet( long nativeContext );

        /**
         * Returns JPEG compressed signature image of sweden dl holder.
         */
        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet( getNativeContext() );
        }

        private static native byte[] encodedSignatureImageNativeGet( long nativeContext );

        @Override
        public String toString() {
            // Fixed label; the template class in the same package returns the same text.
            return "Sweden Dl Front Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Produces the byte form that deserialize later hands back to nativeDeserialize for
            // the same kind of handle.
            return nativeSerialize( getNativeContext() );
        }

        @Override
        protected void deserialize( @NonNull byte[] data ) {
            // Writes the bytes into the existing native result rather than creating a new one, so
            // the handle stays the same.
            nativeDeserialize( getNativeContext(), data );
        }

        @Override
        public SwedenDlFrontRecognizer.Result clone() {
            // nativeCopy yields a separate native result, so the clone and the original have
            // different handles and are destroyed on their own.
            return new SwedenDlFrontRecognizer.Result( nativeCopy( getNativeContext() ) );
        }

        @Override
        protected void destruct( final long nativeContext ) {
            // Uses the handle passed in rather than getNativeContext, so the caller decides which
            // context is released.
            nativeDestruct( nativeContext );
        }
    } // class Result

    /**
     * Creates a fresh native recognizer with default settings and wraps it.
     */
    public SwedenDlFrontRecognizer() {
        this( nativeConstruct() );
    }

    private SwedenDlFrontRecognizer( final long nativeContext ) {
        // The Result is not built with its own nativeConstruct; it wraps the handle that
        // nativeGetNativeResultContext returns for this recognizer, so reading the Result reads
        // this recognizer's native result.
        super( nativeContext, new Result( nativeGetNativeResultContext( nativeContext ) ) );
    }

    private SwedenDlFrontRecognizer( final Parcel in, final long nativeContext ) {
        // Same wiring as the one-argument constructor, with the parcel passed to the base class so
        // the saved state is read into the new native recognizer.
        super( nativeContext, new Result( nativeGetNativeResultContext( nativeContext ) ), in );
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct( long nativeContext );

    private static native byte[] nativeSerialize( long nativeContext );

    private static native void nativeDeserialize( long nativeContext, byte[] data );

    private static native long nativeCopy( long nativeContext );

    @Override
    protected void destruct( final long nativeContext ) {
        // Releases the recognizer's native object through the handle given by the caller.
        nativeDestruct( nativeContext );
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // The recognizer's own serialize and deserialize use the recognizer-level native
        // functions, separate from those in Result.
        return nativeSerialize( getNativeContext() );
    }

    @Override
    protected void deserialize( @NonNull byte[] data ) {
        nativeDeserialize( getNativeContext(), data );
    }

    @Override
    public SwedenDlFrontRecognizer clone() {
        // Copies the native recognizer, then the private constructor links a new Result to the
        // copy's result handle, so the clone's settings and result are separate from this one's.
        return new SwedenDlFrontRecognizer( nativeCopy( getNativeContext() ) );
    }

    @Override
    public void consumeResultFrom( @NonNull Entity anotherRecognizer ) {
        // Consuming from itself returns early without touching native state.
        if ( this == anotherRecognizer ) {
            return;
        }
        // Any other entity type, including a different recognizer class, is refused with
        // IllegalArgumentException before native code is reached.
        if ( !( anotherRecognizer instanceof SwedenDlFrontRecognizer ) ) {
            throw new IllegalArgumentException( "Parameter type has to be SwedenDlFrontRecognizer" );
        }
        // Passes this recognizer's handle together with the other recognizer's result handle, so
        // the native side receives the other recognizer's result while the other recognizer itself
        // is not passed.
        nativeConsumeResult( getNativeContext(), anotherRecognizer.getResult().getNativeContext() );
    }

    private static native void nativeConsumeResult( long nativeContext, long resultNativeContext );

    /////////////////////////////////////////////////////////
    ///////// Fields with setters and getters ///////////////
    /////////////////////////////////////////////////////////

    private static native void returnFaceImageNativeSet( long nativeContext, boolean data );
    private static native boolean returnFaceImageNativeGet( long nativeContext );
    /**
     * Every option below follows the same pattern: the setter writes the flag into the native
     * recognizer and the matching getter reads it back from there, so a value set is only visible
     * through the native object.
     */
    @Override
    public void setReturnFaceImage( boolean data ) {
        returnFaceImageNativeSet( getNativeContext(), data );
    }
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet( getNativeContext() );
    }

    private static native void extractSurnameNativeSet( long nativeContext, boolean data );
    private static native boolean extractSurnameNativeGet( long nativeContext );
    /**
     * Extraction flags have no interface behind them, unlike the image options, so they are public
     * methods of this class only.
     */
    public void setExtractSurname( boolean data ) {
        extractSurnameNativeSet( getNativeContext(), data );
    }
    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet( getNativeContext() );
    }

    private static native void extractDateOfIssueNativeSet( long nativeContext, boolean data );
    private static native boolean extractDateOfIssueNativeGet( long nativeContext );
    /**
     * Sets whether the issue date is extracted; the value only changes the native recognizer, and
     * getDateOfIssue on the Result reads whatever native code then holds.
     */
    public void setExtractDateOfIssue( boolean data ) {
        extractDateOfIssueNativeSet( getNativeContext(), data );
    }
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet( getNativeContext() );
    }

    private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean data );
    private static native boolean encodeFullDocumentImageNativeGet( long nativeContext );
    /**
     * Controls whether the full document image is also kept in encoded form, read through
     * getEncodedFullDocumentImage on the Result.
     */
    @Override
    public void setEncodeFullDocumentImage( boolean data ) {
        encodeFullDocumentImageNativeSet( getNativeContext(), data );
    }
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet( getNativeContext() );
    }

    private static native void encodeFaceImageNativeSet( long nativeContext, boolean data );
    private static native boolean encodeFaceImageNativeGet( long nativeContext );
    /**
     * Controls whether the face image is also kept in encoded form, read through
     * getEncodedFaceImage on the Result.
     */
    @Override
    public void setEncodeFaceImage( boolean data ) {
        encodeFaceImageNativeSet( getNativeContext(), data );
    }
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet( getNativeContext() );
    }

    private static native void returnSignatureImageNativeSet( long nativeContext, boolean data );
    private static native boolean returnSignatureImageNativeGet( long nativeContext );
    /**
     * Controls whether a signature image is kept; getSignatureImage on the Result returns null
     * when the native handle for it is 0.
     */
    @Override
    public void setReturnSignatureImage( boolean data ) {
        returnSignatureImageNativeSet( getNativeContext(), data );
    }
    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet( getNativeContext() );
    }

    private static native void extractDateOfExpiryNativeSet( long nativeContext, boolean data );
    private static native boolean extractDateOfExpiryNativeGet( long nativeContext );
    public void setExtractDateOfExpiry( boolean data ) {
        extractDateOfExpiryNativeSet( getNativeContext(), data );
    }
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet( getNativeContext() );
    }

    private static native void extractNameNativeSet( long nativeContext, boolean data );
    private static native boolean extractNameNativeGet( long nativeContext );
    public void setExtractName( boolean data ) {
        extractNameNativeSet( getNativeContext(), data );
    }
    public boolean shouldExtractName() {
        return extractNameNativeGet( getNativeContext() );
    }

    private static native void encodeSignatureImageNativeSet( long nativeContext, boolean data );
    private static native boolean encodeSignatureImageNativeGet( long nativeContext );
    @Override
    public void setEncodeSignatureImage( boolean data ) {
        encodeSignatureImageNativeSet( getNativeContext(), data );
    }
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet( getNativeContext() );
    }

    private static native void detectGlareNativeSet( long nativeContext, boolean data );
    private static native boolean detectGlareNativeGet( long nativeContext );
    /**
     * Part of GlareDetectorOptions; like every other flag here it is stored only in the native
     * recognizer.
     */
    @Override
    public void setDetectGlare( boolean data ) {
        detectGlareNativeSet( getNativeContext(), data );
    }
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet( getNativeContext() );
    }

    private static native void extractDateOfBirthNativeSet( long nativeContext, boolean data );
    private static native boolean extractDateOfBirthNativeGet( long nativeContext );
    public void setExtractDateOfBirth( boolean data ) {
        extractDateOfBirthNativeSet( getNativeContext(), data );
    }
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet( getNativeContext() );
    }

    private static native void returnFullDocumentImageNativeSet( long nativeContext, boolean data );
    private static native boolean returnFullDocumentImageNativeGet( long nativeContext );
    /**
     * Controls whether a full document image is kept; getFullDocumentImage on the Result returns
     * null when the native handle for it is 0.
     */
    @Override
    public void setReturnFullDocumentImage( boolean data ) {
        returnFullDocumentImageNativeSet( getNativeContext(), data );
    }
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet( getNativeContext() );
    }

    private static native void extractIssuingAgencyNativeSet( long nativeContext, boolean data );
    private static native boolean extractIssuingAgencyNativeGet( long nativeContext );
    public void setExtractIssuingAgency( boolean data ) {
        extractIssuingAgencyNativeSet( getNativeContext(), data );
    }
    public boolean shouldExtractIssuingAgency() {
        return extractIssuingAgencyNativeGet( getNativeContext() );
    }

    private static native void extractReferenceNumberNativeSet( long nativeContext, boolean data );
    private static native boolean extractReferenceNumberNativeGet( long nativeContext );
    public void setExtractReferenceNumber( @Deprecated boolean data ) {
        extractReferenceNumberNativeSet( getNativeContext(), data );
    }
    @Deprecated
    public boolean shouldExtractReferenceNumber() {
        return extractReferenceNumberNativeGet( getNativeContext() );
    }

    private static native void extractLicenceCategoriesNativeSet( long nativeContext, boolean data );
    private static native boolean extractLicenceCategoriesNativeGet( long nativeContext );
    public void setExtractLicenceCategories( boolean data ) {
        extractLicenceCategoriesNativeSet( getNativeContext(), data );
    }
    public boolean shouldExtractLicenceCategories() {
        return extractLicenceCategoriesNativeGet( getNativeContext() );
    }

    private static native int faceImageDpiNativeGet( long nativeContext );
    private static native void faceImageDpiNativeSet( long nativeContext, int faceImageDpi );

    @Override
    public int getFaceImageDpi() {
        // Reads the DPI from the native recognizer each time, so it reflects the last value that
        // passed the range check in the setter.
        return faceImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setFaceImageDpi( @IntRange( from = 100, to = 400 ) int faceImageDpi ) {
        // The value goes through checkDpiRange before the native setter, so the native call is
        // only reached once that check returns; for example, 300 lies inside the annotated range
        // of 100 to 400 and is passed on unchanged.
        DpiOptionsUtils.checkDpiRange( faceImageDpi );
        faceImageDpiNativeSet( getNativeContext(), faceImageDpi );
    }

    private static native int fullDocumentImageDpiNativeGet( long nativeContext );
    private static native void fullDocumentImageDpiNativeSet( long nativeContext, int fullDocumentImageDpi );

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setFullDocumentImageDpi( @IntRange( from = 100, to = 400 ) int fullDocumentImageDpi ) {
        // Same order as the face image DPI: range check first, then the native setter, against the
        // annotated range of 100 to 400.
        DpiOptionsUtils.checkDpiRange( fullDocumentImageDpi );
        fullDocumentImageDpiNativeSet( getNativeContext(), fullDocumentImageDpi );
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet( long nativeContext );
    private static native void fullDocumentImageExtensionFactorsNativeSet( long nativeContext, float[] factors );

    @Override
    public void setFullDocumentImageExtensionFactors( @NonNull ImageExtensionFactors factors ) {
        // The factors object is flattened into a float array with serializeToArray because the
        // native setter only takes primitive arrays.
        fullDocumentImageExtensionFactorsNativeSet( getNativeContext(), factors.serializeToArray() );
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds a new ImageExtensionFactors from the float array native code returns, mirroring
        // the serializeToArray call in the setter, so each call yields a fresh object.
        return ImageExtensionFactors.createFromArray( fullDocumentImageExtensionFactorsNativeGet( getNativeContext() ) );

    }

    private static native int signatureImageDpiNativeGet( long nativeContext );
    private static native void signatureImageDpiNativeSet( long nativeContext, int signatureImageDpi );

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setSignatureImageDpi( @IntRange( from = 100, to = 400 ) int signatureImageDpi ) {
        // Same order as the other DPI setters: range check first, then the native setter, against
        // the annotated range of 100 to 400.
        DpiOptionsUtils.checkDpiRange( signatureImageDpi );
        signatureImageDpiNativeSet( getNativeContext(), signatureImageDpi );
    }

}
