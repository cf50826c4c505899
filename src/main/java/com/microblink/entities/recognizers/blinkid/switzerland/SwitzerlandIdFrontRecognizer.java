/*
 * Wraps a native recognizer for the front side of a Swiss ID. Each setting and each result field
 * is read or written through a static native call keyed by a long native context, which
 * nativeConstruct or nativeCopy produces. The outer class holds the options: which face, signature
 * and full-document images to return or encode, their DPI, the full-document extension factors,
 * glare detection and surname and given-name extraction. The nested Result wraps the result
 * context that belongs to that native recognizer and exposes the names, date of birth and images.
 * Both classes rebuild themselves from a Parcel by first creating a fresh native object, and clone
 * by copying the native one.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
 *     Recognizer for front side of Swiss ID.
 * </p>
 */
public final class SwitzerlandIdFrontRecognizer extends Recognizer<SwitzerlandIdFrontRecognizer.Result>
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
        // The native library is loaded in the static initializer so it is present before any
        // native method here runs, including nativeConstruct in the constructors and CREATOR. A
        // JNI call made before loading fails with UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }
    /**
     * Recognition result.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
        /**
         * Builds an empty native result with nativeConstruct first, then calls readFromParcel, so
         * the parcel data is restored into a context that already exists. newArray only allocates
         * the Java array and creates no native objects.
         */
        public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer.Result>() {
            @Override
            public SwitzerlandIdFrontRecognizer.Result createFromParcel( Parcel parcel ) {
                SwitzerlandIdFrontRecognizer.Result result = new SwitzerlandIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public SwitzerlandIdFrontRecognizer.Result[] newArray( int size ) {
                return new SwitzerlandIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Takes an existing native context and creates none itself. The recognizer constructors
         * pass the result context owned by their native recognizer, CREATOR passes a fresh one and
         * clone passes a copy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * nativeSerialize and nativeDeserialize turn the whole native result into a byte array and
         * back; serialize() and deserialize() below use them.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /**
         * Returns a new native context holding a copy of the given one; clone() wraps it in a new
         * Result.
         */
        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        /**
         * Frees the native result; it is reached only through destruct(long).
         */
        private static native void nativeDestruct(long nativeContext);


        private static native byte[] encodedSignatureImageNativeGet( long nativeContext );

        private static native long fullDocumentImageNativeGet( long nativeContext );

        private static native String surnameNativeGet( long nativeContext );

        private static native long signatureImageNativeGet( long nativeContext );

        private static native String givenNameNativeGet( long nativeContext );

        private static native byte[] encodedFullDocumentImageNativeGet( long nativeContext );

        private static native byte[] encodedFaceImageNativeGet( long nativeContext );

        private static native DateResult dateOfBirthNativeGet( long nativeContext );

        private static native long faceImageNativeGet( long nativeContext );


        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            // The bytes come straight from the native result on each call, and the method is
            // annotated as never returning null.
            return encodedSignatureImageNativeGet( getNativeContext() );
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The native getter returns 0 when there is no full-document image, and the method
            // maps that to null rather than wrapping an invalid context. Any non-zero context is
            // turned into an Image by ImageBuilder.
            final long resultContext = fullDocumentImageNativeGet( getNativeContext() );
            return resultContext != 0 ? ImageBuilder.buildImageFromNativeContext( resultContext, true, this ) : null;
        }

        @NonNull
        public String getSurname() {
            // The surname string is fetched from native memory on every call and is not cached in
            // Java.
            return surnameNativeGet( getNativeContext() );
        }

        @Override
        @Nullable
        public Image getSignatureImage() {
            // Same zero check as the full-document image: a context of 0 yields null, any other
            // value yields an Image.
            final long resultContext = signatureImageNativeGet( getNativeContext() );
            return resultContext != 0 ? ImageBuilder.buildImageFromNativeContext( resultContext, true, this ) : null;
        }

        @NonNull
        public String getGivenName() {
            return givenNameNativeGet( getNativeContext() );
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet( getNativeContext() );
        }

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet( getNativeContext() );
        }

        @NonNull
        public DateResult getDateOfBirth() {
            // The DateResult object is built on the native side and returned as is.
            return dateOfBirthNativeGet( getNativeContext() );
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            final long resultContext = faceImageNativeGet( getNativeContext() );
            // A face image context of 0 gives null, so callers must handle a missing face even
            // when the native call succeeds.
            return resultContext != 0 ? ImageBuilder.buildImageFromNativeContext( resultContext, true, this ) : null;
        }

        @Override
        public String toString() {
            // Returns a fixed label, whatever the result holds.
            return "Switzerland Id Front Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize( getNativeContext() );
        }

        @Override
        protected void deserialize( @NonNull byte[] bytes ) {
            nativeDeserialize( getNativeContext(), bytes );
        }

        @Override
        public SwitzerlandIdFrontRecognizer.Result clone() {
            // The copy gets its own native context from nativeCopy, so it is a separate native
            // object rather than a second wrapper around the same one.
            return new SwitzerlandIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the context passed in instead of calling getNativeContext.
            nativeDestruct(nativeContext);
        }
    }

    /**
     * The recognizer's native lifecycle and serialization calls mirror those of Result but act on
     * the recognizer context.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    /**
     * Receives this recognizer's context and the context of another recognizer's result; only
     * consumeResultFrom calls it.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeRecognizerContext);


    /**
     * Each option is a native set/get pair. No Java field mirrors the value, so a getter always
     * reports what the native object currently holds.
     */
    private static native void returnFaceImageNativeSet( long nativeContext, boolean enabled );

    private static native boolean returnFaceImageNativeGet( long nativeContext );

    private static native void encodeSignatureImageNativeSet( long nativeContext, boolean enabled );

    private static native boolean encodeSignatureImageNativeGet( long nativeContext );

    private static native void extractSurnameNativeSet( long nativeContext, boolean enabled );

    private static native boolean extractSurnameNativeGet( long nativeContext );

    private static native void detectGlareNativeSet( long nativeContext, boolean enabled );

    private static native boolean detectGlareNativeGet( long nativeContext );

    private static native void returnFullDocumentImageNativeSet( long nativeContext, boolean enabled );

    private static native boolean returnFullDocumentImageNativeGet( long nativeContext );

    private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean enabled );

    private static native boolean encodeFullDocumentImageNativeGet( long nativeContext );

    private static native void encodeFaceImageNativeSet( long nativeContext, boolean enabled );

    private static native boolean encodeFaceImageNativeGet( long nativeContext );

    private static native void returnSignatureImageNativeSet( long nativeContext, boolean enabled );

    private static native boolean returnSignatureImageNativeGet( long nativeContext );

    private static native void extractGivenNameNativeSet( long nativeContext, boolean enabled );

    private static native boolean extractGivenNameNativeGet( long nativeContext );

    private static native int faceImageDpiNativeGet( long nativeContext );

    private static native void faceImageDpiNativeSet( long nativeContext, int value );

    private static native int fullDocumentImageDpiNativeGet( long nativeContext );

    private static native void fullDocumentImageDpiNativeSet( long nativeContext, int value );

    /**
     * Extension factors cross the JNI boundary as a float array, converted by
     * ImageExtensionFactors.serializeToArray and createFromArray.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet( long nativeContext );

    private static native void fullDocumentImageExtensionFactorsNativeSet( long nativeContext, float[] factors );

    private static native int signatureImageDpiNativeGet( long nativeContext );

    private static native void signatureImageDpiNativeSet( long nativeContext, int value );


    /**
     * Creates a fresh native recognizer before handing the parcel to the private constructor, so
     * the parcel's state has a native object to land in.
     */
    public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer>() {
        @Override
        public SwitzerlandIdFrontRecognizer createFromParcel( Parcel parcel ) {
            return new SwitzerlandIdFrontRecognizer( parcel, nativeConstruct() );
        }

        @Override
        public SwitzerlandIdFrontRecognizer[] newArray( int size ) {
            return new SwitzerlandIdFrontRecognizer[size];
        }
    };

    /**
     * Construct a new {@link SwitzerlandIdFrontRecognizer}.
     */
    public SwitzerlandIdFrontRecognizer() {
        // Creates the native recognizer and delegates, so every public instance owns a newly
        // constructed native context.
        this( nativeConstruct() );
    }

    private SwitzerlandIdFrontRecognizer( long nativeContext ) {
        // The Result is built from the result context taken out of this recognizer's native
        // context, which ties the two native objects together.
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
    }

    private SwitzerlandIdFrontRecognizer( Parcel parcel, long nativeContext ) {
        // Like the constructor above, but it also passes the parcel to the superclass constructor,
        // which reads it into the new native object.
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ), parcel );
    }

    @Override
    public void setReturnFaceImage( boolean enabled ) {
        // Boolean options go straight to native code with no check; every true or false value is
        // accepted.
        returnFaceImageNativeSet( getNativeContext(), enabled );
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet( getNativeContext() );
    }

    @Override
    public void setEncodeSignatureImage( boolean enabled ) {
        encodeSignatureImageNativeSet( getNativeContext(), enabled );
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet( getNativeContext() );
    }

    /**
     * A recognizer-specific toggle that belongs to none of the implemented interfaces, stored
     * natively like the rest.
     */
    public void setExtractSurname( boolean enabled ) {
        extractSurnameNativeSet( getNativeContext(), enabled );
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet( getNativeContext() );
    }

    @Override
    public void setDetectGlare( boolean enabled ) {
        detectGlareNativeSet( getNativeContext(), enabled );
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet( getNativeContext() );
    }

    @Override
    public void setReturnFullDocumentImage( boolean enabled ) {
        returnFullDocumentImageNativeSet( getNativeContext(), enabled );
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet( getNativeContext() );
    }

    @Override
    public void setEncodeFullDocumentImage( boolean enabled ) {
        encodeFullDocumentImageNativeSet( getNativeContext(), enabled );
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet( getNativeContext() );
    }

    @Override
    public void setEncodeFaceImage( boolean enabled ) {
        encodeFaceImageNativeSet( getNativeContext(), enabled );
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet( getNativeContext() );
    }

    @Override
    public void setReturnSignatureImage( boolean enabled ) {
        returnSignatureImageNativeSet( getNativeContext(), enabled );
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet( getNativeContext() );
    }

    /**
     * The given-name toggle pairs with shouldExtractGivenName and, like the surname toggle, is not
     * part of any implemented interface.
     */
    public void setExtractGivenName( boolean enabled ) {
        extractGivenNameNativeSet( getNativeContext(), enabled );
    }

    public boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet( getNativeContext() );
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setFaceImageDpi( @IntRange(from = 100, to = 400) int dpi ) {
        // @IntRange(100 to 400) is only a compile-time hint and does not stop a caller from
        // passing, say, 50, so DpiOptionsUtils.checkDpiRange runs before the value reaches native
        // code.
        DpiOptionsUtils.checkDpiRange( dpi );
        faceImageDpiNativeSet( getNativeContext(), dpi );
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setFullDocumentImageDpi( @IntRange(from = 100, to = 400) int dpi ) {
        // Same ordering as the face DPI: the range check comes before the native write.
        DpiOptionsUtils.checkDpiRange( dpi );
        fullDocumentImageDpiNativeSet( getNativeContext(), dpi );
    }

    @Override
    public void setFullDocumentImageExtensionFactors( @NonNull ImageExtensionFactors imageExtensionFactors ) {
        // The factors object is flattened to a float array because the native setter takes only
        // that form.
        fullDocumentImageExtensionFactorsNativeSet( getNativeContext(), imageExtensionFactors.serializeToArray() );
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native array on every call, so changing the
        // returned object does not change the recognizer until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray( fullDocumentImageExtensionFactorsNativeGet( getNativeContext() ) );
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setSignatureImageDpi( @IntRange(from = 100, to = 400) int dpi ) {
        // The signature DPI gets the same runtime range check as the other two DPI setters.
        DpiOptionsUtils.checkDpiRange( dpi );
        signatureImageDpiNativeSet( getNativeContext(), dpi );
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer and receives the context as a parameter, like
        // Result.destruct.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serializes the native recognizer's settings to bytes; deserialize writes such bytes back
        // into the existing context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public SwitzerlandIdFrontRecognizer clone() {
        // Goes through the private constructor, so the copy also wraps its own result context
        // taken from the copied native object.
        return new SwitzerlandIdFrontRecognizer(nativeCopy(getNativeContext()));
    }


    @Override
    public void consumeResultFrom(@NonNull Entity src) {
        // Consuming from itself returns at once and makes no native call.
        if (this == src) {
            return;
        }

        // Only another SwitzerlandIdFrontRecognizer is accepted. Passing any other Entity subclass
        // throws IllegalArgumentException before native code is reached.
        if (!(src instanceof SwitzerlandIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdFrontRecognizer");
        }

        // Passes the source's result context, not its recognizer context, together with this
        // recognizer's own context.
        nativeConsumeResult(getNativeContext(), src.getResult().getNativeContext());
    }
}
