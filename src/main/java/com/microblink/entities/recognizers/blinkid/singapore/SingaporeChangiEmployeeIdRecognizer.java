/*
 * Wraps a native document recognizer, held as a long handle, in a Java object whose settings and
 * results live entirely on the native side. Each option getter and setter passes the handle to a
 * matching static native function, and the nested Result does the same with the result handle
 * taken from the recognizer's handle. Images come back either as native image handles turned into
 * Image objects or as encoded byte arrays. Parcel support rebuilds both objects by first
 * allocating an empty native object and then filling it. The static initializer loads the native
 * library before the Parcelable creator is built.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Holds no Java fields of its own, so every option from the implemented interfaces is read from
 * and written to the native object behind getNativeContext on each call.
 */
public final class SingaporeChangiEmployeeIdRecognizer extends Recognizer<SingaporeChangiEmployeeIdRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Each getter asks native code for the current value on every call, so values reflect the
     * native result at that moment and nothing is cached in Java.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * The handle passed in becomes the context that every getter below reads through
         * getNativeContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String companyNameNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @NonNull
        public DateResult getDateOfExpiry() {
            // Annotated non-null, so callers get a DateResult object even when no date was read
            // rather than a null.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero handle from native code means there is no full document image, and the method
            // returns null in that case instead of building an Image.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // This result is passed to the builder together with the image handle, and the
                // flag value true is passed as it stands.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getCompanyName() {
            return companyNameNativeGet(getNativeContext());
        }

        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the encoded bytes directly from native code, unlike getFullDocumentImage,
            // which goes through ImageBuilder.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // Same zero-handle rule as the full document image: zero yields null, any other value
            // is wrapped by ImageBuilder.
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public String toString() {
            // Returns a fixed label and none of the read field values, so logging a result does
            // not print the scanned data.
            return "Singapore Changi Employee Id Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * nativeCopy makes a separate native result and the clone wraps that new handle, so the
         * clone and this object do not share native state.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Receives the handle as a parameter instead of calling getNativeContext.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // An empty native result is allocated first because readFromParcel needs a live
                // handle to deserialize into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Creates an array of the requested length with every element null, as
                // Parcelable.Creator expects.
                return new Result[size];
            }
        };
    }

    /**
     * Each option below has a set/get pair of native functions that take the recognizer handle as
     * their first argument.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);
    private static native boolean returnFaceImageNativeGet(long nativeContext);
    private static native void detectGlareNativeSet(long nativeContext, boolean value);
    private static native boolean detectGlareNativeGet(long nativeContext);
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);
    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);
    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);
    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    private static native void extractCompanyNameNativeSet(long nativeContext, boolean value);
    private static native boolean extractCompanyNameNativeGet(long nativeContext);
    private static native void extractNameNativeSet(long nativeContext, boolean value);
    private static native boolean extractNameNativeGet(long nativeContext);
    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int value);
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    /**
     * Allocates a new native recognizer and hands the handle to the private constructor.
     */
    public SingaporeChangiEmployeeIdRecognizer() {
        this(nativeConstruct());
    }

    private SingaporeChangiEmployeeIdRecognizer(long nativeContext) {
        // The Result's handle is derived from the recognizer's own handle, so the result is bound
        // to this recognizer's native object rather than allocated separately.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeChangiEmployeeIdRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing of recognizer and result handles as the constructor above; the parcel is
        // also passed to the superclass constructor.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes a recognizer handle and a result handle; consumeResultFrom is the only caller, passing
     * this recognizer's handle and the result handle of another recognizer.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultContext);

    @Override
    public void setReturnFaceImage(boolean value) {
        returnFaceImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean value) {
        detectGlareNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean value) {
        returnFullDocumentImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean value) {
        encodeFaceImageNativeSet(getNativeContext(), value);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean value) {
        extractDateOfExpiryNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractCompanyName(boolean value) {
        extractCompanyNameNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractCompanyName() {
        return extractCompanyNameNativeGet(getNativeContext());
    }

    public void setExtractName(boolean value) {
        extractNameNativeSet(getNativeContext(), value);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native setter, so the setter is reached only if the
        // check returns normally; the annotation documents 100 to 400 as the allowed range.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same ordering as setFaceImageDpi: the range check comes first, then the native setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened into a float array for native code, and the getter rebuilds
        // them with createFromArray, so both sides depend on the same array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer behind the given handle.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serializes the recognizer's native settings into bytes; deserialize writes such bytes
        // back into the existing native object.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public SingaporeChangiEmployeeIdRecognizer clone() {
        // nativeCopy duplicates the native recognizer, and the private constructor then derives a
        // fresh Result from the copy's handle.
        return new SingaporeChangiEmployeeIdRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Passing this recognizer itself does nothing; without this check the native call would
        // copy a result onto itself.
        if (!(this == entity)) {
            // For example, given a second instance of this recognizer, its result handle is passed
            // so native code copies that result into this one; any other Entity type falls through
            // to the exception below.
            if (entity instanceof SingaporeChangiEmployeeIdRecognizer) {
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be SingaporeChangiEmployeeIdRecognizer");
        }
    }

    static {
        // Runs when the class is initialized, so the native library is loaded before any native
        // method or the creator below can be used.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Creator<SingaporeChangiEmployeeIdRecognizer>() {
            @Override
            public SingaporeChangiEmployeeIdRecognizer createFromParcel(Parcel parcel) {
                // Allocates a new native recognizer, and the superclass constructor then restores
                // its state from the parcel.
                return new SingaporeChangiEmployeeIdRecognizer(parcel, nativeConstruct());
            }

            @Override
            public SingaporeChangiEmployeeIdRecognizer[] newArray(int size) {
                return new SingaporeChangiEmployeeIdRecognizer[size];
            }
        };
    }

    /**
     * Declared final without an initializer, so the static block above is where it is assigned.
     */
    public static final Creator<SingaporeChangiEmployeeIdRecognizer> CREATOR;
}
