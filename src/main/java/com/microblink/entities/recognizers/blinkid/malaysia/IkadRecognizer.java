/*
 * Exposes a native document recognizer as a parcelable, cloneable Java object whose options live
 * in an IKadRecognizerSettings and whose output is read through a nested Result. Each recognizer
 * builds its native context from the settings' native context, and then binds a Result to the
 * native result context taken from that recognizer context. Cloning and unparcelling follow the
 * same order: first settings, then a native context built from them, then a Result bound to it.
 * Result getters delegate to the legacy result and fall back to null. Option accessors delegate to
 * the settings.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.malaysia.ikad.IKadRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.ikad.IKadRecognizerSettings;
import com.microblink.results.date.Date;

public class IkadRecognizer
        extends BaseLegacyRecognizerWrapper<IKadRecognizerSettings, IkadRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions, GlareDetectorOptions
{

    static {
        // Loads the native library when the class is initialised, so nativeConstruct and the other
        // native calls below are bound before their first use; without it they would throw
        // UnsatisfiedLinkError.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Android's Parcelable machinery finds this public static CREATOR field to rebuild a
     * recognizer from a Parcel.
     */
    public static final Parcelable.Creator<IkadRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<IkadRecognizer> {
        @Override
        public final IkadRecognizer createFromParcel(final Parcel source) {
            // The settings must be read first because the native context is built from them, and
            // the remaining parcel data is then handed on with source; the read order has to
            // mirror the order in which the parcel was written.
            final IKadRecognizerSettings settings = source.readParcelable(IKadRecognizerSettings.class.getClassLoader());
            return new IkadRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final IkadRecognizer[] newArray(final int size) {
            // Returns an array of the given size whose slots are all null, as Parcelable.Creator
            // requires.
            return new IkadRecognizer[size];
        }
    }

    /**
     * Kept private and reached only through Result.CREATOR, so results are unparcelled in one way
     * only.
     */
    private static final class ResultCreator implements Parcelable.Creator<Result> {
        private ResultCreator() {
        }

        @Override
        public final Result createFromParcel(final Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(final int size) {
            return new Result[size];
        }
    }

    public static final class Result
        extends BaseLegacyRecognizerWrapper.Result<IKadRecognitionResult>
        implements FaceImageResult, FullDocumentImageResult
    {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        /**
         * Binds the result to an existing native result context, which the outer recognizer
         * obtains through nativeGetNativeResultContext.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel src) {
            // Passes -1 to the base constructor instead of a context obtained from a recognizer,
            // and then restores the result's state from the parcel.
            super(-1);
            this.readFromParcel(src);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps the context returned by nativeCopy for this result's native context in a new
            // Result, so the clone holds a different native context handle from the original.
            return new Result(nativeCopy(super.getNativeContext()));
        }

        @Nullable
        public final String getName() {
            // Each getter calls getLegacyResult twice: once to test for null and once to read the
            // field. When no legacy result is present it returns null instead of throwing.
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getName();
            }
            return null;
        }

        @Nullable
        public final String getPassportNumber() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getPassportNumber();
            }
            return null;
        }

        @Nullable
        public final String getNationality() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getNationality();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfBirth() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getDateOfBirth();
            }
            return null;
        }

        @Nullable
        public final String getSex() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getSex();
            }
            return null;
        }

        @Nullable
        public final String getSector() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getSector();
            }
            return null;
        }

        @Nullable
        public final String getEmployer() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getEmployer();
            }
            return null;
        }

        @Nullable
        public final String getAddress() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getAddress();
            }
            return null;
        }

        @Nullable
        public final String getFacultyAddress() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getFacultyAddress();
            }
            return null;
        }

        @Nullable
        public final Date getExpiryDate() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getExpiryDate();
            }
            return null;
        }

        public final String getTitle() {
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getTitle();
            }
            return null;
        }

        @Override
        public final Image getFaceImage() {
            // Implements FaceImageResult. It returns null when there is no legacy result, and
            // otherwise whatever image the legacy result holds.
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getFaceImage();
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Implements FullDocumentImageResult, with the same null fallback as getFaceImage.
            if (this.getLegacyResult() != null) {
                return this.getLegacyResult().getFullDocumentImage();
            }
            return null;
        }
    }

    public IkadRecognizer() {
        // Starts from a newly constructed IKadRecognizerSettings, so every option has whatever
        // default those settings give it.
        this(new IKadRecognizerSettings());
    }

    private IkadRecognizer(IKadRecognizerSettings settings) {
        // The settings' native context has to exist before nativeConstruct is called, because the
        // recognizer's native context is built from it.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    @Override
    public IkadRecognizer clone() {
        // Clones the settings first and builds a new native context from the clone, so the copy
        // does not reuse this recognizer's native context or settings object.
        IKadRecognizerSettings settingsClone = settings.clone();
        return new IkadRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    private IkadRecognizer(IKadRecognizerSettings settings, long nativeContext) {
        // The Result is created from the native result context of the newly built recognizer
        // context, which ties each recognizer to its own Result instance.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private IkadRecognizer(Parcel src, IKadRecognizerSettings settings, long nativeContext) {
        // Passes src on to the base constructor so it can restore the rest of the recognizer's
        // parcelled state once settings and native context are already in place.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), src);
    }

    /**
     * Option setters and getters store nothing in the recognizer itself. They read and write
     * settings, so clone and parcelling carry the options along with the settings.
     */
    public void setExtractSector(boolean extractSector) {
        settings.setExtractSector(extractSector);
    }

    public boolean shouldExtractSector() {
        return settings.shouldExtractSector();
    }

    public void setExtractEmployer(boolean extractEmployer) {
        settings.setExtractEmployer(extractEmployer);
    }

    public boolean shouldExtractEmployer() {
        return settings.shouldExtractEmployer();
    }

    public void setExtractAddress(boolean extractAddress) {
        settings.setExtractAddress(extractAddress);
    }

    public boolean shouldExtractAddress() {
        return settings.shouldExtractAddress();
    }

    public void setExtractFacultyAddress(boolean extractFacultyAddress) {
        settings.setExtractFacultyAddress(extractFacultyAddress);
    }

    public boolean shouldExtractFacultyAddress() {
        return settings.shouldExtractFacultyAddress();
    }

    /*-****************************
      secondary info options
    *-******************************/

    public void setExtractSex(boolean extractSex) {
        // Like the other secondary-field switches, this only flips a flag in settings, and it
        // takes effect when the settings are used.
        settings.setExtractSex(extractSex);
    }

    public boolean shouldExtractSex() {
        return settings.shouldExtractSex();
    }

    public void setExtractNationality(boolean extractNationality) {
        settings.setExtractNationality(extractNationality);
    }

    public boolean shouldExtractNationality() {
        return settings.shouldExtractNationality();
    }

    public void setExtractExpiryDate(boolean extractExpiryDate) {
        settings.setExtractExpiryDate(extractExpiryDate);
    }

    public boolean shouldExtractExpiryDate() {
        return settings.shouldExtractExpiryDate();
    }

    public void setExtractPassportNumber(boolean extractPassportNumber) {
        settings.setExtractPassportNumber(extractPassportNumber);
    }

    public boolean shouldExtractPassportNumber() {
        return settings.shouldExtractPassportNumber();
    }

    /*-****************************
      face image options
     *-******************************/

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Uses the same settings field as the unqualified calls elsewhere, so the face-image flag
        // is stored, cloned and parcelled together with every other option.
        this.settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return this.settings.shouldReturnFaceImage();
    }

    /*-****************************
      full document image options
     *-******************************/

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Controls whether getFullDocumentImage can return an image. When the flag is off, the
        // Result getter still returns whatever the legacy result holds, or null.
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    /*-****************************
       glare detection options
     *-******************************/

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is switched in the settings like every other option. This class stores
        // no glare state of its own.
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    /*-****************************
      full document image DPI options
     *-******************************/

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The dpi value is passed straight to the settings. No range check or clamping happens at
        // this level.
        settings.setFullDocumentImageDpi(dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        // Returns the value held by the settings, which is the last value set or the settings'
        // default.
        return settings.getFullDocumentImageDpi();
    }

}
