/*
 * Exposes a recognizer whose settings and results live entirely in a native object, referenced
 * from Java only by a long handle. The static initializer loads the native library first.
 * Construction then creates the native recognizer and wraps its result context in the nested
 * Result. Every setter and getter forwards that handle to a matching static native function, so no
 * setting is held in a Java field. Serialization, copying, destruction and result consumption are
 * also delegated to native functions, for the recognizer and its Result alike.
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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the back side of old Cyprus ID cards.
 */
public final class CyprusOldIdBackRecognizer extends Recognizer<CyprusOldIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    // the native library has to be loaded before any native method is called
    static {
        // Running this in the static initializer means the library is loaded at class
        // initialization, before the constructor or either CREATOR can call nativeConstruct or any
        // other native function.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Returns the handle of a newly created native recognizer, which the private constructors
     * receive and hand to the superclass.
     */
    private static native long nativeConstruct();

    private static native void extractExpiresOnNativeSet(long nativeContext, boolean newValue);

    private static native boolean extractExpiresOnNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean newValue);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newValue);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean newValue);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean newValue);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Extension factors cross the native boundary as a plain float array, which
     * ImageExtensionFactors converts to and from.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Releases the native recognizer behind the given handle; it is reached only through destruct.
     */
    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, @NonNull byte[] array);

    /**
     * Returns a handle to a separate native copy, so a clone does not share settings with its
     * source.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the result held under the second handle into the recognizer under the first handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    /**
     * Sets whether to extract expires on field.
     *
     * @param extractExpiresOn should the recognizer extract expires on
     */
    public void setExtractExpiresOn(boolean extractExpiresOn) {
        // The flag is written only into the native object, so it is carried along by serialize and
        // clone without any Java-side state.
        extractExpiresOnNativeSet( getNativeContext(), extractExpiresOn );
    }

    /**
     * @return does the recognizer extract expires on.
     */
    public boolean shouldExtractExpiresOn() {
        return extractExpiresOnNativeGet( getNativeContext() );
    }

    /**
     * Sets whether glare should be detected.
     *
     * @param detectGlare should glare be detected
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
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
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to extract sex field.
     *
     * @param extractSex should the recognizer extract sex
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet( getNativeContext(), extractSex );
    }

    /**
     * @return does the recognizer extract sex.
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet( getNativeContext() );
    }

    /**
     * @return DPI that the requested full document image should have.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set DPI that should be used when document image is extracted.
     *
     * @param dpi requested dpi. Valid values are from 100 to 400
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The range check runs before the native setter, so a value outside 100 to 400, such as
        // 500, is handled by DpiOptionsUtils before it can reach the native setting.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Set four factors (top, right, bottom and left) that specify how to alter the borders of the full document image.
     *
     * @param factors the image extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The four factors are flattened into a float array in the order ImageExtensionFactors
        // defines, and the getter below reads them back in that same order.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Get the factors that specify how to change initial full document image borders.
     *
     * @return four factors representing how to change initial full document image borders
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds a factors object from the native array on each call, so changing the returned
        // object has no effect until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Result object for CyprusOldIdBackRecognizer
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * These native functions act on the result's own handle, which is distinct from the
         * recognizer handle they mirror in name.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, @NonNull byte[] array);

        private static native long nativeCopy(long nativeContext);

        /**
         * The native function returns 0 when no image is held, and the getter below checks for
         * that value.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult expiresOnNativeGet(long nativeContext);

        /**
         * @return full document image or null if image is unavailable
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means no image is available, so null is returned instead of wrapping
            // an invalid handle.
            if (nativeContext != 0) {
                // Builds a Java Image around the native image handle and passes this result along
                // with it.
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        /**
         * @return the sex of the person
         */
        @NonNull
        public String getSex() {
            // Reads the value directly from the native result each time, so it reflects the latest
            // recognition.
            return sexNativeGet(getNativeContext());
        }

        /**
         * @return encoded full document image bytes
         */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return the date of the birth
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * @return expiration date of the document
         */
        @NonNull
        public DateResult getExpiresOn() {
            return expiresOnNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label and includes none of the extracted field values.
            return "Cyprus Old Id Back Recognizer";
        }

        /**
         * Wraps an existing native result handle; the recognizer constructors obtain it with
         * nativeGetNativeResultContext, and the parcel creator gets it from nativeConstruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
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

        @NonNull
        @Override
        public Result clone() {
            // Wraps a native copy, so the clone holds its own native result instead of sharing
            // this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Receives the handle as an argument rather than reading getNativeContext, and
            // releases the native result it refers to.
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel source) {
                // An empty native result is created first so that readFromParcel has a valid
                // native object to fill.
                Result newInstance = new Result(nativeConstruct());
                newInstance.readFromParcel(source);
                return newInstance;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer; its Result wraps a context obtained from this recognizer
        // and is handled separately by its own destruct.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Settings are read back from the native object, so the byte array reflects every value
        // written through the setters.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Overwrites the native recognizer's settings in place from data produced by serialize.
        nativeDeserialize(getNativeContext(), data);
    }

    @NonNull
    @Override
    public CyprusOldIdBackRecognizer clone() {
        // The private constructor also wraps the copy's own result context, so the clone and the
        // original never share a Result.
        return new CyprusOldIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity sibling) {
        // Consuming from itself is a no-op, since its result already is its own.
        if (this != sibling) {
            // Any other Entity type is rejected with IllegalArgumentException, because only a
            // sibling of this class has a compatible native result.
            if (!(sibling instanceof CyprusOldIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be CyprusOldIdBackRecognizer");
            }
            // Passes the sibling's result handle, not its recognizer handle, to the native consume
            // function.
            nativeConsumeResult(getNativeContext(), sibling.getResult().getNativeContext());
        }
    }

    public static final Parcelable.Creator<CyprusOldIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusOldIdBackRecognizer>() {

        @Override
        public CyprusOldIdBackRecognizer createFromParcel(Parcel in) {
            // The native object is constructed before the parcel constructor runs, so the
            // superclass receives both a valid handle and the parcel.
            return new CyprusOldIdBackRecognizer(in, nativeConstruct());
        }

        @Override
        public CyprusOldIdBackRecognizer[] newArray(int size) {
            return new CyprusOldIdBackRecognizer[size];
        }
    };

    /**
     * Shared by the public constructor and clone; the Result wraps the result context belonging to
     * this specific native recognizer.
     */
    private CyprusOldIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private CyprusOldIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same as the handle-only constructor, with the parcel also passed to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Construct a new CyprusOldIdBackRecognizer
     */
    public CyprusOldIdBackRecognizer() {
        // Each new instance gets its own native recognizer through nativeConstruct.
        this(nativeConstruct());
    }

}
