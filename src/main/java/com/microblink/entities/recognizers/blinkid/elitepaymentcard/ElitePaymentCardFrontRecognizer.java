/*
 * Wraps a native recognizer, addressed by a long context, for the front side of a payment card.
 * Every option setter and getter forwards that context to a static native method, so no option is
 * stored in a Java field. The nested Result wraps a second native context that the private
 * constructor derives from the recognizer's context. Cloning, serialization and parcelling each go
 * through native construct, copy or serialize calls. The static initializer loads the native
 * library when the class is initialized, before any native method can run.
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

/**
 * Recognizer used for processing image of the front side of one card. Result of the
 * recognition is {@link ElitePaymentCardFrontRecognizer.Result} object which can be obtained by
 * first invoking <code>getResult()</code> on this recognizer object. For documentation
 * on recognition result, see {@link ElitePaymentCardFrontRecognizer.Result}.
 */
public final class ElitePaymentCardFrontRecognizer extends Recognizer<ElitePaymentCardFrontRecognizer.Result>
        implements  FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {


    /**
     * Result of {@link ElitePaymentCardFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result
        implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * Returns the owner of the card.
         */
        @NonNull
        public String getOwner() {
            // The owner is read from the native result on each call; nothing is cached on the Java
            // side.
            return ownerNativeGet(getNativeContext());
        }

        private static native java.lang.String ownerNativeGet(long nativeContext);

        /**
         * Gets image of full document as <code>Image</code> object
         * @return image of full document, or null if not performed
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageContext;
            // A zero context means the native result holds no full document image, so the method
            // returns null rather than building an empty Image.
            if((imageContext = fullDocumentImageNativeGet(getNativeContext())) != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the encoded full document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come straight from native code on each call; this getter is annotated
            // non-null.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            // A fixed label that does not depend on what was recognized.
            return "Elite Payment Card Front Recognizer";
        }

        /**
         * Wraps an existing native result context, such as the one the recognizer's private
         * constructor obtains from nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Native code turns the result state into bytes; deserialize feeds bytes of this form
            // back into the same context.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] state) {
            nativeDeserialize(getNativeContext(), state);
        }

        @Override
        public Result clone() {
            // Wraps the context returned by nativeCopy in a new Result instead of sharing this
            // result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the context passed in rather than reading getNativeContext.
            nativeDestruct(nativeContext);
        }

        private native static byte[] nativeSerialize(long nativeContext);
        private native static void nativeDeserialize(long nativeContext, byte[] state);
        private native static long nativeCopy(long nativeContext);
        private native static long nativeConstruct();
        private native static void nativeDestruct(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR
                = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // A fresh native result is built first, so readFromParcel has a context to restore
                // the parcelled state into.
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // The glare flag lives in the native settings; shouldDetectGlare reads the same value
        // back.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private native static void detectGlareNativeSet(long nativeContext, boolean glareDetectionEnabled);
    private native static boolean detectGlareNativeGet(long nativeContext);

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Stored natively; when it is off, getFullDocumentImage finds a zero context and returns
        // null.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    private native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public final void setEncodeFullDocumentImage(boolean returnFullDocumentImage) {
        // Sets the encode flag on the native context, even though the parameter shares its name
        // with the return-image option.
        encodeFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    private native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public void setAnonymizeOwner(boolean anonymizeOwner) {
        // The anonymize flag is kept only in native settings and is read back by isAnonymizeOwner.
        anonymizeOwnerNativeSet(getNativeContext(), anonymizeOwner);
    }

    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    private native static void anonymizeOwnerNativeSet(long nativeContext, boolean anonymizeOwner);
    private native static boolean anonymizeOwnerNativeGet(long nativeContext);

    public void setExtractOwner(boolean extractOwner) {
        // The extract flag is kept only in native settings and is read back by shouldExtractOwner.
        extractOwnerNativeSet(getNativeContext(), extractOwner);
    }

    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    private native static void extractOwnerNativeSet(long nativeContext, boolean extractOwner);
    private native static boolean extractOwnerNativeGet(long nativeContext);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The value is checked by DpiOptionsUtils before it is forwarded. The annotated range is
        // 100 to 400, so 300, for example, lies inside it.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private native static int fullDocumentImageDpiNativeGet(long nativeContext);
    private native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors cross the native boundary as a float array from serializeToArray; the getter
        // rebuilds them with createFromArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors object is created from the native array on every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    public ElitePaymentCardFrontRecognizer() {
        // Allocates a new native recognizer and hands its context to the private constructor,
        // which also builds the Result.
        this(nativeConstruct());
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
    protected void deserialize(@NonNull byte[] state) {
        nativeDeserialize(getNativeContext(), state);
    }

    @Override
    public ElitePaymentCardFrontRecognizer clone() {
        // The copied context goes through the private constructor, so the clone also gets a Result
        // derived from the copy.
        return new ElitePaymentCardFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself does nothing. Any other entity type is rejected with
        // IllegalArgumentException.
        if (this != other) {
            if (other instanceof ElitePaymentCardFrontRecognizer) {
                // The source's result context is passed, not its recognizer context.
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be ElitePaymentCardFrontRecognizer");
            }
        }
    }

    private ElitePaymentCardFrontRecognizer(long nativeContext) {
        // The Result context is derived from the recognizer's native context, so the Result reads
        // native data held by this recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private native static long nativeConstruct();
    private native static void nativeDestruct(long nativeContext);
    private native static byte [] nativeSerialize(long nativeContext);
    private native static void nativeDeserialize(long nativeContext, byte[] state);
    private native static long nativeCopy(long nativeContext);
    private native static void nativeConsumeResult(long nativeContext, long sourceContext);

    private ElitePaymentCardFrontRecognizer(Parcel in, long nativeContext) {
        // The native object already exists when the parcel is handed to the base constructor.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<ElitePaymentCardFrontRecognizer> CREATOR
            = new Parcelable.Creator<ElitePaymentCardFrontRecognizer>() {
        public ElitePaymentCardFrontRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is constructed first, so the parcel is restored into a valid
            // context.
            return new ElitePaymentCardFrontRecognizer(in, nativeConstruct());
        }

        public ElitePaymentCardFrontRecognizer[] newArray(int size) {
            return new ElitePaymentCardFrontRecognizer[size];
        }
    };

    static {
        // Runs once at class initialization, before any of the native methods above can be called.
        NativeLibraryLoader.ensureLoaded();
    }
}
