/*
 * Wraps a native recognizer for the back side of Belgian ID cards as a parcelable Recognizer whose
 * options and results live in native memory reached through long handles. The static block loads
 * the native library before CREATOR is built or any native method runs. Each public option getter
 * or setter passes getNativeContext() to a static native method, and the class keeps no option
 * values in Java fields. Each recognizer constructor wraps the native result handle of its
 * recognizer in a Result, whose getters turn nonzero handles into Image or MrzResult objects and
 * zero handles into null.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
 * Recognizer used for scanning back side of Belgium ID cards.
 */
@SuppressWarnings("SingleStatementInBlock")
public final class BelgiumIdBackRecognizer extends Recognizer<BelgiumIdBackRecognizer.Result> implements GlareDetectorOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    public static final Parcelable.Creator<BelgiumIdBackRecognizer> CREATOR;

    static {
        // Runs once during class initialisation, before CREATOR is assigned, so parcel restoring
        // and the public constructor can both call native methods.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<BelgiumIdBackRecognizer>() {
            @Override
            public BelgiumIdBackRecognizer createFromParcel(Parcel source) {
                // Allocates a fresh native recognizer first, then gives the parcel and that new
                // handle to the private constructor, which passes both on to the Recognizer
                // superclass.
                return new BelgiumIdBackRecognizer(source, nativeConstruct());
            }

            @Override
            public BelgiumIdBackRecognizer[] newArray(int i) {
                return new BelgiumIdBackRecognizer[i];
            }
        };
    }

    /**
     * Creates and returns a new instance of this Recognizer.
     */
    public BelgiumIdBackRecognizer() {
        // Allocates a native recognizer and delegates to the private constructor, which also wraps
        // that recognizer's native result in a Result.
        this(nativeConstruct());
    }

    /**
     * Result object that contains data read by {@link BelgiumIdBackRecognizer}.
     */
    @SuppressWarnings({"DanglingJavadoc", "WeakerAccess"})
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        // Lets a Result be restored from a Parcel on its own, apart from its recognizer.
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public BelgiumIdBackRecognizer.Result createFromParcel(Parcel source) {
                // The native result must exist before readFromParcel runs, because that call fills
                // in the object created here; the order of these two lines matters.
                BelgiumIdBackRecognizer.Result result = new BelgiumIdBackRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public BelgiumIdBackRecognizer.Result[] newArray(int i) {
                return new BelgiumIdBackRecognizer.Result[i];
            }
        };

        // Both handle getters return zero when nothing is present; the public getters below map
        // zero to null.
        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        // Returns the encoded image bytes directly rather than a handle, so no zero check is
        // applied to it.
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        // Takes an existing native result handle; the parcel creator, clone and the recognizer
        // constructors all pass a handle they obtained from native code.
        protected Result(long context) {
            super(context);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Returns the full document image, or null if there is none.
         * @return full document image or null.
         * @see FullDocumentImageOptions
         * @see Image
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero handle becomes null; any other value is wrapped by ImageBuilder, which
            // receives this Result as its third argument.
            long nativeFullDocumentImageObject = fullDocumentImageNativeGet(getNativeContext());
            if (nativeFullDocumentImageObject != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeFullDocumentImageObject, true, this);
            } else {
                return null;
            }
        }

        /**
         * Result data for the MRZ recognition.
         * @return result data for the MRZ recognition
         */
        @Nullable
        public MrzResult getMrzResult() {
            // Same zero check as the image getter: no MRZ handle gives null, and a nonzero one is
            // wrapped together with this Result.
            long nativePtr = mrzResultNativeGet(getNativeContext());
            if (nativePtr != 0) {
                return new MrzResult(nativePtr, this);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Declared @NonNull, so callers use the returned array without a null check.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Fixed label that ignores the scanned data; the template's Result returns the same
            // text.
            return "Belgium Id Back Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Serialisation is done entirely by native code on the current handle; the Java object
            // adds nothing to the bytes.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Writes the bytes into the existing native result rather than allocating a new one.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public BelgiumIdBackRecognizer.Result clone() {
            // Wraps whatever handle nativeCopy returns in a new Result, so the clone does not
            // share this object's handle.
            return new BelgiumIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the handle passed in rather than getNativeContext(), because the superclass
            // chooses which context to release.
            nativeDestruct(nativeContext);
        }
    }

    private BelgiumIdBackRecognizer(long nativeContext) {
        // Gets the result handle from the new recognizer handle, so Result getters read what
        // recognition stored in this recognizer.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private BelgiumIdBackRecognizer(Parcel p, long nativeContext) {
        // Same wiring as the plain constructor, with the parcel also passed to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), p);
    }

    //region Native methods
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the recognizer's own handle and the other recognizer's result handle, not two
     * recognizer handles.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Releases only the recognizer handle; the Result releases its own through its own
        // destruct method.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] stream) {
        // Fills the existing native recognizer instead of creating a new one.
        nativeDeserialize(getNativeContext(), stream);
    }

    @Override
    public BelgiumIdBackRecognizer clone() {
        // The private constructor builds a fresh Result for the copied handle, so the clone gets
        // its own result wrapper.
        return new BelgiumIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizerToGetResultFrom) {
        // Consuming from itself is a no-op, which avoids passing the same native context as both
        // source and target.
        if (this != recognizerToGetResultFrom) {
            // A null argument also fails this instanceof test, so null raises
            // IllegalArgumentException rather than a NullPointerException.
            if (!(recognizerToGetResultFrom instanceof BelgiumIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be BelgiumIdBackRecognizer");
            }
            // Only the source's result handle crosses into native code, where it is merged into
            // this recognizer.
            nativeConsumeResult(getNativeContext(), recognizerToGetResultFrom.getResult().getNativeContext());
        }
    }

    //region DetectGlare
    private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // The flag is stored only in native code; shouldDetectGlare reads it back from there.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }
    //endregion

    //region ReturnFullDocumentImage
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Turns on full document image output; when no image is produced, the Result getter still
        // returns null for a zero handle.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }
    //endregion

    //region EncodeFullDocumentImages
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        // Controls the encoded form read back by Result.getEncodedFullDocumentImage.
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }
    //endregion

    //region FullDocumentImageDpi
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFullDocumentImageDpi() {
        // Reads the current value from native code on each call; nothing is cached.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Validation runs before the native setter, so a value outside the annotated range of 100
        // to 400, such as 50, goes through the check before anything is written.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }
    //endregion

    //region FullDocumentImageExtensionFactors
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // Native code receives the factors as a float array made by serializeToArray; the getter
        // reverses this with createFromArray.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native array is turned back into an ImageExtensionFactors object, so what the setter
        // wrote comes back in the same form.
        float[] factorArray = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factorArray);
    }
    //endregion
    //endregion

}
