/*
 * Wraps a native recognizer object, addressed by a long context, for reading the front of a Brunei
 * military ID. Every setting getter and setter passes that context to a static native method, and
 * the class keeps no Java fields for its settings. Each of the three ways to create an instance
 * (default constructor, parcel, clone) pairs a native recognizer context with a Result built on
 * the result context that Entity.nativeGetNativeResultContext derives from it. The nested Result
 * reads its fields through native getters in the same way. Serialization, copying and destruction
 * are passed to native methods through overrides of base-class hooks.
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

public final class BruneiMilitaryIdFrontRecognizer extends Recognizer<BruneiMilitaryIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions
{

    /**
     * Declared without a value and assigned in the static block below, so it is set up only after
     * the native library load has run.
     */
    public static final Parcelable.Creator<BruneiMilitaryIdFrontRecognizer> CREATOR;

    static {
        // make sure the native code is available before any native call
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<BruneiMilitaryIdFrontRecognizer>() {
            @Override
            public BruneiMilitaryIdFrontRecognizer createFromParcel(Parcel in) {
                // A new native recognizer is constructed first, and the parcel is then passed to
                // the base constructor together with it and a Result bound to its result context.
                return new BruneiMilitaryIdFrontRecognizer(in, BruneiMilitaryIdFrontRecognizer.nativeConstruct());
            }

            @Override
            public BruneiMilitaryIdFrontRecognizer[] newArray(int size) {
                return new BruneiMilitaryIdFrontRecognizer[size];

            }
        };
    }

    /**
     * Holds no data of its own: each getter asks the native result object for its current value,
     * so the values it returns can change while the owning recognizer keeps working.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult
    {

        public static final Parcelable.Creator<com.microblink.entities.recognizers.blinkid.brunei.BruneiMilitaryIdFrontRecognizer.Result> CREATOR;

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String rankNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        static {
            CREATOR = new Parcelable.Creator<com.microblink.entities.recognizers.blinkid.brunei.BruneiMilitaryIdFrontRecognizer.Result>() {
                @Override
                public Result createFromParcel(Parcel in) {
                    // The empty native result has to exist before readFromParcel runs, because the
                    // wrapper has nowhere else to put what it reads.
                    Result nativeResult = new Result(Result.nativeConstruct());
                    nativeResult.readFromParcel(in);
                    return nativeResult;
                }

                @Override
                public Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }

        /**
         * Wraps a native result context that already exists; the recognizer constructors pass the
         * recognizer's own result context, while the parcel creator and clone pass a newly made
         * one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero context means the native side has no image, and the method then returns null
            // instead of building an Image; any non-zero value is wrapped with this result passed
            // along.
            long iNativeContext = fullDocumentImageNativeGet(this.getNativeContext());
            return iNativeContext != 0L ? ImageBuilder.buildImageFromNativeContext(iNativeContext, true, this) : null;
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Returns the native byte array as is; the annotation promises non-null, but the
            // contents depend on whether encoding was enabled on the recognizer.
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getFullName() {
            // Whether this field is filled is controlled by setExtractFullName on the recognizer;
            // the getter itself does no checking.
            return fullNameNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getRank() {
            // Paired with setExtractRank on the recognizer in the same way the full name is paired
            // with setExtractFullName.
            return rankNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // Same zero-means-null rule as the full document image: for example, a native return
            // of 0 gives null, and 12345 gives an Image built from that context.
            long iNativeContext = faceImageNativeGet(this.getNativeContext());
            return iNativeContext != 0L ? ImageBuilder.buildImageFromNativeContext(iNativeContext, true, this) : null;
        }

        @Override
        public String toString() {
            // Returns a fixed label, not the extracted field values.
            return "Brunei Military Id Front Recognizer";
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
        public com.microblink.entities.recognizers.blinkid.brunei.BruneiMilitaryIdFrontRecognizer.Result clone() {
            // Wraps the context returned by nativeCopy, not this object's own context.
            return new com.microblink.entities.recognizers.blinkid.brunei.BruneiMilitaryIdFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the context passed in by the base class instead of calling getNativeContext.
            nativeDestruct(nativeContext);
        }
    }

    /**
     * Each setting has a native setter and getter pair taking the recognizer context; the public
     * methods below are one-line forwards to these.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractRankNativeSet(long nativeContext, boolean value);

    private static native boolean extractRankNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractFullNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public BruneiMilitaryIdFrontRecognizer() {
        // Creates a new native recognizer and hands its context to the private constructor, which
        // binds the Result.
        this(nativeConstruct());
    }

    private BruneiMilitaryIdFrontRecognizer(long nativeContext) {
        // The result context is taken from the recognizer context, so this Result reads the
        // recognizer's own output and is not a separate copy.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private BruneiMilitaryIdFrontRecognizer(Parcel in, long nativeContext) {
        // Used only by CREATOR; the base constructor gets the parcel along with the native context
        // and its bound Result.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Forwards straight to native; no Java-side state is changed, so shouldReturnFaceImage
        // reads the value back from native.
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is a recognizer setting stored on the native object like the others.
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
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
     * Not part of any implemented interface; it applies only to this recognizer and decides
     * whether getRank on the Result is filled.
     */
    public void setExtractRank(boolean extractRank) {
        extractRankNativeSet(this.getNativeContext(), extractRank);
    }

    public boolean shouldExtractRank() {
        return extractRankNativeGet(this.getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    /**
     * Also specific to this recognizer; it governs the value that getFullName on the Result
     * returns.
     */
    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(this.getNativeContext(), extractFullName);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(this.getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        // Returns whatever the native side holds; no range check happens on the read path.
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L,to = 400L) int faceImageDpi) {
        // The value is checked against the range named by the annotation, 100 to 400, before it is
        // forwarded; for example 250 passes on to faceImageDpiNativeSet.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L,to = 400L) int fullDocumentImageDpi) {
        // Same check as for the face image DPI, applied before the native setter is called.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The factors are flattened with serializeToArray, and the getter below rebuilds them with
        // createFromArray, so the two must agree on the array layout.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native float array on each call, so changing
        // the returned object does not change the recognizer until it is passed back to the
        // setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer through the context the base class supplies.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // May return null, as the annotation allows; the bytes come entirely from the native
        // object.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public BruneiMilitaryIdFrontRecognizer clone() {
        // Goes through the private constructor, so the clone gets a Result bound to the copied
        // native object's result context, not to this one's.
        return new BruneiMilitaryIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself does nothing. Another instance of this class has its native result
        // merged in. Any other entity type raises IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof BruneiMilitaryIdFrontRecognizer) {
                nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be BruneiMilitaryIdFrontRecognizer");
            }
        }
    }
}
