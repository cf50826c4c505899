package com.microblink.entities.recognizers.blinkid.colombia;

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
 * Recognizer which performs OCR on the front side of Colombian driver's licenses.
 */
public final class ColombiaDlFrontRecognizer extends Recognizer<ColombiaDlFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * CREATOR is assigned inside the static block after the native library loads, so
     * createFromParcel can call nativeConstruct safely.
     */
    public static final Parcelable.Creator<ColombiaDlFrontRecognizer> CREATOR;

    static {
        // native side has to be ready before any native method of this class is used
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<ColombiaDlFrontRecognizer>() {
            @Override
            public ColombiaDlFrontRecognizer createFromParcel(Parcel in) {
                // Each unparcelled recognizer gets its own freshly built native context, and the
                // super constructor then restores that context's state from the parcel.
                return new ColombiaDlFrontRecognizer(in, ColombiaDlFrontRecognizer.nativeConstruct());
            }

            @Override
            public ColombiaDlFrontRecognizer[] newArray(int size) {
                return new ColombiaDlFrontRecognizer[size];
            }
        };
    }


    /**
     * Result of the ColombiaDlFrontRecognizer.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        public static final Creator<ColombiaDlFrontRecognizer.Result> CREATOR = new Creator<ColombiaDlFrontRecognizer.Result>() {
            @Override
            public ColombiaDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // The result needs its own native context before readFromParcel runs, because
                // deserialization writes into that context.
                ColombiaDlFrontRecognizer.Result result = new ColombiaDlFrontRecognizer.Result(nativeConstruct());
                // The order matters: reading before construction would have no native context to
                // fill.
                result.readFromParcel(in);
                return result;
            }


            @Override
            public ColombiaDlFrontRecognizer.Result[] newArray(int size) {
                return new ColombiaDlFrontRecognizer.Result[size];
            }
        };


        protected Result(long nativeContext) {
            super(nativeContext);
        }


        /**
         * Gets the FullDocumentImage image of the document if the user has enabled the option via
         * {@link FullDocumentImageOptions#setReturnFullDocumentImage(boolean)}.
         *
         * If this option is not set, this function will return null.
         *
         * @return Full document image if the user has enabled the option via
         * {@link FullDocumentImageOptions#setReturnFullDocumentImage(boolean)}.
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long imgId = fullDocumentImageNativeGet(getNativeContext());
            // A zero id means the native result holds no full document image, for example when
            // returning it was not enabled, so null is returned.
            if (imgId != 0L) {
                // The result itself is passed to the builder along with the native image id.
                return ImageBuilder.buildImageFromNativeContext(imgId, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getDriverRestrictions() {
            // The native getter is called on every access, so the value reflects the current
            // native result, including after consumeResultFrom.
            return driverRestrictionsNativeGet( getNativeContext() );
        }

        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet( getNativeContext() );
        }

        @NonNull
        public String getName() {
            return nameNativeGet( getNativeContext() );
        }

        /**
         * Gets the Encoded FullDocumentImage image of document if the user has enabled the option via
         * {@link EncodeFullDocumentImagesOptions#setEncodeFullDocumentImage(boolean)}.
         *
         * @return Encoded full document image if the user has enabled the option via
         * {@link EncodeFullDocumentImagesOptions#setEncodeFullDocumentImage(boolean)}.
         */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // This is marked NonNull, so callers do not null-check it, even when encoding was not
            // enabled.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * Gets the Issuing Agency
         *
         * @return Issuing Agency of the document
         */
        @NonNull
        public String getIssuingAgency() {
            return issuingAgencyNativeGet(getNativeContext());
        }

        /**
         * Gets the encoded face image of document if the user has enabled the option via
         * {@link EncodeFaceImageOptions#setEncodeFaceImage(boolean)}.
         *
         * @return Encoded Face image if the user has enabled the option via
         * {@link EncodeFaceImageOptions#setEncodeFaceImage(boolean)}.
         */
        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }


        /**
         * Returns the date of birth result
         *
         * @return dateOfBirth result of this recognizer.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            // DateResult comes straight from the native getter each time. Whether it is filled
            // depends on setExtractDateOfBirth.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the date of issue result
         *
         * @return dateOfIssue result of this recognizer.
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Gets the FaceImage image of document if the user has enabled the option via
         * {@link FaceImageOptions#setReturnFaceImage(boolean)}.
         *
         * If this option is not set, this function will return null.
         *
         * @return Face image if the user has enabled the option via
         * {@link FaceImageOptions#setReturnFaceImage(boolean)}.
         */
        @Nullable
        @Override
        public Image getFaceImage() {
            long imgId = faceImageNativeGet(getNativeContext());
            // A zero id means no face image is held natively, so the method returns null instead
            // of building an Image.
            if (imgId != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imgId, true, this);
            } else {
                return null;
            }
        }


        @Nullable
        @Override
        protected byte[] serialize() {
            // Result state is serialized from native memory, so serialize and deserialize must
            // stay paired on the same native format.
            return nativeSerialize(getNativeContext());
        }


        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public ColombiaDlFrontRecognizer.Result clone() {
            // The clone owns a copied native context and does not share state with this result.
            return new ColombiaDlFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }


        @Override
        protected void destruct(long nativeContext) {
            // This receives the context as an argument instead of reading getNativeContext, so the
            // base class decides which context gets freed.
            nativeDestruct(nativeContext);
        }


        @Override
        public String toString() {
            // This label matches the one in ColombiaDlFrontRecognizerTemplate.Result.
            return "Colombia Dl Front Recognizer";
        }

        private static native byte[] nativeSerialize(long nativeContext);
        private static native void nativeDeserialize(long nativeContext, byte[] data);
        private static native long nativeCopy(long nativeContext);
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String driverRestrictionsNativeGet( long nativeContext );
        private static native String licenceNumberNativeGet( long nativeContext );
        private static native String nameNativeGet( long nativeContext );

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native String issuingAgencyNativeGet( long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);


        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);
    }

    /**
     * Each public instance allocates its own native recognizer context.
     */
    public ColombiaDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private ColombiaDlFrontRecognizer(long nativeContext) {
        // The result wraps the result context held inside this recognizer's native context, not a
        // separately built one. Reading the result therefore shows whatever the recognizer last
        // produced.
        super(nativeContext, new ColombiaDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private ColombiaDlFrontRecognizer(Parcel in, long nativeContext) {
        // This works the same way as the plain constructor, but the base class also receives the
        // parcel to restore saved state into the new native context.
        super(nativeContext, new ColombiaDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * No setting is cached in Java. Every getter reads back from the native context, so the
     * recognizer's state lives only on the native side.
     */
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);
    private static native byte[] nativeSerialize(long nativeContext);
    private static native void nativeDeserialize(long nativeContext, byte[] data);
    private static native long nativeCopy(long nativeContext);
    private static native void nativeConsumeResult(long nativeContext, long srcRecognizerNativeContext);

    private static native void returnFaceImageNativeSet( long nativeContext, boolean returnFaceImage);
    private static native boolean returnFaceImageNativeGet( long nativeContext);

    private static native void detectGlareNativeSet( long nativeContext, boolean detectGlare);
    private static native boolean detectGlareNativeGet( long nativeContext);

    private static native void extractDateOfBirthNativeSet( long nativeContext, boolean extractDateOfBirth);
    private static native boolean extractDateOfBirthNativeGet( long nativeContext);

    private static native void returnFullDocumentImageNativeSet( long nativeContext, boolean returnFullDocumentImage);
    private static native boolean returnFullDocumentImageNativeGet( long nativeContext);

    private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean encodeFullDocumentImage);
    private static native boolean encodeFullDocumentImageNativeGet( long nativeContext);

    private static native void encodeFaceImageNativeSet( long nativeContext, boolean encodeFaceImage);
    private static native boolean encodeFaceImageNativeGet( long nativeContext);

    private static native void extractIssuingAgencyNativeSet( long nativeContext, boolean extractIssuingAgency);
    private static native boolean extractIssuingAgencyNativeGet( long nativeContext);

    private static native void extractDriverRestrictionsNativeSet( long nativeContext, boolean extractDriverRestrictions);
    private static native boolean extractDriverRestrictionsNativeGet( long nativeContext);

    private static native void extractNameNativeSet( long nativeContext, boolean extractName);
    private static native boolean extractNameNativeGet( long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);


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
     * Set whether or not to extract Date of Birth.
     *
     * @param extractDateOfBirth Should the result have dateOfBirth component.
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Get if the result has DateOfBirth component.
     * @return result should have dateOfBirth component.
     */
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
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

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set whether or not to extract issuing agency of the document
     *
     * @param extractIssuingAgency Should the result have issuing
     *                            agency.
     */
    public void setExtractIssuingAgency(boolean extractIssuingAgency) {
        extractIssuingAgencyNativeSet(getNativeContext(), extractIssuingAgency);
    }

    /**
     * Get if the result has issuing agency of the document
     * @return result should have issuing agency component
     */
    public boolean shouldExtractIssuingAgency() {
        return extractIssuingAgencyNativeGet(getNativeContext());
    }

    /**
     * Set whether or not to extract driver restrictions of the document
     *
     * @param extractDriverRestrictions Should the result have driver
     *                            restrictions.
     */
    public void setExtractDriverRestrictions(boolean extractDriverRestrictions) {
        extractDriverRestrictionsNativeSet(getNativeContext(), extractDriverRestrictions);
    }

    /**
     * Get if the result has driver restrictions of the document
     * @return result should have driver restrictions component
     */
    public boolean shouldExtractDriverRestrictions() {
        return extractDriverRestrictionsNativeGet(getNativeContext());
    }

    /**
     * Set whether or not to extract name of the document
     *
     * @param extractName Should the result have name on the document.
     */
    public void setExtractName(boolean extractName) {
        extractNameNativeSet(getNativeContext(), extractName);
    }

    /**
     * Get if the result has name on the document
     * @return result should have name component
     */
    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range is checked in Java before the value is stored natively. The IntRange
        // annotation is only a lint hint and does not enforce anything at runtime.
        DpiOptionsUtils.checkDpiRange(dpi);

        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // This check runs for the same reason as the face image DPI check: the annotation alone
        // does not stop an out-of-range value.
        DpiOptionsUtils.checkDpiRange(dpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened to a float array for the native side. The getter rebuilds them
        // with createFromArray, so the two must agree on the array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors object is built from the native array on every call, so
        // changing the returned object does not change the settings.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // As with the result, the base class supplies the context to free.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Recognizer settings are serialized from the native context, because Java holds no copy
        // of them.
        return nativeSerialize(getNativeContext());
    }


    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }


    @Override
    public ColombiaDlFrontRecognizer clone() {
        // The copy gets a new native context, and its Result wraps that copy's result context, so
        // later changes to either recognizer stay separate.
        return new ColombiaDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself is a no-op, which leaves its own native result untouched.
        if (this == other) return;
        // Only the same recognizer type shares a native result layout. Any other Entity is
        // rejected with IllegalArgumentException before native code sees it.
        if (!(other instanceof ColombiaDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be ColombiaDlFrontRecognizer");
        }
        // The other recognizer's result context is passed, not its recognizer context, so only its
        // recognition output is taken into this recognizer.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }
}
