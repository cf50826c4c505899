/*
 * Wraps a recognizer whose settings and result live in native memory, each addressed by a long
 * context handle. Every Java getter and setter forwards straight to a static native function,
 * passing getNativeContext() first, so no option or field value is kept on the Java side. The
 * nested Result is built from the result context that the native recognizer exposes, so results
 * read from it come from that recognizer. Instances come from the public constructor, from a
 * Parcel through CREATOR, or from clone. consumeResultFrom moves another recognizer's result into
 * this one through native code.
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

public final class MalaysiaDlFrontRecognizer extends Recognizer<MalaysiaDlFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    // must run before any native method of this class is used
    static {
        // A static initializer runs before the constructors or CREATOR below can be reached, so
        // the native loading happens before any native call made through an instance of this
        // class.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * A thin view over a native result context: each getter asks native code on every call and
     * caches nothing, so the values it returns depend on the current native state.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        /**
         * Each native getter takes only the result context and returns the value for one field.
         */
        private static native String cityNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult validFromNativeGet(long nativeContext);

        private static native String dlClassNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native String ownerStateNativeGet(long nativeContext);

        private static native String zipcodeNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native String identityNumberNativeGet(long nativeContext);

        private static native String streetNativeGet(long nativeContext);

        private static native String fullAddressNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native DateResult validUntilNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native long nativeConstruct();

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDestruct(long nativeContext);

        /**
         * Restores a Result from a Parcel by first allocating an empty native result and then
         * filling it.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A fresh native context is needed before readFromParcel, which has to have
                // somewhere to write the parcelled data.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a native context that was made elsewhere: by nativeConstruct, by nativeCopy, or by
         * the recognizer's nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public String getCity() {
            return cityNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getValidFrom() {
            return validFromNativeGet(getNativeContext());
        }

        @NonNull
        public String getDlClass() {
            return dlClassNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // A zero handle means the native result holds no face image, and the getter then
            // returns null instead of building an Image.
            long imageCtx = faceImageNativeGet(getNativeContext());
            if (imageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageCtx, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        @NonNull
        public String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // The null handling matches getFaceImage: a zero handle gives null, and any other
            // value is wrapped as an Image tied to this result.
            long imageCtx = fullDocumentImageNativeGet(getNativeContext());
            if (imageCtx != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageCtx, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        @NonNull
        public String getIdentityNumber() {
            return identityNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        @NonNull
        public String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getValidUntil() {
            return validUntilNativeGet(getNativeContext());
        }

        /**
         * Returns a fixed label only and includes no field values; 256 is just the starting
         * capacity of the builder.
         */
        @Override
        public String toString() {
            return new StringBuilder(256)
                    .append("Malaysia Dl Front Recognizer")
                    .toString();
        }

        /**
         * The byte layout is wholly defined by native code; the Java side only passes the array
         * through.
         */
        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        /**
         * Wraps whatever context nativeCopy returns for this result's context, in a new Result
         * object.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Uses the handle passed in instead of getNativeContext(), so the base class chooses which
         * context is freed.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }
    }

    /**
     * Option accessors for the recognizer context; each setter has a matching getter that reads
     * back what native code stored.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractValidFromNativeSet(long nativeContext, boolean extractValidFrom);

    private static native boolean extractValidFromNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractValidUntilNativeSet(long nativeContext, boolean extractValidUntil);

    private static native boolean extractValidUntilNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    private static native boolean extractNationalityNativeGet(long nativeContext);

    private static native void extractClassNativeSet(long nativeContext, boolean extractClass);

    private static native boolean extractClassNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    /**
     * Extension factors cross the native boundary as a flat float array and not as an object.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's context and the source's result context, in that order.
     */
    private static native void nativeConsumeResult(long thisNativeContext, long recognizerNativeContext);

    /**
     * Rebuilds a recognizer from a Parcel: it allocates a native recognizer and then passes the
     * parcel to the base constructor together with a Result over its result context.
     */
    public static final Parcelable.Creator<MalaysiaDlFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaDlFrontRecognizer>() {
        @Override
        public MalaysiaDlFrontRecognizer createFromParcel(Parcel in) {
            return new MalaysiaDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public MalaysiaDlFrontRecognizer[] newArray(int size) {
            return new MalaysiaDlFrontRecognizer[size];
        }
    };

    /**
     * Allocates a new native recognizer with its default settings.
     */
    public MalaysiaDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private MalaysiaDlFrontRecognizer(long nativeContext) {
        // The Result wraps the result context that belongs to this native recognizer, so
        // recognition output written there can be seen through getResult().
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaDlFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Setters write through at once; with no Java copy, shouldReturnFaceImage reads back exactly
     * what native code holds.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * The extraction flags from here on belong to no implemented interface and are specific to
     * this recognizer.
     */
    public void setExtractValidFrom(boolean extractValidFrom) {
        extractValidFromNativeSet(getNativeContext(), extractValidFrom);
    }

    public boolean shouldExtractValidFrom() {
        return extractValidFromNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public void setExtractValidUntil(boolean extractValidUntil) {
        extractValidUntilNativeSet(getNativeContext(), extractValidUntil);
    }

    public boolean shouldExtractValidUntil() {
        return extractValidUntilNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractNationality(boolean extractNationality) {
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    public void setExtractClass(boolean extractClass) {
        extractClassNativeSet(getNativeContext(), extractClass);
    }

    public boolean shouldExtractClass() {
        return extractClassNativeGet(getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@SuppressWarnings("SameParameterValue") @IntRange(from = 100, to = 400) int faceImageDpi) {
        // The value is checked before it reaches native code; the declared range is 100 to 400, so
        // for example 300 is passed on.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@SuppressWarnings("SameParameterValue") @IntRange(from = 100, to = 400) int fullDocumentImageDpi) {
        // Uses the same range check as the face image DPI before the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // serializeToArray turns the factors into the float array that the native setter expects.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds the result from the native array on each call; no factors object is kept between
        // the setter and this getter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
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
    protected void deserialize(@NonNull byte[] serializedData) {
        nativeDeserialize(getNativeContext(), serializedData);
    }

    /**
     * Goes through the private constructor so the copy gets its own Result over the copied
     * context's result.
     */
    @Override
    public MalaysiaDlFrontRecognizer clone() {
        return new MalaysiaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Consuming from itself would be a no-op, so it returns early.
        if (this == recognizer) {
            return;
        }
        // Only the same recognizer type is accepted, because the native merge expects a result of
        // the same layout.
        if (!(recognizer instanceof MalaysiaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MalaysiaDlFrontRecognizer");
        }
        // The source is given by its result context, not its recognizer context, and that result
        // is merged into this recognizer's native state.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }
}
