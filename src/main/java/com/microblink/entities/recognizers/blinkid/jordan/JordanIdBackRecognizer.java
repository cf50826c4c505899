/*
 * Wraps a native recognizer and its native result behind Java objects. Every setting and every
 * result field is read or written through a static native method that takes the wrapped context,
 * and no option value is kept in a Java field. The recognizer creates a native context and binds a
 * nested Result to the result context of that same native object, so values produced there are
 * read through getResult. Both classes can be parcelled, cloned through native copies, serialized
 * to bytes and released by their own destruct methods. The static block loads the native library
 * when the class is initialized.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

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
 * This recognizer can process Jordan ID back
 */
public final class JordanIdBackRecognizer extends Recognizer<JordanIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Rebuilds a recognizer from a parcel: a new native context is created first, and the private
     * constructor then hands it, a Result bound to it and the parcel to the base constructor.
     */
    public static final Parcelable.Creator<JordanIdBackRecognizer> CREATOR = new Parcelable.Creator<JordanIdBackRecognizer>() {
        public JordanIdBackRecognizer createFromParcel(Parcel parcel) {
            return new JordanIdBackRecognizer(parcel, nativeConstruct());
        }

        public JordanIdBackRecognizer[] newArray(int size) {
            return new JordanIdBackRecognizer[size];
        }
    };

    /**
     * Result view whose getters all read from the native result context it wraps; it declares no
     * fields of its own, so each call returns what the native side holds at that moment.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel parcel) {
                // A new native result is created before readFromParcel runs, so the parcel data
                // has a context to go into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }


        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle from native code means no image and yields null; any other handle is
            // passed with this result to ImageBuilder to build the Image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            return nativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(nativeContext, true, this) : null;
        }

        /**
         * Gets the MRZ result from the scanned Jordan ID
         *
         * @return MRZ result
         */
        @Nullable
        public MrzResult getMrzResult() {
            // Same zero-means-absent rule as the image getter: a nonzero handle is wrapped in an
            // MrzResult that is also given this result.
            long nativeContext = mrzResultNativeGet(getNativeContext());
            return nativeContext != 0 ? new MrzResult(nativeContext, this) : null;
        }



        /**
         * Gets encoded full document image.
         *
         * @return Byte array containing encoded full document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets the full name
         *
         * @return full name
         */
        @NonNull
        public String getFullName() {
            // The string comes straight from native code on every call; nothing is cached, so two
            // calls can differ if the native result changes in between.
            return fullNameNativeGet(getNativeContext());
        }


        @Override
        public String toString() {
            // Returns a fixed label rather than any scanned value, so printing a result shows no
            // field contents.
            return "Jordan Id Back Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // The annotation allows null here; the bytes come unchanged from the native result.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Writes the bytes into the existing native result instead of creating a new one.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public JordanIdBackRecognizer.Result clone() {
            // The copy wraps the context returned by nativeCopy instead of this result's own
            // context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the Result's own native destructor on the given context, a different native
            // method from the recognizer's destructor.
            nativeDestruct(nativeContext);
        }

        /**
         * Each native accessor takes the result's context; the ones returning long give a handle
         * where zero stands for absent, as the getters above test.
         */
        private static native long mrzResultNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);


    }

    /**
     * Recognizer-level counterparts of the Result's natives; they act on the recognizer's context,
     * not its result context.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /**
     * Creates a new Jordan ID back recognizer
     */
    public JordanIdBackRecognizer() {
        // Creates the native recognizer first and delegates, so every construction path binds the
        // Result in the private constructor.
        this(nativeConstruct());
    }

    private JordanIdBackRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native object, so the
        // two Java objects refer to the same native state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private JordanIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }


    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Settings go straight to native code; with no Java field caching them, the matching
        // getter always reports the native value.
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

    /**
     * Request for encoded full document image to be returned.
     *
     * @param encodeFullDocumentImage whether to encode full document image or not
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Should encoded full document image be returned?
     *
     * @return true if full document image is to be encoded
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Belongs to no implemented interface, unlike the options above, but is stored natively in the
     * same way.
     */
    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The value is checked by DpiOptionsUtils before any native call; the annotation documents
        // 100 to 400, so 300 lies inside that span and 450 outside it.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // Factors cross to native code as the float array from serializeToArray and come back
        // through createFromArray in the getter below.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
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
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public JordanIdBackRecognizer clone() {
        // Goes through the private constructor, so the clone gets its own Result bound to the
        // copied context.
        return new JordanIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Consuming from itself returns at once, so the same native object is never passed as both
        // source and target.
        if(this == recognizer) {
            return;
        }
        // Any other recognizer type throws before native code is reached.
        if(!(recognizer instanceof JordanIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be JordanIdBackRecognizer");
        }

        // Passes the source's result context, not its recognizer context, together with this
        // recognizer's own context.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    /**
     * Each option has a native setter and getter pair keyed by the recognizer context.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    private static native boolean extractFullNameNativeGet(long nativeContext);



    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] serializedFactors);

    static {
        // Runs during class initialization, before the CREATOR or a constructor can call
        // nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
    }
}
