/*
 * Wraps a native recognizer for the back side of a United Arab Emirates ID and exposes its
 * settings and results to Java. Every option getter and setter here hands the handle from
 * getNativeContext to a static native function, so the settings live in the native context and not
 * in Java fields. The constructors create or copy a native context and pair it with a Result built
 * over the result context derived from that handle. The Result reads the full-document image, its
 * encoded bytes and the MRZ result from native code on demand. Parcel, clone and serialize paths
 * all go through the same native handle pairing.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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
 * Recognizer for the back side of United Arab Emirates IDs.
 */
public final class UnitedArabEmiratesIdBackRecognizer extends Recognizer<UnitedArabEmiratesIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {


    /**
     * Creates a fresh native recognizer with nativeConstruct and hands it to the private
     * constructor, which attaches the matching Result.
     */
    public UnitedArabEmiratesIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Shared by the public constructor and clone: the Result wraps the context that
     * nativeGetNativeResultContext derives from this recognizer's handle, not a separately
     * constructed one.
     */
    private UnitedArabEmiratesIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }


    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    /**
     * Native side of consumeResultFrom: receives this recognizer's context and the other
     * recognizer's result context.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeClass);

    @Override
    public void setDetectGlare(boolean detect) {
        // Forwards straight to native code with the current handle; no Java copy of the flag is
        // kept, so shouldDetectGlare reads the value back from the native context.
        detectGlareNativeSet(getNativeContext(), detect);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Turning this off is expected to leave getFullDocumentImage with a 0 handle, and so null.
        // That depends on the native side, which the Result getter reflects.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeHandle, boolean doEncodeThis);


    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeHandle);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The value goes through DpiOptionsUtils.checkDpiRange before the native setter is called.
        // The annotation gives 100 to 400 as the range, so 300 lies inside it and 50 does not.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeHandle);

    private static native void fullDocumentImageDpiNativeSet(long nativeHandle, int dpi);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors cross the native boundary as the float array from serializeToArray. The
        // getter rebuilds them with ImageExtensionFactors.createFromArray, so both conversions
        // must agree on the array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer for the handle the base class passes in.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Settings travel as an opaque byte array. deserialize writes such an array back into the
        // existing native context instead of creating a new one.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public UnitedArabEmiratesIdBackRecognizer clone() {
        // The copy is made natively; the new Java object wraps the copied context and gets its own
        // Result through the private constructor.
        return new UnitedArabEmiratesIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Consuming from itself does nothing. Any other type is rejected with
        // IllegalArgumentException before a native call, so only a result context of this
        // recognizer type reaches nativeConsumeResult.
        if (this == recognizer) {
            return;
        } else if (!(recognizer instanceof UnitedArabEmiratesIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdBackRecognizer");
        }
        // Passes the other recognizer's result handle, not its recognizer handle.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdBackRecognizer>() {
        @Override
        public UnitedArabEmiratesIdBackRecognizer createFromParcel(Parcel parcel) {
            // Restoring from a Parcel first creates a new native context, then gives the parcel to
            // the base constructor together with that context.
            return new UnitedArabEmiratesIdBackRecognizer(parcel, UnitedArabEmiratesIdBackRecognizer.nativeConstruct());
        }

        @Override
        public UnitedArabEmiratesIdBackRecognizer[] newArray(int i) {
            return new UnitedArabEmiratesIdBackRecognizer[i];
        }
    };



    /**
     * Parcel counterpart of the private constructor: same Result wiring, with the parcel passed on
     * to the base class.
     */
    private UnitedArabEmiratesIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }



    /**
     * Class encapsulating result for {@link UnitedArabEmiratesIdBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A native handle of 0 means no full-document image is available, so null is returned.
            // Otherwise an Image is built around the handle, with this Result passed as the third
            // argument.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Get processed MRZ result. See {@link MrzResult}
         *
         * @return result of MRZ processing, <code>null</code> if not available.
         */
        @Nullable
        public MrzResult getMrzResult() {
            // Same convention as the image getter: 0 yields null, and a nonzero handle is wrapped
            // in a new MrzResult that also receives this Result.
            long nativeMrzResult = mrzResultNativeGet(getNativeContext());
            if (nativeMrzResult != 0) {
                return new MrzResult(nativeMrzResult, this);
            } else {
                return null;
            }
        }

        private static native long mrzResultNativeGet(long nativeClass);

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returned directly from native code. It is annotated non-null, unlike the nullable
            // image getter.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeHandle);

        @Override
        public String toString() {
            // A fixed label for the result type; it contains none of the recognized data.
            return "United Arab Emirates ID back side";
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Result state is serialized through its own native pair, separate from the
            // recognizer's nativeSerialize.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        private static native byte[] nativeSerialize(long nativeClass);

        private static native void nativeDeserialize(long nativeClass, byte[] data);

        /**
         * Wraps an existing native result context, either one derived from a recognizer or a
         * standalone one from nativeConstruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeCopy(long nativeContext);

        @Override
        public Result clone() {
            // Copies the native result and wraps the copy in a new Result.
            return new Result(nativeCopy(getNativeContext()));
        }
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // Unlike the recognizer's creator, a parceled Result gets its own native context
                // from Result.nativeConstruct and is then filled by readFromParcel.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };
    }

    static {
        // Runs at class initialization, before any constructor or static native call, so the
        // native library is loaded before any native method declared here is used.
        NativeLibraryLoader.loadNativeLibrary();
    }
}
