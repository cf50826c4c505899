/*
 * Wraps a native two-sided document recognizer and its result behind Java options and getters.
 * Every setting and every extracted value lives in native memory and is reached through a long
 * handle. The recognizer gets its handle from nativeConstruct, and its Result is bound to the
 * result handle taken from that recognizer context. Each setter or getter forwards the handle to a
 * matching static native method. Parceling rebuilds both types by constructing a fresh native
 * object first and then restoring state from the parcel. Serialize, deserialize, clone, destruct
 * and consumeResultFrom all pass the current handle to the native layer.
 */
package com.microblink.entities.recognizers.blinkid.czechia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Apart from CREATOR, this class declares no Java fields. Every option it exposes is stored only
 * in the native object behind getNativeContext, so a getter always reports what native code
 * currently holds.
 */
public final class CzechiaCombinedRecognizer extends Recognizer<CzechiaCombinedRecognizer.Result>
        implements CombinedRecognizer,
        DigitalSignatureOptions,
        GlareDetectorOptions,
        FaceImageOptions, FaceImageDpiOptions, EncodeFaceImageOptions,
        FullDocumentImageOptions, FullDocumentImageDpiOptions,
        FullDocumentImageExtensionOptions, EncodeFullDocumentImagesOptions,
        SignatureImageOptions, SignatureImageDpiOptions, EncodeSignatureImageOptions {

    static {
        // Runs once, when the class is initialized, before any of the static native methods below
        // can be invoked.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Unparcelling never reuses an old handle. It always builds a new native recognizer and lets
     * the Parcel constructor restore state from the source.
     */
    public static final Parcelable.Creator<CzechiaCombinedRecognizer> CREATOR = new Parcelable.Creator<CzechiaCombinedRecognizer>() {
        @Override
        public CzechiaCombinedRecognizer createFromParcel(Parcel source) {
            // The nativeConstruct called here is the recognizer-level one, because this anonymous
            // class sits in the outer class and not in Result.
            return new CzechiaCombinedRecognizer(source, nativeConstruct());
        }

        @Override
        public CzechiaCombinedRecognizer[] newArray(int size) {
            // The array's slots start out null; no native objects are created for them.
            return new CzechiaCombinedRecognizer[size];
        }
    };

    /**
     * Stores no document data in Java. Each getter asks native code through the handle, so values
     * are read fresh on every call and nothing is cached.
     */
    public static final class Result extends Recognizer.Result
            implements CombinedResult,
            DigitalSignatureResult, FaceImageResult, EncodedFaceImageResult,
            CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult,
            SignatureImageResult, EncodedSignatureImageResult {

        /**
         * The result is rebuilt on a freshly constructed native result, never on the handle of the
         * instance that was parcelled.
         */
        public static final Parcelable.Creator<CzechiaCombinedRecognizer.Result> CREATOR = new Parcelable.Creator<CzechiaCombinedRecognizer.Result>() {
            @Override
            public CzechiaCombinedRecognizer.Result createFromParcel(Parcel source) {
                // Inside Result this call resolves to Result's own private nativeConstruct, which
                // shadows the outer class's method of the same name. The new context must exist
                // before readFromParcel so the parcel data has somewhere to be written.
                CzechiaCombinedRecognizer.Result result = new CzechiaCombinedRecognizer.Result(nativeConstruct());
                result.readFromParcel(source);
                return result;
            }

            @Override
            public CzechiaCombinedRecognizer.Result[] newArray(int size) {
                return new CzechiaCombinedRecognizer.Result[size];
            }
        };

        /**
         * Takes an existing native handle rather than creating one. That handle can come from the
         * recognizer's result context, from nativeCopy, or from nativeConstruct.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * These natives are static and receive the handle explicitly, so native code gets only the
         * long value and no reference to the Java object.
         */
        private static native byte[] nativeSerialize(long nativeContext);

        private static native void nativeDeserialize(long nativeContext, byte[] data);

        private static native long nativeCopy(long nativeContext);

        private static native long nativeConstruct();

        private static native void nativeDestruct(long nativeContext);

        @NonNull
        @Override
        public byte[] getDigitalSignature() {
            // Returns the signature bytes as native code produces them; the @NonNull contract
            // relies on the native side never returning null.
            return digitalSignatureNativeGet(getNativeContext());
        }

        @NonNull
        public String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFaceImage() {
            // A zero handle means native code has no face image, and that case becomes null, which
            // matches the @Nullable annotation.
            long imageContext = faceImageNativeGet(getNativeContext());
            return imageContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentFrontImage() {
            // Uses the same zero-handle-to-null rule as getFaceImage, here for the front side of
            // the document.
            long imageContext = fullDocumentFrontImageNativeGet(getNativeContext());
            return imageContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @Override
        public boolean isDocumentDataMatch() {
            // Reports the native comparison flag as is; no Java-side check is done on the fields.
            return documentDataMatchNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfExpiry() {
            // The DateResult object is built by native code and returned directly, with no
            // conversion in Java.
            return dateOfExpiryNativeGet(getNativeContext());
        }

        @NonNull
        public String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            // The version is a long taken straight from native state, separate from the signature
            // bytes returned by getDigitalSignature.
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @NonNull
        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @NonNull
        public String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        @NonNull
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        @NonNull
        public String getPersonalNumber() {
            return personalNumberNativeGet(getNativeContext());
        }

        @NonNull
        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getFullDocumentBackImage() {
            // Applies the same zero-check as the front image; the back image is null until native
            // code supplies a non-zero handle.
            long imageContext = fullDocumentBackImageNativeGet(getNativeContext());
            return imageContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        public String getPermanentStay() {
            return permanentStayNativeGet(getNativeContext());
        }

        @Override
        public boolean isScanningFirstSideDone() {
            // Exposes the native progress flag for a two-sided scan; nothing in Java updates or
            // resets it.
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @NonNull
        public String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        public boolean isMrzVerified() {
            // Returns a plain boolean from native state, read on every call like the other
            // getters.
            return mrzVerifiedNativeGet(getNativeContext());
        }

        @Nullable
        @Override
        public Image getSignatureImage() {
            // The signature image follows the same rule: a handle of 0 gives null and any other
            // value is wrapped as an Image.
            long imageContext = signatureImageNativeGet(getNativeContext());
            return imageContext != 0 ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
        }

        @NonNull
        public String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Returns a fixed label and does not include any of the extracted field values.
         */
        public String toString() {
            return "Czechia Combined Recognizer";
        }

        /**
         * Image getters among these natives return long handles that the Java side wraps. The
         * others return byte arrays, Strings, booleans or DateResults directly.
         */
        private static native byte[] digitalSignatureNativeGet(long nativeContext);

        private static native String documentNumberNativeGet(long nativeContext);

        private static native byte[] encodedFaceImageNativeGet(long nativeContext);

        private static native long faceImageNativeGet(long nativeContext);

        private static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        private static native long fullDocumentFrontImageNativeGet(long nativeContext);

        private static native String surnameNativeGet(long nativeContext);

        private static native boolean documentDataMatchNativeGet(long nativeContext);

        private static native byte[] encodedFrontFullDocumentImageNativeGet(long nativeContext);

        private static native DateResult dateOfExpiryNativeGet(long nativeContext);

        private static native String placeOfBirthNativeGet(long nativeContext);

        private static native long digitalSignatureVersionNativeGet(long nativeContext);

        private static native byte[] encodedBackFullDocumentImageNativeGet(long nativeContext);

        private static native String givenNamesNativeGet(long nativeContext);

        private static native String sexNativeGet(long nativeContext);

        private static native DateResult dateOfBirthNativeGet(long nativeContext);

        private static native String personalNumberNativeGet(long nativeContext);

        private static native DateResult dateOfIssueNativeGet(long nativeContext);

        private static native long fullDocumentBackImageNativeGet(long nativeContext);

        private static native String permanentStayNativeGet(long nativeContext);

        private static native boolean scanningFirstSideDoneNativeGet(long nativeContext);

        private static native String nationalityNativeGet(long nativeContext);

        private static native boolean mrzVerifiedNativeGet(long nativeContext);

        private static native long signatureImageNativeGet(long nativeContext);

        private static native String authorityNativeGet(long nativeContext);

        @Nullable
        @Override
        protected byte[] serialize() {
            // Produces a byte snapshot of the current native result, which deserialize can later
            // write back.
            return nativeSerialize(getNativeContext());
        }

        @Override
        protected void deserialize(@NonNull byte[] data) {
            // Writes into the context this result already holds, so a live context is needed
            // before this is called.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The clone is built on the handle that nativeCopy returns rather than on this
            // result's own handle, so the two Java objects do not share one context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        protected void destruct(long nativeContext) {
            // Frees the context passed in as the argument rather than reading getNativeContext.
            nativeDestruct(nativeContext);
        }

    }

    /**
     * These recognizer-level natives share names with Result's private ones, but each is private
     * to its own class. Calls made inside Result bind to Result's versions.
     */
    private static native long nativeConstruct();

    private static native void nativeDestruct(long nativeContext);

    private static native byte[] nativeSerialize(long nativeContext);

    private static native void nativeDeserialize(long nativeContext, byte[] serialized);

    private static native long nativeCopy(long nativeContext);

    /**
     * Takes two handles: the target recognizer's context and the source recognizer's result
     * context.
     */
    private static native void nativeConsumeResult(long nativeContext, long sourceContext);

    /**
     * Each option below is a setter/getter pair over one native flag. The Java methods add nothing
     * but the handle lookup.
     */
    private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    private static native boolean returnFaceImageNativeGet(long nativeContext);

    private static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);

    private static native boolean extractSurnameNativeGet(long nativeContext);

    private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    private static native boolean extractDateOfIssueNativeGet(long nativeContext);

    private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    private static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);

    private static native boolean extractGivenNamesNativeGet(long nativeContext);

    private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

    private static native boolean encodeFaceImageNativeGet(long nativeContext);

    private static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    private static native boolean returnSignatureImageNativeGet(long nativeContext);

    private static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);

    private static native boolean extractDateOfExpiryNativeGet(long nativeContext);

    private static native void extractAuthorityNativeSet(long nativeContext, boolean extractAuthority);

    private static native boolean extractAuthorityNativeGet(long nativeContext);

    private static native void extractSexNativeSet(long nativeContext, boolean extractSex);

    private static native boolean extractSexNativeGet(long nativeContext);

    private static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);

    private static native boolean encodeSignatureImageNativeGet(long nativeContext);

    private static native void extractPersonalNumberNativeSet(long nativeContext, boolean extractPersonalNumber);

    private static native boolean extractPersonalNumberNativeGet(long nativeContext);

    private static native void signResultNativeSet(long nativeContext, boolean signResult);

    private static native boolean signResultNativeGet(long nativeContext);

    private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    private static native boolean detectGlareNativeGet(long nativeContext);

    private static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);

    private static native boolean extractDateOfBirthNativeGet(long nativeContext);

    private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    private static native void extractPermanentStayNativeSet(long nativeContext, boolean extractPermanentStay);

    private static native boolean extractPermanentStayNativeGet(long nativeContext);

    private static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    private static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    /**
     * DPI values cross the boundary as plain ints. Range checking happens on the Java side before
     * the setter is reached.
     */
    private static native int faceImageDpiNativeGet(long nativeContext);

    private static native void faceImageDpiNativeSet(long nativeContext, int dpi);

    private static native int fullDocumentImageDpiNativeGet(long nativeContext);

    private static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Extension factors travel as a float array, so Java and native code must agree on the order
     * of elements that ImageExtensionFactors serializes.
     */
    private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    private static native int signatureImageDpiNativeGet(long nativeContext);

    private static native void signatureImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * Creates a new instance of the recognizer.
     */
    public CzechiaCombinedRecognizer() {
        // Each new instance owns a freshly constructed native recognizer.
        this(nativeConstruct());
    }

    private CzechiaCombinedRecognizer(long nativeContext) {
        // The Result wraps the result handle derived from this recognizer's own context, so
        // reading the Result shows what this recognizer's native object holds.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private CzechiaCombinedRecognizer(Parcel source, long nativeContext) {
        // Works like the handle constructor, but also passes the parcel to the superclass so
        // previously saved state can be restored into the new native object.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // The flag is stored only natively; shouldReturnFaceImage reads it back from the same
        // context.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    public void setExtractSurname(boolean extractSurname) {
        // Like the other extract switches, this is exposed only on this class and not through one
        // of the option interfaces it implements.
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    public boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        // The value goes to native code unchanged; no Java-side default is kept.
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // The encode switches are separate from the return switches, so encoding and returning an
        // image can be set independently.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractGivenNames(boolean extractGivenNames) {
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    public boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Controls the encoded face bytes that Result.getEncodedFaceImage returns.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        // Affects whether getSignatureImage on the result can return a non-null image.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    public void setExtractPersonalNumber(boolean extractPersonalNumber) {
        // Forwards the flag unchanged; there is no validation for booleans.
        extractPersonalNumberNativeSet(getNativeContext(), extractPersonalNumber);
    }

    public boolean shouldExtractPersonalNumber() {
        return extractPersonalNumberNativeGet(getNativeContext());
    }

    @Override
    public void setSignResult(boolean signResult) {
        // This setting works alongside Result.getDigitalSignature and getDigitalSignatureVersion,
        // which read the signing output.
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Stored natively like every other option; this class has no Java-side default.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    public boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Relates to the front and back images that Result exposes through the zero-handle-to-null
        // rule.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public void setExtractPermanentStay(boolean extractPermanentStay) {
        extractPermanentStayNativeSet(getNativeContext(), extractPermanentStay);
    }

    public boolean shouldExtractPermanentStay() {
        return extractPermanentStayNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(@IntRange(from = 100L, to = 400L) int faceImageDpi) {
        // Validation comes before the native setter. @IntRange is only a lint hint for 100 to 400
        // and does nothing at runtime, so this call is the only runtime check here.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(@IntRange(from = 100L, to = 400L) int fullDocumentImageDpi) {
        // The same two-step pattern applies: check the range, then forward it. A value such as 300
        // passes through unchanged.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(@NonNull ImageExtensionFactors factors) {
        // The factors object is flattened to a float array, because the native setter accepts only
        // that form.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @NonNull
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds a new ImageExtensionFactors from the array native code returns, so changing the
        // returned object does not alter native state unless it is set again.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(@IntRange(from = 100L, to = 400L) int signatureImageDpi) {
        // Signature DPI uses the same range check as the face and full-document DPI.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Nullable
    @Override
    public CombinedResult getCombinedResult() {
        // Returns this recognizer's own Result typed as CombinedResult; no separate object is
        // created.
        return getResult();
    }

    @Override
    protected void destruct(long nativeContext) {
        // Frees the native recognizer whose handle is passed in.
        nativeDestruct(nativeContext);
    }

    @Nullable
    @Override
    protected byte[] serialize() {
        // Serializes recognizer settings; Result has its own serialize for extracted data.
        return nativeSerialize(getNativeContext());
    }

    @Override
    protected void deserialize(@NonNull byte[] data) {
        // Restores the settings into the existing native context.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public CzechiaCombinedRecognizer clone() {
        // The copied handle goes through the private constructor, which also binds a new Result to
        // the copy's result context. The clone's Result is therefore a different Java object from
        // this one's.
        return new CzechiaCombinedRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(@NonNull Entity recognizer) {
        // Consuming from itself is a no-op, so the native call never receives a result handle from
        // its own context.
        if (this == recognizer) {
            return;
        }
        // Any other Entity type, even another recognizer, is rejected with
        // IllegalArgumentException before native code is reached.
        if (!(recognizer instanceof CzechiaCombinedRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be CzechiaCombinedRecognizer");
        }

        // Passes this recognizer's context and the source's result context, not the source
        // recognizer's own context.
        nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
    }
}
