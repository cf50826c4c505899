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
        // Loads the native library when the class is first used, so the native calls below
        // (nativeConstruct, nativeGetNativeResultContext, nativeCopy) can run.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild the recognizer from a
     * Parcel.
     */
    public static final Parcelable.Creator<IkadRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<IkadRecognizer> {
        @Override
        public final IkadRecognizer createFromParcel(final Parcel source) {
            // The settings must be read first, because the native recognizer is built from their
            // native context before the superclass constructor reads the rest of the parcel.
            final IKadRecognizerSettings recognizerSettings = source.readParcelable(IKadRecognizerSettings.class.getClassLoader());
            // A new native recognizer is built for each unparcelled instance, so the native
            // context itself is never read from the parcel.
            return new IkadRecognizer(source, recognizerSettings, nativeConstruct(recognizerSettings.getNativeContext()));
        }

        @Override
        public final IkadRecognizer[] newArray(final int size) {
            return new IkadRecognizer[size];
        }
    }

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

        /**
         * Parcelable requires this field to restore results from a Parcel. Such results go through
         * the private Parcel constructor.
         */
        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel src) {
            // A result restored from a parcel has no native context of its own. It passes -1 and
            // takes its state from readFromParcel.
            super(-1);
            this.readFromParcel(src);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Copies the native result, so the clone gets its own native context and does not
            // share this result's native context.
            return new Result(nativeCopy(super.getNativeContext()));
        }

        @Nullable
        public final String getName() {
            // Each getter returns null while no recognition result is available, instead of
            // throwing.
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getName();
            }
            return null;
        }

        @Nullable
        public final String getPassportNumber() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getPassportNumber();
            }
            return null;
        }

        @Nullable
        public final String getNationality() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getNationality();
            }
            return null;
        }

        @Nullable
        public final Date getDateOfBirth() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getDateOfBirth();
            }
            return null;
        }

        @Nullable
        public final String getSex() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getSex();
            }
            return null;
        }

        @Nullable
        public final String getSector() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getSector();
            }
            return null;
        }

        @Nullable
        public final String getEmployer() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getEmployer();
            }
            return null;
        }

        @Nullable
        public final String getAddress() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getAddress();
            }
            return null;
        }

        @Nullable
        public final String getFacultyAddress() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getFacultyAddress();
            }
            return null;
        }

        @Nullable
        public final Date getExpiryDate() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getExpiryDate();
            }
            return null;
        }

        public final String getTitle() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getTitle();
            }
            return null;
        }

        @Override
        public final Image getFaceImage() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getFaceImage();
            }
            return null;
        }

        @Override
        public final Image getFullDocumentImage() {
            if (this.getRecognitionResult() != null) {
                return this.getRecognitionResult().getFullDocumentImage();
            }
            return null;
        }
    }

    public IkadRecognizer() {
        // Starts from default settings. Every option below only forwards to this settings object.
        this(new IKadRecognizerSettings());
    }

    private IkadRecognizer(IKadRecognizerSettings recognizerSettings) {
        // Each instance creates its own native recognizer from the settings' native context.
        this(recognizerSettings, nativeConstruct(recognizerSettings.getNativeContext()));
    }

    @Override
    public IkadRecognizer clone() {
        // Clones the settings first and builds a fresh native recognizer from the copy, so
        // changing options on the clone leaves this recognizer unchanged.
        IKadRecognizerSettings settingsClone = recognizerSettings.clone();
        return new IkadRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    private IkadRecognizer(IKadRecognizerSettings recognizerSettings, long nativeContext) {
        // The result wraps the result context taken from this recognizer's native context, so it
        // belongs to exactly one recognizer instance.
        super(recognizerSettings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private IkadRecognizer(Parcel src, IKadRecognizerSettings recognizerSettings, long nativeContext) {
        // Same wiring as the settings-based constructor, but the superclass also reads the
        // remaining state from src.
        super(nativeContext, recognizerSettings, new Result(nativeGetNativeResultContext(nativeContext)), src);
    }

    /**
     * Option setters and getters store nothing in the recognizer itself. They read and write
     * recognizerSettings, so clone and parcelling carry the options along with the settings.
     */
    public void setExtractSector(boolean extractSector) {
        recognizerSettings.setExtractSector(extractSector);
    }

    public boolean shouldExtractSector() {
        return recognizerSettings.shouldExtractSector();
    }

    public void setExtractEmployer(boolean extractEmployer) {
        recognizerSettings.setExtractEmployer(extractEmployer);
    }

    public boolean shouldExtractEmployer() {
        return recognizerSettings.shouldExtractEmployer();
    }

    public void setExtractAddress(boolean extractAddress) {
        recognizerSettings.setExtractAddress(extractAddress);
    }

    public boolean shouldExtractAddress() {
        return recognizerSettings.shouldExtractAddress();
    }

    public void setExtractFacultyAddress(boolean extractFacultyAddress) {
        recognizerSettings.setExtractFacultyAddress(extractFacultyAddress);
    }

    public boolean shouldExtractFacultyAddress() {
        return recognizerSettings.shouldExtractFacultyAddress();
    }

    /*-****************************
      secondary info options
    *-******************************/

    public void setExtractSex(boolean extractSex) {
        // These toggles control extraction of secondary fields. When a field is not extracted, the
        // matching Result getter reflects whatever the recognition result holds for it.
        recognizerSettings.setExtractSex(extractSex);
    }

    public boolean shouldExtractSex() {
        return recognizerSettings.shouldExtractSex();
    }

    public void setExtractNationality(boolean extractNationality) {
        recognizerSettings.setExtractNationality(extractNationality);
    }

    public boolean shouldExtractNationality() {
        return recognizerSettings.shouldExtractNationality();
    }

    public void setExtractExpiryDate(boolean extractExpiryDate) {
        recognizerSettings.setExtractExpiryDate(extractExpiryDate);
    }

    public boolean shouldExtractExpiryDate() {
        return recognizerSettings.shouldExtractExpiryDate();
    }

    public void setExtractPassportNumber(boolean extractPassportNumber) {
        recognizerSettings.setExtractPassportNumber(extractPassportNumber);
    }

    public boolean shouldExtractPassportNumber() {
        return recognizerSettings.shouldExtractPassportNumber();
    }

    /*-****************************
      face image options
     *-******************************/

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        this.recognizerSettings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return this.recognizerSettings.shouldReturnFaceImage();
    }

    /*-****************************
      full document image options
     *-******************************/

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        recognizerSettings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return recognizerSettings.shouldReturnFullDocumentImage();
    }

    /*-****************************
       glare detection options
     *-******************************/

    @Override
    public void setDetectGlare(boolean detectGlare) {
        recognizerSettings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return recognizerSettings.shouldDetectGlare();
    }

    /*-****************************
      full document image DPI options
     *-******************************/

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The value goes to the settings unchanged. This method does no range check.
        recognizerSettings.setFullDocumentImageDpi(dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return recognizerSettings.getFullDocumentImageDpi();
    }

}
