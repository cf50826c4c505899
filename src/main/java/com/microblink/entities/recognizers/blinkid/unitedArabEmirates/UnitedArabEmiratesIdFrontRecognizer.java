/*
 * Wraps a native recognizer for the front side of a United Arab Emirates ID. It exposes glare,
 * full-document and face image options, plus flags for extracting name and nationality. Every
 * option accessor passes the handle from getNativeContext to a static native function, so no
 * setting is stored in Java fields. Constructors, clone and the Parcel creator each obtain a
 * native context and attach a Result over the result context derived from it. The Result pulls
 * images, encoded bytes and text fields from native code on each call, and treats a 0 image handle
 * as absent.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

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

/**
 * Recognizer for the front side of United Arab Emirates IDs.
 */
public final class UnitedArabEmiratesIdFrontRecognizer extends Recognizer<UnitedArabEmiratesIdFrontRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions {



    /**
     * Creates a new native recognizer with nativeConstruct and hands it to the private
     * constructor, which attaches the matching Result.
     */
    public UnitedArabEmiratesIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Used by the public constructor and clone: the Result wraps the context that
     * nativeGetNativeResultContext derives from this recognizer's handle.
     */
    private UnitedArabEmiratesIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    private static native long nativeCopy(long nativeContext);

    /**
     * Native side of consumeResultFrom: takes this recognizer's context and another recognizer's
     * result context.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeClass);

    @Override
    public void setDetectGlare(boolean detect) {
        // Forwards to native code with the current handle; shouldDetectGlare reads the flag back
        // from the same native context, since no Java copy exists.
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
        // Governs the full-document image on the Result: when no image is produced natively,
        // getFullDocumentImage sees a 0 handle and returns null.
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
        // Controls the encoded full-document bytes separately from the flag that returns the Image
        // itself; both are stored natively.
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
        // The value goes through DpiOptionsUtils.checkDpiRange before it reaches native code. The
        // annotation gives 100 to 400 as the range, so 250 lies inside it and 500 does not.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeHandle);

    private static native void fullDocumentImageDpiNativeSet(long nativeHandle, int dpi);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are passed as the float array from serializeToArray, and the getter rebuilds
        // them with ImageExtensionFactors.createFromArray. The array layout must match in both
        // directions.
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
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Face image options have their own native flags, independent of the full-document ones.
        // Returning, encoding and DPI for the face are each set separately.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int faceDpi) {
        // Same range check as the full-document DPI, applied to the face image before
        // faceImageDpiNativeSet. The face and document DPI are stored in separate native fields.
        DpiOptionsUtils.checkDpiRange(faceDpi);
        faceImageDpiNativeSet(getNativeContext(), faceDpi);
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceDpi);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Encoding of the face image is set separately from returning the face Image;
        // getEncodedFaceImage on the Result reads the outcome.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    public void setExtractNationality(boolean extractNationality) {
        // These setters are not part of any implemented options interface. They feed the native
        // flags behind getNationality and getName on the Result.
        extractNationalityNativeSet(getNativeContext(), extractNationality);
    }

    private static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);

    public boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    private static native boolean extractNationalityNativeGet(long nativeContext);

    public void setExtractName(boolean extractName) {
        // Paired with shouldExtractName, which reads the flag back from the native context rather
        // than from a field.
        extractNameNativeSet(getNativeContext(), extractName);
    }

    private static native void extractNameNativeSet(long nativeContext, boolean extractName);

    public boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    private static native boolean extractNameNativeGet(long nativeContext);

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer for the handle the base class passes in.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Settings travel as an opaque byte array. deserialize writes such an array back into the
        // existing native context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public UnitedArabEmiratesIdFrontRecognizer clone() {
        // The native context is copied; the new Java object wraps the copy and gets a fresh Result
        // through the private constructor.
        return new UnitedArabEmiratesIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Consuming from itself does nothing. Other types are rejected with
        // IllegalArgumentException before any native call, so nativeConsumeResult only receives a
        // front-recognizer result context.
        if (this == recognizer) {
            return;
        } else if (!(recognizer instanceof UnitedArabEmiratesIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be UnitedArabEmiratesIdFrontRecognizer");
        }
        // Passes the other recognizer's result handle, not its recognizer handle.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }

    /**
     * Parcel counterpart of the private constructor: same Result wiring, with the parcel handed to
     * the base class.
     */
    private UnitedArabEmiratesIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Class encapsulating result for {@link UnitedArabEmiratesIdFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult, FaceImageResult, EncodedFaceImageResult {

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A handle of 0 means no full-document image, so null is returned. Otherwise an Image
            // is built around the native handle, with this Result passed along.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        @NonNull
        public String getNationality() {
            // Read from native code on every call. It is annotated non-null, so an absent value is
            // not signalled by null in Java.
            return nationalityNativeGet(getNativeContext());
        }

        private static native String nationalityNativeGet(long nativeContext);

        @NonNull
        public String getName() {
            // Like getNationality, fetched fresh from the native result on each call and annotated
            // non-null.
            return nameNativeGet(getNativeContext());
        }

        private static native String nameNativeGet(long nativeContext);

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Both encoded getters return the native byte array directly and are annotated
            // non-null, unlike the nullable Image getters.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeHandle);


        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeHandle);

        @NonNull
        public String getIdNumber() {
            // The ID number has no extraction flag on the recognizer. It is read straight from the
            // native result like the other text fields.
            return idNumberNativeGet(getNativeContext());
        }

        private static native String idNumberNativeGet(long nativeHandle);

        @Nullable
        @Override
        public Image getFaceImage() {
            // Same 0-means-absent rule as the full-document image: a nonzero face handle becomes
            // an Image tied to this Result, and 0 yields null.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        private static native long faceImageNativeGet(long nativeContext);

        @Override
        public String toString() {
            // A fixed label for the result type; it includes none of the recognized fields.
            return "United Arab Emirates ID front side";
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
            // recognizer's settings serialization.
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
                // A parceled Result gets its own native context from Result.nativeConstruct and is
                // then filled by readFromParcel.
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

    public static final Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer> CREATOR = new Parcelable.Creator<UnitedArabEmiratesIdFrontRecognizer>() {
        @Override
        public UnitedArabEmiratesIdFrontRecognizer createFromParcel(Parcel parcel) {
            // Creates a new native context first, then gives the parcel to the base constructor
            // together with it.
            return new UnitedArabEmiratesIdFrontRecognizer(parcel, UnitedArabEmiratesIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public UnitedArabEmiratesIdFrontRecognizer[] newArray(int i) {
            return new UnitedArabEmiratesIdFrontRecognizer[i];
        }
    };

    static {
        // Runs at class initialization, before any constructor or static native call, so the
        // native library is loaded before the native methods here are used.
        NativeLibraryLoader.loadNativeLibrary();
    }
}
