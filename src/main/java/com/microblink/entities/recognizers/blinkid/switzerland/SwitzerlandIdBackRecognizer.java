package com.microblink.entities.recognizers.blinkid.switzerland;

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
 * Recognizer for scanning back side of Swiss ID cards.
 *
 * <p>
 * Recognizes the back side of Swiss ID card and extracts the following fields:
 * </p>
 * <ul>
 * <li><b>MRZ</b> (if available)</li>
 * <li><b>Place of origin</b></li>
 * <li><b>Height</b></li>
 * <li><b>Date of issue</b></li>
 * <li><b>Date of expiry</b></li>
 * <li><b>Authority</b></li>
 * <li><b>Sex</b></li>
 * </ul>
 */
public final class SwitzerlandIdBackRecognizer extends Recognizer<SwitzerlandIdBackRecognizer.Result> implements 
        GlareDetectorOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions,
        EncodeFullDocumentImagesOptions {

    /**
     * Contains scanning results returned to the {@link SwitzerlandIdBackRecognizer}.
     */
    public static final class Result extends Recognizer.Result implements
            FullDocumentImageResult,
            EncodedFullDocumentImageResult{

        /**
         * @param nativeContext native pointer to C++ Result object
         */
        protected Result(long nativeContext) {
            // Wraps an existing native result object. Every getter below reads from the object at
            // this context; nothing is cached on the Java side.
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps the separate native context returned by nativeCopy, not the context
            // of this result, so each object disposes of its own native data.
            long nativeResultContext = nativeCopy(getNativeContext());
            return new Result(nativeResultContext);
        }

        @Override
        @Nullable
        protected byte[] serialize() {
            // Bytes come straight from native code, and the declared contract allows null here.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] byteData) {
            // Deserializing writes into the native object that already exists, so the context must
            // be constructed before this is called.
            nativeDeserialize(getNativeContext(), byteData);
        }

        @Override
        protected void destruct(long nativeContext) {
            // This uses the context it is given rather than getNativeContext, so it works on
            // whatever context the base class hands over for disposal.
            nativeDestruct(nativeContext);
        }

        @NonNull
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentImage() {
            // A zero context means the native result holds no full document image. In that case
            // the method returns null instead of building an empty Image.
            long imgCtx = fullDocumentImageNativeGet(getNativeContext());
            if (imgCtx != 0) {
                 // The Image is built around the native image context, and this result is passed
                 // in alongside it.
                 return ImageBuilder.buildImageFromNativeContext(imgCtx, true, this);
            }
            return null;
        }

        @NonNull
        public String getPlaceOfOrigin() {
            return placeOfOriginNativeGet(getNativeContext());
        }

        @Nullable
        public MrzResult getMrzResult() {
            long mrzResultContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultContext != 0) {
                return new MrzResult(mrzResultContext, this);
            }
            return null;
        }

        @NonNull
        public String getAuthority() {
            return authorityNativeGet(getNativeContext());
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
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Deprecated
        @NonNull
        public String getHeight() {
            // Deprecated on the result only. The matching extraction flag setter and getter on the
            // recognizer are not marked deprecated.
            return heightNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // This always describes the result by the recognizer's fixed name. No extracted field
            // values ever appear in the text, whatever was scanned.
            return new SwitzerlandIdBackRecognizerTemplate.Result()
                    .toString();
        }

        @NonNull
        private static native String placeOfOriginNativeGet(long nativeContext);

        private static native long mrzResultNativeGet(long nativeContext);

        @NonNull
        private static native String authorityNativeGet(long nativeContext);

        @NonNull
        private static native String sexNativeGet(long nativeContext);

        @Nullable
        private static native long fullDocumentImageNativeGet(long nativeContext);
        
        @NonNull
        private static native String heightNativeGet(long nativeContext);

        @NonNull
        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        @NonNull
        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        @NonNull
        private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // A fresh native result is constructed first because reading the parcel fills an
                // existing native object. It does not allocate one.
                Result newInst = new Result(nativeConstruct());
                newInst.readFromParcel(source);
                return newInst;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @NonNull
        private static native long nativeCopy(long nativeContext);

        @NonNull
        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @NonNull
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, @NonNull byte[] byteData);

    }

    static {
        // loads the native library before any native method is used
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<SwitzerlandIdBackRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdBackRecognizer>() {
        @Override
        public SwitzerlandIdBackRecognizer createFromParcel(Parcel source) {
            // A new native recognizer is created for every unparcelled instance. The parcel itself
            // is handed to the superclass constructor, which applies its contents.
            return new SwitzerlandIdBackRecognizer(source, nativeConstruct());
        }

        @Override
        public SwitzerlandIdBackRecognizer[] newArray(int size) {
            return new SwitzerlandIdBackRecognizer[size];
        }
    };

    /**
     * Creates a new {@link SwitzerlandIdBackRecognizer}.
     */
    public SwitzerlandIdBackRecognizer() {
        // Each public instance owns a newly constructed native recognizer. Settings start at
        // whatever defaults the native side provides.
        this(nativeConstruct());
    }

    /**
     * Creates a recognizer wrapping the given native context.
     *
     * @param nativeContext
     *            native context
     */
    private SwitzerlandIdBackRecognizer(long nativeContext) {
        // The Result is bound to the result context obtained from this recognizer's own native
        // context, not to a separately constructed result. It therefore reads what this recognizer
        // produces.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SwitzerlandIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Same binding as the plain constructor. The extra parcel argument lets the superclass
        // restore the saved state into the new native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SwitzerlandIdBackRecognizer clone() {
        // The native recognizer is copied, and the clone gets its own Result bound to the copy's
        // result context, so the clone and the original share no native object.
        long nativeRecognizerContext = nativeCopy(getNativeContext());
        return new SwitzerlandIdBackRecognizer(nativeRecognizerContext);
    }

    @Override
    protected void destruct(long nativeContext) {
        // Disposes of the context passed in by the base class, which may differ from the one
        // getNativeContext returns at that moment.
        nativeDestruct(nativeContext);
    }

    @Override
    @Nullable
    protected byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] byteData) {
        nativeDeserialize(getNativeContext(), byteData);
    }

    @NonNull
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    @NonNull
    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, @NonNull byte[] byteData);

    @NonNull
    private static native long nativeCopy(long nativeContext);

    /**
     * The first argument is this recognizer's context. The second is the source's result context,
     * not the source recognizer's context.
     */
    private static native void nativeConsumeResult(long nativeContext, long otherNativeContext);

    /**
     * Sets the flag that determines whether glare detection will be performed on the first image provided
     * to this recognizer.
     *
     * @param detectGlare
     *            <code>true</code> if glare detection should be enabled, <code>false</code> otherwise.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Per the interface contract, this applies only to the first image given to the
        // recognizer.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Indicates whether glare detection during first image provided to this recognizer is performed or not.
     *
     * @return <code>true</code> if glare detection is enabled, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    private static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether date of issue will be extracted from the document.
     *
     * @param extractDateOfIssue
     *            <code>true</code> if date of issue should be extracted, <code>false</code> otherwise.
     */
    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        // Like every extraction flag below, the value is held only in the native recognizer. The
        // getter reads it back from there instead of from a Java field.
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    private static native void extractDateOfIssueNativeSet(long nativeContext,
                                                           boolean extractDateOfIssue);

    /**
     * Indicates whether date of issue will be extracted from the document by this recognizer or not.
     *
     * @return <code>true</code> if date of issue extraction is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether full document image will be returned or not.
     *
     * @param saveFullDocumentImage
     *            <code>true</code> if full document images should be returned, <code>false</code> otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean saveFullDocumentImage) {
        // This flag and the encode flag are stored separately, so either can be set without the
        // other.
        returnFullDocumentImageNativeSet(getNativeContext(), saveFullDocumentImage);
    }

    private static native void returnFullDocumentImageNativeSet(long nativeContext,
                                                                boolean saveFullDocumentImage);

    /**
     * Indicates whether full document image will be returned or not.
     *
     * @return <code>true</code> if full document images are returned, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether place of origin will be extracted from the document.
     *
     * @param extractPlaceOfOrigin
     *            <code>true</code> if place of origin should be extracted, <code>false</code> otherwise.
     */
    public void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        extractPlaceOfOriginNativeSet(getNativeContext(), extractPlaceOfOrigin);
    }

    private static native void extractPlaceOfOriginNativeSet(long nativeContext,
                                                             boolean extractPlaceOfOrigin);

    /**
     * Indicates whether place of origin will be extracted from the document by this recognizer or not.
     *
     * @return <code>true</code> if place of origin extraction is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractPlaceOfOrigin() {
        return extractPlaceOfOriginNativeGet(getNativeContext());
    }

    private static native boolean extractPlaceOfOriginNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether full document image will be encoded as byte array or not.
     *
     * @param encodeFullDocumentImage
     *            <code>true</code> if full document images should be encoded, <code>false</code> otherwise.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    private static native void encodeFullDocumentImageNativeSet(long nativeContext,
                                                                boolean encodeFullDocumentImage);

    /**
     * Indicates whether full document image will be encoded to byte array value or not.
     *
     * @return <code>true</code> if full document images are encoded, <code>false</code> otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether height will be extracted from the document.
     *
     * @param extractHeight
     *            <code>true</code> if height should be extracted, <code>false</code> otherwise.
     */
    public void setExtractHeight(boolean extractHeight) {
        extractHeightNativeSet(getNativeContext(), extractHeight);
    }

    private static native void extractHeightNativeSet(long nativeContext,
                                                      boolean extractHeight);

    /**
     * Indicates whether height will be extracted from the document by this recognizer or not.
     *
     * @return <code>true</code> if height extraction is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());

    }

    private static native boolean extractHeightNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether date of expiry will be extracted from the document.
     *
     * @param extractDateOfExpiry
     *            <code>true</code> if date of expiry should be extracted, <code>false</code> otherwise.
     */
    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    private static native void extractDateOfExpiryNativeSet(long nativeContext,
                                                            boolean extractDateOfExpiry);

    /**
     * Indicates whether date of expiry will be extracted from the document by this recognizer or not.
     *
     * @return <code>true</code> if date of expiry extraction is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether authority will be extracted from the document.
     *
     * @param extractAuthority
     *            <code>true</code> if authority should be extracted, <code>false</code> otherwise.
     */
    public void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    private static native void extractAuthorityNativeSet(long nativeContext,
                                                         boolean extractAuthority);

    /**
     * Indicates whether authority will be extracted from the document by this recognizer or not.
     *
     * @return <code>true</code> if authority extraction is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    private static native boolean extractAuthorityNativeGet(long nativeContext);

    /**
     * Sets the flag that determines whether sex will be extracted from the document.
     *
     * @param extractSex
     *            <code>true</code> if sex should be extracted, <code>false</code> otherwise.
     */
    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    private static native void extractSexNativeSet(long nativeContext,
                                                   boolean extractSex);

    /**
     * Indicates whether sex will be extracted from the document by this recognizer or not.
     *
     * @return <code>true</code> if sex extraction is enabled, <code>false</code> otherwise.
     */
    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    private static native boolean extractSexNativeGet(long nativeContext);

    /**
     * Gets DPI used for full document image extraction.
     *
     * @return DPI value.
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Sets DPI used for full document image extraction.
     *
     * @param fullDocumentImageDpi DPI value.
     */
    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The range check runs before anything reaches native code. The annotation declares 100 to
        // 400 as the accepted range, inclusive at both ends.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // Factors cross to native code as a float array, and a null argument fails here with a
        // NullPointerException.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // This is rebuilt from the float array native code returns, so the returned object is a
        // new instance and not the one passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, @NonNull float[] extensionFactorsArray);

    @NonNull
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    public void consumeResultFrom(@NonNull Entity source) {
        // Consuming from itself is a no-op. Without this check, the native call would receive this
        // recognizer's own result as its source.
        if (this == source) {
            return;
        }

        // A null source also lands here, because instanceof is false for null. The caller then
        // gets an IllegalArgumentException instead of a NullPointerException.
        if (!(source instanceof SwitzerlandIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdBackRecognizer");
        }

        // Only the source's result is passed on. The source recognizer's settings play no part in
        // what is consumed.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

}
