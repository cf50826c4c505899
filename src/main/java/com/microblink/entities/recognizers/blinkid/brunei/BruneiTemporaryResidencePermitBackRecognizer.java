/*
 * Wraps a native recognizer for the back side of a Brunei temporary residence permit. Every setter
 * and getter on the recognizer forwards to a native function keyed by the long handle from
 * getNativeContext, so the settings live on the native side and not in Java fields. The nested
 * Result wraps a second native handle, taken from the recognizer's handle when the recognizer is
 * built. Its getters read the passport number, address, date of issue, MRZ and document images
 * directly from native memory. Parceling, cloning and consumeResultFrom go through native
 * serialize, copy and consume calls, and the static block loads the native library before any
 * native method can run.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that scans the back side of the Brunei temporary residence permit.
 */

public final class BruneiTemporaryResidencePermitBackRecognizer extends Recognizer<BruneiTemporaryResidencePermitBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    static {
        // make sure the native library is loaded before any native call
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Rebuilds a recognizer from a Parcel. A fresh native context is constructed first, and then
     * the parcel is handed to the private constructor together with that handle.
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer> CREATOR = new Creator<BruneiTemporaryResidencePermitBackRecognizer>() {
        @Override
        public BruneiTemporaryResidencePermitBackRecognizer createFromParcel(final Parcel in) {
            return new BruneiTemporaryResidencePermitBackRecognizer(in, nativeConstruct());
        }

        @Override
        public BruneiTemporaryResidencePermitBackRecognizer[] newArray(final int size) {
            return new BruneiTemporaryResidencePermitBackRecognizer[size];
        }
    };

    /**
     * Holds no Java fields of its own. Each accessor queries the native result handle when it is
     * called, so values show the native state at that moment rather than a snapshot.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(final Parcel in) {
                // The native result is constructed before readFromParcel runs, so deserialize has
                // a handle returned by getNativeContext to write the parcelled bytes into.
                final BruneiTemporaryResidencePermitBackRecognizer.Result result = new Result(nativeConstruct());
                result.readFromParcel(in);
                return result;
            }

            @Override
            public Result[] newArray(final int size) {
                return new Result[size];
            }
        };

        /**
         * Wraps a native handle that already exists. In this class it comes from nativeConstruct,
         * from nativeCopy in clone, or from nativeGetNativeResultContext on a recognizer's handle.
         */
        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        @Override
        public String toString() {
            return "Brunei Temporary Residence Permit Back Recognizer";
        }

        /**
         * @return passport number
         */
        @NonNull
        public String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        /**
         * @return full document image that is acquired in the process of obtaining results.
         */
        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A handle of zero means the native side holds no image, so null is returned instead
            // of building an Image. Otherwise this Result is passed to the builder along with the
            // handle.
            final long fullDocumentImageContext = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageContext, true, this);
            }
            return null;
        }

        /**
         * @return address
         */
        @NonNull
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * @return MRZ result, or null if it is not available.
         */
        @Nullable
        public MrzResult getMrzResult() {
            // Uses the same zero-handle convention as the full document image. A non-zero handle
            // is wrapped in an MrzResult that also receives this Result.
            final long mrzResultContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultContext != 0) {
                return new MrzResult(mrzResultContext, this);
            }
            return null;
        }

        /**
         * @return date of issue
         */
        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Unlike getFullDocumentImage, there is no zero check here: the byte array from native
         * code is returned as is.
         */
        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull final byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // Duplicates the native result through nativeCopy and wraps the new handle, instead of
            // sharing this object's handle with the clone.
            final long newNativeContext = nativeCopy(getNativeContext());
            return new Result(newNativeContext);
        }

        @Override
        protected void destruct(final long nativeContext) {
            // Releases the native result for the handle that is passed in, which is not
            // necessarily the value of getNativeContext.
            nativeDestruct(nativeContext);
        }

        private static native long nativeConstruct();

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native String passportNumberNativeGet(long classInstance);

        private static native long fullDocumentImageNativeGet(long classInstance);

        private static native String addressNativeGet(long classInstance);

        private static native long mrzResultNativeGet(long classInstance);

        private static native DateResult dateOfIssueNativeGet(long classInstance);

        private static native byte[] encodedFullDocumentImageNativeGet(long classInstance);

        private static native long nativeCopy(long instanceHandle);

        private static native void nativeDestruct(long instanceHandle);
    }

    /**
     * Creates a new native recognizer. The private constructor then derives the matching result
     * handle from it.
     */
    public BruneiTemporaryResidencePermitBackRecognizer() {
        this(nativeConstruct());
    }

    private BruneiTemporaryResidencePermitBackRecognizer(final long nativeContext) {
        // The Result wraps the handle returned for this recognizer's context rather than one
        // constructed separately, so recognizer and result refer to the same native instance.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private BruneiTemporaryResidencePermitBackRecognizer(final Parcel parcel, final long nativeContext) {
        // Used only by CREATOR. The base constructor receives the parcel together with the fresh
        // context and its derived Result.
        super(nativeContext, new BruneiTemporaryResidencePermitBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void setDetectGlare(final boolean detectGlare) {
        // Glare detection is stored only in native state. shouldDetectGlare reads it back from
        // there, so there is no Java copy to keep in sync.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Sets whether date of issue should be extracted
     *
     * @param extractDateOfIssue should the date be extracted
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        // Controls whether a date of issue is extracted. getDateOfIssue on the Result still reads
        // whatever the native side returns.
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractAddress(final boolean extractAddress) {
        // Together with setExtractPassportNumber, this follows the same pattern: a boolean written
        // to native state and read back unchanged by the matching should method.
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public void setExtractPassportNumber(final boolean extractPassportNumber) {
        extractPassportNumberNativeSet(getNativeContext(), extractPassportNumber);
    }

    public boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100, to = 400) final int dpi) {
        // checkDpiRange checks the value before the native setter is reached. The annotation
        // declares 100 to 400, so for example 300 passes through and is stored natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull final ImageExtensionFactors extensionFactors) {
        // Extension factors cross the native boundary as a float array. serializeToArray here and
        // createFromArray in the getter must use the same layout so that a set followed by a get
        // round-trips.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    protected void destruct(final long nativeContext) {
        // Releases the native recognizer for the handle that is passed in. The Result's handle is
        // released separately by Result.destruct.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull final byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public BruneiTemporaryResidencePermitBackRecognizer clone() {
        // Copies the native recognizer. The private constructor then derives a result handle from
        // the copy, so the clone has its own Result and does not share this one's.
        final long newNativeContext = nativeCopy(getNativeContext());
        return new BruneiTemporaryResidencePermitBackRecognizer(newNativeContext);
    }

    @Override
    public void consumeResultFrom(@NonNull final Entity other) {
        // Consuming its own result is a no-op, which skips the native call where source and
        // destination would be the same object.
        if (this == other) {
            return;
        }
        // Only another instance of this class is accepted. Any other Entity raises
        // IllegalArgumentException before any native code runs.
        if (!(other instanceof BruneiTemporaryResidencePermitBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be BruneiTemporaryResidencePermitBackRecognizer");
        }

        // Passes this recognizer's handle together with the other object's result handle, not the
        // other recognizer's handle.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    /**
     * Each of these native declarations takes the raw handle as its first argument, normally the
     * value of getNativeContext.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long instanceHandle);

    /**
     * The first argument is the destination recognizer handle, and the second is the source result
     * handle from consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long sourceNativeContext);

    private static native void detectGlareNativeSet(long instanceHandle, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long instanceHandle);

    private static native void extractDateOfIssueNativeSet(long classInstance, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long classInstance);

    private static native void returnFullDocumentImageNativeSet(long instanceHandle, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long instanceHandle);

    private static native void encodeFullDocumentImageNativeSet(long instanceHandle, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long instanceHandle);

    private static native void extractAddressNativeSet(long classInstance, boolean extractAddress);

    private static native boolean extractAddressNativeGet(long classInstance);

    private static native void extractPassportNumberNativeSet(long classInstance, boolean extractPassportNumber);

    private static native boolean extractPassportNumberNativeGet(long classInstance);

    /**
     * The dpi read and write pair around the range check done in setFullDocumentImageDpi.
     */
    private static native int fullDocumentImageDpiNativeGet(long instanceHandle);

    private static native void fullDocumentImageDpiNativeSet(long instanceHandle, int dpi);

    /**
     * Returns the flat float array that ImageExtensionFactors.createFromArray turns back into an
     * object.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long instanceHandle);

    /**
     * Receives the array produced by ImageExtensionFactors.serializeToArray.
     */
    private static native void fullDocumentImageExtensionFactorsNativeSet(long instanceHandle, float[] extensionFactors);
}
