/*
 * Wraps a native recognizer for the back side of Brunei ID cards. Each Java object holds a native
 * handle, and each setting and result value is read or written through static native calls keyed
 * by that handle. The recognizer constructors pair the handle with a Result built over the result
 * context that the native layer exposes for that handle. Parcel and clone paths first obtain a new
 * native object, from nativeConstruct or nativeCopy, and wrap it. The static initializer loads the
 * native library before any native method can be reached.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * The recognizer responsible for extraction of data for Brunei back side.
 */
public final class BruneiIdBackRecognizer extends Recognizer<BruneiIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    public static final Parcelable.Creator<BruneiIdBackRecognizer> CREATOR;

    static {
        // This runs before CREATOR is built, so the native methods that createFromParcel calls are
        // bound before any parcel can be read.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<BruneiIdBackRecognizer>() {
            @Override
            public BruneiIdBackRecognizer createFromParcel(final Parcel source) {
                // A new native recognizer is allocated first, and the private constructor then
                // passes the parcel to the base constructor along with that handle.
                return new BruneiIdBackRecognizer(source, BruneiIdBackRecognizer.nativeConstruct());
            }

            @Override
            public BruneiIdBackRecognizer[] newArray(final int size) {
                return new BruneiIdBackRecognizer[size];
            }
        };
    }
    
    /**
     * The result of {@link BruneiIdBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<BruneiIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel source) {
                // The native result starts out freshly constructed, and readFromParcel then fills
                // it from the parcel.
                final Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        /**
         * Takes a raw native result handle: a fresh nativeConstruct, a nativeCopy, or the result
         * context exposed for a recognizer handle.
         */
        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle means the native result holds no image, so null is returned instead of
            // wrapping an empty handle.
            final long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        @NonNull
        public String getRace() {
            return raceNativeGet(getNativeContext());
        }

        @Nullable
        public MrzResult getMrzResult() {
            // The same zero-handle convention applies: 0 yields null, and any other value is
            // wrapped in an MrzResult together with this result.
            final long nativeResultContext = mrzResultNativeGet(getNativeContext());
            if (nativeResultContext != 0) {
                return new MrzResult(nativeResultContext, this);
            }
            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come straight from native code with no Java-side check, and the method is
            // annotated @NonNull.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        private static native long fullDocumentImageNativeGet(final long nativeContext);
        private static native String addressNativeGet(final long nativeContext);
        private static native String raceNativeGet(final long nativeContext);
        private static native long mrzResultNativeGet(final long instanceHandle);
        private static native byte[] encodedFullDocumentImageNativeGet( final long nativeContext );
        private static native DateResult dateOfIssueNativeGet(final long nativeContext);

        @Override
        public String toString() {
            // This is a fixed label, identical for every result whatever it contains.
            return "Brunei Id Back Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Serialization is handled entirely in native code, and deserialize passes the same
            // kind of byte array back to it.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull final byte[] array) {
            nativeDeserialize(getNativeContext(), array);
        }

        private static native byte[] nativeSerialize(final long nativeContext);
        private static native void nativeDeserialize(final long nativeContext, byte[] arr);

        @Override
        public Result clone() {
            // nativeCopy returns a separate native result, so the clone wraps its own handle
            // rather than sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(final long nativeContext) {
            // Releases the native result behind the given handle.
            nativeDestruct(nativeContext);
        }

        private static native long nativeCopy(final long nativeContext);
        private static native long nativeConstruct();
        private static native void nativeDestruct(final long nativeContext);
    }

    /**
     * Creates a {@link BruneiIdBackRecognizer} instance using native code allocator.
     */
    public BruneiIdBackRecognizer() {
        // nativeConstruct allocates a fresh native recognizer, and the private constructor then
        // wraps its handle.
        this(nativeConstruct());
    }

    private BruneiIdBackRecognizer(final long instanceHandle) {
        // No separate native result is allocated here. The Result wraps the result context
        // obtained from the recognizer handle, so reading it reads the native recognizer's own
        // state.
        super(instanceHandle, new Result(Entity.nativeGetNativeResultContext(instanceHandle)));
    }

    private BruneiIdBackRecognizer(final Parcel source, final long instanceHandle) {
        // This uses the same pairing as the handle-only constructor, and the parcel is also handed
        // to the base class.
        super(instanceHandle, new Result(Entity.nativeGetNativeResultContext(instanceHandle)), source);
    }

    private static native long nativeConstruct();
    private static native void nativeDestruct(final long nativeContext);
    private static native byte[] nativeSerialize(final long nativeContext);
    private static native void nativeDeserialize(final long nativeContext, byte[] arr);
    private static native long nativeCopy(final long nativeContext);
    private static native void nativeConsumeResult(final long nativeContext, final long resultNativeContext);

    @Override
    public void setDetectGlare(final boolean value) {
        // Setters write straight into the native recognizer, so there is no Java-side copy of
        // settings to keep in sync. Clone and serialize carry these values through the native
        // object.
        detectGlareNativeSet( getNativeContext(), value );
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet( getNativeContext() );
    }

    /**
     * The flag lives only in native code, and shouldExtractDateOfIssue reads the same value back.
     */
    public void setExtractDateOfIssue(final boolean value) {
        extractDateOfIssueNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(final boolean value) {
        // Controls whether the native result exposes a full document image. getFullDocumentImage
        // returns null when the native handle is zero.
        returnFullDocumentImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage( final boolean value ) {
        // The encoded image is read through getEncodedFullDocumentImage on the result. This flag
        // is stored natively like the others.
        encodeFullDocumentImageNativeSet( getNativeContext(), value );
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet( getNativeContext() );
    }

    /**
     * Address and race extraction flags follow the same pattern, each backed by its own pair of
     * native calls.
     */
    public void setExtractAddress( final boolean value ) {
        extractAddressNativeSet( getNativeContext(), value );
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet( getNativeContext() );
    }

    public void setExtractRace( final boolean value ) {
        extractRaceNativeSet( getNativeContext(), value );
    }

    public boolean shouldExtractRace() {
        return extractRaceNativeGet( getNativeContext() );
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) final int fullDocumentImageDpi) {
        // checkDpiRange runs before the native write. The annotated range is 100 to 400, so a
        // value such as 300 passes through to native code.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors( @NonNull final ImageExtensionFactors factors ) {
        // The factors cross into native code as a float array. The getter rebuilds the object with
        // createFromArray from the array the native side returns, so serializeToArray and
        // createFromArray must agree on layout.
        fullDocumentImageExtensionFactorsNativeSet( getNativeContext(), factors.serializeToArray() );
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray( fullDocumentImageExtensionFactorsNativeGet( getNativeContext() ) );
    }

    private static native void detectGlareNativeSet( final long instanceHandle, final boolean value );
    private static native boolean detectGlareNativeGet( final long instanceHandle );
    private static native void extractDateOfIssueNativeSet(final long nativeContext, final boolean value );
    private static native boolean extractDateOfIssueNativeGet(final long nativeContext );
    private static native void returnFullDocumentImageNativeSet(final long instanceHandle, final boolean value);
    private static native boolean returnFullDocumentImageNativeGet(final long instanceHandle);
    private static native void encodeFullDocumentImageNativeSet( final long instanceHandle, final boolean value );
    private static native boolean encodeFullDocumentImageNativeGet( final long instanceHandle );
    private static native void extractAddressNativeSet( final long nativeContext, final boolean value );
    private static native boolean extractAddressNativeGet( final long nativeContext );
    private static native void extractRaceNativeSet( final long nativeContext, final boolean value );
    private static native boolean extractRaceNativeGet( final long nativeContext );
    private static native int fullDocumentImageDpiNativeGet(final long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(final long nativeContext, final int fullDocumentImageDpi);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet( final long nativeContext );
    private static native void fullDocumentImageExtensionFactorsNativeSet( final long nativeContext, final float[] factors );

    @Override
    protected void destruct(final long nativeContext) {
        // Releases the native recognizer behind the given handle.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serialization is delegated to native code. deserialize writes a byte array of the same
        // form into the existing native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull final byte[] array) {
        nativeDeserialize(getNativeContext(), array);
    }
    
    @Override
    public BruneiIdBackRecognizer clone() {
        // The copy is a new native recognizer. Its Result wraps the copy's own result context, not
        // this recognizer's.
        return new BruneiIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself returns early, so no native call is made with the same handle on
        // both sides.
        if (this == other) {
            return;
        }

        // Other entity types are rejected with IllegalArgumentException before any handle reaches
        // native code.
        if (!(other instanceof BruneiIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiIdBackRecognizer");
        }

        // This recognizer's handle and the other recognizer's result context are both passed to
        // native code.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }
}
