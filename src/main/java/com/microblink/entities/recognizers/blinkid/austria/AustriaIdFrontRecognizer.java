/*
 * A recognizer is wrapped here as a thin Java shell over a native object addressed by a long
 * handle. Every option setter and getter forwards to a static native method together with
 * getNativeContext(), so settings live on the native side and not in Java fields. Construction
 * first obtains a recognizer handle from nativeConstruct, then derives the paired result handle
 * with nativeGetNativeResultContext, and hands both to the base class. The nested Result reads
 * extracted values the same way, and parceling, cloning and release go through the serialize,
 * deserialize, nativeCopy and destruct hooks.
 */
package com.microblink.entities.recognizers.blinkid.austria;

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

public final class AustriaIdFrontRecognizer extends Recognizer<AustriaIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {
    /**
     * Unparceling allocates a fresh native recognizer first and passes that handle with the parcel
     * to the base-class constructor, so whatever restoring the parcel drives targets a handle that
     * already exists.
     */
    public static final Parcelable.Creator<AustriaIdFrontRecognizer> CREATOR = new Parcelable.Creator<AustriaIdFrontRecognizer>() {
        public AustriaIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new AustriaIdFrontRecognizer(parcel, nativeConstruct());
        }

        // Only allocates the array; its slots stay null until createFromParcel fills them.
        public AustriaIdFrontRecognizer[] newArray(int size) {
            return new AustriaIdFrontRecognizer[size];
        }
    };

    // static initialization of the recognition library
    static {
        // Class initialization runs before any constructor or CREATOR call of this class, so the
        // library is loaded before nativeConstruct or any other native method can run.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Each public instance owns a newly allocated native recognizer, so its default option values
     * are whatever that native object starts with.
     */
    public AustriaIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The result handle is derived from the recognizer handle rather than built separately, so the
     * Result object reads data that belongs to this recognizer.
     */
    private AustriaIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same pairing as the plain constructor, but the parcel goes to the base class as well, which
     * is where any stored settings are applied to the new handle.
     */
    private AustriaIdFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Every native declaration below takes the handle as its first argument; the getters read
     * native state and the setters overwrite it.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean value);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractGivenNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractGivenNameNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Setters write straight to native state and keep no Java copy, so the matching getter always
     * reports the value the native recognizer currently holds.
     */
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    /**
     * The encode flags are separate from the return flags; the encoded byte arrays on Result and
     * the Image getters are read through different native calls.
     */
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(this.getNativeContext(), encodeSignatureImage);
    }

    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(this.getNativeContext());
    }

    public void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(this.getNativeContext(), extractSurname);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(this.getNativeContext());
    }

    /**
     * The glare option is one boolean on the native recognizer, set and read like every other flag
     * here.
     */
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

    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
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

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(this.getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(this.getNativeContext());
    }

    public void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(this.getNativeContext(), extractGivenName);
    }

    public boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(this.getNativeContext());
    }

    /**
     * The value comes from native state each time, so it reflects the last accepted
     * setFaceImageDpi call or the native default.
     */
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Same order as the face DPI setter: validate first, then write the native value.
     */
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    /**
     * The factors cross into native code as the float array from serializeToArray; passing null
     * throws NullPointerException on that call before anything is written.
     */
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The result is rebuilt from the float array the native getter returns, which is the
        // reverse of the serializeToArray path in the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Signature DPI follows the same check-then-write rule as the face and full-document DPI
     * setters.
     */
    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    // releases the native recognizer
    @Override
    protected void destruct(long nativeContext) {
        // The handle comes in as an argument from the base class rather than through
        // getNativeContext().
        nativeDestruct(nativeContext);
    }

    // serializes the native recognizer settings
    @Override
    @Nullable
    protected byte[] serialize() {
        // Only recognizer settings are captured here; the Result has its own serialize for its
        // data.
        return nativeSerialize(this.getNativeContext());
    }

    // restores the native recognizer settings
    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Writes into the existing native object, so a handle must already be allocated, which the
        // parcel constructor ensures by calling nativeConstruct first.
        nativeDeserialize(this.getNativeContext(), data);
    }

    public AustriaIdFrontRecognizer clone() {
        // nativeCopy yields a new handle that goes through the private constructor, so the clone
        // gets its own result handle and its own Result object instead of sharing the original's.
        return new AustriaIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    /**
     * Consuming from itself is a no-op, any other entity type throws IllegalArgumentException, and
     * for another instance of this class the native side receives that entity's result handle. For
     * example, r.consumeResultFrom(r) returns at once.
     */
    public void consumeResultFrom(@NonNull Entity entity) {
        if (this != entity) {
            if (!(entity instanceof AustriaIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be AustriaIdFrontRecognizer");
            } else {
                // The other entity's result handle is passed, not its recognizer handle, so only
                // result data is involved.
                nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            }
        }
    }

    /**
     * Extracted fields are exposed through native getters on the result handle; no values are
     * cached in Java, so each getter call asks the native side again.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
        public static final Parcelable.Creator<com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result>() {
            public com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // Inside Result, nativeConstruct resolves to the Result's own static method, which
                // shadows the outer one, so this allocates a standalone native result and then
                // fills it from the parcel.
                com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result result = new com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            public com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result[] newArray(int size) {
                return new com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result[size];
            }
        };

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native String givenNameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Wraps an existing handle without allocating one; the caller decides who created it,
         * either a recognizer or Result.nativeConstruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public byte[] getEncodedSignatureImage() {
            // The @NonNull contract is declared here; the bytes come unchanged from the native
            // getter.
            return encodedSignatureImageNativeGet(this.getNativeContext());
        }

        @Nullable
        public Image getFullDocumentImage() {
            long imageContext;
            // A zero handle from the native getter means there is no image, and then null is
            // returned without calling ImageBuilder. A non-zero handle is wrapped together with
            // this Result.
            return (imageContext = fullDocumentImageNativeGet(this.getNativeContext())) != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        public String getDocumentNumber() {
            // Like the other String getters, this forwards the native return value directly,
            // relying on the declared @NonNull contract.
            return documentNumberNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getSurname() {
            return surnameNativeGet(this.getNativeContext());
        }

        @Nullable
        public Image getSignatureImage() {
            long imageContext;
            // Same zero-means-absent rule as the full document image: 0 gives null, and any other
            // handle is wrapped in an Image built with this Result.
            return (imageContext = signatureImageNativeGet(this.getNativeContext())) != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        public String getGivenName() {
            return givenNameNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(this.getNativeContext());
        }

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
            // The native method returns a ready DateResult object, so no conversion happens on the
            // Java side.
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        @Nullable
        public Image getFaceImage() {
            long imageContext;
            // Face image lookup follows the same rule: a handle of 0 gives null, and a non-zero
            // handle gives an Image built from it.
            return (imageContext = faceImageNativeGet(this.getNativeContext())) != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        public String toString() {
            // The text is a fixed label and contains none of the extracted field values.
            return "Austria Id Front Recognizer";
        }

        // serializes the native result
        @Override
        @Nullable
        protected byte[] serialize() {
            // Captures the native result data that readFromParcel in CREATOR later restores into a
            // newly constructed result.
            return nativeSerialize(this.getNativeContext());
        }

        // restores the native result
        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        public com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result clone() {
            // Copying goes through Result's own nativeCopy, so the clone holds a separate result
            // handle that is not tied to the recognizer's.
            return new com.microblink.entities.recognizers.blinkid.austria.AustriaIdFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        // releases the native result
        @Override
        protected void destruct(long nativeContext) {
            // Releases only the result handle passed in; the recognizer's destruct releases its
            // own handle separately.
            nativeDestruct(nativeContext);
        }
    }
}
