/*
 * Wraps a native payment-card recognizer that is reached through a long handle, together with the
 * Result that exposes what it reads. Each option setter and getter forwards to a static native
 * function given getNativeContext(), so option values are kept on the native side rather than in
 * Java fields. The recognizer's Result is built from a result handle taken from the recognizer's
 * own native handle, so both objects read the same native state. Parcel, clone and serialize paths
 * each create or copy a native object and wrap it again. The static initializer loads the native
 * library before any of these native calls can run.
 */
package com.microblink.entities.recognizers.blinkid.elitepaymentcard;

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
 * <p>
 * Recognizer that can be used to scan payment card on both sides
 * and can be also used to extract CVV.
 * </p>
 */
public final class ElitePaymentCardCombinedRecognizer extends Recognizer<ElitePaymentCardCombinedRecognizer.Result> implements CombinedRecognizer, DigitalSignatureOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * No Java field mirrors this flag or any other option below, so a getter reads back whatever
     * the native object holds now, including values restored by deserialize or carried over by
     * clone.
     */
    @Override
    public void setSignResult(boolean shouldSignResult) {
        signResultNativeSet(getNativeContext(), shouldSignResult);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setAnonymizeCvv(boolean anonymizeCvv) {
        anonymizeCvvNativeSet(getNativeContext(), anonymizeCvv);
    }

    public boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractInventoryNumber(boolean extractInventoryNumber) {
        extractInventoryNumberNativeSet(getNativeContext(), extractInventoryNumber);
    }

    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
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
     * Kept as a native flag separate from setExtractOwner; the code here does not link the two
     * flags, so each must be set on its own.
     */
    public void setAnonymizeOwner(boolean anonymizeOwner) {
        anonymizeOwnerNativeSet(getNativeContext(), anonymizeOwner);
    }

    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    public void setExtractOwner(boolean extractOwner) {
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    public void setAnonymizeCardNumber(boolean anonymizeCardNumber) {
        anonymizeCardNumberNativeSet(getNativeContext(), anonymizeCardNumber);
    }

    public boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    public void setExtractValidThru(boolean extractValidThru) {
        extractValidThruNativeSet(getNativeContext(), extractValidThru);
    }

    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    /**
     * Returns the native value unchecked; only the setter validates the range.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The check runs before the native set, so if it throws, the native DPI is left unchanged.
        // @IntRange is only a lint hint and does not enforce 100 to 400 at run time; this call is
        // the run-time guard.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    } 

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The native side takes a plain float array, so the factors are flattened with
        // serializeToArray here; the getter rebuilds them with createFromArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    @Nullable
    public CombinedResult getCombinedResult() {
        // Returns the same Result object this recognizer owns, which also implements
        // CombinedResult, so no separate combined object is built.
        return getResult();
    }

    public ElitePaymentCardCombinedRecognizer() {
        // Creates a fresh native recognizer first; the private constructor then wraps that handle
        // together with its result.
        this(nativeConstruct());
    }

    private ElitePaymentCardCombinedRecognizer(long nativeContext) {
        // The Result gets its handle from nativeGetNativeResultContext on this recognizer's handle
        // rather than from its own nativeConstruct. The result therefore shares native storage
        // with the recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer for the given handle; the Java object must not call native
        // methods after this.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Produces the native state as bytes; deserialize writes such bytes back into the existing
        // native object rather than creating a new one.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public ElitePaymentCardCombinedRecognizer clone() {
        // nativeCopy yields a separate native handle, so the clone's options and result are
        // independent of this recognizer's handle from then on.
        return new ElitePaymentCardCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself is a no-op, which avoids handing the same native object to itself
        // as source and target.
        if (this != other) {
            if (other instanceof ElitePaymentCardCombinedRecognizer) {
                // Passes the other recognizer's result handle, not its recognizer handle, so only
                // the scanned result is moved into this one.
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                // Any entity of another type is rejected, because its native result would not
                // match this recognizer's native type.
                throw new IllegalArgumentException("Parameter type has to be ElitePaymentCardCombinedRecognizer");
            }
        }
    }

    private ElitePaymentCardCombinedRecognizer(Parcel parcel, long mNativeContext) {
        // Used only by CREATOR with a just-constructed native handle; the parcel is handed to the
        // superclass constructor along with the wrapped Result.
        super(mNativeContext, new Result(nativeGetNativeResultContext(mNativeContext)), parcel);
    }

    // loads the native library before any native method is used
    static {
        // Java runs this initializer before any static method of the class is first invoked, so
        // every native declaration below is bound only after the library is loaded.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * All native functions are static and take the handle explicitly; a handle of 0 or one already
     * passed to destruct must not be given to them.
     */
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native void signResultNativeSet(long nativeContext, boolean shouldSignResult);
    private static native boolean signResultNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);
    private static native boolean anonymizeCvvNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);
    private static native boolean extractInventoryNumberNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean anonymizeOwner);
    private static native boolean anonymizeOwnerNativeGet(long nativeContext);
    private static native void extractOwnerNativeSet(long nativeContext, boolean extractOwner);
    private static native boolean extractOwnerNativeGet(long nativeContext);
    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean anonymizeCardNumber);
    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);
    private static native void extractValidThruNativeSet(long nativeContext, boolean extractValidThru);
    private static native boolean extractValidThruNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
    public static final Parcelable.Creator<ElitePaymentCardCombinedRecognizer> CREATOR = new Parcelable.Creator<ElitePaymentCardCombinedRecognizer>() {
        @Override
        public ElitePaymentCardCombinedRecognizer createFromParcel(Parcel source) {
            // Each unparcelled recognizer gets its own new native object; nothing from the sending
            // side's handle is reused.
            return new ElitePaymentCardCombinedRecognizer(source, nativeConstruct());
        }

        @Override
        public ElitePaymentCardCombinedRecognizer[] newArray(int size) {
            // Follows the Parcelable contract by returning an array of nulls of the requested
            // size.
            return new ElitePaymentCardCombinedRecognizer[size];
        }
    };
    /**
     * Holds no Java copies of the scanned data; each getter calls into native code on every call,
     * so values change as recognition updates the shared native result.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

        @Override
        public boolean isDocumentDataMatch() {
            // Reports whether the data read from the two card sides agree, as judged by the native
            // side.
            return documentDataMatchNativeGet(getNativeContext());
        }

        @NonNull
        public String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentBackImage() {
            // A native handle of 0 means no back image is present, and it is mapped to null
            // instead of being wrapped.
            long n_fullDocumentBackImage = fullDocumentBackImageNativeGet(getNativeContext());
            if (n_fullDocumentBackImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(n_fullDocumentBackImage, true, this);
            }
            return null;
        }

        @NonNull
        public String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentFrontImage() {
            // Same 0-to-null mapping as the back image; a non-zero handle is wrapped through
            // ImageBuilder with this result passed along.
            long n_fullDocumentFrontImage = fullDocumentFrontImageNativeGet(getNativeContext());
            if (n_fullDocumentFrontImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(n_fullDocumentFrontImage, true, this);
            }
            return null;
        }

        @Override
        public boolean isScanningFirstSideDone() {
            // Tells whether the first card side has finished, which shows that a combined scan is
            // partway through.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @NonNull
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns fixed text, so logging a Result never prints the card number, CVV or owner.
            return "Payment Card Combined Recognizer";
        }
        protected Result(long nativeContext) {
            // Wraps an existing native result handle; it does not allocate one itself.
            super(nativeContext);
        }
        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }
        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }
        @Override
        public Result clone() {
            // Copies the native result, so the clone is detached from any recognizer's handle.
            return new Result(nativeCopy(getNativeContext()));
        }
        @Override
        protected void destruct(long nativeContext) {
            // Frees only the native result for the given handle.
            nativeDestruct(nativeContext);
        }
        /**
         * Result's own native set; nativeConstruct here makes a standalone result with no
         * recognizer.
         */
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native long nativeCopy(long nativeContext);
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native boolean documentDataMatchNativeGet(long nativeContext);
        private static native String ownerNativeGet(long nativeContext);
        private static native DateResult validThruNativeGet(long nativeContext);
        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);
        private static native String cvvNativeGet(long nativeContext);
        private static native long digitalSignatureVersionNativeGet(long nativeContext);
        private static native byte[] digitalSignatureNativeGet(long nativeContext);
        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);
        private static native long fullDocumentBackImageNativeGet(long nativeContext);
        private static native String inventoryNumberNativeGet(long nativeContext);
        private static native long fullDocumentFrontImageNativeGet(long nativeContext);
        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);
        private static native String cardNumberNativeGet(long nativeContext);
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // Unlike a recognizer's result, an unparcelled Result owns a standalone native
                // object, and readFromParcel fills it afterwards.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // As with the recognizer's CREATOR, returns an array of nulls of the given size.
                return new Result[size];
            }
        };
    }
}
