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
import com.microblink.recognition.NativeLibraryInit;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the fully-automatic scanning of the back side of Brunei Residence Permit.
 */
public final class BruneiResidencePermitBackRecognizer extends Recognizer<BruneiResidencePermitBackRecognizer.Result>
        implements FullDocumentImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, FullDocumentImageDpiOptions, GlareDetectorOptions {

    // make sure the native side is ready before any native method is used
    static {
        NativeLibraryInit.ensureLoaded();
    }

    /**
     * Result object for {@link BruneiResidencePermitBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Constructor.
         *
         * @param context native context.
         */
        protected Result(final long context) {
            super(context);
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle means no native image is available, so null is returned instead of
            // wrapping an empty handle.
            final long context = fullDocumentImageNativeGet(getNativeContext());
            if (context != 0) {
                final Image image = ImageBuilder.buildImageFromNativeContext(context, true, this);
                return image;
            }
            return null;
        }

        /**
         * Gets the address.
         *
         * @return address.
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * @return Race of the card holder.
         */
        @NonNull
        public String getRace() {
            return raceNativeGet(getNativeContext());
        }

        /**
         * @return MRZ (Machine Readable Zone) result, or null if there is none.
         */
        @Nullable
        public MrzResult getMrzResult() {
            // A zero handle yields null here rather than an MrzResult, so callers should check the
            // return value before use.
            final long context = mrzResultNativeGet(getNativeContext());
            if (context != 0) {
                return new MrzResult(context, this);
            } else {
                return null;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come straight from the native result. Enabling encoding on the recognizer
            // is the switch that controls this data.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets the date of issue.
         *
         * @return date of issue.
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return "Brunei Residence Permit Back Recognizer";
        }

        private static native long fullDocumentImageNativeGet(long context);

        private static native String addressNativeGet(long context);

        private static native String raceNativeGet(long context);

        private static native byte[] encodedFullDocumentImageNativeGet(long context);

        private static native long mrzResultNativeGet(long context);

        private static native DateResult dateOfIssueNativeGet(long context);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long context);

        private static native void nativeDeserialize(long context, byte[] array);

        private static native long nativeCopy(long context);

        @Override
        @Nullable
        protected byte[] serialize() {
            // The whole native result state is written out as one byte array, which deserialize
            // reads back into an existing native result.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull final byte[] array) {
            // This writes into the native result this object already holds, so that native object
            // must exist before this is called.
            nativeDeserialize(getNativeContext(), array);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BruneiResidencePermitBackRecognizer.Result clone() {
            // The clone wraps the new handle returned by nativeCopy rather than this object's
            // handle, so each object destroys its own native result.
            return new BruneiResidencePermitBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Destroys the native result.
         *
         * @param context native context
         */
        @Override
        protected void destruct(final long context) {
            // The handle is passed in rather than read from this object, so destruction works on
            // the exact context it is given.
            nativeDestruct(context);
        }

        public static final Parcelable.Creator<BruneiResidencePermitBackRecognizer.Result> CREATOR
                = new Parcelable.Creator<BruneiResidencePermitBackRecognizer.Result>() {

            @Override
            public BruneiResidencePermitBackRecognizer.Result createFromParcel(final Parcel parcel) {
                // The native result is constructed before reading the parcel because
                // deserialization fills an existing native context and cannot create one.
                BruneiResidencePermitBackRecognizer.Result result = new BruneiResidencePermitBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public BruneiResidencePermitBackRecognizer.Result[] newArray(final int i) {
                return new BruneiResidencePermitBackRecognizer.Result[i];
            }
        };

    }

    // native methods
    private static native void detectGlareNativeSet(long context, boolean detect);

    private static native boolean detectGlareNativeGet(long context);

    private static native void extractDateOfIssueNativeSet(long context, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native void extractAddressNativeSet(long context, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long context);

    private static native void extractRaceNativeSet(long context, boolean extractRace);

    private static native boolean extractRaceNativeGet(long context);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long context);

    private static native byte[] nativeSerialize(long context);

    private static native void nativeDeserialize(long context, byte[] array);

    private static native long nativeCopy(long context);

    private static native void nativeConsumeResult(long nativeRecognizer, long nativeResult);

    public BruneiResidencePermitBackRecognizer() {
        // The native recognizer is constructed first, and its handle is then passed to the private
        // constructor that wires up the result.
        this(nativeConstruct());
    }

    /**
     * Private constructor
     *
     * @param nativeContext native context
     */
    private BruneiResidencePermitBackRecognizer(final long nativeContext) {
        // The Java result wraps the native result context taken from this recognizer, so it reads
        // whatever this recognizer fills in during scanning.
        super(nativeContext, new BruneiResidencePermitBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Private constructor
     *
     * @param nativeContext native context
     */
    private BruneiResidencePermitBackRecognizer(final Parcel parcel, final long nativeContext) {
        // This matches the plain constructor, but the parcel is also handed to the superclass
        // together with a freshly constructed native context.
        super(nativeContext, new BruneiResidencePermitBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)),
                parcel);
    }

    /**
     * Enables or disables glare detector.
     *
     * @param enable Whether to enable glare detector.
     */
    @Override
    public void setDetectGlare(final boolean enable) {
        // Every setting is stored only on the native side, and each getter reads it back from
        // there. No Java field mirrors these values.
        detectGlareNativeSet(getNativeContext(), enable);
    }

    /**
     * @return Whether glare detector is enabled.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets extraction of date of issue field.
     *
     * @param extractDateOfIssue Set to true to extract date of issue, false otherwise.
     */
    public void setExtractDateOfIssue(final boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * @return Whether extraction of date of issue field is enabled.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * Sets whether to return full document image.
     *
     * @param returnFullDocumentImage Set to true to return full document image; false otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * @return Whether extracting and returning full document image is enabled.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to encode full document image.
     *
     * @param encodeFullDocumentImage Set to true to encode extracted full document image; false otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * @return Whether full document image is encoded.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets extraction of address field.
     *
     * @param extractAddress Set to true to extract address, false otherwise.
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * @return Whether extraction of address field is enabled.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Sets extraction of race field.
     *
     * @param extractRace Set to true to extract race, false otherwise.
     */
    public void setExtractRace(boolean extractRace) {
        extractRaceNativeSet(getNativeContext(), extractRace);
    }

    /**
     * @return Whether extraction of race field is enabled.
     */
    public boolean shouldExtractRace() {
        return extractRaceNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native set. The @IntRange annotation only informs lint
        // and is not enforced at runtime, so 100 to 400 is guaranteed only by this call.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened into a float array for the native call. The getter rebuilds
        // them with createFromArray, so both directions must use the same array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors object is built from the native array on every call.
        // Changing the returned object does not change the recognizer until the setter is called.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Destroys the native recognizer.
     *
     * @param context native context
     */
    @Override
    protected void destruct(final long context) {
        nativeDestruct(context);
    }

    /**
     * Entity.serialize is implemented here
     *
     * @return serialized Entity
     */
    @Override
    @Nullable
    protected byte[] serialize() {
        // Only the native recognizer state is serialized here, and the result keeps its own
        // serialize.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Entity.deserialize is implemented here
     */
    @Override
    protected void deserialize(@NonNull byte[] data) {
        // The data is loaded into the native recognizer this object already holds.
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * @return Cloned BruneiResidencePermitBackRecognizer instance
     */
    @Override
    public BruneiResidencePermitBackRecognizer clone() {
        // The clone gets its own native copy and builds a new result from that copy's result
        // context.
        return new BruneiResidencePermitBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void consumeResultFrom(@NonNull final Entity other) {
        // Consuming from itself is skipped, so a recognizer never merges its own result into
        // itself.
        if (this != other) {
            // Only the same recognizer type is accepted, because the native merge expects a result
            // of matching layout. Any other entity raises IllegalArgumentException.
            if (!(other instanceof BruneiResidencePermitBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be BruneiResidencePermitBackRecognizer");
            }
            // The other entity's result context is passed, not its recognizer context, so only its
            // result is merged into this recognizer.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    public static final Parcelable.Creator<BruneiResidencePermitBackRecognizer> CREATOR = new Parcelable.Creator<BruneiResidencePermitBackRecognizer>() {

        @Override
        public BruneiResidencePermitBackRecognizer createFromParcel(final Parcel parcel) {
            // A fresh native recognizer is constructed before the parcel is read, so the restored
            // state has a native context to go into.
            return new BruneiResidencePermitBackRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BruneiResidencePermitBackRecognizer[] newArray(int i) {
            return new BruneiResidencePermitBackRecognizer[i];
        }

    };

}
