/*
 * Wraps a native recognizer whose settings and result live in native memory behind a long context
 * handle, with every Java method forwarding to a matching static native function. The recognizer
 * exposes options for glare detection, returning and encoding the full document image, image DPI
 * and image extension factors. Its nested Result reads a date-of-issue field, its not-specified
 * flag and the full document image, plain or encoded. Parcelable creators and clone build fresh or
 * copied native contexts. Results move between instances only through consumeResultFrom.
 */
package com.microblink.entities.recognizers.blinkid.germany;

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

public final class GermanyDlBackRecognizer extends Recognizer<GermanyDlBackRecognizer.Result>
        implements GlareDetectorOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    static {
        // Runs once when the class loads, before any native method can be called; without it the
        // first native call would fail with an UnsatisfiedLinkError.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Every native function takes the context handle as its first argument instead of holding
     * state in Java fields.
     */
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] bytes);
    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long consumeFromNativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnImage);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean returnImage);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public GermanyDlBackRecognizer() {
        // Allocates a new native recognizer, then hands its handle to the private constructor,
        // which binds the result wrapper to it.
        this(nativeConstruct());
    }

    private GermanyDlBackRecognizer(long nativeContext) {
        // The Result wraps the native result context obtained from this recognizer's context, so
        // reading the result reflects whatever the native recognizer last produced.
        super(nativeContext,
                new GermanyDlBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private GermanyDlBackRecognizer(Parcel in, long nativeContext) {
        // Used only by the Parcelable creator: a fresh native context is made first and the parcel
        // is passed on to the superclass constructor along with it.
        super(nativeContext,
                new GermanyDlBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // No setting is cached in Java; each setter writes to native state and each getter reads
        // it back, so the two always agree.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFaceImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The value is checked by DpiOptionsUtils before it reaches native code; the annotation
        // marks 100 to 400 as the intended range.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // Factors are flattened to a float array for the native call; the getter rebuilds them
        // with createFromArray from the array the native side returns.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer for the handle passed in, rather than for whatever
        // getNativeContext currently returns.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Settings are exported as native-produced bytes; deserialize feeds such bytes back into
        // the current native context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public GermanyDlBackRecognizer clone() {
        // nativeCopy duplicates the native state into a new context, so the clone gets its own
        // settings and its own Result wrapper instead of sharing the original's.
        return new GermanyDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself is a no-op; any other entity must be the same recognizer type, or
        // an IllegalArgumentException is thrown before native code is reached.
        if (this != entity) {
            if (!(entity instanceof GermanyDlBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be GermanyDlBackRecognizer");
            }
            // The native side takes over the result held in the other entity's result context.
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    /**
     * Holds no Java copies of its values; each getter queries the native result context on every
     * call.
     */
    public static final class Result extends Recognizer.Result
            implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] bytes);
        private static native long nativeCopy(long nativeContext);

        private static native DateResult dateOfIssueB10NativeGet(long nativeContext);
        private static native long fullDocumentImageNativeGet(long nativeContext);
        private static native boolean dateOfIssueB10NotSpecifiedNativeGet(long nativeContext);
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public DateResult getDateOfIssueB10() {
            // Marked non-null, so callers need no null check for the date object itself.
            return dateOfIssueB10NativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero context means the native side holds no image, for example when image return
            // was not enabled, and null is returned.
            long imageContext =
                    fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // The image is built from the native context, with this result passed in alongside
                // it.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        public boolean isDateOfIssueB10NotSpecified() {
            // Read from native state separately from the date getter, so callers can check this
            // flag and the date on their own.
            return dateOfIssueB10NotSpecifiedNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Marked non-null, unlike getFullDocumentImage, which can return null.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "Germany Dl Back Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // Copies the native result into a new context, so the copy is separate from the
            // original.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native result is allocated first, so the object already has a context
                // before its state is read from the parcel.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an empty array of the requested size, as Parcelable.Creator requires.
                return new Result[size];
            }
        };
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GermanyDlBackRecognizer> CREATOR = new Parcelable.Creator<GermanyDlBackRecognizer>() {
        @Override
        public GermanyDlBackRecognizer createFromParcel(Parcel in) {
            // The native recognizer must exist before the parcel-reading constructor runs, since
            // that constructor needs the handle to bind its Result.
            long nativeContext = nativeConstruct();
            return new GermanyDlBackRecognizer(in, nativeContext);
        }

        @Override
        public GermanyDlBackRecognizer[] newArray(int size) {
            return new GermanyDlBackRecognizer[size];
        }
    };
}
