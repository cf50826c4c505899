/*
 * Wraps a native document recognizer and reads the fields it extracts: city, sex, full name, birth
 * date, nric, religion, owner state, zipcode, street, full address, and face and full-document
 * images, raw or encoded. Each option setter, option getter and result getter forwards to a static
 * native function, keyed by the long handle that getNativeContext() returns. No extraction state
 * is kept on the Java side. A recognizer's Result is built from the result handle that
 * Entity.nativeGetNativeResultContext derives from the recognizer's own handle. Construction,
 * copying, serialization, parceling and destruction are all native calls, and a static initializer
 * loads the native library when the class is initialized.
 */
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
 * BlinkID recognizer for Malaysia My Kad Front.
 */
public final class MalaysiaMyKadFrontRecognizer extends Recognizer<MalaysiaMyKadFrontRecognizer.Result> implements
        GlareDetectorOptions,
        FaceImageOptions,
        FaceImageDpiOptions,
        EncodeFaceImageOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Result of <code>MalaysiaMyKadFrontRecognizer</code>.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            EncodedFaceImageResult,
            FullDocumentImageResult,
            EncodedFullDocumentImageResult {

        /** Get city */
        @NonNull
        native private static String cityNativeGet(long context);
        /**
         * Like every text getter in Result, this asks the native side on each call, so the value
         * always reflects the current native result.
         */
        @NonNull
        public String getCity() {
            // Reading a field never changes the native result, so repeated calls return the same
            // value until a new recognition or deserialize updates that context.
            return cityNativeGet(getNativeContext());
        }
        /** Get sex */
        @NonNull
        native private static String sexNativeGet(long context);
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /** Get encoded full document image */
        @NonNull
        native private static byte[] encodedFullDocumentImageNativeGet(long context);
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // The bytes come straight from native code on each call. Callers that compare or store
            // them should treat each call as a separate read.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }
        /** Get full name */
        @NonNull
        native private static String fullNameNativeGet(long context);
        @NonNull
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /** Get encoded face image */
        @NonNull
        native private static byte[] encodedFaceImageNativeGet(long context);
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            // This is the encoded counterpart of getFaceImage, and it is controlled by
            // setEncodeFaceImage on the recognizer.
            return encodedFaceImageNativeGet(getNativeContext());
        }
        /** Get birth date */
        @NonNull
        native private static DateResult birthDateNativeGet(long context);
        @NonNull
        public DateResult getBirthDate() {
            // The date is built by native code as a DateResult, so the Java side does no parsing
            // of the birth date.
            return birthDateNativeGet(getNativeContext());
        }

        /** Get nric */
        @NonNull
        native private static String nricNativeGet(long context);
        @NonNull
        public String getNric() {
            return nricNativeGet(getNativeContext());
        }

        /** Get face image */
        native private static long faceImageNativeGet(long context);
        @Override
        @Nullable
        public Image getFaceImage() {
            // The native getter returns a raw image handle instead of an object. Zero is the
            // sentinel for "no face image available".
            long imageContext = faceImageNativeGet(getNativeContext());
            // When the handle is zero the method returns null, matching the @Nullable contract. A
            // non-zero handle is wrapped by ImageBuilder, with this result passed along with it.
            return imageContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        /** Get religion */
        @NonNull
        native private static String religionNativeGet(long context);
        @NonNull
        public String getReligion() {
            return religionNativeGet(getNativeContext());
        }

        /** Get owner state */
        @NonNull
        native private static String ownerStateNativeGet(long context);
        @NonNull
        public String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }

        /** Get zipcode */
        @NonNull
        native private static String zipcodeNativeGet(long context);
        @NonNull
        public String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }

        /** Get full document image */
        native private static long fullDocumentImageNativeGet(long context);
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // This follows the same zero-handle rule as getFaceImage: zero yields null, and
            // anything else is wrapped by ImageBuilder.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            return imageContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        /** Get street */
        @NonNull
        native private static String streetNativeGet(long context);
        @NonNull
        public String getStreet() {
            return streetNativeGet(getNativeContext());
        }

        /** Get full address */
        @NonNull
        native private static String fullAddressNativeGet(long context);
        @NonNull
        public String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }



        /**
         * Wraps an existing native result handle without creating one. The recognizer
         * constructors, clone and CREATOR each supply the handle.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            // Returns a fixed label and never any extracted field, so logging a Result does not
            // print document data.
            return "Malaysia My Kad Front Recognizer";
        }

        @Nullable
        private static native byte[] nativeSerialize(long context);

        @Override
        @Nullable
        protected byte[] serialize() {
            // The entire result state is produced as a byte buffer by native code. The return
            // value may be null.
            return nativeSerialize(getNativeContext());
        }

        private static native void nativeDeserialize(long context, byte[] stateBuffer);

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Restores the state into the native context this Result already owns, rather than
            // creating a new one.
            nativeDeserialize(getNativeContext(), data);
        }

        private static native long nativeCopy(long context);

        @Override
        public Result clone() {
            // nativeCopy duplicates the native result, and the clone wraps that new handle. Later
            // changes to either object do not go through the other's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        private static native void nativeDestruct(long context);

        @Override
        protected void destruct(long context) {
            // Frees the handle it is given rather than calling getNativeContext(), so the base
            // class decides which context is released.
            nativeDestruct(context);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result must exist before readFromParcel runs, because reading
                // fills that context. Without this step there would be no handle to restore into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int n) {
                return new Result[n];
            }
        };

        private static native long nativeConstruct();
    }

    /** Set whether to return face image */
    native private static void returnFaceImageNativeSet(long context, boolean returnFaceImage);
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Turning this off leaves getFaceImage in the result returning null whenever the native
        // side supplies a zero handle.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /** Checks if face image is returned */
    native private static boolean returnFaceImageNativeGet(long context);
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /** Set whether to extract full name and address */
    native private static void extractFullNameAndAddressNativeSet(long context, boolean extractFullNameAndAddress);
    public void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
        // The flag is stored natively only. This class contains no Java-side checks that tie it to
        // the fullName or fullAddress getters.
        extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
    }

    /** Checks if full name and address is extracted */
    native private static boolean extractFullNameAndAddressNativeGet(long context);
    public boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }

    /** Set whether to detect glare on document image */
    native private static void detectGlareNativeSet(long context, boolean detectGlare);
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is a native setting. This class only stores and reads the flag.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /** Checks if glare detector is turned on */
    native private static boolean detectGlareNativeGet(long context);
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /** Set whether to return full document image. */
    native private static void returnFullDocumentImageNativeSet(long context, boolean returnFullDocumentImage);
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // This flag governs the raw image. setEncodeFullDocumentImage governs the encoded bytes
        // separately.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /** Checks if full document image will be returned. */
    native private static boolean returnFullDocumentImageNativeGet(long context);
    @Override
    public boolean shouldReturnFullDocumentImage()  {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /** Set whether to encode full document image. */
    native private static void encodeFullDocumentImageNativeSet(long context, boolean returnFullDocumentImage);
    @Override
    public void setEncodeFullDocumentImage(boolean returnFullDocumentImage) {
        // The parameter is named returnFullDocumentImage, but it is passed to the encode setter,
        // so it controls encoding only.
        encodeFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /** Checks if full document image will be encoded. */
    native private static boolean encodeFullDocumentImageNativeGet(long context);
    @Override
    public boolean shouldEncodeFullDocumentImage()  {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /** Set whether to encode face image. */
    native private static void encodeFaceImageNativeSet(long context, boolean returnFaceImage);
    @Override
    public void setEncodeFaceImage(boolean returnFaceImage) {
        // Likewise, returnFaceImage here is the encode flag and is forwarded to
        // encodeFaceImageNativeSet.
        encodeFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /** Checks if face image will be encoded. */
    native private static boolean encodeFaceImageNativeGet(long context);
    @Override
    public boolean shouldEncodeFaceImage()  {
        return encodeFaceImageNativeGet(getNativeContext());
    }
    /** Set whether to extract religion */
    native private static void extractReligionNativeSet(long context, boolean extractReligion);
    public void setExtractReligion(boolean extractReligion) {
        // Set before recognition so that the native side knows whether to fill the religion field.
        extractReligionNativeSet(getNativeContext(), extractReligion);
    }

    /** Checks if religion is extracted */
    native private static boolean extractReligionNativeGet(long context);
    public boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }
    /** Set whether to extract sex */
    native private static void extractSexNativeSet(long context, boolean extractSex);
    public void setExtractSex(boolean extractSex) {
        // This setter pairs with getSex on Result. The choice is held in native state.
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /** Checks if sex is extracted */
    native private static boolean extractSexNativeGet(long context);
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    /** Get DPI of the face image that is returned */
    native private static int faceImageDpiNativeGet(long context);
    @Override
    public int getFaceImageDpi() {
        // Returns whatever value was last stored natively, which includes any default set when the
        // native object was constructed.
        return faceImageDpiNativeGet(getNativeContext());
    }

    /** Set DPI of the face image that is returned */
    native private static void faceImageDpiNativeSet(long context, int dpi);
    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The DPI is checked against the declared 100 to 400 range before anything reaches native
        // code. If the check throws, the stored value stays unchanged. For example, 300 passes and
        // is then stored.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /** Get DPI of full document image that is returned */
    native private static int fullDocumentImageDpiNativeGet(long context);
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /** Set DPI of full document image that is returned */
    native private static void fullDocumentImageDpiNativeSet(long context, int dpi);
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The same range check applies to the full-document DPI, and it must run before the native
        // setter for the same reason.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /** Set extension factors of full document image that is returned */
    native private static void fullDocumentImageExtensionFactorsNativeSet(long context, @NonNull float[] factors);
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened into a float array for native code. The getter rebuilds them
        // with createFromArray, so both directions depend on the same array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /** Get image extension factors for full document image that is returned */
    native private static float[] fullDocumentImageExtensionFactorsNativeGet(long context);
    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The float array returned by native code is turned back into an ImageExtensionFactors
        // object with createFromArray.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }




    private static native long nativeConstruct();

    public MalaysiaMyKadFrontRecognizer() {
        // nativeConstruct creates the native recognizer, and the private constructor then attaches
        // its Result.
        this(nativeConstruct());
    }

    private MalaysiaMyKadFrontRecognizer(long nativeContext) {
        // The result handle is derived from the recognizer's handle, so the Result reads from the
        // native result that belongs to this recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private MalaysiaMyKadFrontRecognizer(Parcel parcel, long nativeContext) {
        // The parcel is handed to the base class, which restores state into the freshly
        // constructed native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native void nativeDestruct(long context);

    @Override
    protected void destruct(long context) {
        // Releases the recognizer's native object using the handle the base class supplies.
        nativeDestruct(context);
    }

    private static native byte[] nativeSerialize(long context);

    @Override
    @Nullable
    protected byte[] serialize() {
        // The recognizer's settings are serialized by native code into a buffer that may be null.
        return nativeSerialize(getNativeContext());
    }

    private static native void nativeDeserialize(long context, byte[] stateBuffer);

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Loads previously serialized settings into this recognizer's existing native context.
        nativeDeserialize(getNativeContext(), data);
    }

    private static native long nativeCopy(long context);

    @Override
    public MalaysiaMyKadFrontRecognizer clone() {
        // nativeCopy duplicates the native recognizer, and the private constructor attaches a
        // Result for the copy's own result handle.
        return new MalaysiaMyKadFrontRecognizer(nativeCopy(getNativeContext()));
    }

    private static native void nativeConsumeResult(long context, long consumeResultContext);

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself is a no-op, which avoids passing one native context as both source
        // and target.
        if(this == entity) {
            return;
        }
        // Any other entity type is rejected with IllegalArgumentException before native code is
        // reached.
        if(!(entity instanceof MalaysiaMyKadFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MalaysiaMyKadFrontRecognizer");
        }
        // The other recognizer's result handle, not its recognizer handle, is given to native
        // code, which takes the result into this recognizer's context.
        nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<MalaysiaMyKadFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKadFrontRecognizer>() {
        @Override
        public MalaysiaMyKadFrontRecognizer createFromParcel(Parcel parcel) {
            // A new native recognizer is created first, and the parcel constructor then restores
            // the saved state into it.
            return new MalaysiaMyKadFrontRecognizer(parcel, nativeConstruct());
        }

        @Override
        public MalaysiaMyKadFrontRecognizer[] newArray(int n) {
            return new MalaysiaMyKadFrontRecognizer[n];
        }
    };
    static { NativeLibraryLoader.load(); }
}
