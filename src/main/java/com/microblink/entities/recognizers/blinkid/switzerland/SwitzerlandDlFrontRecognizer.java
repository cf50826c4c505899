/*
 * Wraps a native document recognizer and its result. Judging by the getters, the result holds
 * names, dates, vehicle categories, issuing authority, a licence number, and face, signature and
 * full-document images. Each Java object keeps only a long handle to native memory. Its setters
 * and getters pass that handle to static native functions, and serializing, copying and freeing
 * work the same way. The recognizer's Result is built from a result handle derived from the
 * recognizer's own handle. Both classes are Parcelable: their CREATOR objects first build a fresh
 * native object and then fill it from the parcel.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
 * Implements the option interfaces purely by delegation. No option value is cached in Java, so
 * each getter returns whatever the native side holds at the moment of the call, including state
 * brought in by deserialize or clone.
 */
public final class SwitzerlandDlFrontRecognizer extends Recognizer<SwitzerlandDlFrontRecognizer.Result>
        implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions, SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions
{
    /**
     * Each Set/Get native pair below takes the handle from getNativeContext(): Set writes one
     * option on the native recognizer and Get reads it back.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractVehicleCategoriesNativeSet(long nativeContext, boolean value);

    private static native boolean extractVehicleCategoriesNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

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

    private static native void extractIssuingAuthorityNativeSet(long nativeContext, boolean value);

    private static native boolean extractIssuingAuthorityNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * The public DPI setters call checkDpiRange before these setters are reached; the getters pass
     * the native value through unchanged.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross the native boundary as a float array; ImageExtensionFactors converts
     * to and from that form in the public accessors.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * nativeConstruct returns a fresh handle used by the public constructor and by CREATOR.
     * nativeDestruct takes its handle as an argument because destruct is given the handle to free.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] bytes);

    /**
     * Returns a new handle holding a copy of the recognizer; clone wraps it in a new Java object
     * instead of sharing this object's handle.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle together with another recognizer's result handle;
     * consumeResultFrom is its only caller.
     */
    private static native void nativeConsumeResult(long nativeContext, long consumeNativeContext);

    static {
        // Runs when this outer class is initialized, so it happens before any of the outer class's
        // static native methods can be invoked.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Holds a handle to native result memory and queries native code on every getter call, so no
     * extracted value is cached on the Java side.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult, SignatureImageResult, EncodedSignatureImageResult {
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native boolean expiryDatePermanentNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String vehicleCategoriesNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native String firstNameNativeGet(long nativeContext);

        private static native String issuingAuthorityNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native String licenseNumberNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] bytes);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * Wraps an existing handle. The recognizer constructors pass the result handle derived
         * from the recognizer, clone passes a copy from nativeCopy, and CREATOR passes a newly
         * constructed one.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        public boolean isExpiryDatePermanent() {
            return expiryDatePermanentNativeGet(getNativeContext());
        }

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

        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @NonNull
        public String getVehicleCategories() {
            return vehicleCategoriesNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // The native side reports the absence of a face image with a zero pointer instead of
            // an object.
            long imagePtr = faceImageNativeGet(getNativeContext());
            // Zero maps to null, which matches the @Nullable contract; any other value is turned
            // into an Image bound to this Result.
            if (imagePtr != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        @Override
        @NonNull
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        @NonNull
        public String getIssuingAuthority() {
            return issuingAuthorityNativeGet(getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // Same zero-pointer convention as getFaceImage: zero means no full-document image and
            // yields null.
            long imagePtr = fullDocumentImageNativeGet(getNativeContext());
            if (imagePtr != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        @Override
        @Nullable
        public Image getSignatureImage() {
            // Same zero-pointer convention as the other image getters: zero means no signature
            // image and yields null.
            long imagePtr = signatureImageNativeGet(getNativeContext());
            if (imagePtr != 0L) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getLicenseNumber() {
            return licenseNumberNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label and includes none of the extracted field values.
            return "Switzerland Dl Front Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Produces the bytes that deserialize later writes back into a handle; both go through
            // the same native result context.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Writes into the handle this Result already holds rather than allocating a new one,
            // so the handle must be live.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public SwitzerlandDlFrontRecognizer.Result clone() {
            // The clone gets its own handle from nativeCopy, so the clone and this Result do not
            // share one native context.
            return new SwitzerlandDlFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees exactly the handle passed in; the caller supplies it rather than this method
            // reading getNativeContext().
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<SwitzerlandDlFrontRecognizer.Result> CREATOR = new Parcelable.Creator<SwitzerlandDlFrontRecognizer.Result>() {
            @Override
            public SwitzerlandDlFrontRecognizer.Result createFromParcel(Parcel in) {
                // A native result is constructed before readFromParcel runs, so the parcel data
                // has a live handle to be read into.
                SwitzerlandDlFrontRecognizer.Result result = new SwitzerlandDlFrontRecognizer.Result(SwitzerlandDlFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public SwitzerlandDlFrontRecognizer.Result[] newArray(int size) {
                // Allocates only the Java array; its elements stay null until filled.
                return new SwitzerlandDlFrontRecognizer.Result[size];
            }
        };
    }

    /**
     * Allocates a new native recognizer and hands its handle to the private constructor, which
     * also builds the matching Result.
     */
    public SwitzerlandDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private SwitzerlandDlFrontRecognizer(long nativeContext) {
        // The Result wraps the result handle that nativeGetNativeResultContext derives from this
        // recognizer's handle, so the recognizer handle must exist before the Result is created.
        super(nativeContext, new SwitzerlandDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandDlFrontRecognizer(Parcel in, long nativeContext) {
        // Reached only from CREATOR. It builds the Result the same way as the other constructor
        // and passes the parcel on to the superclass constructor.
        super(nativeContext, new SwitzerlandDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Like the other extract flags, this is a plain pass-through with no Java-side check; the
     * stored value is read back with the matching should method.
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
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

    public void setExtractVehicleCategories(boolean extractVehicleCategories) {
        extractVehicleCategoriesNativeSet(getNativeContext(), extractVehicleCategories);
    }

    public boolean shouldExtractVehicleCategories() {
        return extractVehicleCategoriesNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * The parameter name differs from the getter's, but it writes the same glare-detection flag
     * that shouldDetectGlare reads.
     */
    @Override
    public void setDetectGlare(boolean detectSpecularReflection) {
        detectGlareNativeSet(getNativeContext(), detectSpecularReflection);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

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

    public void setExtractFirstName(boolean extractFirstName) {
        extractFirstNameNativeSet(getNativeContext(), extractFirstName);
    }

    public boolean shouldExtractFirstName() {
        return extractFirstNameNativeGet(getNativeContext());
    }

    public void setExtractIssuingAuthority(boolean extractIssuingAuthority) {
        extractIssuingAuthorityNativeSet(getNativeContext(), extractIssuingAuthority);
    }

    public boolean shouldExtractIssuingAuthority() {
        return extractIssuingAuthorityNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L,to = 400L) int dpi) {
        // @IntRange (100 to 400) is only a static hint; checkDpiRange runs at run time before the
        // value is handed to native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L,to = 400L) int dpi) {
        // Same run-time range check as the face DPI setter; for example, 300 is inside the 100 to
        // 400 range declared on the parameter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened with serializeToArray before the native call, so a null
        // argument throws here despite @NonNull being advisory.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new object from the float array returned by native code on each call. The array
        // is not linked back to the native side, so changes to the returned object take effect
        // only through the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100L,to = 400L) int dpi) {
        // Same run-time range check as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the recognizer's native memory for the handle supplied by the caller; the Result
        // has its own destruct for its handle.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serializes the recognizer's native state; deserialize reverses this into the existing
        // handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public SwitzerlandDlFrontRecognizer clone() {
        // Wraps a native copy in a new recognizer through the private constructor, which also
        // derives a new Result from the copied handle.
        return new SwitzerlandDlFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity consumeDuringCloneFrom) {
        // Consuming from itself does nothing, so the native call never gets the same recognizer as
        // both source and destination.
        if (this == consumeDuringCloneFrom) {
            return;
        }

        // Only another SwitzerlandDlFrontRecognizer is accepted; any other Entity throws before
        // native code is touched.
        if (!(consumeDuringCloneFrom instanceof SwitzerlandDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandDlFrontRecognizer");
        }

        // Pairs this recognizer's handle with the other's result handle (not its recognizer
        // handle), taken through getResult().
        nativeConsumeResult(getNativeContext(), consumeDuringCloneFrom.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<SwitzerlandDlFrontRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandDlFrontRecognizer>() {
        @Override
        public SwitzerlandDlFrontRecognizer createFromParcel(Parcel in) {
            // nativeConstruct runs before the private constructor, so the superclass receives a
            // live handle along with the parcel to restore from.
            return new SwitzerlandDlFrontRecognizer(in, nativeConstruct());
        }

        @Override
        public SwitzerlandDlFrontRecognizer[] newArray(int size) {
            return new SwitzerlandDlFrontRecognizer[size];
        }
    };
}
