/*
 * Wraps a native recognizer object behind a Java class that holds no option values of its own.
 * Every option getter and setter forwards to a static native function, keyed by the long context
 * handle that the Recognizer superclass keeps. The nested Result wraps the native result context,
 * which is derived from the recognizer's handle at construction, and its getters read text, dates,
 * flags, images and encoded image bytes straight from native memory. Copying, serialization,
 * parceling and destruction are also handed to native calls. The static initializer calls
 * NativeLibraryLoader.ensureLoaded() before it builds CREATOR.
 */
package com.microblink.entities.recognizers.blinkid.croatia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * The many option interfaces are each met by a pair of native get and set calls on the same
 * context handle, so a value written through one method is what the matching getter reads back.
 */
public final class CroatiaIdFrontRecognizer extends Recognizer<CroatiaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    /**
     * Left unassigned here and set in the static block, after NativeLibraryLoader.ensureLoaded()
     * has run.
     */
    public static final Parcelable.Creator<CroatiaIdFrontRecognizer> CREATOR;

    /**
     * Every native accessor below takes the context handle as its first argument; setters write
     * into the native object and getters read from it, with no caching on the Java side.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractFirstNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractFirstNameNativeGet(long nativeContext);

    private static native void extractCitizenshipNativeSet(long nativeContext, boolean value);

    private static native boolean extractCitizenshipNativeGet(long nativeContext);

    /**
     * DPI values cross the native boundary as plain ints; the range is checked only in the Java
     * setters below.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int value);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Extension factors travel as a flat float array, and ImageExtensionFactors converts to and
     * from that form.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int value);

    /**
     * Returns the handle of a newly allocated native recognizer; nativeDestruct releases a handle
     * obtained this way or from nativeCopy.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the recognizer handle of this object and the result handle of another, so result data
     * moves between native objects without passing through Java.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Asks Entity.nativeGetNativeResultContext for the result context that belongs to this native
     * recognizer, so the Result built here reads that recognizer's own native output.
     */
    private CroatiaIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Allocates a fresh native recognizer; every option starts at whatever value the native side
     * assigns on construction.
     */
    public CroatiaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Like the other boolean setters, this writes through immediately, so shouldReturnFaceImage()
     * reflects the new value on its next call.
     */
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(this.getNativeContext(), returnSignatureImage);
    }

    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(this.getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(this.getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(this.getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(this.getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(this.getNativeContext());
    }

    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(this.getNativeContext(), extractLastName);
    }

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(this.getNativeContext());
    }

    /**
     * The argument is passed unchanged to encodeSignatureImageNativeSet, the same flag that
     * shouldEncodeSignatureImage() reads.
     */
    public void setEncodeSignatureImage(boolean extractSignImage) {
        encodeSignatureImageNativeSet(this.getNativeContext(), extractSignImage);
    }

    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(this.getNativeContext());
    }

    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(this.getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(this.getNativeContext());
    }

    public void setReturnFullDocumentImage(boolean returnFullDocImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocImage);
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(this.getNativeContext(), extractFirstName);
    }

    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(this.getNativeContext());
    }

    public void setExtractCitizenship(boolean extractCitizenship) {
        extractCitizenshipNativeSet(this.getNativeContext(), extractCitizenship);
    }

    public boolean shouldExtractCitizenship() {
        return extractCitizenshipNativeGet(this.getNativeContext());
    }

    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    public void setFaceImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int faceImageDpi ) {
        // @IntRange(100, 400) only guides static analysis; the runtime check comes from
        // DpiOptionsUtils.checkDpiRange, and the native setter runs only after that call returns
        // normally.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    public void setFullDocumentImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int fullDocumentImageDpi ) {
        // Same order as setFaceImageDpi: range check first, native write second.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
    }

    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // Flattens the factors with serializeToArray so the native side receives a float array.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds an ImageExtensionFactors from the float array the native getter returns on each
        // call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(this.getNativeContext());
    }

    public void setSignatureImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int signatureImageDpi ) {
        // Same validation order as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(this.getNativeContext(), signatureImageDpi);
    }

    /**
     * Receives the handle as a parameter rather than reading getNativeContext(); the superclass
     * decides when and with which handle this runs.
     */
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(this.getNativeContext(), bytes);
    }

    /**
     * Wraps the handle returned by nativeCopy in a new instance through the private constructor,
     * which also derives a new Result from that copied handle.
     */
    public CroatiaIdFrontRecognizer clone() {
        return new CroatiaIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself does nothing. Any other Entity that is not this class raises
        // IllegalArgumentException, and for a matching type only its result context is passed to
        // native code.
        if (this != other) {
            if (other instanceof CroatiaIdFrontRecognizer) {
                nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be CroatiaIdFrontRecognizer");
            }
        }
    }

    /**
     * Used only by CREATOR: a freshly constructed native handle and the parcel are both passed to
     * the superclass constructor, which gets the parcel to work with as well.
     */
    private CroatiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    static {
        // Runs once at class initialization, ahead of CREATOR and before any constructor can call
        // nativeConstruct.
        NativeLibraryLoader.ensureLoaded();

        CREATOR = new Parcelable.Creator<CroatiaIdFrontRecognizer>() {
            public CroatiaIdFrontRecognizer createFromParcel(Parcel source) {
                // Each unparceled recognizer gets its own new native object instead of sharing the
                // handle of the instance that was written.
                return new CroatiaIdFrontRecognizer(source, CroatiaIdFrontRecognizer.nativeConstruct());
            }

            public CroatiaIdFrontRecognizer[] newArray(int size) {
                return new CroatiaIdFrontRecognizer[size];
            }
        };
    }

    /**
     * Read-only view of extraction output; it has no setters, and every getter queries the native
     * result context passed to its constructor.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native boolean documentBilingualNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String citizenshipNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native boolean dateOfExpiryPermanentNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Protected, so instances come from the recognizer's constructors, from clone, or from
         * CREATOR, each of which provides a native result handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * The date is built on the native side and returned as a DateResult object.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(this.getNativeContext());
        }

        /**
         * A plain boolean read from the native result; it has no matching option setter in the
         * recognizer.
         */
        public boolean isDocumentBilingual() {
            return documentBilingualNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getLastName() {
            return lastNameNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getCitizenship() {
            return citizenshipNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(this.getNativeContext());
        }

        /**
         * Encoded image getters return raw bytes from native code; the matching Image getters
         * below are the ones that can return null.
         */
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        @Nullable
        public Image getFaceImage() {
            // A zero pointer from native code means no face image is present, and null is
            // returned; otherwise ImageBuilder wraps the pointer, with this Result passed
            // alongside it.
            long imagePtr = faceImageNativeGet(this.getNativeContext());
            return imagePtr != 0L ? ImageBuilder.buildImageFromNativeContext(imagePtr, true, this) : null;
        }

        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(this.getNativeContext());
        }

        @Nullable
        public Image getFullDocumentImage() {
            // Same zero-pointer check as getFaceImage, applied to the full document image.
            long imagePtr = fullDocumentImageNativeGet(this.getNativeContext());
            return imagePtr != 0L ? ImageBuilder.buildImageFromNativeContext(imagePtr, true, this) : null;
        }

        /**
         * Reported separately from getDateOfExpiry, so callers read this flag alongside the
         * DateResult.
         */
        public boolean isDateOfExpiryPermanent() {
            return dateOfExpiryPermanentNativeGet(this.getNativeContext());
        }

        @Nullable
        public Image getSignatureImage() {
            // Same zero-pointer check as the other Image getters, applied to the signature image.
            long imagePtr = signatureImageNativeGet(this.getNativeContext());
            return imagePtr != 0L ? ImageBuilder.buildImageFromNativeContext(imagePtr, true, this) : null;
        }

        public String toString() {
            // Returns a fixed label and none of the extracted values.
            return "Croatia Id Front Recognizer";
        }

        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(this.getNativeContext(), bytes);
        }

        /**
         * Wraps the handle returned by nativeCopy in a new Result, so the clone has its own native
         * result handle.
         */
        public CroatiaIdFrontRecognizer.Result clone() {
            return new CroatiaIdFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }


        /**
         * Called by the superclass with the handle to release; it is not read from
         * getNativeContext() here.
         */
        protected void destruct(long handle) {
            nativeDestruct(handle);
        }

        /**
         * Unlike the recognizer's CREATOR, this one is assigned inline, and the Result's own
         * static code does not call ensureLoaded.
         */
        public static final Parcelable.Creator<CroatiaIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<CroatiaIdFrontRecognizer.Result>() {
            public CroatiaIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // The native result must exist before readFromParcel runs, because the parcel data
                // is written into that native object.
                CroatiaIdFrontRecognizer.Result result = new CroatiaIdFrontRecognizer.Result(CroatiaIdFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            // Standard Parcelable array factory; elements start as null.
            public CroatiaIdFrontRecognizer.Result[] newArray(int size) {
                return new CroatiaIdFrontRecognizer.Result[size];
            }
        };

    }

}
