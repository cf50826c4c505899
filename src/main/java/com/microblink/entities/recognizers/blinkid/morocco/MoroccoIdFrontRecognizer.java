/*
 * Wraps a native document recognizer, and the Result it fills, in Java objects that keep every
 * setting and every extracted value in native memory behind long handles. Each option setter and
 * getter passes straight to a static native method keyed by getNativeContext(), so no option lives
 * in a Java field. Construction first gets a recognizer handle from nativeConstruct and then wraps
 * the result handle derived from it in a Result. The Result's getters read a name, surname, sex,
 * place of birth, document number, birth and expiry dates, and face, signature and full-document
 * images from native memory on each call. Parcel creators, serialize, deserialize, clone and
 * consumeResultFrom move state between native objects through byte arrays or handles.
 */
package com.microblink.entities.recognizers.blinkid.morocco;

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

public final class MoroccoIdFrontRecognizer extends Recognizer<MoroccoIdFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions,
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    // Make sure the native code is ready before any native method is called.
    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Rebuilds a recognizer from a Parcel by creating a fresh native object first and then giving
     * both it and the parcel to the private constructor, so native memory exists before any
     * parcelled state is applied.
     */
    public static final Parcelable.Creator<MoroccoIdFrontRecognizer> CREATOR = new Parcelable.Creator<MoroccoIdFrontRecognizer>() {
        @Override
        public MoroccoIdFrontRecognizer createFromParcel(Parcel in) {
            return new MoroccoIdFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public MoroccoIdFrontRecognizer[] newArray(int size) {
            return new MoroccoIdFrontRecognizer[size];
        }
    };

    /**
     * Morocco ID front result.
     */
    public final static class Result extends Recognizer.Result implements
            FaceImageResult, EncodedFaceImageResult,
            FullDocumentImageResult, EncodedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        /**
         * Order matters here: the native result is constructed before readFromParcel runs, because
         * deserialization writes into the object behind getNativeContext() rather than creating
         * one.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result r = new Result(nativeConstruct());
                r.readFromParcel(in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a native result handle it is given, without creating or copying native memory; in
         * this class the handle comes from nativeConstruct, nativeCopy or the recognizer's result
         * context.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * This getter and the other text and date getters query native memory on every call
         * instead of caching, so each call reflects the native result as it stands at that moment.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns the bytes native code holds for the encoded full-document image, read anew on
         * each call like the other getters.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * The native getter yields a raw image handle, not an object, and zero marks that no image
         * exists. Only a nonzero handle is wrapped through ImageBuilder, together with this
         * result; zero makes the method return null.
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Same handle-or-zero pattern as getFaceImage, applied to the full-document image.
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Same pattern again for the signature image: for example, a handle of 0 yields null, and
         * any other value yields an Image built from it.
         */
        @Override
        @Nullable
        public Image getSignatureImage() {
            long nativeContext = signatureImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Native accessors take the result handle and return plain values, byte arrays or, for
         * images, a raw image handle that the Java getters test against zero.
         */
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        private static native byte[] nativeSerialize(long nativeContext);

        /**
         * Loads bytes into the already existing native result instead of allocating a new one, so
         * it relies on the handle set by the constructor.
         */
        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        /**
         * Wraps the handle that nativeCopy returns in a new Result, instead of reusing
         * getNativeContext() itself.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native long nativeCopy(long nativeContext);

        /**
         * Releases the handle it receives as an argument through nativeDestruct, rather than
         * reading getNativeContext().
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Returns a fixed label that does not depend on any extracted data.
         */
        @Override
        public String toString() {
            return "Morocco Id Front Recognizer";
        }
    }

    /**
     * Allocates a new native recognizer and delegates to the handle-based constructor, which also
     * builds the Result.
     */
    public MoroccoIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result is not allocated on its own: its handle comes from
     * Entity.nativeGetNativeResultContext applied to the recognizer handle, so the result is wired
     * to this recognizer's native state as soon as construction ends.
     */
    private MoroccoIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Parcel variant of the same wiring; it additionally passes the Parcel on to the base
     * constructor.
     */
    private MoroccoIdFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Frees the recognizer's native object using the handle it is given.
     */
    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    /**
     * Serializes the recognizer's native state to bytes, separately from the Result's own
     * serialize.
     */
    @Override
    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    private static native byte[] nativeSerialize(long nativeContext);

    /**
     * Writes bytes back into the existing native recognizer, so a handle must already be in place.
     */
    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    private static native void nativeDeserialize(long nativeContext, byte[] in);

    /**
     * Copies the native recognizer and wraps the new handle; the private constructor then derives
     * a fresh Result from that copy's handle.
     */
    @Override
    public MoroccoIdFrontRecognizer clone() {
        return new MoroccoIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    /**
     * Copies another recognizer's result into this one in native memory. Passing this object
     * returns at once, so native code never copies a result onto itself. Any other Entity type,
     * for example a different recognizer class, is rejected with IllegalArgumentException before
     * any native call. The argument's result handle, not its recognizer handle, is what gets
     * passed on.
     */
    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        if (this == recognizer) {
            return;
        }
        if (!(recognizer instanceof MoroccoIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MoroccoIdFrontRecognizer");
        }

        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);


    /**
     * This setter and those that follow share one pattern: the value goes straight into native
     * settings through getNativeContext(), and the matching should... getter reads it back from
     * there. With no Java copy, nothing needs syncing, and a clone holds only what nativeCopy
     * carries over.
     */
    @Override
    public void setReturnFaceImage(boolean value) {
        returnFaceImageNativeSet(getNativeContext(), value);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Turns extraction of the surname field on or off in native settings; shouldExtractSurname
     * reads the same flag back.
     */
    public void setExtractSurname(boolean value) {
        extractSurnameNativeSet(getNativeContext(), value);
    }

    private static native void extractSurnameNativeSet(long nativeContext, boolean value);

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    private static native boolean extractSurnameNativeGet(long nativeContext);

    /**
     * Asks native code to encode the full-document image; the Result exposes those bytes through
     * getEncodedFullDocumentImage.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean value) {
        encodeFullDocumentImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean value) {
        encodeFaceImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean value) {
        returnSignatureImageNativeSet(getNativeContext(), value);
    }

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    /**
     * Extraction flag for the expiry date, stored natively like the other extraction toggles.
     */
    public void setExtractDateOfExpiry(boolean value) {
        extractDateOfExpiryNativeSet(getNativeContext(), value);
    }

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    public void setExtractSex(boolean value) {
        extractSexNativeSet(getNativeContext(), value);
    }

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native boolean extractSexNativeGet(long nativeContext);

    public void setExtractName(boolean value) {
        extractNameNativeSet(getNativeContext(), value);
    }

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    private static native boolean extractNameNativeGet(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean value) {
        encodeSignatureImageNativeSet(getNativeContext(), value);
    }

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    /**
     * Glare detection flag from GlareDetectorOptions; like every option here, it exists only in
     * native settings.
     */
    @Override
    public void setDetectGlare(boolean value) {
        detectGlareNativeSet(getNativeContext(), value);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Extraction flag for the birth date; read back by shouldExtractDateOfBirth from the same
     * native setting.
     */
    public void setExtractDateOfBirth(boolean value) {
        extractDateOfBirthNativeSet(getNativeContext(), value);
    }

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    /**
     * Controls whether native code keeps a full-document image; when none is kept, the Result's
     * getter receives a zero handle and returns null.
     */
    @Override
    public void setReturnFullDocumentImage(boolean value) {
        returnFullDocumentImageNativeSet(getNativeContext(), value);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Extraction flag for the place of birth, read back by shouldExtractPlaceOfBirth.
     */
    public void setExtractPlaceOfBirth(boolean value) {
        extractPlaceOfBirthNativeSet(getNativeContext(), value);
    }

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * Returns the DPI currently held in native settings, not a value cached in Java.
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int requiredDpi) {
        DpiOptionsUtils.checkDpiRange(requiredDpi);
        faceImageDpiNativeSet(getNativeContext(), requiredDpi);
    }

    private static native void faceImageDpiNativeSet(long nativeContext, int requiredDpi);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    /**
     * Same range check as for the face DPI; for example, 300 lies inside the declared range and is
     * then stored natively.
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int requiredDpi) {
        DpiOptionsUtils.checkDpiRange(requiredDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), requiredDpi);
    }

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int requiredDpi);

    /**
     * Flattens the factors into a float array with serializeToArray, because the native setter
     * takes plain floats. The getter rebuilds them with createFromArray, so the two methods must
     * agree on the array layout.
     */
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] serializedFactors);

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    private static native int signatureImageDpiNativeGet(long nativeContext);

    /**
     * Same check-then-store order as the other DPI setters, here for the signature image.
     */
    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int requiredDpi) {
        DpiOptionsUtils.checkDpiRange(requiredDpi);
        signatureImageDpiNativeSet(getNativeContext(), requiredDpi);
    }

    private static native void signatureImageDpiNativeSet(long nativeContext, int requiredDpi);
}
