package com.microblink.entities.recognizers.blinkid.nigeria;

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
 * Recognizer for the back side of the Nigerian voter ID card.
 */
public final class NigeriaVoterIdBackRecognizer extends Recognizer<NigeriaVoterIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions  {

    /**
     * Recognition result for {@link NigeriaVoterIdBackRecognizer}
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Each accessor below reads from the native result identified by the context handle. None
         * of them keeps a copy of a value on the Java side.
         */
        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String rawBarcodeDataNativeGet(long nativeContext);



        /**
         * Wraps an existing native result context. The recognizer passes its own result context
         * here, while clone and the parcel creator pass a newly created one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * First name of the person.
         * @return first name of the person.
         */
        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Full document image. Call {@link NigeriaVoterIdBackRecognizer#setReturnFullDocumentImage(boolean)}
         * in order to enable/disable returning of full document image. Call {@link  NigeriaVoterIdBackRecognizer#setFullDocumentImageDpi(int)}
         * in order to set the desired size.
         * @return full document image, or null if not available.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The native side returns an image handle rather than pixels.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means no image is available, so null is returned instead of wrapping
            // an invalid handle.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * Address of the person.
         * @return address
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Surname of the person
         * @return surname of the person
         */
        @NonNull
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Sex of the person
         * @return sex of the person
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Encoded full document image.
         * Call {@link NigeriaVoterIdBackRecognizer#setReturnFullDocumentImage(boolean)}
         * in order to enable/disable returning of full document image. Call {@link NigeriaVoterIdBackRecognizer#setEncodeFullDocumentImage(boolean)}
         * in order to enable/disable encoding of full document image.
         * @return encoded full document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Date of birth of the person.
         * @return date of birth of the person.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Raw barcode data
         * @return barcode data
         */
        @NonNull
        public String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }


        @Override
        public String toString() {
            return "Nigeria Voter Id Back Recognizer";
        }

        /**
         * Serialize and deserialize both go through native code on this result's context.
         */
        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * These natives belong to the result. They are separate from the recognizer's methods of
         * the same names further down.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);


        /**
         * The copy gets its own native context from nativeCopy, so the clone and the original each
         * destroy their own native result.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        /**
         * Only the parcel creator uses this, to make an empty native result that readFromParcel
         * then fills.
         */
        private static native long nativeConstruct();

        /**
         * Frees the native result behind the given context. The handle must not be used
         * afterwards.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        public static final Parcelable.Creator<NigeriaVoterIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public NigeriaVoterIdBackRecognizer.Result createFromParcel(Parcel in) {
                // An empty native result has to exist before readFromParcel, because restoring
                // state writes into that native context.
                NigeriaVoterIdBackRecognizer.Result result = new NigeriaVoterIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public NigeriaVoterIdBackRecognizer.Result[] newArray(int size) {
                return new NigeriaVoterIdBackRecognizer.Result[size];
            }
        };
    }

    /**
     * Recognizer settings live only in native code. Each setter and getter below forwards to one
     * of these with the recognizer's context.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Constructor for NigeriaVoterIdBackRecognizer recognizer
     */
    public NigeriaVoterIdBackRecognizer() {
        // Creates a fresh native recognizer, and the private constructor then wraps its result
        // context.
        this(nativeConstruct());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set whether a full document image should be returned.
     * @param returnFullDocumentImage true if full document image should be returned, false otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * @return true if full document image should be returned, false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set whether a full document image should be encoded.
     * @param encodeFullDocumentImage true if full document image should be encoded, false otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * @return true if full document image should be encoded, false otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * @return a DPI value that should be used when returning full document image
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets a DPI value that should be used when returning full document image
     * @param fullDocumentImageDpi a DPI value that should be used when returning full document image
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // @IntRange only guides tooling, so the value is checked at run time before it is stored
        // natively.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageFactors) {
        // Factors cross into native code as a flat float array. The getter rebuilds them with
        // createFromArray, so both sides must agree on the array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private NigeriaVoterIdBackRecognizer(long nativeContext) {
        // The Result is not constructed on its own. It wraps the result context obtained from this
        // native recognizer, so it reads what this recognizer produces.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    // Constructor used for creating recognizer from parcel
    private NigeriaVoterIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Receives a newly constructed native context and hands the parcel to the base class along
        // with it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public NigeriaVoterIdBackRecognizer clone() {
        // The copy owns a new native context, and its Result wraps that copy's result context
        // rather than the original's.
        return new NigeriaVoterIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity otherObject) {
        // Consuming a result from itself is a no-op.
        if (this == otherObject) {
            return;
        }
        // Only another NigeriaVoterIdBackRecognizer can supply a result. Any other entity throws
        // IllegalArgumentException.
        if (!(otherObject instanceof NigeriaVoterIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be NigeriaVoterIdBackRecognizer");
        }

        // Native code receives this recognizer's context and the other recognizer's result
        // context, not the other recognizer's own context.
        nativeConsumeResult(getNativeContext(), otherObject.getResult().getNativeContext());
    }

    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] pickledData);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long otherContext);

    public static final Parcelable.Creator<NigeriaVoterIdBackRecognizer> CREATOR;

    static {
        // native library has to be available before any native method is used
        NativeLibraryLoader.ensureLoaded();
        // Assigned after the library is loaded because createFromParcel calls nativeConstruct.
        CREATOR = new Parcelable.Creator<NigeriaVoterIdBackRecognizer>() {
            @Override
            public NigeriaVoterIdBackRecognizer createFromParcel(Parcel in) {
                return new NigeriaVoterIdBackRecognizer(in, nativeConstruct());
            }

            @Override
            public NigeriaVoterIdBackRecognizer[] newArray(int size) {
                return new NigeriaVoterIdBackRecognizer[size];
            }
        };
    }

}
