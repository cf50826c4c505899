/*
 * Wraps a native recognizer, held as a long handle, whose settings choose which fields and images
 * it extracts from an ID front. Every option setter and getter keeps no Java state and forwards to
 * a static native method with that handle, so values are stored only on the native side. The
 * nested Result wraps the result context taken from the recognizer's handle at construction and
 * reads each extracted field or image natively on demand. The static initializer loads the native
 * library before CREATOR exists, so no parcel-based construction can reach a native method first.
 * Parcel, serialize, clone and consume paths all create or copy native objects and then rebind
 * Java wrappers to the new handles.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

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

public final class BruneiIdFrontRecognizer extends Recognizer<BruneiIdFrontRecognizer.Result> implements GlareDetectorOptions, FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions {
    /**
     * Assigned in the static initializer only after the native library is loaded.
     */
    public static final Parcelable.Creator<BruneiIdFrontRecognizer> CREATOR;
    
    public BruneiIdFrontRecognizer() {
        // nativeConstruct allocates the native recognizer, and the private constructor then binds
        // both this wrapper and its Result to that handle.
        this(nativeConstruct());
    }
    
    private static native long nativeConstruct();
    
    private BruneiIdFrontRecognizer(final long nativeContext) {
        // The Result is tied to the result context that belongs to this recognizer's native
        // object, so it shows what this recognizer produced.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }
    
    private BruneiIdFrontRecognizer(final Parcel parcel, final long nativeContext) {
        // Used only by CREATOR, which passes a freshly constructed native context; the parcel goes
        // to the base constructor with that context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
    
    @Override
    protected void destruct(final long nativeContext) {
        // Frees the native recognizer behind the given handle; native calls through that handle
        // must not follow.
        nativeDestruct(nativeContext);
    }
    
    private static native void nativeDestruct(final long nativeContext);
    
    @Nullable
    @Override
    protected byte[] serialize() {
        // Settings leave as a byte array produced natively; the result may be null, as annotated.
        return nativeSerialize(this.getNativeContext());
    }
    
    private static native byte[] nativeSerialize(final long nativeContext);
    
    @Override
    protected void deserialize(@NonNull final byte[] array) {
        // Overwrites the native settings behind this handle with the given bytes, which come from
        // serialize.
        nativeDeserialize(this.getNativeContext(), array);
    }
    
    private static native void nativeDeserialize(final long nativeContext, final byte[] data);
    
    @Override
    public BruneiIdFrontRecognizer clone() {
        // The clone gets its own handle from nativeCopy and a new Result bound to that handle's
        // result context, not to this one's.
        return new BruneiIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }
    
    private static native long nativeCopy(final long nativeContext);
    
    @Override
    public void consumeResultFrom(@NonNull final Entity entity) {
        // Consuming from itself does nothing; another BruneiIdFrontRecognizer hands over its
        // result context, and any other Entity type raises IllegalArgumentException.
        if (this != entity) {
            if (!(entity instanceof BruneiIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be BruneiIdFrontRecognizer");
            }
            // Only the other entity's result handle is passed, so its settings are not involved.
            nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
        }
    }
    
    private static native void nativeConsumeResult(final long nativeContext, final long resultNativeContext);
    
    @Override
    public void setReturnFaceImage(final boolean b) {
        // Like every option method here, this writes straight to the native object, so
        // shouldReturnFaceImage reads back whatever the native side stores.
        returnFaceImageNativeSet(this.getNativeContext(), b);
    }
    
    private static native void returnFaceImageNativeSet(final long nativeContext, final boolean value);
    
    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }
    
    private static native boolean returnFaceImageNativeGet(final long nativeContext);
    
    @Override
    public void setDetectGlare(final boolean b) {
        detectGlareNativeSet(this.getNativeContext(), b);
    }
    
    private static native void detectGlareNativeSet(final long nativeContext, final boolean value);
    
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }
    
    private static native boolean detectGlareNativeGet(final long nativeContext);
    
    public void setExtractDateOfBirth(final boolean b) {
        extractDateOfBirthNativeSet(this.getNativeContext(), b);
    }
    
    private static native void extractDateOfBirthNativeSet(final long nativeContext, final boolean value);
    
    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(this.getNativeContext());
    }
    
    private static native boolean extractDateOfBirthNativeGet(final long nativeContext);
    
    @Override
    public void setReturnFullDocumentImage(final boolean b) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), b);
    }
    
    private static native void returnFullDocumentImageNativeSet(final long nativeContext, final boolean value);
    
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }
    
    private static native boolean returnFullDocumentImageNativeGet(final long nativeContext);
    
    @Override
    public void setEncodeFullDocumentImage(final boolean b) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), b);
    }
    
    private static native void encodeFullDocumentImageNativeSet(final long nativeContext, final boolean value);
    
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }
    
    private static native boolean encodeFullDocumentImageNativeGet(final long nativeContext);
    
    @Override
    public void setEncodeFaceImage(final boolean b) {
        encodeFaceImageNativeSet(this.getNativeContext(), b);
    }
    
    private static native void encodeFaceImageNativeSet(final long nativeContext, final boolean value);
    
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }
    
    private static native boolean encodeFaceImageNativeGet(final long nativeContext);
    
    public void setExtractFullName(final boolean b) {
        extractFullNameNativeSet(this.getNativeContext(), b);
    }
    
    private static native void extractFullNameNativeSet(final long nativeContext, final boolean value);
    
    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(this.getNativeContext());
    }
    
    private static native boolean extractFullNameNativeGet(final long nativeContext);
    
    public void setExtractSex(final boolean b) {
        extractSexNativeSet(this.getNativeContext(), b);
    }
    
    private static native void extractSexNativeSet(final long nativeContext, final boolean value);
    
    public boolean shouldExtractSex() {
        return extractSexNativeGet(this.getNativeContext());
    }
    
    private static native boolean extractSexNativeGet(final long nativeContext);
    
    public void setExtractPlaceOfBirth(final boolean b) {
        extractPlaceOfBirthNativeSet(this.getNativeContext(), b);
    }
    
    private static native void extractPlaceOfBirthNativeSet(final long nativeContext, final boolean value);
    
    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(this.getNativeContext());
    }
    
    private static native boolean extractPlaceOfBirthNativeGet(final long nativeContext);
    
    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }
    
    private static native int faceImageDpiNativeGet(final long nativeContext);
    
    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) final int n) {
        // Checks n before it reaches the native side; the annotation gives the accepted range 100
        // to 400, which a value such as 72 falls outside.
        DpiOptionsUtils.checkDpiRange(n);
        faceImageDpiNativeSet(this.getNativeContext(), n);
    }
    
    private static native void faceImageDpiNativeSet(final long nativeContext, final int dpi);
    
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }
    
    private static native int fullDocumentImageDpiNativeGet(final long nativeContext);
    
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) final int n) {
        // Same check as for the face image DPI, kept before the native setter so the native side
        // is not given an unchecked value.
        DpiOptionsUtils.checkDpiRange(n);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), n);
    }
    
    private static native void fullDocumentImageDpiNativeSet(final long nativeContext, final int dpi);
    
    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull final ImageExtensionFactors imageExtensionFactors) {
        // The factors object is flattened to a float array for the native call; the getter below
        // rebuilds it with createFromArray from the array the native side returns.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), imageExtensionFactors.serializeToArray());
    }
    
    private static native void fullDocumentImageExtensionFactorsNativeSet(final long nativeContext, final float[] factors);
    
    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }
    
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(final long nativeContext);
    
    static {
        // native code must be loaded before any native method is called
        NativeLibraryLoader.ensureLoaded();
        // Built here, after ensureLoaded, because createFromParcel calls nativeConstruct.
        CREATOR = new Parcelable.Creator<BruneiIdFrontRecognizer>() {
            @Override
            public BruneiIdFrontRecognizer createFromParcel(final Parcel parcel) {
                // A new native recognizer is allocated before the parcel is read, so parcel state
                // is applied to a fresh object rather than to an existing one.
                return new BruneiIdFrontRecognizer(parcel, nativeConstruct());
            }
            
            @Override
            public BruneiIdFrontRecognizer[] newArray(final int n) {
                // Returns an array of null slots; no native objects are created.
                return new BruneiIdFrontRecognizer[n];
            }
        };
    }
    
    /**
     * Read-only view over a native result context; each getter queries the native side on every
     * call and stores nothing in Java.
     */
    public static final class Result extends Recognizer.Result implements FaceImageResult, EncodedFaceImageResult, FullDocumentImageResult, EncodedFullDocumentImageResult
    {
        /**
         * Assigned in the nested static initializer, for restoring a Result on its own.
         */
        public static final Parcelable.Creator<Result> CREATOR;
        
        @NonNull
        public String getPlaceOfBirth() {
            // Annotated non-null, so callers test for an empty value rather than null when the
            // field was not read.
            return placeOfBirthNativeGet(this.getNativeContext());
        }
        
        private static native String placeOfBirthNativeGet(final long nativeContext);
        
        @Override
        @Nullable
        public Image getFullDocumentImage() {
            // A handle of 0 means the native side holds no document image, for example when
            // returning it was turned off; that case yields null.
            final long fullDocumentImageNativeGet = fullDocumentImageNativeGet(this.getNativeContext());
            if (fullDocumentImageNativeGet != 0L) {
                // The Image is built from the native handle together with this Result.
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }
        
        private static native long fullDocumentImageNativeGet(final long nativeContext);
        
        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(this.getNativeContext());
        }
        
        private static native String documentNumberNativeGet(final long nativeContext);
        
        @NonNull
        public String getSex() {
            return sexNativeGet(this.getNativeContext());
        }
        
        private static native String sexNativeGet(final long nativeContext);
        
        @Override
        @NonNull
        public byte[] getEncodedFullDocumentImage() {
            // Annotated non-null, unlike getFullDocumentImage, which returns null when no image
            // exists.
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }
        
        private static native byte[] encodedFullDocumentImageNativeGet(final long nativeContext);
        
        @NonNull
        public String getFullName() {
            return fullNameNativeGet(this.getNativeContext());
        }
        
        private static native String fullNameNativeGet(final long nativeContext);
        
        @Override
        @NonNull
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(this.getNativeContext());
        }
        
        private static native byte[] encodedFaceImageNativeGet(final long nativeContext);
        
        @NonNull
        public DateResult getDateOfBirth() {
            // The DateResult object is created by the native call itself rather than assembled in
            // Java.
            return dateOfBirthNativeGet(this.getNativeContext());
        }
        
        private static native DateResult dateOfBirthNativeGet(final long nativeContext);
        
        @Override
        @Nullable
        public Image getFaceImage() {
            // Same zero-handle rule as the full document image: 0 yields null, anything else is
            // wrapped as an Image.
            final long faceImageNativeGet = faceImageNativeGet(this.getNativeContext());
            if (faceImageNativeGet != 0L) {
                return ImageBuilder.buildImageFromNativeContext(faceImageNativeGet, true, this);
            }
            return null;
        }
        
        private static native long faceImageNativeGet(final long nativeContext);
        
        @Override
        public String toString() {
            // A fixed label, the same for every Result whatever was extracted.
            return "Brunei Id Front Recognizer";
        }
        
        protected Result(final long nativeContext) {
            // The handle comes either from the recognizer's result context, from nativeCopy or
            // from nativeConstruct.
            super(nativeContext);
        }
        
        @Override
        protected void destruct(final long nativeContext) {
            // Releases the native result behind this handle.
            nativeDestruct(nativeContext);
        }
        
        private static native void nativeDestruct(final long nativeContext);
        
        @Override
        @Nullable
        protected byte[] serialize() {
            // Gives the native result state as bytes; deserialize takes such bytes back.
            return nativeSerialize(this.getNativeContext());
        }
        
        private static native byte[] nativeSerialize(final long nativeContext);
        
        @Override
        protected void deserialize(@NonNull final byte[] array) {
            // Replaces the native result state behind this handle with the given bytes.
            nativeDeserialize(this.getNativeContext(), array);
        }
        
        private static native void nativeDeserialize(final long nativeContext, final byte[] data);
        
        @Override
        public Result clone() {
            // The copy gets its own native handle from nativeCopy, so destructing one Result does
            // not use the other's handle.
            return new Result(nativeCopy(this.getNativeContext()));
        }
        
        private static native long nativeCopy(final long nativeContext);
        
        /**
         * Called only by the CREATOR below to make a standalone native result.
         */
        private static native long nativeConstruct();
        
        static {
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public Result createFromParcel(final Parcel parcel) {
                    // A standalone native result is allocated first so readFromParcel has a
                    // context to fill.
                    final Result result = new Result(nativeConstruct());
                    // The base class's readFromParcel restores the parcelled state into the new
                    // native result before it is returned.
                    result.readFromParcel(parcel);
                    return result;
                }
                
                @Override
                public Result[] newArray(final int n) {
                    // Allocates an array of null slots only.
                    return new Result[n];
                }
            };
        }
    }
}
