/*
 * Exposes a recognizer for the back side of a Colombian ID card. Its settings and results live in
 * native code, reached through a long handle that each Java object holds. Every option setter and
 * getter forwards straight to a static native function with that handle, so the Java side keeps no
 * copy of any value. Construction, cloning and parcel restore each get a native context first and
 * then wrap it, pairing the recognizer with a nested Result built from the matching native result
 * context.
 */
package com.microblink.entities.recognizers.blinkid.colombia;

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

public final class ColombiaIdBackRecognizer extends Recognizer<ColombiaIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Assigned in the static block only after the native library is loaded, because creating an
     * instance from a parcel calls nativeConstruct.
     */
    public static final Parcelable.Creator<ColombiaIdBackRecognizer> CREATOR;
    /**
     * Each native accessor below takes the handle of one native recognizer, so a setting changes
     * only the instance whose getNativeContext() is passed in.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void scanUncertainNativeSet(long nativeContext, boolean value);

    private static native boolean scanUncertainNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void nullQuietZoneAllowedNativeSet(long nativeContext, boolean value);

    private static native boolean nullQuietZoneAllowedNativeGet(long nativeContext);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Allocates a new native recognizer and hands its handle to the private constructor.
     */
    public ColombiaIdBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result is built from the result context derived from this same handle, which ties the
     * recognizer to the native result it fills.
     */
    private ColombiaIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used only by CREATOR: the native context is created empty, and the superclass gets the
     * parcel so it can restore state into that context.
     */
    private ColombiaIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Returns the handle of a new native copy, which clone() wraps in a separate recognizer with
     * its own Result.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the receiving recognizer's handle and the other recognizer's result handle, not the
     * other recognizer's own handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    /**
     * This option belongs to this class itself, since none of the implemented option interfaces
     * declares it.
     */
    public void setScanUncertain(boolean scanUncertain) {
        scanUncertainNativeSet(this.getNativeContext(), scanUncertain);
    }

    public boolean isScanUncertain() {
        return scanUncertainNativeGet(this.getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    /**
     * Like scanUncertain, this is a class-specific flag stored only in the native object.
     */
    public void setNullQuietZoneAllowed(boolean nullQuietZoneAllowed) {
        nullQuietZoneAllowedNativeSet(this.getNativeContext(), nullQuietZoneAllowed);
    }

    public boolean isNullQuietZoneAllowed() {
        return nullQuietZoneAllowedNativeGet(this.getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        // The value is checked here before it is written to native code, so the native setter only
        // sees values that pass this check.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened to a float array, the only form the native setter accepts.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt on each call from the float array the native side returns, the reverse of
        // serializeToArray in the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Receives the handle to free, so the native recognizer is released through its own
        // destructor.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // The annotation allows a null result, so callers of serialize must handle that case.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public ColombiaIdBackRecognizer clone() {
        // The copy owns a separate native context, so changing its settings leaves this instance
        // unchanged.
        return new ColombiaIdBackRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself is a no-op, because the result already belongs to this recognizer.
        if(this != entity) {
            // Only another recognizer of this exact class can be a source. Any other entity type
            // is rejected with an IllegalArgumentException.
            if(!(entity instanceof ColombiaIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be ColombiaIdBackRecognizer");
            } else {
                nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            }
        }
    }

    static {
        // make sure the native library is available before any native call
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer>() {
            @Override
            public ColombiaIdBackRecognizer createFromParcel(Parcel parcel) {
                // A fresh native context is built before the superclass constructor reads the
                // parcel into it.
                return new ColombiaIdBackRecognizer(parcel, ColombiaIdBackRecognizer.nativeConstruct());
            }

            @Override
            public ColombiaIdBackRecognizer[] newArray(int size) {
                return new ColombiaIdBackRecognizer[size];
            }
        };
    }

    /**
     * Holds the fields extracted from one document. Each getter reads native memory on every call
     * instead of caching a value.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native result must exist before readFromParcel, since restoring writes into
                // that context.
                Result result = new Result(ColombiaIdBackRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
        /**
         * Each native getter takes the result handle. The Java getters below are thin wrappers
         * that add nullability annotations.
         */
        private static native String firstNameNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String bloodGroupNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] fingerprintNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult birthDateNativeGet(long nativeContext);

        /**
         * Protected so that results are made only by the recognizer constructors, CREATOR and
         * clone, each of which supplies a native handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getLastName() {
            return lastNameNativeGet(this.getNativeContext());
        }

        /**
         * Still readable, but marked deprecated, so new code should not rely on it.
         */
        @Deprecated
        @NonNull
        public String getBloodGroup() {
            return bloodGroupNativeGet(this.getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageContext;
            // A zero handle means the native side holds no image, so null is returned. Otherwise
            // an Image is built around that handle, with this result passed along with it.
            return (imageContext = fullDocumentImageNativeGet(this.getNativeContext())) != 0L?ImageBuilder.buildImageFromNativeContext(imageContext, true, this):null;
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(this.getNativeContext());
        }

        @NonNull
        public byte[] getFingerprint() {
            // Returns raw bytes from native code. The annotation promises non-null, but the array
            // may be empty.
            return fingerprintNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Annotated non-null like the other getters, so callers should check length rather
            // than null when no encoded image was produced.
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public DateResult getBirthDate() {
            // The date comes back as a DateResult object built by native code, not as a plain
            // string.
            return birthDateNativeGet(this.getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label and leaves out all field values, so logging a result shows
            // none of its extracted data.
            return "Colombian ID back side";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The copy gets its own native result context, so it stays separate from the
            // original's result.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the native result behind the given handle.
            nativeDestruct(nativeContext);
        }
    }
}
