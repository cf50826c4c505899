/*
 * Wraps a native payment-card recognizer that reads a card over two sides, and exposes its
 * settings and extracted data through JNI calls keyed by a long native handle. The outer class
 * sends every option getter and setter straight to the native recognizer, so Java keeps no copy of
 * the settings. The nested Result does the same for output fields, images and the signature.
 * Construction, cloning and parcel restore each create or copy a native recognizer first, then
 * give it to the Recognizer superclass together with a Result bound to that recognizer's result
 * handle.
 */
package com.microblink.entities.recognizers.blinkid.paymentcard;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * The option interfaces are implemented only by delegating to native setters and getters. No Java
 * fields are declared, so the native object is the single source of configuration.
 */
public final class PaymentCardCombinedRecognizer extends Recognizer<PaymentCardCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    /**
     * Read-only view over a native result. Each getter queries native state when it is called, so
     * values follow the latest native data and are not a snapshot taken when the object was built.
     */
    public static final class Result extends Recognizer.Result implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {
        /**
         * Binds this wrapper to an existing native result handle. The callers in this file pass
         * handles from nativeGetNativeResultContext, nativeCopy or nativeConstruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public final String toString() {
            return "Payment Card Combined Recognizer";
        }

        /**
         * Releases the native result for the handle supplied as an argument, not the one from
         * getNativeContext, so the superclass chooses which handle is freed.
         */
        protected final void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Serialize and deserialize convert the native result to and from a byte array.
         * Deserialize writes into the native context this wrapper already holds instead of
         * creating a new one.
         */
        @Nullable
        protected final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        protected final void deserialize(@NonNull byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        /**
         * The clone wraps a separate handle returned by nativeCopy rather than sharing this
         * result's handle.
         */
        public final Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Reports the native flag saying whether the first card side has been scanned.
         */
        public final boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        /**
         * Reports the native verdict on whether data read from the card's sides matched.
         */
        public final boolean isDocumentDataMatch() {
            return documentDataMatchNativeGet(getNativeContext());
        }

        /**
         * A native image handle of 0 means no image is available, so null is returned instead of
         * building an Image. Otherwise the Image is built from that handle, with this result
         * passed as the last argument.
         */
        @Nullable
        public final Image getFullDocumentFrontImage() {
            long fullDocumentFrontImageNativeGet = fullDocumentFrontImageNativeGet(getNativeContext());
            if (fullDocumentFrontImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentFrontImageNativeGet, true, this);
            }
            return null;
        }

        @Nullable
        public final Image getFullDocumentBackImage() {
            long fullDocumentBackImageNativeGet = fullDocumentBackImageNativeGet(getNativeContext());
            if (fullDocumentBackImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentBackImageNativeGet, true, this);
            }
            return null;
        }

        /**
         * Encoded image bytes come straight from native code, with no conversion in Java.
         */
        @NonNull
        public final byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public final byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * The signature version and the signature bytes come from separate native calls on the
         * same handle. Read both from the same result state.
         */
        public final long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @NonNull
        public final byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        /**
         * Text card fields are returned exactly as native code produces the strings, with no
         * trimming or formatting in Java.
         */
        @NonNull
        public final String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        @NonNull
        public final String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        @NonNull
        public final String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        /**
         * The expiry date is built natively as a DateResult object rather than returned as a raw
         * string.
         */
        @NonNull
        public final DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        @NonNull
        public final String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        /**
         * Native counterparts of the methods above. Each takes the result handle explicitly, which
         * lets them be static.
         */
        private static native long nativeConstruct();

        private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String cvvNativeGet(long nativeContext);

        private static native String ownerNativeGet(long nativeContext);

        private static native DateResult validThruNativeGet(long nativeContext);

        private static native String inventoryNumberNativeGet(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        /**
         * Parcel restore first allocates a fresh native result with nativeConstruct, then fills it
         * through readFromParcel. The Result must already hold a handle before any parcel data can
         * be written into it.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public final Result createFromParcel(Parcel parcel) {
                // The new handle comes from Result's own nativeConstruct, not the recognizer's, so
                // it is a standalone result.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    /**
     * Native option accessors come in set/get pairs, each reading or writing one flag or value on
     * the recognizer handle passed in.
     */
    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean enabled);

    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeCvvNativeSet(long nativeContext, boolean enabled);

    private static native boolean anonymizeCvvNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean enabled);

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void extractOwnerNativeSet(long nativeContext, boolean enabled);

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean enabled);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native boolean extractInventoryNumberNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean enabled);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native void detectGlareNativeSet(long nativeContext, boolean enabled);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Receives another recognizer's result handle. Within this file it is called only from
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native long nativeCopy(long nativeContext);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Turns result signing on or off natively. Result exposes the signature through
     * getDigitalSignature and getDigitalSignatureVersion.
     */
    public void setSignResult(boolean enabled) {
        signResultNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    /**
     * Like the other setters, this writes to the native recognizer at once, and there is no
     * Java-side state to keep in sync.
     */
    public void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * The anonymize flags for CVV, owner and card number are each stored through their own native
     * setter, separate from the extract flags.
     */
    public void setAnonymizeCvv(boolean enabled) {
        anonymizeCvvNativeSet(getNativeContext(), enabled);
    }

    public boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    /**
     * Returning and encoding full-document images are two separate flags set by separate native
     * calls.
     */
    public void setReturnFullDocumentImage(boolean enabled) {
        returnFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setEncodeFullDocumentImage(boolean enabled) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setAnonymizeOwner(boolean enabled) {
        anonymizeOwnerNativeSet(getNativeContext(), enabled);
    }

    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    /**
     * Owner extraction and owner anonymization are set independently, through different native
     * methods.
     */
    public void setExtractOwner(boolean enabled) {
        extractOwnerNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    public void setAnonymizeCardNumber(boolean enabled) {
        anonymizeCardNumberNativeSet(getNativeContext(), enabled);
    }

    public boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    /**
     * Whether the expiry date is extracted is a native flag. Result exposes the date through
     * getValidThru.
     */
    public void setExtractValidThru(boolean enabled) {
        extractValidThruNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    /**
     * The inventory-number flag is written here and read by shouldExtractInventoryNumber through
     * the matching native getter.
     */
    public void setExtractInventoryNumber(boolean enabled) {
        extractInventoryNumberNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    /**
     * Returns whatever DPI value the native recognizer currently holds.
     */
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * The annotation documents the accepted range of 100 to 400. For example, a dpi of 250 lies
     * inside that range and is forwarded after the check.
     */
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native setter, so a value reaches native state only if
        // this call returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * The factors cross JNI as a flat float array produced by serializeToArray. The getter
     * rebuilds them with createFromArray, so the two methods must agree on the array layout.
     */
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Frees the native recognizer for the supplied handle. Result has its own destruct for its
     * result handle.
     */
    protected final void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Recognizer settings are serialized from native state to bytes. Deserialize loads such bytes
     * back into the existing native recognizer.
     */
    @Nullable
    protected final byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    protected final void deserialize(@NonNull byte[] serializedData) {
        nativeDeserialize(getNativeContext(), serializedData);
    }

    /**
     * Copies the native recognizer. The private constructor then binds a new Result to the copy's
     * own result handle, so the clone never shares a Result object with this instance.
     */
    public final PaymentCardCombinedRecognizer clone() {
        return new PaymentCardCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Returns the recognizer's Result typed as CombinedResult, which Result implements. Its
     * nullability follows getResult.
     */
    @Nullable
    public final CombinedResult getCombinedResult() {
        return getResult();
    }

    /**
     * Passes another recognizer's result into this recognizer's native state.
     */
    public final void consumeResultFrom(@NonNull Entity paymentCardCombinedRecognizer) {
        // Consuming from itself does nothing, so this recognizer's own result handle is never
        // passed to the native call.
        if (this != paymentCardCombinedRecognizer) {
            // For a matching type, native code receives the other recognizer's result handle, not
            // its recognizer handle. Any other Entity type causes the IllegalArgumentException
            // below.
            if (paymentCardCombinedRecognizer instanceof PaymentCardCombinedRecognizer) {
                nativeConsumeResult(getNativeContext(), paymentCardCombinedRecognizer.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be PaymentCardCombinedRecognizer");
            }
        }
    }

    /**
     * Allocates a new native recognizer and delegates to the private constructor, which creates
     * the matching Result.
     */
    public PaymentCardCombinedRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The superclass receives both the recognizer handle and a Result bound to the result handle
     * obtained from it, so the recognizer and its Result are always created together from one
     * handle.
     */
    private PaymentCardCombinedRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Parcel variant of the constructor above. It does the same binding and also passes the parcel
     * to the superclass, which can then restore state into the freshly constructed native
     * recognizer.
     */
    private PaymentCardCombinedRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    static {
        // Loads the native library when the class is initialized, before any constructor or either
        // CREATOR can call a native method such as nativeConstruct.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<PaymentCardCombinedRecognizer> CREATOR = new Parcelable.Creator<PaymentCardCombinedRecognizer>() {
        public final PaymentCardCombinedRecognizer createFromParcel(Parcel parcel) {
            // A new native recognizer is created first, then it and the parcel are handed to the
            // private constructor for restoring.
            return new PaymentCardCombinedRecognizer(parcel, PaymentCardCombinedRecognizer.nativeConstruct());
        }

        public final PaymentCardCombinedRecognizer[] newArray(int size) {
            return new PaymentCardCombinedRecognizer[size];
        }
    };
}
