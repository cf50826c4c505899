/*
 * Java front for a native recognizer that is held only as a long handle: every option setter and
 * getter forwards to a static native function with that handle, so all option state lives on the
 * native side and no Java field caches it. The recognizer and its Result are created as a pair:
 * the private constructors ask native code for the result handle belonging to the recognizer
 * handle and wrap it, so the Result reads whatever native scanning wrote there. Cloning, parceling
 * and taking over another recognizer's result each go through native copy, serialize or consume
 * calls. The static block loads the native library when the class is initialized.
 */
package com.microblink.entities.recognizers.blinkid.australia;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

public final class AustraliaDlBackRecognizer extends Recognizer<AustraliaDlBackRecognizer.Result>
        implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Rebuilding from a parcel first constructs a fresh native recognizer, then hands that handle
     * and the parcel to the superclass constructor, so saved state is applied onto a new native
     * object rather than an old handle.
     */
    public static final Parcelable.Creator<AustraliaDlBackRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlBackRecognizer>() {
        @Override
        public AustraliaDlBackRecognizer createFromParcel(Parcel parcel) {
            return new AustraliaDlBackRecognizer(parcel, AustraliaDlBackRecognizer.nativeConstruct());
        }

        @Override
        public AustraliaDlBackRecognizer[] newArray(int size) {
            return new AustraliaDlBackRecognizer[size];
        }
    };

    /**
     * Read-only view over a native result: each getter queries native memory at call time, so
     * repeated calls reflect the current native state rather than a value captured earlier.
     */
    public static final class Result extends Recognizer.Result
            implements FullDocumentImageResult, EncodedFullDocumentImageResult
    {
        /**
         * A Result read from a parcel gets its own freshly constructed native result, which
         * readFromParcel then fills; it is not tied to any recognizer's embedded result.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public AustraliaDlBackRecognizer.Result createFromParcel(Parcel parcel) {
                AustraliaDlBackRecognizer.Result output = new AustraliaDlBackRecognizer.Result(AustraliaDlBackRecognizer.Result.nativeConstruct());
                output.readFromParcel(parcel);
                return output;
            }

            @Override
            public AustraliaDlBackRecognizer.Result[] newArray(int size) {
                return new AustraliaDlBackRecognizer.Result[size];
            }
        };

        private static native String lastNameNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String addressNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult licenceExpiryNativeGet(long nativeContext);

        /**
         * Takes a handle created elsewhere: from nativeConstruct, from nativeCopy in clone, or
         * from the recognizer's result lookup.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        @Override
        public AustraliaDlBackRecognizer.Result clone() {
            // The clone wraps the handle returned by nativeCopy, not this object's handle, so the
            // two Result objects hold different native contexts.
            return new AustraliaDlBackRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        private static native long nativeConstruct();

        /**
         * Hook the base class uses to release a native result handle.
         */
        @Override
        protected void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        private static native void nativeDestruct(long nativeContext);

        @NonNull
        public String getLastName() {
            return lastNameNativeGet(this.getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            long nativeContext;
            // A zero handle means native code has no image to give, and null is returned instead
            // of building an Image around an invalid context.
            if ((nativeContext = fullDocumentImageNativeGet(this.getNativeContext())) != 0L) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            }
            return null;
        }

        @NonNull
        public String getAddress() {
            return addressNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getLicenceNumber() {
            return licenceNumberNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public DateResult getLicenceExpiry() {
            return licenceExpiryNativeGet(this.getNativeContext());
        }

        /**
         * Returns a fixed label whatever the scanned content is, matching the template class's
         * Result.
         */
        @Override
        public String toString() {
            return "Australia Dl Back Recognizer";
        }

        /**
         * Native state flattened to bytes; deserialize feeds such bytes back into this Result's
         * existing native context.
         */
        @Override
        @Nullable
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }
    }

    /**
     * Each option below is a pair of native setter and getter keyed by the recognizer handle; the
     * public methods further down are thin forwards to them.
     */
    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractAddressNativeSet(long nativeContext, boolean value);

    private static native boolean extractAddressNativeGet(long nativeContext);

    private static native void extractLicenseExpiryNativeSet(long nativeContext, boolean value);

    private static native boolean extractLicenseExpiryNativeGet(long nativeContext);

    private static native void extractLicenceNumberNativeSet(long nativeContext, boolean value);

    private static native boolean extractLicenceNumberNativeGet(long nativeContext);

    private static native void extractLastNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractLastNameNativeGet(long nativeContext);

    /**
     * The DPI is passed as a plain int and the extension factors as a float array, the forms that
     * cross the native boundary.
     */
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Builds a new native recognizer and wraps it; the Result is derived from it in the private
     * constructor.
     */
    public AustraliaDlBackRecognizer() {
        this(nativeConstruct());
    }

    /**
     * The Result is not built independently: nativeGetNativeResultContext returns the handle of
     * the result that belongs to this native recognizer, so reading the Result after scanning
     * shows what this recognizer produced.
     */
    private AustraliaDlBackRecognizer(long nativeContext) {
        super(nativeContext, new AustraliaDlBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Same pairing as above, with the parcel passed on so the superclass can restore saved state
     * into the new native recognizer.
     */
    private AustraliaDlBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new AustraliaDlBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    @Override
    public AustraliaDlBackRecognizer clone() {
        // Copies the native recognizer, then the private constructor looks up the copy's own
        // result handle, so clone and original get separate Result objects.
        return new AustraliaDlBackRecognizer(nativeCopy(this.getNativeContext()));
    }

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes this recognizer's handle and another recognizer's result handle; used only by
     * consumeResultFrom.
     */
    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * The interface setters and getters forward straight to native code with no Java-side check,
     * unlike the DPI setter below.
     */
    @Override
    public void setDetectGlare(boolean b) {
        detectGlareNativeSet(this.getNativeContext(), b);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean b) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), b);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    /**
     * The extraction switches are plain public methods, not interface overrides, and are read back
     * from native code each time rather than stored in Java.
     */
    public void setExtractAddress(boolean b) {
        extractAddressNativeSet(this.getNativeContext(), b);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(this.getNativeContext());
    }

    public void setExtractLicenseExpiry(boolean b) {
        extractLicenseExpiryNativeSet(this.getNativeContext(), b);
    }

    public boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(this.getNativeContext());
    }

    public void setExtractLicenceNumber(boolean b) {
        extractLicenceNumberNativeSet(this.getNativeContext(), b);
    }

    public boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(this.getNativeContext());
    }

    public void setExtractLastName(boolean b) {
        extractLastNameNativeSet(this.getNativeContext(), b);
    }

    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(this.getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int dpi) {
        // The range check comes first, so the native setter is only reached when checkDpiRange
        // returns normally; the annotation marks 100 to 400 as the accepted span, so 300 lies
        // inside it and 72 outside.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors are flattened to a float array to cross into native code.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is rebuilt from the native array on each call, so changing
        // the returned object has no effect unless it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    protected void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Native recognizer options flattened to bytes; deserialize writes such bytes back into
        // the current native context.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself does nothing; another AustraliaDlBackRecognizer has its result
        // handle passed to native code together with this recognizer's handle; any other entity,
        // including null (instanceof is false for null), raises IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof AustraliaDlBackRecognizer) {
                nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be AustraliaDlBackRecognizer");
            }

        }
    }

    static {
        // make sure the native library backing the native methods is loaded
        NativeLibraryLoader.ensureLoaded();
    }
}
