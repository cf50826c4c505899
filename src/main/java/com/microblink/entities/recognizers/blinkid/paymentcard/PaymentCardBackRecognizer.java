package com.microblink.entities.recognizers.blinkid.paymentcard;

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

/**
 * Payment card recognizer that performs scanning of the back side of payment cards.
 */
public final class PaymentCardBackRecognizer extends Recognizer<PaymentCardBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // native initialization before first use of the recognizer
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Recreates a recognizer from a Parcel. A fresh native object is built first, and the saved
     * state is then read into it.
     */
    public static final Parcelable.Creator<PaymentCardBackRecognizer> CREATOR = new Parcelable.Creator<PaymentCardBackRecognizer>() {
        public PaymentCardBackRecognizer createFromParcel(Parcel parcel) {
            // The native object must exist before the constructor runs, because the super call
            // needs both its context and its result context.
            return new PaymentCardBackRecognizer(parcel, nativeConstruct());
        }

        public PaymentCardBackRecognizer[] newArray(int size) {
            return new PaymentCardBackRecognizer[size];
        }
    };



    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public final void setDetectGlare(final boolean detectGlare) {
        // Settings are stored only in the native object. Getters read back from it, so there is no
        // Java-side copy to keep in sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }


    private static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    /**
     * Sets flag if CVV should be anonymized in the scanning result.
     *
     * @param anonymizeCvv boolean which indicates if CVV should be anonymized.
     */
    public final void setAnonymizeCvv(boolean anonymizeCvv) {
        // Affects only the CVV reported in later results. Results already produced are not
        // changed.
        anonymizeCvvNativeSet(getNativeContext(), anonymizeCvv);
    }

    /**
     * Checks if CVV should be anonymized in the scanning result.
     *
     * @return <code>true</code> if CVV should be anonymized, <code>false</code> otherwise.
     */
    public final boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }


    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets flag if full document image of payment card back should be returned.
     * <p>
     * If set to <code>true</code>, result will be kept in Result object, obtainable from field {@link FullDocumentImageResult#getFullDocumentImage}
     *
     * @param returnFullDocumentImage boolean which indicates if full document image should be returned.
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Checks if full document image of payment card back should be returned.
     *
     * @return <code>true</code> if full document image should be returned, <code>false</code> otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }


    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    /**
     * Sets flag if inventory number of payment card should be extracted
     * <p>
     * If set to <code>true</code>, result will be kept in Result object, obtainable from field {@link Result#getInventoryNumber}
     *
     * @param extractInventoryNumber boolean which indicates if inventory number should be extracted
     */
    public final void setExtractInventoryNumber(boolean extractInventoryNumber) {
        // When enabled, the value becomes available from Result.getInventoryNumber.
        extractInventoryNumberNativeSet(getNativeContext(), extractInventoryNumber);
    }

    /**
     * Checks if inventory number of payment card should be extracted
     *
     * @return <code>true</code> if inventory number should be extracted, <code>false</code> otherwise.
     */
    public final boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets flag if full document image from payment card back should be encoded and returned.
     * If set to true, result will be kept in Result object, obtainable from field {@link EncodedFullDocumentImageResult#getEncodedFullDocumentImage}.
     *
     * @param encodeFullDocumentImage boolean which indicates if full document image from payment card back should be encoded and returned.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Checks if full document image from payment card back should be encoded and returned.
     *
     * @return <code>true</code> if full document image from payment card back should be encoded and returned, <code>false</code> otherwise.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Determines DPI of full document images.
     *
     * @return a DPI value.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets full document image DPI.
     *
     * @param fullDocumentImageDpi - new DPI value.
     */
    @Override
    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // Validation comes before the native write, so a value only reaches native code after the
        // check returns. Allowed DPI is 100 to 400.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Set extension factors of the full document image.
     * @param extensionFactors full document image extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
        // The factors cross the native boundary as a flat float array. The getter rebuilds them
        // from the array returned, so both sides must agree on element order and length.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * Get extension factors of the full document image.
     *
     * @return a full document image extension factors.
     */
    @Override
    @NonNull
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    private static native long nativeCopy(long origNativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    /**
     * Create an instance of PaymentCardBackRecognizer.
     */
    public PaymentCardBackRecognizer() {
        // Each public instance owns a newly constructed native object.
        this(nativeConstruct());
    }

    private PaymentCardBackRecognizer(long nativeContext) {
        // The result wraps the result context taken from this recognizer's own native object
        // rather than building a separate one.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private PaymentCardBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Releases the native object through the context passed in, not the current one.
     */
    @Override
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected final byte[] serialize() {
        // Serializes the native settings to bytes. deserialize below writes such bytes back into
        // the existing native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull byte[] serializedObject) {
        nativeDeserialize(getNativeContext(), serializedObject);
    }

    @Override
    public final PaymentCardBackRecognizer clone() {
        // Clones copy the native object, giving the copy its own native state and its own result.
        return new PaymentCardBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself is skipped, since source and target would be the same native
        // result.
        if (this != other) {
            // Only the other recognizer's result context is passed, so its settings are left
            // untouched.
            if (other instanceof PaymentCardBackRecognizer) {
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be PaymentCardBackRecognizer");
            }
        }
    }

    /**
     * PaymentCardBackRecognizer recognition result.
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * Returns the cvv on the payment card.
         *
         * @return cvv number
         */
        @NonNull
        public final String getCvv() {
            // Declared non-null, so callers get a String even when no CVV was read.
            return cvvNativeGet(getNativeContext());
        }

        private static native String cvvNativeGet(long nativeContext);

        /**
         * Returns the inventory number on the payment card.
         *
         * @return inventory number
         */
        @NonNull
        public final String getInventoryNumber() {
            // Declared non-null, so callers get a String even when extraction is disabled.
            return inventoryNumberNativeGet(getNativeContext());
        }

        private static native String inventoryNumberNativeGet(long nativeContext);


        /**
         * Returns the full image found on payment card, or null if there is none.
         *
         * @return full document Image
         */
        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                // A zero handle means no full document image is present, so null is returned
                // instead of building an Image.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the encoded full document image of payment card if available.
         *
         * @return encoded byte array full document image.
         */
        @NonNull
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            // Declared non-null here, while the encoded image interface allows null.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * @return nice display name of this recognizer.
         */
        @Override
        public final String toString() {
            // Fixed display name; it does not reflect any scanned data.
            return "Payment Card Back Recognizer";
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Nullable
        @Override
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] serializedObject) {
            nativeDeserialize(getNativeContext(), serializedObject);
        }

        @Override
        public final PaymentCardBackRecognizer.Result clone() {
            // The copy wraps a new native result built from this one, so it is not tied to any
            // recognizer's context.
            return new PaymentCardBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);
        private static native long nativeConstruct();

        @Override
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] serializedResult);


        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            public Result createFromParcel(Parcel parcel) {
                // Unlike the recognizer creator, a Result builds its own native result and then
                // restores the parceled data into it.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
