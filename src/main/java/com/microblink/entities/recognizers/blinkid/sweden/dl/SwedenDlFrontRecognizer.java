/*
 * Wraps a native recognizer for the front of a Swedish driving licence behind the
 * BaseLegacyRecognizerWrapper API. Each instance pairs a settings object with a native recognizer
 * context built from that settings object's own native context, plus a Result wrapping the result
 * context fetched from the recognizer's context. Extraction, image, glare and dpi options pass
 * straight through to settings. Recognizers and results can be cloned, which builds new native
 * objects, or rebuilt from a Parcel through the two creator classes. Result getters read from the
 * legacy recognition result.
 */
package com.microblink.entities.recognizers.blinkid.sweden.dl;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognitionResult;
import com.microblink.recognizers.blinkid.sweden.dl.SwedenDlFrontRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Recognizer for the front of the Swedish driving licence. Every option lives in the
 * SwedenDlFrontRecognizerSettings held in settings, and this class keeps no copy of its own.
 */
public class SwedenDlFrontRecognizer extends BaseLegacyRecognizerWrapper<SwedenDlFrontRecognizerSettings, SwedenDlFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FullDocumentImageDpiOptions, GlareDetectorOptions {

    static {
        // Runs once when the class loads, before any instance exists, so the native library is in
        // place before the constructors call nativeConstruct or nativeGetNativeResultContext.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Android uses this to rebuild a recognizer from a Parcel; RecognizerCreator reads the
     * settings first and then builds the native side.
     */
    public static final Parcelable.Creator<SwedenDlFrontRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Starts from default settings; the chained private constructors then create the native
     * recognizer and its result.
     */
    public SwedenDlFrontRecognizer() {
        this(new SwedenDlFrontRecognizerSettings());
    }

    private SwedenDlFrontRecognizer(final SwedenDlFrontRecognizerSettings settings) {
        // The native recognizer is built from the settings' own native context, so the settings
        // object must already exist when this runs.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SwedenDlFrontRecognizer(final SwedenDlFrontRecognizerSettings settings, final long nativeContext) {
        // The Result is built from the context that nativeGetNativeResultContext returns for this
        // same native recognizer, so the recognizer and its result are always created from one
        // native instance.
        super(settings, new SwedenDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private SwedenDlFrontRecognizer(final Parcel parcel, final SwedenDlFrontRecognizerSettings settings, final long nativeContext) {
        // Same pairing as the constructor above, but the base class is also handed the parcel,
        // from which RecognizerCreator has already read the settings.
        super(nativeContext, settings, new SwedenDlFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SwedenDlFrontRecognizer clone() {
        // The settings are cloned rather than shared, and a new native recognizer is built from
        // the clone's native context, so the copy never reuses this recognizer's native context.
        final SwedenDlFrontRecognizerSettings settings = this.settings.clone();
        return new SwedenDlFrontRecognizer(settings, nativeConstruct(settings.getNativeContext()));
    }

    /**
     * Each setExtract method here writes one flag into settings and its shouldExtract partner
     * reads that same settings flag back, so the two stay consistent with no state kept in this
     * class.
     */
    public void setExtractSurname(final boolean extract) {
        settings.setExtractSurname(extract);
    }

    /**
     * @see SwedenDlFrontRecognizer#setExtractSurname(boolean)
     */
    public boolean shouldExtractSurname() {
        return settings.shouldExtractSurname();
    }

    public void setExtractName(final boolean extract) {
        settings.setExtractName(extract);
    }

    /**
     * @see SwedenDlFrontRecognizer#setExtractName(boolean)
     */
    public boolean shouldExtractName() {
        return settings.shouldExtractName();
    }

    public void setExtractDateOfBirth(final boolean extract) {
        settings.setExtractDateOfBirth(extract);
    }

    public boolean shouldExtractDateOfBirth() {
        return settings.shouldExtractDateOfBirth();
    }

    public void setExtractDateOfIssue(final boolean extract) {
        settings.setExtractDateOfIssue(extract);
    }

    public boolean shouldExtractDateOfIssue() {
        return settings.shouldExtractDateOfIssue();
    }

    public void setExtractDateOfExpiry(final boolean extract) {
        settings.setExtractDateOfExpiry(extract);
    }

    public boolean shouldExtractDateOfExpiry() {
        return settings.shouldExtractDateOfExpiry();
    }

    public void setExtractIssuingAgency(final boolean extract) {
        settings.setExtractIssuingAgency(extract);
    }

    public boolean shouldExtractIssuingAgency() {
        return settings.shouldExtractIssuingAgency();
    }

    public void setExtractReferenceNumber(final boolean extract) {
        settings.setExtractReferenceNumber(extract);
    }

    public boolean shouldExtractReferenceNumber() {
        return settings.shouldExtractReferenceNumber();
    }

    public void setExtractLicenceCategories(final boolean extract) {
        settings.setExtractLicenceCategories(extract);
    }

    public boolean shouldExtractLicenceCategories() {
        return settings.shouldExtractLicenceCategories();
    }
    /**
     * These overrides come from the image, glare and dpi option interfaces and, like the
     * extraction flags, forward their value to settings unchanged.
     */
    @Override
    public void setReturnFaceImage(final boolean returnImage) {
        settings.setReturnFaceImage(returnImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    @Override
    public void setReturnFullDocumentImage(final boolean returnImage) {
        settings.setReturnFullDocumentImage(returnImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setReturnSignatureImage(final boolean returnImage) {
        settings.setReturnSignatureImage(returnImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    @Override
    public void setDetectGlare(final boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    @Override
    public void setFullDocumentImageDpi(final int dpi) {
        // No range check is made here; the int goes to settings as given.
        settings.setFullDocumentImageDpi(dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return settings.getFullDocumentImageDpi();
    }

    /**
     * Public creator behind CREATOR; it builds the native recognizer only after the settings have
     * been restored from the parcel.
     */
    public static final class RecognizerCreator implements Parcelable.Creator<SwedenDlFrontRecognizer> {
        @Override
        public final SwedenDlFrontRecognizer createFromParcel(final Parcel parcel) {
            // Settings are read from the parcel before anything else because nativeConstruct needs
            // their native context; the parcel is then passed on to the base constructor.
            final SwedenDlFrontRecognizerSettings settings = parcel.readParcelable(SwedenDlFrontRecognizerSettings.class.getClassLoader());
            return new SwedenDlFrontRecognizer(parcel, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final SwedenDlFrontRecognizer[] newArray(final int size) {
            // Standard Parcelable array factory; every slot starts as null.
            return new SwedenDlFrontRecognizer[size];
        }
    }

    /**
     * Typed view over SwedenDlFrontRecognitionResult in which every getter forwards to
     * getLegacyResult(). It also fulfils the face, full-document and signature image result
     * interfaces.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SwedenDlFrontRecognitionResult> implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        public static final Parcelable.Creator<SwedenDlFrontRecognizer.Result> CREATOR = new ResultCreator();


        /**
         * Wraps an existing native result context; the recognizer constructors use it with
         * nativeGetNativeResultContext, and clone uses it with nativeCopy.
         */
        protected Result(final long nativeContext) {
            super(nativeContext);
        }

        private Result(final Parcel parcel) {
            // The parcel path has no native result to wrap, so -1L is passed as the native context
            // and readFromParcel then restores the state from the parcel.
            super(-1L);
            this.readFromParcel(parcel);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Builds a new Result over the context that nativeCopy returns for this result's
            // native context, rather than wrapping the same context a second time.
            return new SwedenDlFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        @Nullable
        public final String getLicenceNumber() {
            // When getLegacyResult() returns null, this returns null instead of throwing. Every getter
            // below follows the same pattern.
            if (getLegacyResult() != null) {
                return getLegacyResult().getLicenceNumber();
            }
            return null;
        }

        @Nullable
        public final String getSurname() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSurname();
            }
            return null;
        }

        @Nullable
        public final String getName() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getName();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfBirth() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfIssue() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfIssue();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfExpiry() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getDateOfExpiry();
            }
            return null;
        }

        @Nullable
        public final String getIssuingAgency() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getIssuingAgency();
            }
            return null;
        }

        @Nullable
        public final String getReferenceNumber() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getReferenceNumber();
            }
            return null;
        }

        @Nullable
        public final String getLicenceCategories() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getLicenceCategories();
            }
            return null;
        }

        public final String getTitle() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getTitle();
            }
            return null;
        }

        @Nullable
        @Override
        public final Image getFaceImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFaceImage();
            }
            return null;
        }

        @Nullable
        @Override
        public final Image getFullDocumentImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getFullDocumentImage();
            }
            return null;
        }

        @Nullable
        @Override
        public final Image getSignatureImage() {
            if (getLegacyResult() != null) {
                return getLegacyResult().getSignatureImage();
            }
            return null;
        }
    }

    /**
     * Private creator behind Result.CREATOR; it always goes through the parcel constructor, which
     * starts from native context -1L.
     */
    private static final class ResultCreator implements Parcelable.Creator<SwedenDlFrontRecognizer.Result> {
        private ResultCreator() {
        }

        @Override
        public final SwedenDlFrontRecognizer.Result createFromParcel(final Parcel parcel) {
            // Parcel state is read inside the Result constructor, not here.
            return new SwedenDlFrontRecognizer.Result(parcel);
        }

        @Override
        public final SwedenDlFrontRecognizer.Result[] newArray(final int size) {
            return new SwedenDlFrontRecognizer.Result[size];
        }
    }

}
