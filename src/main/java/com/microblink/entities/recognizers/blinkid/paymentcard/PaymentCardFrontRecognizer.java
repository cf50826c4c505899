/*
 * Wraps a payment-card front-side recognizer whose options and results live in native memory,
 * reached through the long handle from getNativeContext(). Each option setter and getter calls a
 * static native method with that handle, so the Java object keeps no copy of any option. The
 * nested Result is built over the result context that the constructor gets from the recognizer's
 * handle, and it reads the card number, owner, valid-thru date and full-document images straight
 * from native memory on every call. Parcelling, cloning and consumeResultFrom all act through
 * native construct, copy or consume calls rather than through Java fields.
 */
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
import com.microblink.results.date.DateResult;

public final class PaymentCardFrontRecognizer extends Recognizer<PaymentCardFrontRecognizer.Result>
        implements FullDocumentImageOptions, FullDocumentImageDpiOptions,
                    EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions,
                    GlareDetectorOptions {

    static {
        // Runs once, when the class is initialised, and before any constructor or static native
        // method of this class can run, so the native code is loaded before first use.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final class Result extends Recognizer.Result
            implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * A fresh native result is built first, so the new Result already has a handle when
         * readFromParcel fills in its state from the parcel.
         */
        public static final Parcelable.Creator<PaymentCardFrontRecognizer.Result> CREATOR = new Parcelable.Creator<PaymentCardFrontRecognizer.Result>() {
            @Override
            public PaymentCardFrontRecognizer.Result createFromParcel(Parcel source) {
                PaymentCardFrontRecognizer.Result result = new PaymentCardFrontRecognizer.Result(PaymentCardFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public PaymentCardFrontRecognizer.Result[] newArray(int size) {
                return new PaymentCardFrontRecognizer.Result[size];
            }
        };

        /**
         * The handle comes from the caller, either the recognizer's result context or a new
         * construct or copy call; destruct later hands it to nativeDestruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Each of these getters reads the native result at call time and caches nothing, so it
         * shows whatever the latest recognition left in native memory.
         */
        @NonNull
        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A native image handle of 0 means there is no image, and the method returns null in
            // that case; any other handle is wrapped by ImageBuilder, which is also given this
            // Result.
            long imgNativeContext = fullDocumentImageNativeGet(getNativeContext());
            return imgNativeContext != 0 ? ImageBuilder.buildImageFromNativeContext(imgNativeContext, true, this) : null;
        }

        @Override
        public String toString() {
            return "Payment Card Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] array) {
            nativeDeserialize(getNativeContext(), array);
        }

        /**
         * The clone wraps the handle returned by nativeCopy for this result's handle, not the
         * handle of this object itself.
         */
        @Override
        public PaymentCardFrontRecognizer.Result clone() {
            return new PaymentCardFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] array);
        private static native long nativeCopy(long nativeContext);
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);

        // native methods that return fields

        private static native String cardNumberNativeGet(long nativeContext);

        private static native String ownerNativeGet(long nativeContext);

        private static native DateResult validThruNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);
    }

    /**
     * Builds a fresh native recognizer, then hands the parcel to the Parcel constructor, which
     * passes it on to the superclass together with the new handle.
     */
    public static final Parcelable.Creator<PaymentCardFrontRecognizer> CREATOR = new Parcelable.Creator<PaymentCardFrontRecognizer>() {
        @Override
        public PaymentCardFrontRecognizer createFromParcel(Parcel source) {
            return new PaymentCardFrontRecognizer(source, PaymentCardFrontRecognizer.nativeConstruct());
        }

        @Override
        public PaymentCardFrontRecognizer[] newArray(int size) {
            return new PaymentCardFrontRecognizer[size];
        }
    };

    /**
     * Option setters from here down write straight into native settings through the recognizer's
     * handle, and the matching getters read the value back from native memory.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean newValue);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean newValue);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean newValue);

    /**
     * Anonymising the owner and extracting the owner are separate native flags, each with its own
     * setter and getter; the code here doesn't tie one to the other.
     */
    public void setAnonymizeOwner(boolean anonymizeOwner) {
        anonymizeOwnerNativeSet(getNativeContext(), anonymizeOwner);
    }

    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    private static native boolean anonymizeOwnerNativeGet(long nativeContext);

    private static native void anonymizeOwnerNativeSet(long nativeContext, boolean newValue);

    public void setExtractOwner(boolean extractOwner) {
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    private static native boolean extractOwnerNativeGet(long nativeContext);

    private static native void extractOwnerNativeSet(long nativeContext, boolean newValue);

    public void setAnonymizeCardNumber(boolean anonymizeCardNumber) {
        anonymizeCardNumberNativeSet(getNativeContext(), anonymizeCardNumber);
    }

    public boolean isAnonymizeCardNumber() {
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    private static native boolean anonymizeCardNumberNativeGet(long nativeContext);

    private static native void anonymizeCardNumberNativeSet(long nativeContext, boolean newValue);

    public void setExtractValidThru(boolean extractValidThru) {
        extractValidThruNativeSet(getNativeContext(), extractValidThru);
    }

    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    private static native boolean extractValidThruNativeGet(long nativeContext);

    private static native void extractValidThruNativeSet(long nativeContext, boolean newValue);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors cross the native boundary as a float array produced by serializeToArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is rebuilt from the native float array on each call, so
        // changing the returned object doesn't change the recognizer until it is passed back to
        // the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] values);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int newValue);

    /**
     * Builds the native recognizer first, and the private constructor then derives the result
     * handle from it.
     */
    public PaymentCardFrontRecognizer() {
        this(nativeConstruct());
    }

    private PaymentCardFrontRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to this recognizer's native handle, so
        // it reads what this recognizer recognises.
        super(nativeContext, new PaymentCardFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private PaymentCardFrontRecognizer(Parcel source, long nativeContext) {
        // Same as the handle-only constructor, except that the parcel goes to the superclass
        // constructor as well.
        super(nativeContext, new PaymentCardFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), source);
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
    protected void deserialize(@NonNull byte[] serializedObject) {
        nativeDeserialize(getNativeContext(), serializedObject);
    }

    @Override
    public PaymentCardFrontRecognizer clone() {
        // The new recognizer is built over the handle from nativeCopy, and its Result is derived
        // from that new handle by the private constructor.
        return new PaymentCardFrontRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Passing this same object does nothing; an object of any other class throws
     * IllegalArgumentException. Otherwise the other recognizer's result handle is given to native
     * code along with this recognizer's handle.
     */
    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        if (this != other) {
            if (other instanceof PaymentCardFrontRecognizer) {
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be PaymentCardFrontRecognizer");
            }
        }
    }

    /**
     * These native methods work on the recognizer handle, while the Result's methods of the same
     * names work on result handles; the two sets are separate.
     */
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
}
