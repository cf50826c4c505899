package com.microblink.entities.recognizers.blinkid.germany;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.germany.old.front.GermanOldIDRecognitionResult;
import com.microblink.recognizers.blinkid.germany.old.front.GermanOldIDRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDResult;
import com.microblink.results.date.Date;
import com.microblink.results.ocr.OcrResult;

/**
 * Recognizer used for processing image of Front side of one of the German Old ID Documents. Result of the
 * recognition is {@link GermanyOldIdRecognizer.Result} object which can be obtained by
 * first invoking <code>getResult()</code> on this recognizer object. For documentation
 * on recognition result, see {@link GermanyOldIdRecognizer.Result}.
 */
public class GermanyOldIdRecognizer extends BaseLegacyRecognizerWrapper<GermanOldIDRecognizerSettings, GermanyOldIdRecognizer.Result>
        implements  FaceImageOptions,
                    FullDocumentImageOptions,
                    SignatureImageOptions,
                    FullDocumentImageExtensionOptions,
                    GlareDetectorOptions {

    /**
     * Creates a new instance of the recognizer.
     */
    public GermanyOldIdRecognizer() {
        // Starts from default settings; every option below is stored in that settings object.
        this(new GermanOldIDRecognizerSettings());
    }

    private GermanyOldIdRecognizer(@NonNull GermanOldIDRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings must
        // exist before it.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private GermanyOldIdRecognizer(@NonNull GermanOldIDRecognizerSettings settings, long nativeContext) {
        // The result wraps the result context taken from the newly constructed native recognizer.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private GermanyOldIdRecognizer(Parcel in, @NonNull GermanOldIDRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public GermanyOldIdRecognizer clone() {
        // Only the settings are carried over. The clone's native recognizer is constructed fresh
        // from the cloned settings, so no recognition result is copied.
        GermanOldIDRecognizerSettings settingsClone = settings.clone();
        return new GermanyOldIdRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    /**
     * Instructs the recognizer to extract a place of birth. It is then returned
     * via <code>getPlaceOfBirth</code> method of the recognition result.
     * @param set set <code>true</code> to extract a place of birth, <code>false</code> otherwise.
     */
    public void setExtractPlaceOfBirth(boolean set) {
        // Options are kept in settings rather than in this wrapper's native object; each getter
        // reads them back from settings.
        settings.setExtractPlaceOfBirth(set);
    }

    /**
     * Returns <code>true</code> if place of birth extraction is enabled, <code>false</code> otherwise
     * @return <code>true</code> if place of birth extraction is enabled, <code>false</code> otherwise
     */
    public boolean shouldExtractPlaceOfBirth() {
        return settings.shouldExtractPlaceOfBirth();
    }

    /**
     * Instructs the recognizer to extract face image of person from the front side.
     * It can be obtained using method <code>getFaceImage</code> on the recognition result.
     * @param returnFaceImage set <code>true</code> to extract face image. <code>false</code> otherwise.
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    /**
     * Returns <code>true</code> if face image extraction is enabled, <code>false</code> otherwise
     * @return <code>true</code> if face image extraction is enabled, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * Instructs the recognizer to extract signature image of person from the front side.
     * It can be obtained using method <code>getSignatureImage</code> on the recognition result.
     * @param returnSignatureImage set <code>true</code> to extract signature image. <code>false</code> otherwise.
     */
    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        settings.setReturnSignatureImage(returnSignatureImage);
    }

    /**
     * Returns <code>true</code> if signature image extraction is enabled, <code>false</code> otherwise
     * @return <code>true</code> if signature image extraction is enabled, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    /**
     * Instructs the recognizer to extract full document image. It can be obtained using
     * method <code>getFullDocumentImage</code> on the recognition result.
     * @param returnFullDocumentImage set <code>true</code> to extract full document image. <code>false</code> otherwise.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    /**
     * Returns <code>true</code> if full document image extraction is enabled, <code>false</code> otherwise
     * @return <code>true</code> if full document image extraction is enabled, <code>false</code> otherwise
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /**
     * If true then glare is detected in document image.
     *
     * @param detectGlare If true then glare is detected.
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    /**
     * If true then glare will be detected.
     *
     * @return True if glare will be detected.
     */
    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        settings.setFullDocumentImageExtensionFactors(factors);
    }

    @Override
    @NonNull
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return settings.getFullDocumentImageExtensionFactors();
    }

    /**
     * Every field is read through the wrapped legacy result. When there is none, each getter
     * returns null and each flag returns false.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<GermanOldIDRecognitionResult>
            implements FaceImageResult, FullDocumentImageResult, SignatureImageResult, MRTDResult {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        // no native context yet; state is restored from the parcel
        private Result(Parcel in) {
            super(-1L);
            readFromParcel(in);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // The clone wraps a copied native context rather than sharing this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Get place of birth.
         * @return place of birth
         */
        @Nullable
        public String getPlaceOfBirth() {
            // The same null guard is used by every getter below, so a missing legacy result yields
            // null instead of an exception.
            return getLegacyResult() != null ? getLegacyResult().getPlaceOfBirth() : null;
        }

        public String getTitle() {
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        /**
         * Gets face image of person as <code>Image</code> object.
         *
         * @return face image or null if not available
         */
        @Override
        public Image getFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }

        /**
         * Gets signature image of person as <code>Image</code> object.
         *
         * @return signature image or null if not available
         */
        @Override
        public Image getSignatureImage() {
            return getLegacyResult() != null ? getLegacyResult().getSignatureImage() : null;
        }

        /**
         * Gets image of full document as <code>Image</code> object
         * @return image of full document, or null if not available
         */
        @Override
        public Image getFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentImage() : null;
        }

        // MRTDResult
        @Nullable
        @Override
        public String getPrimaryId() {
            return getLegacyResult() != null ? getLegacyResult().getPrimaryId() : null;
        }

        @Nullable
        @Override
        public String getSecondaryId() {
            return getLegacyResult() != null ? getLegacyResult().getSecondaryId() : null;
        }

        @Nullable
        @Override
        public String getIssuer() {
            return getLegacyResult() != null ? getLegacyResult().getIssuer() : null;
        }

        /**
         * Gets date of birth of the holder of Front side of document.
         *
         * @return date of birth of the holder of Front side of document
         */
        @Nullable
        @Override
        public Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        @Nullable
        @Override
        public String getRawDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfBirth() : null;
        }

        /**
         * Gets document number from the Front side of document.
         *
         * @return document number from the Front side of document
         */
        @Nullable
        @Override
        public String getDocumentNumber() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentNumber() : null;
        }

        /**
         * Gets the nationality from the Front side of document.
         *
         * @return nationality from the Front side of document
         */
        @Nullable
        @Override
        public String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }

        /**
         * Gets the sex of person from the Front side of document.
         *
         * @return the sex of person from the Front side of document
         */
        @Nullable
        @Override
        public String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        /**
         * Gets the document code from the Front side of document.
         *
         * @return the document code from the Front side of document
         */
        @Nullable
        @Override
        public String getDocumentCode() {
            return getLegacyResult() != null ? getLegacyResult().getDocumentCode() : null;
        }

        /**
         * Gets date of expiry from the Front side of document.
         *
         * @return date of expiry from the Front side of document
         */
        @Nullable
        @Override
        public Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        @Nullable
        @Override
        public String getRawDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getRawDateOfExpiry() : null;
        }

        /**
         * Gets the first optional data field text from the Front side of document.
         *
         * @return the first optional data field text from the Front side of document
         */
        @Nullable
        @Override
        public String getOpt1() {
            return getLegacyResult() != null ? getLegacyResult().getOpt1() : null;
        }

        /**
         * Gets the second optional data field text from the Front side of document.
         *
         * @return the second optional data field text from the Front side of document
         */
        @Nullable
        @Override
        public String getOpt2() {
            return getLegacyResult() != null ? getLegacyResult().getOpt2() : null;
        }

        /**
         * Gets the MRZ text from the Front side of document.
         *
         * @return the MRZ text from the Front side of document
         */
        @Nullable
        @Override
        public String getMrzText() {
            return getLegacyResult() != null ? getLegacyResult().getMrzText() : null;
        }

        /**
         * Gets all of unparsed results.
         *
         * @return all of unparsed results
         */
        @Nullable
        public OcrResult getOcrResult() {
            return getLegacyResult() != null ? getLegacyResult().getOcrResult() : null;
        }

        @Override
        public boolean isMrzParsed() {
            // The && short-circuits, so this reports false when there is no legacy result.
            return getLegacyResult() != null && getLegacyResult().isMrzParsed();
        }

        @Override
        public boolean isMrzVerified() {
            return getLegacyResult() != null && getLegacyResult().isMrzVerified();
        }

        /**
         * Results restored through this creator start with no native context and take their state
         * from the parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    public static final class RecognizerCreator implements Parcelable.Creator<GermanyOldIdRecognizer> {
        public GermanyOldIdRecognizer createFromParcel(Parcel in) {
            // The settings must be read from the parcel first, because the native recognizer is
            // built from them and the base constructor then reads the remaining data. A null
            // settings value here would fail on getNativeContext.
            GermanOldIDRecognizerSettings settings = in.readParcelable(GermanOldIDRecognizerSettings.class.getClassLoader());
            return new GermanyOldIdRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        public GermanyOldIdRecognizer[] newArray(int size) {
            return new GermanyOldIdRecognizer[size];
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<Result> {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    static {
        // Runs when the class is initialised, before any native constructor in this class is
        // reached.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Static initialisers run in the order they appear, so the library is loaded before this
     * creator is assigned.
     */
    public static final Parcelable.Creator<GermanyOldIdRecognizer> CREATOR = new RecognizerCreator();
}
