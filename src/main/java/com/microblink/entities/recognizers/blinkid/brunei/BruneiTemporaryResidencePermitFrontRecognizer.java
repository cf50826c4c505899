/*
 * Wraps a native recognition object, addressed by a long handle, behind the recognizer and
 * image-option interfaces it implements. Every setting getter and setter passes getNativeContext()
 * to a matching native method, so no setting is stored on the Java side. The nested Result reads
 * extracted fields and images from a native result context, which the constructors take from the
 * recognizer's own context. Cloning, serialization and destruction go to native code, and each
 * Parcelable creator builds a fresh native object before state is restored into it.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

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

public final class BruneiTemporaryResidencePermitFrontRecognizer extends Recognizer<BruneiTemporaryResidencePermitFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    static {
        // Runs once at class initialisation, so the native library is loaded before any native
        // method below can run, including the nativeConstruct call in the public constructor.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Has no Java fields for extracted data; each getter asks native code through
     * getNativeContext(), so values reflect whatever the native result holds at the time of the
     * call.
     */
    public final static class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // The byte array comes from native code on every call; nothing is cached here, so
            // repeated calls cross into native code again.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * Each private native getter below takes only the result handle and returns one extracted
         * value.
         */
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        private static native String placeOfBirthNativeGet(long nativeContext);

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle is how native code signals that no full document image exists; any
            // other value is wrapped as a Java Image.
            long nativeObject = fullDocumentImageNativeGet(getNativeContext());
            if (nativeObject != 0) {
                // The Image is built around the native handle, with this result passed along to
                // ImageBuilder.
                return ImageBuilder.buildImageFromNativeContext(nativeObject, true, this);
            } else {
                return null;
            }
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        private static native String addressNativeGet(long nativeContext);

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        private static native String documentNumberNativeGet(long nativeContext);

        @NonNull
        public DateResult getDateOfBirth() {
            // The DateResult object is constructed in native code and returned as is.
            return dateOfBirthNativeGet(getNativeContext());
        }

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @NonNull
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        private static native String fullNameNativeGet(long nativeContext);

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        @Nullable
        @Override
        public Image getFaceImage() {
            // Same zero-handle check as getFullDocumentImage: zero yields null, otherwise the
            // handle is wrapped by ImageBuilder.
            long nativeObject = faceImageNativeGet(getNativeContext());
            if (nativeObject != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeObject, true, this);
            } else {
                return null;
            }
        }

        private static native long faceImageNativeGet(long nativeContext);


        @Override
        public String toString() {
            // Returns a fixed label, not any extracted field values.
            return "Brunei Temporary Residence Permit Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // The native side produces the whole byte form of the result; this class adds nothing
            // to it.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Writes the bytes into the existing native context, so a native result must already
            // exist before this is called.
            nativeDeserialize(getNativeContext(), data);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A native result is constructed first so the Result has a live context before
                // readFromParcel restores its state.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Returns an array of nulls, as the Parcelable.Creator contract requires.
                return new Result[size];
            }
        };

        /**
         * Takes ownership of an existing native handle; it does not create one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // nativeCopy makes a separate native result, so the clone and the original can be
            // changed or destroyed independently.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        @Override
        protected void destruct(long nativeContext) {
            // Frees the native result behind the given handle; the base class supplies the handle.
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);
    }

    /**
     * Native setting accessors come in set/get pairs, each taking the recognizer handle; the
     * public methods below map one to one onto them.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extract);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturn);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean shouldReturn);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean shouldEncode);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extract);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean shouldEncode);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean extract);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extract);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extract);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * DPI values cross as plain ints; range checking happens only in the Java setters.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross as a flat float array rather than as an object.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);


    /**
     * Creates the native recognizer first, then hands its handle to the private constructor.
     */
    public BruneiTemporaryResidencePermitFrontRecognizer() {
        this(nativeConstruct());
    }

    private BruneiTemporaryResidencePermitFrontRecognizer(long nativeContext) {
        // The Result wraps the result context that native code derives from this recognizer's
        // context, so it reports what this recognizer last produced rather than a separate copy.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Returns the handle of a new native recognizer; the Parcelable creator also calls it before
     * reading a parcel.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the result handle of another recognizer;
     * consumeResultFrom calls it.
     */
    private static native void nativeConsumeResult(long nativeContext, long fromNativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // The flag is stored only in the native object, so shouldDetectGlare reads it back from
        // there rather than from a Java field.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        // Like the other extract setters, this only toggles a native flag; the matching Result
        // getter still returns whatever native code holds.
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean shouldReturn) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturn);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean shouldReturn) {
        returnFaceImageNativeSet(getNativeContext(), shouldReturn);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractAddress(boolean shouldExtractAddress) {
        extractAddressNativeSet(getNativeContext(), shouldExtractAddress);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean shouldEncode) {
        encodeFaceImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractFullName(boolean shouldExtract) {
        extractFullNameNativeSet(getNativeContext(), shouldExtract);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean shouldExtract) {
        extractSexNativeSet(getNativeContext(), shouldExtract);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean shouldExtract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), shouldExtract);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // DpiOptionsUtils.checkDpiRange runs before the native setter, so any check it makes
        // applies before the value reaches native code; the annotation documents the range as 100
        // to 400.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        // Returns the native value directly, with no range check on the way out.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same order as setFaceImageDpi: DpiOptionsUtils.checkDpiRange is called first, then the
        // native setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened with serializeToArray before crossing to native code. The
        // getter rebuilds them with createFromArray, so both must use the same array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors object is built on every call from the array native code
        // returns.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private BruneiTemporaryResidencePermitFrontRecognizer(Parcel in, long nativeContext) {
        // Passes the parcel to the base constructor together with a fresh native context and its
        // Result, so restoring happens after the native object exists.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public BruneiTemporaryResidencePermitFrontRecognizer clone() {
        // nativeCopy duplicates the native recognizer, and the private constructor then builds a
        // new Result bound to the copy's result context, so the clone shares no native state with
        // this one.
        return new BruneiTemporaryResidencePermitFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer behind the handle the base class passes in.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Serialization is entirely native; this returns the bytes native code produces.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Writes into the already constructed native recognizer, so a context must exist before
        // deserialization.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself returns at once without calling native code.
        if (this == entity) {
            return;
        }
        // Any other entity type is refused with IllegalArgumentException before native code is
        // reached.
        if (!(entity instanceof BruneiTemporaryResidencePermitFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiTemporaryResidencePermitFrontRecognizer");
        }
        // Native code receives this recognizer's handle and the other entity's result handle, not
        // that entity's recognizer handle.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer> CREATOR = new Parcelable.Creator<BruneiTemporaryResidencePermitFrontRecognizer>() {
        @Override
        public BruneiTemporaryResidencePermitFrontRecognizer createFromParcel(Parcel in) {
            // nativeConstruct runs before the parcel constructor, so the base class has a native
            // object to restore the parcel's state into.
            BruneiTemporaryResidencePermitFrontRecognizer recognizer = new BruneiTemporaryResidencePermitFrontRecognizer(in, nativeConstruct());
            return recognizer;
        }

        @Override
        public BruneiTemporaryResidencePermitFrontRecognizer[] newArray(int size) {
            // Returns an array of nulls, as Parcelable.Creator requires.
            return new BruneiTemporaryResidencePermitFrontRecognizer[size];
        }
    };
}
