/*
 * Wraps a native document recognizer held through a long context handle, exposing its glare,
 * full-image, DPI, image-extension and image-encoding settings as Java getters and setters. Each
 * setter and getter forwards to a static native method along with the handle from
 * getNativeContext, so no setting is cached on the Java side. A recognizer can be built fresh,
 * rebuilt from a Parcel, or cloned; in each case the nested Result wrapper is created from the
 * result context belonging to that same native object. Result reads the full document image, its
 * encoded bytes and the MRZ data from native memory on each call.
 */
package com.microblink.entities.recognizers.blinkid.poland;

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

public final class PolandIdBackRecognizer extends Recognizer<PolandIdBackRecognizer.Result> implements GlareDetectorOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Assigned in the static initializer only after the native library has been loaded, because
     * creating from a Parcel immediately calls nativeConstruct.
     */
    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR;

    public PolandIdBackRecognizer() {
        // Creates a new native recognizer and hands its handle to the private constructor, which
        // pairs it with a matching Result.
        this(nativeConstruct());
    }

    private PolandIdBackRecognizer(final long nativeContext) {
        // The Result is built from nativeGetNativeResultContext of this same handle, so the
        // settings and the result wrapper refer to one native object.
        super(nativeContext, new PolandIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long context);

    private static native void detectGlareNativeSet(long context, boolean set);

    private static native boolean detectGlareNativeGet(long context);

    private static native void returnFullDocumentImageNativeSet(long context, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long context);

    private static native void encodeFullDocumentImageNativeSet(long context, boolean enable);

    private static native boolean encodeFullDocumentImageNativeGet(long context);

    private static native int fullDocumentImageDpiNativeGet(long context);

    private static native void fullDocumentImageDpiNativeSet(long context, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    static {
        // Must run before any native method in this class is called, including nativeConstruct
        // inside createFromParcel below.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<PolandIdBackRecognizer>() {
            public PolandIdBackRecognizer createFromParcel(final Parcel parcel) {
                // A fresh native recognizer is created first, and the parcel is then passed to the
                // base constructor along with that handle.
                return new PolandIdBackRecognizer(parcel, PolandIdBackRecognizer.nativeConstruct());
            }

            public PolandIdBackRecognizer[] newArray(final int n) {
                return new PolandIdBackRecognizer[n];
            }
        };
    }

    private PolandIdBackRecognizer(final Parcel parcel, final long n) {
        // Mirrors the plain constructor but also passes the parcel to Recognizer, with the Result
        // again taken from the new handle's result context.
        super(n, new PolandIdBackRecognizer.Result(nativeGetNativeResultContext(n)), parcel);
    }

    private static native byte[] nativeSerialize(long n);

    private static native void nativeDeserialize(long n, byte[] array);

    private static native long nativeCopy(long n);

    private static native void nativeConsumeResult(long context, final long n);

    @Override
    protected void destruct(final long n) {
        // Releases the native recognizer for the given handle through nativeDestruct.
        nativeDestruct(n);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull final byte[] array) {
        nativeDeserialize(this.getNativeContext(), array);
    }

    public PolandIdBackRecognizer clone() {
        // nativeCopy duplicates the native state into a new native object, and the new wrapper
        // then gets its own Result from that copy.
        return new PolandIdBackRecognizer(nativeCopy(this.getNativeContext()));
    }

    public void consumeResultFrom(@NonNull final Entity entity) {
        // Consuming its own result would change nothing, so it returns without a native call.
        if (this == entity) {
            return;
        }
        // Only results from another recognizer of this same class are accepted; any other Entity
        // type throws IllegalArgumentException.
        if (!(entity instanceof PolandIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be PolandIdBackRecognizer");
        }
        // Passes the other entity's result context rather than its recognizer context, so native
        // code copies result data only.
        nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
    }

    public void setDetectGlare(final boolean shouldDetectGlare) {
        detectGlareNativeSet(this.getNativeContext(), shouldDetectGlare);
    }

    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    public void setReturnFullDocumentImage(final boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(final boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) final int n) {
        // The range check runs before the value is passed to native code; the annotation declares
        // 100 to 400 as the allowed DPI.
        DpiOptionsUtils.checkDpiRange(n);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), n);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull final ImageExtensionFactors imageExtensionFactors) {
        // The factors object is flattened with serializeToArray, and the getter below rebuilds it
        // from the native float array with createFromArray.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    /**
     * Result data read from the native result context, exposing the full document image, its
     * encoded bytes and the MRZ result.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR;

        private static native long nativeConstruct();

        private static native void nativeDestruct(long context);

        private static native byte[] nativeSerialize(long context);

        private static native void nativeDeserialize(long context, byte[] array);

        private static native long nativeCopy(long context);

        private static native long fullDocumentImageNativeGet(long context);

        private static native long mrzResultNativeGet(long context);

        private static native byte[] encodedFullDocumentImageNativeGet(long context);

        protected Result(final long n) {
            super(n);
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            final long fullDocumentImageNativeGet = fullDocumentImageNativeGet(this.getNativeContext());
            // A zero handle means native code holds no image, so null is returned instead of
            // building an Image.
            if (fullDocumentImageNativeGet != 0L) {
                // The image is built over the native pointer, with this result passed along with
                // it.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        @Nullable
        public MrzResult getMrzResult() {
            final long mrzResultNativeGet = mrzResultNativeGet(this.getNativeContext());
            if (mrzResultNativeGet != 0L) {
                // A nonzero handle is wrapped in an MrzResult that is also given this result; zero
                // yields null.
                return new MrzResult(mrzResultNativeGet, this);
            }
            return null;
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the native byte array directly, with no null check on the Java side.
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        protected void destruct(final long n) {
            nativeDestruct(n);
        }

        @Override
        public String toString() {
            // A fixed label, independent of any recognized data.
            return "Poland Id Back Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull final byte[] array) {
            nativeDeserialize(this.getNativeContext(), array);
        }

        public Result clone() {
            // Copies the native result into a new native object rather than sharing this one's
            // context.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        static {
            CREATOR = new Parcelable.Creator<Result>() {
                public Result createFromParcel(final Parcel parcel) {
                    // Unlike the recognizer's creator, this builds an empty native result first
                    // and then fills it with readFromParcel.
                    final Result result = new Result(nativeConstruct());
                    result.readFromParcel(parcel);
                    return result;
                }

                public Result[] newArray(final int n) {
                    return new Result[n];
                }
            };
        }
    }
}
