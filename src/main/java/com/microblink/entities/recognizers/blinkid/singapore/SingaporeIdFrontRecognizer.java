/*
 * Configures a native recognizer and reads back what it extracted: name, sex, race, identity card
 * number, date of birth, country of birth, and optional face and full-document images. Every
 * setting and every result field lives in native memory reached through a long context handle, so
 * each Java accessor is a thin call that passes getNativeContext() to a matching native getter or
 * setter. The recognizer and its nested Result are created together: building the recognizer asks
 * the native side for the result context it owns and wraps that context in a Result. Parcel
 * creators, clone and the serialize and deserialize hooks all work by allocating or copying native
 * objects, not by copying Java fields.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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

public final class SingaporeIdFrontRecognizer extends Recognizer<SingaporeIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Rebuilding from a parcel first allocates a new native recognizer with nativeConstruct, then
     * hands both that handle and the parcel to the superclass constructor, so the recreated
     * instance gets its own native object.
     */
    public static final Parcelable.Creator<SingaporeIdFrontRecognizer> CREATOR = new Parcelable.Creator<SingaporeIdFrontRecognizer>() {
        @Override
        public SingaporeIdFrontRecognizer createFromParcel(Parcel parcel) {
            return new SingaporeIdFrontRecognizer(parcel, SingaporeIdFrontRecognizer.nativeConstruct());
        }

        @Override
        public SingaporeIdFrontRecognizer[] newArray(int size) {
            return new SingaporeIdFrontRecognizer[size];
        }
    };
    static {
        // makes sure the native code is available before any native method is called
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Returns the handle of a newly allocated native recognizer; every other native method here
     * takes such a handle as its first argument.
     */
    private static native long nativeConstruct();

    /**
     * Frees the native recognizer; it is reached only through destruct, and the handle must not be
     * passed to any other native method afterwards.
     */
    private static native void nativeDestruct(long nativeContext);

    /**
     * Serialize and deserialize move the whole native configuration as one opaque byte array, with
     * no Java-side fields involved.
     */
    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    /**
     * Produces a separate native recognizer with the same state; clone wraps the returned handle.
     */
    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and the other object's result handle, not the other
     * recognizer's own handle.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Each boolean option is a get/set pair on one native flag; because no Java field caches it, a
     * getter always reports the current native value.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractCountryOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractCountryOfBirthNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean value);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractRaceNativeSet(long nativeContext, boolean value);

    private static native boolean extractRaceNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean value);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractNameNativeGet(long nativeContext);

    /**
     * DPI values travel as plain ints; the range check happens on the Java side in the setters,
     * not here.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors cross the native boundary as a flat float array that ImageExtensionFactors
     * packs and unpacks.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Allocates a fresh native recognizer; the matching Result is set up by the private
     * constructor.
     */
    public SingaporeIdFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Shared by the public constructor and clone. It looks up the result context owned by the
     * native recognizer and wraps it, so the Result reads the same native memory that recognition
     * fills.
     */
    private SingaporeIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new SingaporeIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the constructor above, with the parcel also handed to the superclass
        // constructor.
        super(nativeContext, new SingaporeIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Writes straight into the native object; there is no local copy to keep in sync.
        returnFaceImageNativeSet(super.getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(super.getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(super.getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(super.getNativeContext());
    }

    public void setExtractCountryOfBirth(boolean extractCountryOfBirth) {
        extractCountryOfBirthNativeSet(super.getNativeContext(), extractCountryOfBirth);
    }

    public boolean shouldExtractCountryOfBirth() {
        return extractCountryOfBirthNativeGet(super.getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(super.getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(super.getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(super.getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(super.getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(super.getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(super.getNativeContext());
    }

    public void setExtractRace(boolean extractRace) {
        extractRaceNativeSet(super.getNativeContext(), extractRace);
    }

    public boolean shouldExtractRace() {
        return extractRaceNativeGet(super.getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(super.getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(super.getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(super.getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(super.getNativeContext());
    }

    public void setExtractName(boolean extractName) {
        extractNameNativeSet(super.getNativeContext(), extractName);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(super.getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(super.getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        // The check runs before the native write, so if it rejects the value the stored DPI stays
        // as it was.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(super.getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(super.getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(
            from = 100L,
            to = 400L
    ) int dpi) {
        // Same order as the face DPI setter: validate first, then write.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(super.getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors object is flattened to a float array; getFullDocumentImageExtensionFactors
        // rebuilds a new object from the array the native side returns.
        fullDocumentImageExtensionFactorsNativeSet(super.getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Returns a newly built object each call, so changing it does not affect the recognizer
        // unless it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(super.getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        // Receives the handle as a parameter from the superclass instead of reading
        // getNativeContext().
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // May return null, as the annotation allows; the caller must handle that case.
        return nativeSerialize(super.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(super.getNativeContext(), data);
    }

    @Override
    public SingaporeIdFrontRecognizer clone() {
        // The copy gets its own native recognizer and, through the private constructor, its own
        // Result, so later changes to either instance do not reach the other.
        return new SingaporeIdFrontRecognizer(nativeCopy(super.getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity other) {
        // Consuming from itself is a no-op. Any other entity type, such as a recognizer of a
        // different class, throws IllegalArgumentException. Only another
        // SingaporeIdFrontRecognizer reaches the native call.
        if (this != other) {
            if (!(other instanceof SingaporeIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SingaporeIdFrontRecognizer");
            } else {
                // Passes other's result handle, so the native side takes its data from other's
                // result and puts it into this recognizer's result.
                nativeConsumeResult(super.getNativeContext(), other.getResult().getNativeContext());
            }
        }
    }

    /**
     * Read-only view of the extracted fields and images. Each getter queries native memory at call
     * time, so values change as the owning recognizer processes input.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<SingaporeIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<SingaporeIdFrontRecognizer.Result>() {
            @Override
            public SingaporeIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // A fresh native result is allocated first, and readFromParcel then fills it from
                // the parcel.
                SingaporeIdFrontRecognizer.Result result = new SingaporeIdFrontRecognizer.Result(SingaporeIdFrontRecognizer.Result.nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public SingaporeIdFrontRecognizer.Result[] newArray(int size) {
                return new SingaporeIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Mirrors the recognizer's lifecycle natives but works on a result handle.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native long nativeCopy(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String raceNativeGet(long nativeContext);

        private static native String identityCardNumberNativeGet(long nativeContext);

        /**
         * The date of birth arrives as a DateResult object rather than a string.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String countryOfBirthNativeGet(long nativeContext);

        /**
         * Image getters return a native image handle, where 0 means no image is present; encoded
         * variants return bytes.
         */
        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Protected so that only the enclosing recognizer, the parcel creator and clone create
         * results around an existing handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public String getName() {
            // Each call goes to native code; callers reading a field several times may want to
            // keep the returned string.
            return nameNativeGet(super.getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(super.getNativeContext());
        }

        @NonNull
        public String getRace() {
            return raceNativeGet(super.getNativeContext());
        }

        @NonNull
        public String getIdentityCardNumber() {
            return identityCardNumberNativeGet(super.getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            // Marked @NonNull like the string getters, so callers do not need a null check.
            return dateOfBirthNativeGet(super.getNativeContext());
        }

        @NonNull
        public String getCountryOfBirth() {
            return countryOfBirthNativeGet(super.getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // If the handle is 0, for example when no face image was kept, the method returns
            // null; otherwise it builds an Image from the handle with this result as the last
            // argument.
            long imageContext = faceImageNativeGet(super.getNativeContext());
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // Marked @NonNull, unlike getFaceImage, so callers get an array here rather than null.
            return encodedFaceImageNativeGet(super.getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(super.getNativeContext());
            // Same zero-handle rule as getFaceImage: 0 gives null, any other handle is wrapped in
            // an Image.
            return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(super.getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label and never includes extracted values.
            return "Singapore Id Front Recognizer";
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees only the native result handed in by the superclass.
            nativeDestruct(nativeContext);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Returns an opaque native byte array; null is allowed, as the annotation shows.
            return nativeSerialize(super.getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Overwrites this result's native state with the given bytes.
            nativeDeserialize(super.getNativeContext(), data);
        }

        @Override
        public SingaporeIdFrontRecognizer.Result clone() {
            // The copy has its own native result, independent of any recognizer's later
            // processing.
            return new SingaporeIdFrontRecognizer.Result(nativeCopy(super.getNativeContext()));
        }
    }
}
