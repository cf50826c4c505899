/*
 * Wraps a native recognizer for the back side of a payment card, with each setting and result
 * field stored on the native side and reached through static native calls keyed by a long handle.
 * Each recognizer instance holds one handle and a Result built around the result handle derived
 * from it, so reading the Result shows the state this recognizer's native object has produced. New
 * handles come from nativeConstruct (construction and unparceling) or nativeCopy (cloning), and
 * destruct passes a handle to nativeDestruct. Serialization and parceling move state as opaque
 * byte arrays that only the matching native deserialize interprets.
 */
package com.microblink.entities.recognizers.blinkid.elitepaymentcard;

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
 * Recognizer that performs scanning of the back side of Elite payment cards.
 */
public final class ElitePaymentCardBackRecognizer extends Recognizer<ElitePaymentCardBackRecognizer.Result>
        implements FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    static {
        // Loads the native library in the static initializer, before any native method of this
        // class or its Result can run; calling an unbound native method would throw
        // UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result object for Elite Payment Card Back Recognizer.
     */
    public static final class Result
            extends Recognizer.Result
            implements EncodedFullDocumentImageResult,
            FullDocumentImageResult {

        /**
         * Wraps an existing native result handle without creating one, so the caller decides
         * whether the handle is new (nativeConstruct), copied (nativeCopy) or taken from a
         * recognizer.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        protected final byte[] serialize() {
            // The returned bytes are opaque native state, and deserialize on a Result is their
            // only reader.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected final void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final ElitePaymentCardBackRecognizer.Result clone() {
            // Copies the native result first and wraps the copy, so the clone and the original
            // hold separate handles and can be changed or destroyed independently.
            long nativeContext = getNativeContext();
            long cloneNativeContext = nativeCopy(nativeContext);
            return new ElitePaymentCardBackRecognizer.Result(cloneNativeContext);
        }

        @Override
        public final String toString() {
            return "Elite Payment Card Back Recognizer";
        }

        /**
         * Gets the full document image.
         *
         * @return full document image, or null if no image is available.
         */
        @Override
        @Nullable
        public final Image getFullDocumentImage() {
            // A native handle of 0 means no image exists, for example when full document image
            // return is off or nothing was scanned yet, and the method then returns null instead
            // of building an Image.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                // Passes this result along with the image handle when building the Image.
                return ImageBuilder.buildImageFromNativeContext(
                        nativeContext,
                        true,
                        this);
            }
            return null;
        }

        /**
         * Gets the encoded full document image.
         *
         * @return encoded full document image. If return full document image(unencoded) option is enabled, just use using {@link #getFullDocumentImage()}
         */
        @Override
        @NonNull
        public final byte[] getEncodedFullDocumentImage() {
            // Each call asks the native result again, since nothing is cached on the Java side;
            // the same holds for the date and string getters below.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public final DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        @NonNull
        public final String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        @NonNull
        public final String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        @NonNull
        public final String getCvv() {
            return cvvNativeGet(getNativeContext());
        }


        /**
         * Rebuilds a Result from a Parcel by first making a fresh native result and then filling
         * it from the parcel data, so the native object must exist before readFromParcel runs.
         */
        public static final Parcelable.Creator<ElitePaymentCardBackRecognizer.Result> CREATOR = new Parcelable.Creator<ElitePaymentCardBackRecognizer.Result>() {
            @Override
            public ElitePaymentCardBackRecognizer.Result createFromParcel(Parcel source) {
                long nativeContext = nativeConstruct();
                ElitePaymentCardBackRecognizer.Result r = new ElitePaymentCardBackRecognizer.Result(nativeContext);
                r.readFromParcel(source);
                return r;
            }

            @Override
            public ElitePaymentCardBackRecognizer.Result[] newArray(int size) {
                return new ElitePaymentCardBackRecognizer.Result[size];
            }
        };

        /**
         * Creates an empty native result and returns its handle; used only when unparceling a
         * Result.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @Override
        protected final void destruct(long nativeContext) {
            // Releases the native result behind the given handle; after this the handle must not
            // be passed to any other native call.
            nativeDestruct(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult validThruNativeGet(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String cvvNativeGet(long nativeContext);
    }


    /**
     * Creates new instance of ElitePaymentCardBackRecognizer.
     */
    public ElitePaymentCardBackRecognizer() {
        // Allocates a new native recognizer and hands its handle to the private constructor, which
        // also builds the matching Result.
        this(nativeConstruct());
    }

    private ElitePaymentCardBackRecognizer(long nativeContext) {
        // Derives the Result from the recognizer's own handle, so the Result reads the fields this
        // recognizer's native object produces and does not own a separate native result.
        super(nativeContext, new ElitePaymentCardBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected final void destruct(long nativeContext) {
        // Frees the native recognizer behind the handle.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected final void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final ElitePaymentCardBackRecognizer clone() {
        long nativeContext = getNativeContext();
        // Copies the native recognizer, and the private constructor then derives a new Result from
        // the copy, so the clone has both its own settings and its own result.
        long cloneNativeContext = nativeCopy(nativeContext);
        return new ElitePaymentCardBackRecognizer(cloneNativeContext);
    }

    @Override
    public final void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself is a no-op, which avoids passing the same native object as both
        // target and source.
        if (this != other) {
            if (other instanceof ElitePaymentCardBackRecognizer) {
                // Hands the other recognizer's result handle to the native side, which merges it
                // into this recognizer.
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                // Any other Entity type is rejected, because its result handle would not match
                // this recognizer's native result layout.
                throw new IllegalArgumentException("Parameter type has to be ElitePaymentCardBackRecognizer");
            }
        }
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The range check runs before the native setter, so the native setting is only written
        // once the check returns; the annotation documents the accepted range of 100 to 400.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // Extension factors cross to native code as a float array, which createFromArray turns
        // back into an ImageExtensionFactors in the getter.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native array on each call, so changing the
        // returned object does not change the recognizer until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean enable) {
        detectGlareNativeSet(getNativeContext(), enable);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * If extractValidThru is set to true, recognizer will try to read valid thru.
     *
     * @param shouldExtractValidThru - true to extract valid thru, false otherwise
     */
    public final void setExtractValidThru(boolean shouldExtractValidThru) {
        // Like the other setters here, this writes straight into the native recognizer, and
        // nothing is stored in Java fields.
        extractValidThruNativeSet(getNativeContext(), shouldExtractValidThru);
    }

    /**
     * Should valid thru be extracted
     *
     * @return whether valid thru should be extracted
     */
    public final boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    /**
     * Sets whether the card number should be anonymized.
     *
     * @param anonymizedCardNumber - true to anonymize card number, false otherwise
     */
    public final void setAnonymizeCardNumber(boolean anonymizedCardNumber) {
        // Stores the flag on the native recognizer; the getCardNumber result getter reads whatever
        // the native side produced under this setting.
        anonymizeCardNumberNativeSet(getNativeContext(), anonymizedCardNumber);
    }

    /**
     * Should card number be anonymized
     *
     * @return whether card number should be anonymized
     */
    public final boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    /**
     * If extractInventoryNumber is set to true, recognizer will try to read inventory number.
     *
     * @param shouldExtractInventoryNumber - true to extract inventory number, false otherwise
     */
    public final void setExtractInventoryNumber(boolean shouldExtractInventoryNumber) {
        extractInventoryNumberNativeSet(getNativeContext(), shouldExtractInventoryNumber);
    }

    /**
     * Should inventory number be extracted
     *
     * @return whether inventory number should be extracted
     */
    public final boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    /**
     * Sets whether the CVV should be anonymized.
     *
     * @param anonymizedCvv - true to anonymize CVV, false otherwise
     */
    public final void setAnonymizeCvv(boolean anonymizedCvv) {
        // Stores the flag on the native recognizer; getCvv returns the value the native side
        // produced under it.
        anonymizeCvvNativeSet(getNativeContext(), anonymizedCvv);
    }

    /**
     * Should CVV be anonymized
     *
     * @return whether CVV should be anonymized
     */
    public final boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    /*
     * FOLLOWING METHODS ARE USED INTERNALLY AND SHOULD NOT BE INVOKED FROM USER APP
     */

    private static native long nativeConstruct();

    /**
     * Every native method below takes the recognizer handle first, so a handle that was already
     * destroyed must never reach them.
     */
    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Reads back state that nativeSerialize produced for a recognizer of this same type.
     */
    private static native void nativeDeserialize(long nativeContext, byte[] state);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes a result handle, not a recognizer handle, as its second argument, matching the call in
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Returns the raw factor array that ImageExtensionFactors.createFromArray decodes.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native void extractValidThruNativeSet(long nativeContext, boolean extractValidThru);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean anonymizedCardNumber);

    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturnFullDocumentImage);

    /**
     * Unparceling creates a fresh native recognizer first, and the parcel constructor then fills
     * it, the same order the Result creator uses.
     */
    public static final Parcelable.Creator<ElitePaymentCardBackRecognizer> CREATOR = new Parcelable.Creator<ElitePaymentCardBackRecognizer>() {
        @Override
        public ElitePaymentCardBackRecognizer createFromParcel(Parcel source) {
            return new ElitePaymentCardBackRecognizer(source, nativeConstruct());
        }

        @Override
        public ElitePaymentCardBackRecognizer[] newArray(int size) {
            return new ElitePaymentCardBackRecognizer[size];
        }
    };

    private ElitePaymentCardBackRecognizer(Parcel parcel, long nativeContext) {
        // Like the public path, this ties the Result to the new recognizer's handle, and the base
        // constructor then restores the settings carried in the parcel.
        super(nativeContext, new ElitePaymentCardBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }
}
