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

/**
 * Class for controlling Malaysian My Tentera Front side recognizer.
 */
public final class MalaysiaMyTenteraFrontRecognizer extends Recognizer<MalaysiaMyTenteraFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Serializable creator.
     */
    public static final Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer> CREATOR;

    static {
        // native library must be available before any native method is used
        NativeLibraryLoader.ensureLoaded();
        // The creator is assigned after the library load in the same static block, so no parcel
        // can reach nativeConstruct before the native code is available.
        CREATOR = new Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer>() {
            @Override
            public MalaysiaMyTenteraFrontRecognizer createFromParcel(Parcel parcel) {
                // Each unparcelled recognizer gets its own newly constructed native object, and
                // the parcel goes to the base constructor along with it rather than into an
                // existing instance.
                return new MalaysiaMyTenteraFrontRecognizer(parcel, nativeConstruct());
            }

            @Override
            public MalaysiaMyTenteraFrontRecognizer[] newArray(int size) {
                return new MalaysiaMyTenteraFrontRecognizer[size];
            }
        };
    }

    /**
     * The result of Malaysian My Tentera Front scanning.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * Serializable creator.
         */
        public static final Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer.Result> CREATOR = new Parcelable.Creator<MalaysiaMyTenteraFrontRecognizer.Result>() {
            @Override
            public MalaysiaMyTenteraFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // The native result is allocated before reading, because deserialize writes into
                // the native context and has nothing to fill until that context exists.
                MalaysiaMyTenteraFrontRecognizer.Result result = new MalaysiaMyTenteraFrontRecognizer.Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public MalaysiaMyTenteraFrontRecognizer.Result[] newArray(int size) {
                return new MalaysiaMyTenteraFrontRecognizer.Result[size];
            }
        };

        /**
         * Wraps an existing native result handle: the recognizer passes its own result context,
         * while clone and the parcel creator pass freshly made ones.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * @return the address city of the person.
         */
        @NonNull
        public String getCity() {
            // Every getter below reads from the native result on each call and nothing is cached
            // in Java, so the values follow whatever the native result currently holds.
            return cityNativeGet(getNativeContext());
        }

        private static native String cityNativeGet(long nativeContext);

        /**
         * @return the sex of the person.
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        private static native String sexNativeGet(long nativeContext);

        /**
         * @return encoded document image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * @return the full name of the person.
         */
        @NonNull
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        private static native String fullNameNativeGet(long nativeContext);

        /**
         * @return encoded face image.
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * @return the birth date of the person.
         */
        @NonNull
        public DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }

        private static native DateResult birthDateNativeGet(long nativeContext);

        /**
         * @return the NRIC of the person.
         */
        @NonNull
        public String getNric() {
            return nricNativeGet(getNativeContext());
        }

        private static native String nricNativeGet(long nativeContext);

        @Nullable
        @Override
        public Image getFaceImage() {
            // A handle of 0 means the native result holds no face image, and callers then receive
            // null instead of an Image.
            long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        private static native long faceImageNativeGet(long nativeContext);

        /**
         * @return the religion of the person.
         */
        @NonNull
        public String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        private static native String religionNativeGet(long nativeContext);

        /**
         * @return the address state of the person.
         */
        @NonNull
        public String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        private static native String ownerStateNativeGet(long nativeContext);

        /**
         * @return the address zipcode of the person.
         */
        @NonNull
        public String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        private static native String zipcodeNativeGet(long nativeContext);

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as getFaceImage: a handle of 0 yields null.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        private static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * @return the address street of the person.
         */
        @NonNull
        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        private static native String streetNativeGet(long nativeContext);

        /**
         * @return the full address of the person.
         */
        @NonNull
        public String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        private static native String fullAddressNativeGet(long nativeContext);

        /**
         * @return the army number of the person.
         */
        @NonNull
        public String getArmyNumber() {
            return armyNumberNativeGet(getNativeContext());
        }

        private static native String armyNumberNativeGet(long nativeContext);

        @Override
        public String toString() {
            // Fixed label that carries no extracted field values;
            // MalaysiaMyTenteraFrontRecognizerTemplate.Result returns the same text.
            return "Malaysia My Tentera Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // May be null, as the annotation allows; the bytes come whole from the native result.
            return nativeSerialize(getNativeContext());
        }
        private static native byte[] nativeSerialize(long nativeContext);

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Writes the bytes into the existing native result in place, without making a new
            // native object.
            nativeDeserialize(getNativeContext(), data);
        }
        private static native void nativeDeserialize(long nativeContext, byte[] data);

        @Override
        public MalaysiaMyTenteraFrontRecognizer.Result clone() {
            // nativeCopy gives the clone its own native result handle, so the clone and the
            // original each destruct their own handle.
            return new MalaysiaMyTenteraFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }
        private static native long nativeCopy(long nativeContext);

        @Override
        protected void destruct(long nativeContext) {
            // Releases the native result behind the given handle.
            nativeDestruct(nativeContext);
        }
        private static native long nativeConstruct();
        private static native void nativeDestruct(long nativeContext);
    }

    /**
     * Controls whether or not to return the face image from the document.
     * When set to true, <code>getFaceImage</code> in result will return valid data.
     * @param returnFaceImage <code>true</code> to return face image on document, <code>false</code> otherwise
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Settings live only in the native recognizer: each setter writes straight through and
        // each getter reads back, with no Java field to keep in step.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Does this recognizer report face image from the document.
     * @return Whether this recognizer returns face images from the document.
     * @see #setReturnFaceImage(boolean)
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    /**
     * Controls whether or not to return the full name and address from the document.
     * @param extractFullNameAndAddress <code>true</code> to extract full name and address, <code>false</code> otherwise
     */
    public void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
    }

    /**
     * Does this recognizer extract full name and address from the document.
     * @return Whether this recognizer returns full name data from the document.
     * @see #setExtractFullNameAndAddress(boolean)
     */
    public boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean extractFullNameAndAddress);

    private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

    /**
     * Controls whether or not to detect glare
     * @param detectGlare if <code>true</code> it controls the recognizer to detect glare
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Like the other options, the glare flag is stored only on the native side.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Controls whether or not to return the cropped document image.
     * @param returnFullDocumentImage if true, the recognizer will return cropped document image.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Does this recognizer report cropped document image
     * @return whether this recognizer returns document image
     * @see #setReturnFullDocumentImage(boolean)
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean shouldReturnFullDocImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Controls whether or not to return encoded full document image.
     * @param encodeFullDocumentImage <code>true</code> to encode the full document image, <code>false</code> otherwise
     * @see EncodedFullDocumentImageResult
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Controls whether to encode a face image as JPEG.
     * @param shouldEncodeFaceImage if value is <code>true</code>, it enables the JPEG
     *                               encoding of the face image of the document
     */
    @Override
    public void setEncodeFaceImage(boolean shouldEncodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), shouldEncodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean shouldEncodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    /**
     * Controls whether or not to return the religion from the document.
     * @param extractReligion <code>true</code> to extract religion, <code>false</code> otherwise
     */
    public void setExtractReligion(boolean extractReligion) {
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    /**
     * Does this recognizer extract religion from the document.
     * @return Whether this recognizer returns religion from the document.
     * @see #setExtractReligion(boolean)
     */
    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }

    private static native void extractReligionNativeSet(long nativeContext, boolean extractReligion);

    private static native boolean extractReligionNativeGet(long nativeContext);

    /**
     * @return face image dpi
     */
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets desired face image DPI.
     * @param faceImageDpi desired DPI value
     */
    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int faceImageDpi) {
        // Range-check first so that a value outside 100 to 400, the bounds given by @IntRange, is
        // checked before it reaches native code.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    private static native int faceImageDpiNativeGet(long nativeContext);
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);


    /**
     * @return The DPI of returned full document image.
     * @see #setFullDocumentImageDpi(int)
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets desired full document image DPI.
     * @param fullDocumentImageDpi desired DPI value
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // Same 100 to 400 check as the face image DPI, done before the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors imageExtensionFactors) {
        // The factors cross to native as the float array from serializeToArray, not as the object
        // itself.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt on each call from the array native hands back, so the result reflects the stored
        // setting rather than the object last passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] imageExtensionFactors);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public MalaysiaMyTenteraFrontRecognizer() {
        // Allocates a new native recognizer that this instance wraps.
        this(nativeConstruct());
    }

    private MalaysiaMyTenteraFrontRecognizer(long nativePtr) {
        // The Result wraps the result context that belongs to this native recognizer, so it shows
        // what this recognizer produced and is not a separate copy.
        super(nativePtr, new Result(Entity.nativeGetNativeResultContext(nativePtr)));
    }

    private MalaysiaMyTenteraFrontRecognizer(Parcel parcel, long nativePtr) {
        // Same wiring as the plain constructor, with the parcel handed to the base class as well.
        super(nativePtr, new Result(Entity.nativeGetNativeResultContext(nativePtr)), parcel);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer behind the given handle.
        nativeDestruct(nativeContext);
    }
    private static native long nativeConstruct();
    private static native void nativeDestruct(long nativeContext);

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }
    private static native byte[] nativeSerialize(long nativeContext);

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Writes the bytes into the existing native recognizer in place.
        nativeDeserialize(getNativeContext(), data);
    }
    private static native void nativeDeserialize(long nativeContext, byte[] data);

    @Override
    public MalaysiaMyTenteraFrontRecognizer clone() {
        // nativeCopy makes a separate native recognizer, and the private constructor pairs it with
        // that copy's own result context instead of the original's.
        return new MalaysiaMyTenteraFrontRecognizer(nativeCopy(getNativeContext()));
    }
    private static native long nativeCopy(long nativeContext);

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // A null entity also fails the instanceof test, so both null and any other recognizer type
        // throw IllegalArgumentException.
        if (! (entity instanceof MalaysiaMyTenteraFrontRecognizer) ) {
            throw new IllegalArgumentException("Parameter type has to be MalaysiaMyTenteraFrontRecognizer");
        }
        // Consuming from itself is skipped, and the native call is made only for a different
        // instance of this type.
        if (this != entity) {
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);
}
