/*
 * Wraps a native recognizer for the back side of a Cyprus identity card. All settings and result
 * data live in native memory and are reached through a long handle. The recognizer is built from a
 * native context, and its Result wraps the result context that Entity.nativeGetNativeResultContext
 * returns for that same handle, which ties the two together. Each setter and getter for glare
 * detection, full document image return, encoding, DPI and extension factors forwards straight to
 * a paired native call, and no Java field caches these values. Result exposes the MRZ result, the
 * full document image and its encoded bytes, and turns a zero native handle into null.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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

/**
 * Class that performs recognition of Cyprus identity card's back side.
 * This recognizer is capable of extracting:
 * <ul>
 * <li><em>MRZ result</em></li>
 * <li><em>Full document image</em> - image of the whole document</li>
 * </ul>
 * <p/>
 * For more information on available result types,
 * see documentation for {@link com.microblink.entities.recognizers.blinkid.cyprus.CyprusIdBackRecognizer.Result}
 */
public final class CyprusIdBackRecognizer extends Recognizer<CyprusIdBackRecognizer.Result> implements
        GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Runs once when the class is initialised, before any static native method below can be
        // called, including the nativeConstruct used by the public constructor and by CREATOR.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creator for efficiently creating CyprusIdBackRecognizer object from parcel.
     */
    public static final Parcelable.Creator<CyprusIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer>() {
        @Override
        public CyprusIdBackRecognizer createFromParcel(Parcel source) {
            // A fresh native recognizer is constructed first. The parcel then goes to the private
            // constructor, which hands it to the base class along with that new handle and a
            // Result built from its result context.
            return new CyprusIdBackRecognizer(source, CyprusIdBackRecognizer.nativeConstruct());
        }

        @Override
        public CyprusIdBackRecognizer[] newArray(int size) {
            return new CyprusIdBackRecognizer[size];
        }
    };

    /**
     * Result class describing the information scanned from the card's back side.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        /**
         * CREATOR for Result that needs to be constructed.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A new native result is constructed first, and readFromParcel then runs on the
                // Result that wraps it. Unlike the recognizer constructors, this Result owns a
                // separately constructed native result rather than one derived from a recognizer.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a native result handle supplied by the recognizer constructors, by clone or by
         * CREATOR.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Return image of the whole document.
         *
         * @return image of the whole document, or null if it is not available.
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A native handle of 0 means no image is available, so null is returned. Any other
            // value is turned into an Image, with this Result passed along to
            // buildImageFromNativeContext.
            long id = fullDocumentImageNativeGet(getNativeContext());
            if (id != 0) {
                return ImageBuilder.buildImageFromNativeContext(id, true, this);
            }

            return null;
        }

        /**
         * Get the MRZ result scanned from MRZ located in the back side.
         *
         * @return MRZ result, or null if it wasn't scanned.
         */
        @Nullable
        public MrzResult getMrzResult() {
            // Uses the same zero-means-absent rule as the image getter: a 0 context yields null,
            // and any other value is wrapped in a new MrzResult that also receives this Result.
            // Every call builds a new MrzResult object.
            long mrzResultCtx = mrzResultNativeGet(getNativeContext());
            if (mrzResultCtx != 0) {
                return new MrzResult(mrzResultCtx, this);
            }
            return null;
        }

        /**
         * Encoded image of the whole document.
         *
         * @return encoded image of the whole document.
         */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the native byte array as is, with no null or length check done in Java.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         *
         * @return {@inheritDoc}
         */
        @Override
        public String toString() {
            return "Cyprus Id Back Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Returns the serialised form of the native result. deserialize writes such bytes back
            // into the current native context instead of creating a new one.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * Creates and returns copy of this result object.
         *
         * @return copy of this result object
         */
        @Override
        public Result clone() {
            // nativeCopy yields a separate native handle, so the clone wraps a different context
            // from this result.
            return new Result(nativeCopy(getNativeContext()));
        }


        @Override
        protected void destruct(long nativeContext) {
            // Releases the handle given as the argument rather than the one from
            // getNativeContext().
            nativeDestruct(nativeContext);
        }

        private static native long mrzResultNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);
    }

    /**
     * Creates new instance of this recognizer with default settings.
     */
    public CyprusIdBackRecognizer() {
        // Builds a native recognizer with default settings and delegates to the handle-taking
        // constructor, which also creates the matching Result.
        this(nativeConstruct());
    }

    private CyprusIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this recognizer's own handle, not a
        // separately constructed native result as in the Result CREATOR.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CyprusIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocument);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocument);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int documentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorsArray);

    /**
     * Takes this recognizer's handle and another recognizer's result handle; only
     * consumeResultFrom calls it.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // This and every getter or setter below reads or writes the native context directly, so
        // the value seen is always whatever the native side currently holds.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // The value goes through DpiOptionsUtils.checkDpiRange before it is written natively. The
        // annotation documents 100 to 400, so 300 lies in range and 50 does not.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
        // The factors are flattened into a float array for native storage. The getter below
        // rebuilds an ImageExtensionFactors from the array that native code returns.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Serialises the recognizer's native settings. deserialize loads such bytes into the
        // existing context instead of building a new recognizer.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }


    /**
     * Creates and returns copy of this recognizer object.
     *
     * @return copy of this recognizer object
     */
    @Override
    public CyprusIdBackRecognizer clone() {
        // The private constructor derives a result context from the copied handle, so the clone
        // gets its own Result wrapper around the copy.
        return new CyprusIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Moves the result of the given recognizer, which has to be a CyprusIdBackRecognizer,
     * into this recognizer. Does nothing if the given recognizer is this one.
     *
     * @param recognizer the recognizer object that will have the result moved in this recognizer
     */
    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // The identity check comes first, so passing this recognizer returns without reaching the
        // type check or the native call.
        if (this == recognizer) {
            return;
        }
        // A null argument also fails instanceof and ends up at this exception.
        if (!(recognizer instanceof CyprusIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CyprusIdBackRecognizer");
        }
        // The type check above ensures that the result handle comes from another
        // CyprusIdFrontRecognizer's counterpart type, here a CyprusIdBackRecognizer, before both
        // handles go to native code.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }
}
