/*
 * Wraps a native BlinkID recognizer, addressed by a long context handle, and exposes its
 * configuration and its extracted data through static JNI calls. Every option setter and getter
 * forwards straight to native code, and the nested Result reads each field from the native result
 * context tied to the recognizer at construction. Dewarped-image and classifier callbacks are
 * wrapped in adapter objects that are stored in fields and also registered natively. The user
 * callbacks are written to a Parcel before the superclass state and read back in the same order.
 * The static initializer runs before any native method of this class or of Result can be called.
 */
package com.microblink.entities.recognizers.blinkid.generic;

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
import com.microblink.entities.recognizers.classifier.ClassifierCallback;
import com.microblink.entities.recognizers.classifier.ClassifierCallbackOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryInitializer;
import com.microblink.results.date.DateResult;

/**
 * <p>
 * BlinkID recognizer extracts personal data, dates, driver license detailed info,
 * the full document image and the face image from a document.
 * </p>
 * <p>
 * Recognizer result holder is {@link Result}.
 * </p>
 */
public final class BlinkIdRecognizer extends Recognizer<BlinkIdRecognizer.Result> implements
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions,
        FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
        ClassifierCallbackOptions {

    static {
        // Class initialization runs this before CREATOR, the constructors or any static native
        // method can be reached, so the native library is set up first.
        NativeLibraryInitializer.initialize();
    }

    /**
     * Creator object that is used to construct BlinkIdRecognizer objects from mParcel.
     */
    public static final Parcelable.Creator<BlinkIdRecognizer> CREATOR = new Parcelable.Creator<BlinkIdRecognizer>() {
        @Override
        public BlinkIdRecognizer createFromParcel(Parcel parcel) {
            // A new native recognizer is constructed first, and the parcel is then handed to the
            // private constructor along with that context.
            return new BlinkIdRecognizer(parcel, nativeConstruct());
        }

        @Override
        public BlinkIdRecognizer[] newArray(int i) {
            return new BlinkIdRecognizer[i];
        }
    };

    /**
     * Null while no dewarped-image callback is set; otherwise it holds the adapter that was
     * registered natively, and writeToParcel takes the user callback back out of it.
     */
    private NativeDewarpedImageCallback dewarpedImageCallback;
    /**
     * Same contract as dewarpedImageCallback, for the classifier callback.
     */
    private NativeClassifierCallback classifierCallback;

    /**
     * <p>
     * Holder object for recognition results produced by {@link BlinkIdRecognizer}.
     * </p>
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult,
            EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // An empty native result is created first so that readFromParcel has a native
                // context to load the parcelled data into.
                Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };

        private static native String firstNameNativeGet(long nativeContext);

        private static native String lastNameNativeGet(long nativeContext);

        private static native String fullNameNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DriverLicenseDetailedInfo driverLicenseDetailedInfoNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        /**
         * The handle passed here is the one every getter reads from and the one destruct later
         * hands to nativeDestruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public BlinkIdRecognizer.Result clone() {
            // nativeCopy yields a new native context, and the clone wraps that handle instead of
            // sharing this result's handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            return "Blink Id Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Loads the bytes into this result's existing native context; no new context is
            // created.
            nativeDeserialize(getNativeContext(), bytes);
        }

        /**
         * <p>
         * {@inheritDoc}
         * </p>
         *
         * @return {@inheritDoc}
         */
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // The native getter returns an image handle, and 0 means there is no image. For
            // example, a handle of 0 returns null, while any other value is wrapped by
            // ImageBuilder with true and this result passed along.
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            }
            return null;
        }

        /**
         * <p>
         * {@inheritDoc}
         * </p>
         *
         * @return {@inheritDoc}
         */
        @Override
        @Nullable
        public Image getFaceImage() {
            // Same pattern as getFullDocumentImage: a handle of 0 gives null, and any other handle
            // is wrapped with this result passed to the builder.
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            }
            return null;
        }

        /**
         * @return driving license detailed information field.
         */
        @NonNull
        public DriverLicenseDetailedInfo getDriverLicenseDetailedInfo() {
            // The object is built and returned by native code; nothing is cached on the Java side.
            return driverLicenseDetailedInfoNativeGet(getNativeContext());
        }

        /**
         * @return The first name recognized from the document.
         */
        @NonNull
        public String getFirstName() {
            // Each of these field getters queries native code on every call and keeps no Java
            // copy, so repeated calls reflect the current native result state.
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * @return The last name recognized from the document.
         */
        @NonNull
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        /**
         * @return The full name recognized from the document.
         */
        @NonNull
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        /**
         * @return The date of birth field as DateResult object.
         */
        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * @return The date of expiry field as DateResult object.
         */
        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * @return The date of issue field as DateResult object.
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * @return The document number recognized from the document.
         */
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * @return The sex field recognized from the document.
         */
        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * @return The address recognized from the document.
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * <p>
         * {@inheritDoc}
         * </p>
         *
         * @return {@inheritDoc}
         */
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // The encoded bytes come straight from native code on each call, and a fresh array
            // reference is returned each time.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * <p>
         * {@inheritDoc}
         * </p>
         *
         * @return {@inheritDoc}
         */
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }
    }

    // region native method declarations

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's context and the other entity's result context; consumeResultFrom is
     * its only caller here.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    // region configuration methods

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    private static native void dewarpedImageCallbackNativeSet(long nativeContext, NativeDewarpedImageCallback nativeDewarpedImageCallback);

    private static native void classifierCallbackNativeSet(long nativeContext, NativeClassifierCallback nativeClassifierCallback);

    // endregion

    // endregion

    /**
     * <p>
     * Construct the BlinkID recognizer.
     * </p>
     */
    public BlinkIdRecognizer() {
        // Creates a fresh native recognizer; the private constructor then binds a Result to it.
        this(nativeConstruct());
    }

    // region constructors

    private BlinkIdRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this recognizer's native context, so
        // the Result getters read whatever the recognizer produces.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private BlinkIdRecognizer(Parcel in, long nativeContext) {
        // Same binding as the other private constructor, but the parcel is also passed to the
        // superclass so it can restore its state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    // endregion

    @Override
    public void setReturnFaceImage(boolean enabled) {
        // The option setters here keep no Java-side copy; the value lives only in native state,
        // and the matching getter reads it back from there.
        returnFaceImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        returnFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean enabled) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean enabled) {
        encodeFaceImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // The annotation declares a range of 100 to 400. The check runs before the native setter,
        // so native state is only touched after checkDpiRange returns.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) int dpi) {
        // Same range check as setFaceImageDpi, run before the native setter.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors extensionFactors) {
        // The factors cross JNI as a float array, and the getter below rebuilds them with
        // createFromArray, so these two calls must agree on the array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * A null argument clears the stored adapter, and null is also passed to the native setter. A
     * non-null argument gets a new adapter, which is both stored in the field and registered
     * natively.
     */
    public void setDewarpedImageCallback(@Nullable DewarpedImageCallback dewarpedImageCallback) {
        if (dewarpedImageCallback != null) {
            this.dewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCallback);
        } else {
            this.dewarpedImageCallback = null;
        }
        // The field is assigned before this call, so native code and writeToParcel see the same
        // adapter.
        dewarpedImageCallbackNativeSet(getNativeContext(), this.dewarpedImageCallback);
    }

    @Override
    public void setClassifierCallback(@Nullable ClassifierCallback classifierCallback) {
        if (classifierCallback != null) {
            this.classifierCallback = new NativeClassifierCallback(classifierCallback);
        } else {
            this.classifierCallback = null;
        }
        classifierCallbackNativeSet(getNativeContext(), this.classifierCallback);
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Write order is the dewarped callback, then the classifier callback, then the superclass
        // data, and readFromParcel reads them in exactly this order. A null placeholder is written
        // for an absent callback so the later entries stay at the expected position.
        if (this.dewarpedImageCallback != null) {
            out.writeParcelable(this.dewarpedImageCallback.callback, flags);
        } else {
            out.writeParcelable(null, flags);
        }

        if (this.classifierCallback != null) {
            out.writeParcelable(this.classifierCallback.mClassifierCallback, flags);
        } else {
            out.writeParcelable(null, flags);
        }

        // The superclass state goes last, after both callback slots.
        super.writeToParcel(out, flags);
    }

    @Override
    protected void readFromParcel(@NonNull Parcel in) {
        // The callback is unmarshalled with DewarpedImageCallback's class loader, and a null entry
        // comes back as null.
        DewarpedImageCallback dewarpedImageCallback = in.readParcelable(DewarpedImageCallback.class.getClassLoader());
        // The field is reset first so that an absent parcelled callback also clears any adapter
        // set earlier. The native setter then receives null.
        this.dewarpedImageCallback = null;
        if (dewarpedImageCallback != null) {
            this.dewarpedImageCallback = new NativeDewarpedImageCallback(dewarpedImageCallback);
        }
        dewarpedImageCallbackNativeSet(getNativeContext(), this.dewarpedImageCallback);

        // This read must come second, matching the write order in writeToParcel.
        ClassifierCallback classifierCallback = in.readParcelable(ClassifierCallback.class.getClassLoader());
        this.classifierCallback = null;
        if (classifierCallback != null) {
            this.classifierCallback = new NativeClassifierCallback(classifierCallback);
        }
        classifierCallbackNativeSet(getNativeContext(), this.classifierCallback);
        // The superclass state is read last, mirroring writeToParcel.
        super.readFromParcel(in);
    }

    // region native method calls

    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer identified by the handle the base class passes in.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public BlinkIdRecognizer clone() {
        // The copied native context goes through the private constructor, so the clone's Result is
        // bound to the copy's own result context rather than to this one.
        return new BlinkIdRecognizer(nativeCopy(getNativeContext()));
    }

    // endregion

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself does nothing. A different BlinkIdRecognizer passes its result's
        // native context to native code, and any other entity type throws
        // IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof BlinkIdRecognizer) {
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be BlinkIdRecognizer");
            }
        }
    }
}
