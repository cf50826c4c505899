/*
 * Wraps a native recognizer for the front of a Singapore driving licence and a native result
 * object holding the fields and images it produces. Every setting and every result value lives
 * only in native memory and is reached through the long context that the base classes hand back
 * via getNativeContext. No Java field mirrors any of it. Setters forward straight to native calls,
 * and result getters read native data on each call. Cloning, serializing and parceling all go
 * through native copy, serialize or construct calls, so Java state never has to be copied by hand.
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

public final class SingaporeDlFrontRecognizer extends Recognizer<SingaporeDlFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    static {
        // must run before any native method of this class is used
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Thin view over a native result context. It has no Java fields, so each getter asks the
     * native side afresh and the values follow whatever the native recognizer last wrote.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {
        /**
         * The context is handed to the base class. Every later call on this object reads it back
         * through getNativeContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        @NonNull
        public DateResult getValidTill() {
            // Declared non-null, so a missing date is expected to arrive as a DateResult object
            // rather than null.
            return Result.validTillNativeGet(this.getNativeContext());
        }

        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A zero handle is the native signal that no full document image is held. For example,
            // 0L returns null, and any other value is wrapped as an Image.
            long fullDocumentImageNativeContext = Result.fullDocumentImageNativeGet(this.getNativeContext());
            // The result itself is passed to the image builder along with the handle, so the image
            // is built with a link to this result object.
            return fullDocumentImageNativeContext != 0L ? ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeContext, true, this) : null;
        }

        @NonNull
        public String getLicenceNumber() {
            return Result.licenceNumberNativeGet(this.getNativeContext());
        }

        @NonNull
        public String getName() {
            return Result.nameNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Comes straight from the native side as bytes. No Java-side encoding happens here.
            return Result.encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return Result.encodedFaceImageNativeGet(this.getNativeContext());
        }

        @NonNull
        public DateResult getIssueDate() {
            return Result.issueDateNativeGet(this.getNativeContext());
        }

        @NonNull
        public DateResult getBirthDate() {
            return Result.birthDateNativeGet(this.getNativeContext());
        }

        @Override
        @Nullable
        public Image getFaceImage() {
            // Same zero check as the full document image. A 0L handle yields null instead of an
            // Image.
            long faceImageNativeContext = Result.faceImageNativeGet(this.getNativeContext());
            return faceImageNativeContext != 0L ? ImageBuilder.buildImageFromNativeContext(faceImageNativeContext, true, this) : null;
        }

        @Override
        public String toString() {
            // Fixed label. It does not include any of the extracted values.
            return "Singapore Dl Front Recognizer";
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Produces the byte form that deserialize later feeds back into a native context.
            return Result.nativeSerialize(this.getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] bytes) {
            // Overwrites the native state of this existing context instead of creating a new
            // result.
            Result.nativeDeserialize(this.getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The native copy gets its own context, so changes to the clone's native data stay
            // separate from this result's context.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the context passed in, not getNativeContext, so the caller decides which handle
            // is released.
            Result.nativeDestruct(nativeContext);
        }

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native DateResult validTillNativeGet(long nativeContext);

        private static native long fullDocumentImageNativeGet(long nativeContext);

        private static native String licenceNumberNativeGet(long nativeContext);

        private static native String nameNativeGet(long nativeContext);

        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native DateResult issueDateNativeGet(long nativeContext);

        private static native DateResult birthDateNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A fresh native result is constructed first, because readFromParcel needs a live
                // context to deserialize into.
                Result r = new Result(Result.nativeConstruct());
                r.readFromParcel(parcel);
                return r;
            }

            @Override
            public Result[] newArray(int i) {
                return new Result[i];
            }
        };
    }

    private static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean value);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractIssueDateNativeSet(long nativeContext, boolean value);

    private static native boolean extractIssueDateNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractBirthDateNativeSet(long nativeContext, boolean value);

    private static native boolean extractBirthDateNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void extractValidTillNativeSet(long nativeContext, boolean value);

    private static native boolean extractValidTillNativeGet(long nativeContext);

    private static native void extractNameNativeSet(long nativeContext, boolean value);

    private static native boolean extractNameNativeGet(long nativeContext);

    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Creates the native recognizer, and the private constructor then builds the Java Result
     * around it.
     */
    public SingaporeDlFrontRecognizer() {
        this(nativeConstruct());
    }

    private SingaporeDlFrontRecognizer(long nativeContext) {
        // The Result wraps a result context taken from the recognizer's own native context. The
        // two Java objects therefore share one native recognizer instead of the Result owning a
        // separate one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SingaporeDlFrontRecognizer(Parcel in, long nativeContext) {
        // Same wiring as the context-only constructor, with the parcel also passed to the base
        // class so it can restore state into the new native context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Releases only the recognizer handle given by the caller. The Result wrapper has its own
        // destruct.
        nativeDestruct(nativeContext);
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] data);

    private static native long nativeCopy(long nativeContext);

    private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serializes the recognizer's native settings and state. The Result serializes separately
        // through its own native calls.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] bytes) {
        nativeDeserialize(this.getNativeContext(), bytes);
    }

    @Override
    public void setReturnFaceImage(boolean enabled) {
        // The return, detect and extract flags below are stored only natively. A copy made by
        // clone or by serialize carries them without any Java work.
        returnFaceImageNativeSet(this.getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(this.getNativeContext(), enabled);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    public void setExtractIssueDate(boolean enabled) {
        extractIssueDateNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldExtractIssueDate() {
        return extractIssueDateNativeGet(this.getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    public void setExtractBirthDate(boolean enabled) {
        extractBirthDateNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldExtractBirthDate() {
        return extractBirthDateNativeGet(this.getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean enabled) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean enabled) {
        encodeFaceImageNativeSet(this.getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    public void setExtractValidTill(boolean enabled) {
        extractValidTillNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldExtractValidTill() {
        return extractValidTillNativeGet(this.getNativeContext());
    }

    public void setExtractName(boolean enabled) {
        extractNameNativeSet(this.getNativeContext(), enabled);
    }

    public boolean shouldExtractName() {
        return extractNameNativeGet(this.getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L,to = 400L) int dpi) {
        // The range check runs before the native setter, so the native value is written only once
        // checkDpiRange returns. For example, 300 falls inside the annotated 100 to 400 range.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L,to = 400L) int dpi) {
        // Same order as the face image DPI: the value is validated first and then stored natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors object is flattened into a float array for the native side. The getter below
        // rebuilds it from that same array form.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the native array on each call. Changing the
        // returned object does not change the recognizer until it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    public SingaporeDlFrontRecognizer clone() {
        // Duplicates the native context, and the private constructor then wraps the copy's own
        // result context. Settings and current result data travel with the copy.
        return new SingaporeDlFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity entity) {
        // Consuming from itself is a no-op. This check also stops the native call from receiving a
        // recognizer paired with its own result.
        if (this == entity) {
            return;
        }

        // Only the same recognizer type is accepted. For example, passing a recognizer of any
        // other class throws IllegalArgumentException before any native call.
        if(!(entity instanceof SingaporeDlFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeDlFrontRecognizer");
        }

        // Passes the other recognizer's result context, not its recognizer context, so only result
        // data moves into this recognizer.
        nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
    }

    public static final Parcelable.Creator<SingaporeDlFrontRecognizer> CREATOR = new Parcelable.Creator<SingaporeDlFrontRecognizer>() {
        @Override
        public SingaporeDlFrontRecognizer createFromParcel(Parcel parcel) {
            // A new native recognizer is built first, and the parcel constructor then hands the
            // parcel to the base class to fill it.
            return new SingaporeDlFrontRecognizer(parcel, SingaporeDlFrontRecognizer.nativeConstruct());
        }

        @Override
        public SingaporeDlFrontRecognizer[] newArray(int i) {
            // Only allocates the array. Its elements start as null.
            return new SingaporeDlFrontRecognizer[i];
        }
    };
}
