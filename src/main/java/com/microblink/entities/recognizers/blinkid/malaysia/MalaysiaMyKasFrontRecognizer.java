/*
 * Wraps a native recognizer for the front side of Malaysian MyKas documents. Every option getter
 * and setter forwards to a native call keyed by the long context the Recognizer base holds, so the
 * Java object keeps no option values of its own. Each recognizer is built with a Result bound to
 * the native result context reported for that recognizer's context. Parceling, cloning,
 * serialization and destruction each go to a matching native function. Result reads every
 * extracted field and image from native memory on each call.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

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
 * Recognizer used for obtaining data from the front side of Malaysian MyKas documents
 */
public final class MalaysiaMyKasFrontRecognizer extends Recognizer<MalaysiaMyKasFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Assigned inside the static block rather than inline so that it is set only after the native
     * library has been loaded, because createFromParcel calls nativeConstruct.
     */
    public static final Parcelable.Creator<MalaysiaMyKasFrontRecognizer> CREATOR;

    static {
        // native library must be ready before any native call is made
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<MalaysiaMyKasFrontRecognizer>() {
            public MalaysiaMyKasFrontRecognizer createFromParcel(Parcel parcel) {
                // A fresh native context is allocated first, then the parcel is handed with it to
                // the base constructor, so restored state lands in a new native object and not in
                // the one that was parceled.
                return new MalaysiaMyKasFrontRecognizer(parcel, MalaysiaMyKasFrontRecognizer.nativeConstruct());
            }

            public MalaysiaMyKasFrontRecognizer[] newArray(int size) {
                return new MalaysiaMyKasFrontRecognizer[size];
            }
        };
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractReligionNativeSet(long nativeContext, boolean value);

    private static native boolean extractReligionNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Returns the long handle that each other native method in this class takes as its first
     * argument.
     */
    private static native long nativeConstruct();

    public MalaysiaMyKasFrontRecognizer() {
        // Each instance made with this constructor owns a newly allocated native context.
        this(nativeConstruct());
    }

    private MalaysiaMyKasFrontRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this recognizer's own native context,
        // so getResult exposes the native result of this recognizer and not a separate copy.
        super(nativeContext, new MalaysiaMyKasFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Used only by CREATOR; it wires the Result the same way as the single-argument constructor
     * and also passes the parcel to the base.
     */
    private MalaysiaMyKasFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new MalaysiaMyKasFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * The new value is written straight into native settings; shouldReturnFaceImage reads it back
     * from the same context.
     */
    public void setReturnFaceImage(boolean enabled) {
        returnFaceImageNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    /**
     * Like the other boolean options below, this is a plain native set and get pair with no
     * Java-side checks.
     */
    public void setExtractFullNameAndAddress(boolean enabled) {
        extractFullNameAndAddressNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(this.getNativeContext());
    }

    public void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    public void setReturnFullDocumentImage(boolean enabled) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setEncodeFullDocumentImage(boolean enabled) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setEncodeFaceImage(boolean enabled) {
        encodeFaceImageNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    public void setExtractReligion(boolean enabled) {
        extractReligionNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(this.getNativeContext());
    }

    public void setExtractSex(boolean enabled) {
        extractSexNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(this.getNativeContext());
    }

    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * The annotation marks 100 to 400 as the accepted range for tooling only; the runtime check is
     * the call below.
     */
    public void setFaceImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        // Runs before the native setter, so if this check throws, the native DPI value stays as it
        // was.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    public void setFullDocumentImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        // Same order as for the face image: validate first, then write natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    /**
     * The factors are flattened to a float array for the native side; the getter below rebuilds an
     * ImageExtensionFactors from the array returned natively on each call.
     */
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    /**
     * Called by the base with the context to release; it frees the recognizer's native object.
     */
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Native settings are turned into bytes here, and deserialize writes such bytes back into this
     * instance's existing context.
     */
    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    /**
     * nativeCopy duplicates the native settings into a new context, and the private constructor
     * then binds a new Result to the copy's own result context, so the clone shares no native
     * state with this instance.
     */
    public MalaysiaMyKasFrontRecognizer clone() {
        return new MalaysiaMyKasFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    /**
     * Passing this same instance does nothing; any other Entity that is not this recognizer type
     * throws IllegalArgumentException; otherwise the other recognizer's result context is handed
     * with this context to the native side.
     */
    public void consumeResultFrom(@NonNull Entity other) {
        if (this != other) {
            if (other instanceof MalaysiaMyKasFrontRecognizer) {
                nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be MalaysiaMyKasFrontRecognizer");
            }
        }
    }

    /**
     * Holds the fields extracted from the document, including dates, name, address parts, NRIC,
     * religion and sex, plus optional face and full-document images in raw and encoded form. None
     * of the getters caches anything; each one queries the native result context at the time of
     * the call.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<MalaysiaMyKasFrontRecognizer.Result> CREATOR = new Parcelable.Creator<MalaysiaMyKasFrontRecognizer.Result>() {
            public MalaysiaMyKasFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // Unlike the recognizer's Creator, this allocates a standalone native result
                // context and fills it through readFromParcel, so the restored Result is not tied
                // to any recognizer.
                MalaysiaMyKasFrontRecognizer.Result result = new MalaysiaMyKasFrontRecognizer.Result(MalaysiaMyKasFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            public MalaysiaMyKasFrontRecognizer.Result[] newArray(int size) {
                return new MalaysiaMyKasFrontRecognizer.Result[size];
            }
        };

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String cityNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native String nricNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String religionNativeGet(long nativeContext);

        private static native String ownerStateNativeGet(long nativeContext);

        private static native String zipcodeNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String streetNativeGet(long nativeContext);

        private static native String fullAddressNativeGet(long nativeContext);

        /**
         * The value is read from native memory on each call, so it reflects whatever the native
         * result holds at that moment.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getCity() {
            return cityNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(this.getNativeContext());
        }

        /**
         * Returns the bytes the native side provides; like the face image variant, it is marked
         * non-null in the annotation.
         */
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getFullName() {
            return fullNameNativeGet(this.getNativeContext());
        }

        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public DateResult getBirthDate() {
            return birthDateNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getNric() {
            return nricNativeGet(this.getNativeContext());
        }

        /**
         * A handle of 0 means the native result holds no face image, so null is returned; any
         * other handle is turned into an Image, with this Result passed to the builder alongside
         * it.
         */
        @Nullable
        public Image getFaceImage() {
            long imageContext;
            if ((imageContext = faceImageNativeGet(this.getNativeContext())) != 0L) {
                Image image = ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
                return image;
            } else {
                return null;
            }
        }

        @NonNull
        public String getReligion() {
            return religionNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getOwnerState() {
            return ownerStateNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getZipcode() {
            return zipcodeNativeGet(this.getNativeContext());
        }

        /**
         * Follows the same path as getFaceImage: 0 yields null, and a non-zero handle is built
         * into an Image with this Result passed along.
         */
        @Nullable
        public Image getFullDocumentImage() {
            long imageContext;
            if ((imageContext = fullDocumentImageNativeGet(this.getNativeContext())) != 0L) {
                Image image = ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
                return image;
            } else {
                return null;
            }
        }

        @NonNull
        public String getStreet() {
            return streetNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getFullAddress() {
            return fullAddressNativeGet(this.getNativeContext());
        }

        /**
         * Returns a fixed recognizer name and never any extracted data, so printing a Result
         * reveals none of its field values.
         */
        public String toString() {
            return "Malaysia My Kas Front Recognizer";
        }

        /**
         * Serialization of the result goes straight to native code, mirroring the recognizer's own
         * serialize and deserialize pair.
         */
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        /**
         * nativeCopy makes an independent native result, so the clone and this Result do not share
         * native memory.
         */
        public MalaysiaMyKasFrontRecognizer.Result clone() {
            return new MalaysiaMyKasFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        /**
         * Frees only this Result's native context, the one passed in by the base.
         */
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }
    }
}
