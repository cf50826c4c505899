/*
 * Configures a native document recognizer and reads back the name, address, CURP, sex, date of
 * birth and face, signature and full-document images it extracts. Every setter and getter passes
 * the native context handle to a static native method, so all settings and extracted data live on
 * the native side rather than in Java fields. The nested Result wraps a separate native result
 * context, which the constructors fetch from the recognizer's own handle, and its getters read
 * values and images straight from it. Parceling, cloning and consuming another recognizer's result
 * each create or copy native objects rather than Java state.
 */
package com.microblink.entities.recognizers.blinkid.mexico;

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
 * Each implemented options interface is met by a get/set pair below that forwards to native code;
 * the address, name and CURP extraction switches belong to no interface and are plain public
 * methods.
 */
public final class MexicoVoterIdFrontRecognizer extends Recognizer<MexicoVoterIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    // make sure the native library is available before any native method is used
    static {
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Rebuilds a recognizer from a parcel: a brand-new native recognizer is constructed first,
     * then it is handed to the private constructor together with the parcel.
     */
    public static final Parcelable.Creator<MexicoVoterIdFrontRecognizer> CREATOR = new Parcelable.Creator<MexicoVoterIdFrontRecognizer>() {
        @Override
        public MexicoVoterIdFrontRecognizer createFromParcel(Parcel source) {
            return new MexicoVoterIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public MexicoVoterIdFrontRecognizer[] newArray(int size) {
            return new MexicoVoterIdFrontRecognizer[size];
        }
    };

    /**
     * Holds no Java-side data of its own; every getter reads from the native result context given
     * to the constructor, so values reflect whatever the native side currently holds.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A fresh native result is created before reading the parcel so that
                // readFromParcel has a native context to fill.
                Result result = new Result(Result.nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        protected Result(long ptr) {
            super(ptr);
        }

        @Override
        public String toString() {
            return "Mexico Voter Id Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Serialize and deserialize move raw bytes to and from the native result; the byte
            // format is defined entirely on the native side.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] encoded) {
            nativeDeserialize(getNativeContext(), encoded);
        }

        @Override
        public Result clone() {
            // Wraps the pointer returned by nativeCopy in a new Result instead of reusing this
            // one's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the native result for the handle supplied by the caller rather than the one
            // read from getNativeContext.
            nativeDestruct(nativeContext);
        }

        /**
         * These natives are static, so each takes the result's handle explicitly instead of
         * reaching getNativeContext itself.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] serialized);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String curpNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String electorKeyNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Reads directly from native memory on each call; nothing is cached in Java.
         */
        @NonNull
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        @NonNull
        public String getCurp() {
            return curpNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Deprecated
        @NonNull
        public String getElectorKey() {
            // Still reads the native elector key field; callers only get a deprecation warning.
            return electorKeyNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            // The DateResult is returned as built by native code rather than parsed here.
            return dateOfBirthNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // A zero handle means no face image is available, and null is returned instead of
            // building an Image around an invalid pointer.
            long faceImage = faceImageNativeGet(getNativeContext());
            if (faceImage != 0L) {
                return ImageBuilder.buildImageFromNativeContext(faceImage, true, this);
            }
            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded bytes come from a native field separate from the raw image above, so the two
            // are read independently.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            long fullDocumentImage = fullDocumentImageNativeGet(getNativeContext());
            // Same zero-handle check as getFaceImage.
            if (fullDocumentImage != 0L) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImage, true, this);
            }
            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Encoded full-document bytes are read independently of the Image getter above.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getSignatureImage() {
            long signatureImage = signatureImageNativeGet(getNativeContext());
            // Same zero-handle check as getFaceImage.
            if (signatureImage != 0L) {
                return ImageBuilder.buildImageFromNativeContext(signatureImage, true, this);
            }
            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }
    }

    public MexicoVoterIdFrontRecognizer() {
        // Creates a fresh native recognizer and delegates to the private constructor that wires up
        // its result.
        this(nativeConstruct());
    }

    private MexicoVoterIdFrontRecognizer(long nativeContext) {
        // The Result is built from the result context that belongs to this recognizer's handle
        // rather than a copy, so it reads what this recognizer's native side holds.
        super(nativeContext, new MexicoVoterIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MexicoVoterIdFrontRecognizer(Parcel source, long nativeContext) {
        // Same wiring as the single-argument constructor, plus the parcel passed on to the
        // superclass constructor.
        super(nativeContext, new MexicoVoterIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer for the handle supplied by the caller rather than the one
        // read from getNativeContext.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] encoded) {
        nativeDeserialize(getNativeContext(), encoded);
    }

    @Override
    public MexicoVoterIdFrontRecognizer clone() {
        // nativeCopy yields a new native recognizer, and the private constructor then fetches that
        // copy's own result context, so the clone gets a Result of its own.
        return new MexicoVoterIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming its own result is a no-op, so the native call is skipped.
        if (this == entity) {
            return;
        }
        // Only another MexicoVoterIdFrontRecognizer is accepted; any other Entity throws
        // IllegalArgumentException before native code is called.
        if (!(entity instanceof MexicoVoterIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MexicoVoterIdFrontRecognizer");
        }
        // Passes this recognizer's handle together with the other recognizer's result handle, so
        // the native call sees both.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Like every option setter here, writes straight into the native recognizer, and the
        // matching should getter reads it back from there, so no Java field can go stale.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long nativeContext);

    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    private static native boolean extractFullNameNativeGet(long nativeContext);

    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    private static native void extractCurpNativeSet(long nativeContext, boolean extractCurp);

    private static native boolean extractCurpNativeGet(long nativeContext);

    public void setExtractCurp(boolean extractCurp) {
        extractCurpNativeSet(getNativeContext(), extractCurp);
    }

    public boolean shouldExtractCurp() {
        return extractCurpNativeGet(getNativeContext());
    }

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The range check runs before the native setter, matching the 100 to 400 range the
        // parameter declares; for example 300 lies inside that range while 50 lies outside it.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same range check as setFaceImageDpi before the value reaches native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] locations);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // Factors are flattened into a float array by serializeToArray for the native call, and
        // the getter rebuilds them with createFromArray, so the array layout must stay the same on
        // both sides.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Uses the same 100 to 400 DPI check as the face and full-document setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }
}
