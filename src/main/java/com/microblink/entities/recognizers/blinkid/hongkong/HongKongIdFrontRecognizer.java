/*
 * Exposes the front-of-card Hong Kong ID recognizer to Java as thin wrappers over native code. The
 * outer class holds a native recognizer handle, and each option is a getter and setter pair that
 * passes that handle straight to a static native function. The nested Result class wraps a native
 * result handle and reads the extracted strings, dates, raw images and encoded image bytes on
 * demand. The static initializer loads the native library before any of these calls can run.
 * Parceling, cloning and consuming results all work by creating, copying or serializing native
 * contexts.
 */
package com.microblink.entities.recognizers.blinkid.hongkong;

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
import com.microblink.recognition.NativeLoader;
import com.microblink.results.date.DateResult;

/**
 * No option is cached in a Java field: every getter asks native code for the current value, and
 * every setter writes through immediately, so a value read back always reflects what native code
 * holds.
 */
public final class HongKongIdFrontRecognizer extends Recognizer<HongKongIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {

    /**
     * Every getter here makes a fresh native call with the result handle, so values read after a
     * recognition or after consumeResultFrom reflect the native state at that moment rather than a
     * Java snapshot.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult {

        /**
         * Hands the native handle to the superclass; each getter below passes getNativeContext()
         * as the first argument of its native call.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Allocates an empty native result; only CREATOR uses it, to get a handle before parcel
         * data is read in.
         */
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] array);

        /**
         * Returns a new native handle holding a copy, which clone wraps in a separate Result.
         */
        private static native long nativeCopy(long nativeContext);

        @NonNull
        private static native String commercialCodeNativeGet(long nativeContext);

        /**
         * Returns a native image handle rather than a Java object; zero is the signal for no
         * image, which getFullDocumentImage maps to null.
         */
        private static native long fullDocumentImageNativeGet(long nativeContext);

        @NonNull
        private static native String documentNumberNativeGet(long nativeContext);

        @NonNull
        private static native String residentialStatusNativeGet(long nativeContext);

        @NonNull
        private static native String sexNativeGet(long nativeContext);

        @NonNull
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @NonNull
        private static native String fullNameNativeGet(long nativeContext);

        @NonNull
        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Dates come back from native code as ready-made DateResult objects, unlike images, which
         * arrive as handles to be wrapped.
         */
        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        /**
         * Same handle convention as the full document image: zero means there is no face image.
         */
        private static native long faceImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<HongKongIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer.Result>() {
            @Override
            public HongKongIdFrontRecognizer.Result createFromParcel(Parcel parcel) {
                // The empty native result must exist first, so that the result already has a
                // handle when the parcel contents are read into it.
                HongKongIdFrontRecognizer.Result result = new Result(nativeConstruct());
                result.readFromParcel(parcel);
                return result;
            }

            @Override
            public HongKongIdFrontRecognizer.Result[] newArray(int i) {
                return new HongKongIdFrontRecognizer.Result[i];
            }
        };


        @NonNull
        public String getCommercialCode() {
            return commercialCodeNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero handle yields null. Any other value is wrapped by ImageBuilder together with
            // this result, so callers must handle a null return.
            long result = fullDocumentImageNativeGet(getNativeContext());
            if(result != 0) {
                return ImageBuilder.buildImageFromNativeContext(result, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @NonNull
        public String getResidentialStatus() {
            return residentialStatusNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        @NonNull
        @Override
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

        @Override
        @Nullable
        public Image getFaceImage() {
            // Mirrors getFullDocumentImage: handle 0 gives null, and a non-zero handle becomes an
            // Image built with this result.
            long result = faceImageNativeGet(getNativeContext());
            if(result != 0) {
                return ImageBuilder.buildImageFromNativeContext(result, true, this);
            } else {
                return null;
            }
        }

        @NonNull
        @Override
        public String toString() {
            // Returns a fixed label, not any extracted field, so the text is the same for every
            // result.
            return "Hong Kong Id Front Recognizer";
        }

        @Nullable
        @Override
        protected byte[] serialize() {
            // Produces the byte form of the native result; deserialize feeds the same form back
            // into an existing handle.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] array) {
            // Writes into the handle this result already has instead of creating a new one, so the
            // handle must be valid before this runs.
            nativeDeserialize(getNativeContext(), array);
        }

        @Override
        public HongKongIdFrontRecognizer.Result clone() {
            // The copy gets its own native handle, so the clone and the original are released
            // separately through destruct.
            return new HongKongIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Uses the handle passed in rather than getNativeContext(), so the superclass decides
            // which handle is released.
            nativeDestruct(nativeContext);
        }
    }

    static {
        // Runs once when the class is initialized, before any constructor or CREATOR can call a
        // native method; without it those calls would have no loaded implementation.
        NativeLoader.loadLibrary();
    }

    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] array);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes the receiving recognizer's context and the source result's context, in that order, as
     * consumeResultFrom passes them.
     */
    private static native void nativeConsumeResult(long nativeContext, long nativeResultContext);


    /**
     * Each option below is a native setter and getter pair keyed by the recognizer handle; the
     * boolean flags switch extraction of a field or production of an image.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);
    
    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);
    
    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);
    
    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);
    
    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    
    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    
    private static native void extractCommercialCodeNativeSet(long nativeContext, boolean extractCommercialCode);

    private static native boolean extractCommercialCodeNativeGet(long nativeContext);
    
    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);
    
    private static native void extractFullNameNativeSet(long nativeContext, boolean extractFullName);

    private static native boolean extractFullNameNativeGet(long nativeContext);
    
    private static native void extractResidentialStatusNativeSet(long nativeContext, boolean extractResidentialStatus);

    private static native boolean extractResidentialStatusNativeGet(long nativeContext);
    
    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);
    
    /**
     * DPI values travel as plain ints; the range check happens in the Java setters before these
     * are called.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);
    
    private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    
    private static native int fullDocumentImageDpiNativeGet(long nativeContext);
    
    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    
    /**
     * Extension factors cross the native boundary as a flat float array, converted by
     * ImageExtensionFactors on the way in and out.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    
    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    
    public static final Parcelable.Creator<HongKongIdFrontRecognizer> CREATOR = new Parcelable.Creator<HongKongIdFrontRecognizer>() {
        @Override
        public HongKongIdFrontRecognizer createFromParcel(Parcel source) {
            // Creates the native recognizer first, then lets the private constructor hand the
            // parcel to the superclass along with that handle.
            return new HongKongIdFrontRecognizer(source, nativeConstruct());
        }

        @Override
        public HongKongIdFrontRecognizer[] newArray(int size) {
            return new HongKongIdFrontRecognizer[size];
        }
    };

    /**
     * Starts from a freshly constructed native recognizer with whatever defaults native code
     * assigns.
     */
    public HongKongIdFrontRecognizer() {
        this(nativeConstruct());
    }

    private HongKongIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // The Result wraps a handle derived from the recognizer's own context through
        // nativeGetNativeResultContext, not a separately constructed result, so recognizer and
        // result are created as a pair.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Shared by the public constructor and clone; both supply an already created native handle.
     */
    private HongKongIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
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

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractCommercialCode(boolean extractCommercialCode) {
        extractCommercialCodeNativeSet(getNativeContext(), extractCommercialCode);
    }

    public boolean shouldExtractCommercialCode() {
        return extractCommercialCodeNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    public void setExtractFullName(boolean extractFullName) {
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public void setExtractResidentialStatus(boolean extractResidentialStatus) {
        extractResidentialStatusNativeSet(getNativeContext(), extractResidentialStatus);
    }

    public boolean shouldExtractResidentialStatus() {
        return extractResidentialStatusNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(
            from = 100L,
            to = 400L) int faceImageDpi) {
        // The annotation documents the accepted range of 100 to 400 DPI; the check runs before the
        // value reaches native code.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(
            from = 100L,
            to = 400L) int fullDocumentImageDpi) {
        // Same 100 to 400 DPI check as setFaceImageDpi, applied before the native write.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors value) {
        // The value is serialized to an array at call time, so changing the object afterwards does
        // not change the stored setting unless it is passed in again.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), value.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds the factors from the native array on each call. Edits to the returned object
        // take effect only once it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }
    @Override
    protected void destruct(long nativeContext) {
        // Releases the native recognizer handle supplied by the caller; the nested Result has its
        // own destruct for its handle.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        // Serializes the native recognizer state; deserialize writes the same byte form back into
        // the existing handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] array) {
        nativeDeserialize(getNativeContext(), array);
    }

    @Override
    public HongKongIdFrontRecognizer clone() {
        // Copies the native recognizer, then builds a new wrapper through the private constructor.
        // The copy therefore gets its own Result, derived from the copied context.
        return new HongKongIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity source) {
        // Consuming from itself would pass the recognizer's own result back to it, so that case
        // returns before any native call.
        if (this == source) {
            return;
        }

        if (source instanceof HongKongIdFrontRecognizer) {
            // Passes the source's result handle, not the source recognizer's handle, so the
            // source's result is what is consumed into this recognizer.
            nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
        } else {
            // Any other recognizer type is rejected, because the native call expects a result of
            // this recognizer's kind.
            throw new IllegalArgumentException("Parameter type has to be HongKongIdFrontRecognizer");
        }
    }
}
