package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.malaysia.mykad.front.MyKadFrontSideRecognitionResult;
import com.microblink.recognizers.blinkid.malaysia.mykad.front.MyKadFrontSideRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * <p>
 * This recognizer extracts data from front side of Malaysian MyKad ID documents.
 * </p>
 *
 * <p>
 * To get the results, it is necessary to get the result of this recognizer by
 * calling the {@link #getResult()} method. The result of this recognizer will be an instance of
 * the {@link MyKadFrontRecognizer.Result} class, which provides result
 * fields for the MyKad document.
 * </p>
 */
public class MyKadFrontRecognizer extends BaseLegacyRecognizerWrapper<MyKadFrontSideRecognizerSettings, MyKadFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FullDocumentImageDpiOptions {
    /**
     * Rebuilds a recognizer from a parcel: the settings are read first, then a new native
     * recognizer is built from them.
     */
    public static final Parcelable.Creator<MyKadFrontRecognizer> CREATOR = new RecognizerCreator();
    static {
        // Runs once when the class is loaded, before any constructor or CREATOR of this class can
        // be used.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of {@link MyKadFrontRecognizer}. Contains all scanned information from the front side
     * of Malaysian MyKad document.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<MyKadFrontSideRecognitionResult> implements Parcelable, FaceImageResult, FullDocumentImageResult {
        /**
         * Rebuilds a Result from a parcel through the private Parcel constructor.
         */
        public static final Parcelable.Creator<MyKadFrontRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * Wraps an existing native result context. The recognizer constructors pass the result
         * context of their own native recognizer here.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * A result built from a parcel starts with -1 as its native context and then takes its
         * data from readFromParcel.
         */
        private Result(Parcel in) {
            super(-1);
            readFromParcel(in);
        }

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // The clone wraps the context returned by nativeCopy, not this result's context.
            return new MyKadFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Every getter below returns null when getLegacyResult() is null, so callers must handle null
         * even where the annotation is missing.
         */
        @Nullable
        /** Get NRIC number */
        public final String getNricNumber() {
            return getLegacyResult() != null ? getLegacyResult().getNricNumber() : null;
        }
        @Nullable
        /** Get gender of the owner. */
        public final String getOwnerSex() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerSex() : null;
        }

        @Nullable
        /** Get birth date of the owner */
        public final Date getOwnerBirthDate() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerBirthDate() : null;
        }

        @Nullable
        /** Get owner birth date in string */
        public final String getRawBirthDate() {
            return getLegacyResult() != null ? getLegacyResult().getRawBirthDate() : null;
        }

        @Nullable
        public final String getOwnerFullName() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerFullName() : null;
        }

        @Nullable
        public final String getOwnerAddress() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerAddress() : null;
        }

        @Nullable
        public final String getOwnerAddressZipCode() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerAddressZipCode() : null;
        }

        @Nullable
        public final String getOwnerAddressStreet() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerAddressStreet() : null;
        }

        @Nullable
        public final String getOwnerAddressCity() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerAddressCity() : null;
        }

        @Nullable
        public final String getOwnerAddressState() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerAddressState() : null;
        }

        @Nullable
        public final String getOwnerReligion() {
            return getLegacyResult() != null ? getLegacyResult().getOwnerReligion() : null;
        }

        @Nullable
        public final String getArmyNumber() {
            return getLegacyResult() != null ? getLegacyResult().getArmyNumber() : null;
        }

        public final String getTitle() {
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        /**
         * Returns null when there is no result, whatever the face image setting is.
         */
        @Override
        public final Image getFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }

        @Override
        public final Image getFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentImage() : null;
        }

        private static final class ResultCreator implements android.os.Parcelable.Creator<MyKadFrontRecognizer.Result> {
            @Override
            public final MyKadFrontRecognizer.Result createFromParcel(Parcel in) {
                return new MyKadFrontRecognizer.Result(in);
            }

            @Override
            public final MyKadFrontRecognizer.Result[] newArray(int size) {
                return new MyKadFrontRecognizer.Result[size];
            }
        }
    }

    /**
     * Reads the settings and then hands the same parcel to the base class, so the settings must
     * come first in the parcel.
     */
    public static final class RecognizerCreator implements android.os.Parcelable.Creator<MyKadFrontRecognizer> {
        @Override
        public final MyKadFrontRecognizer createFromParcel(Parcel in) {
            // construct settings from parcel
            final MyKadFrontSideRecognizerSettings settings = in.readParcelable(MyKadFrontSideRecognizerSettings.class.getClassLoader());
            // A new native recognizer is created from the restored settings. The remaining parcel
            // data is read by the base-class constructor.
            return new MyKadFrontRecognizer(in, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public final MyKadFrontRecognizer[] newArray(int num) {
            return new MyKadFrontRecognizer[num];
        }
    }

    /**
     * Constructor for this recognizer
     */
    public MyKadFrontRecognizer() {
    // Uses default settings. Change them through the setters below.
    this(new MyKadFrontSideRecognizerSettings());
  }

    /**
     * Constructor for this recognizer that allows specifying settings
     *
     * @param settings settings object
     */
    private MyKadFrontRecognizer(final MyKadFrontSideRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context, so the settings must
        // exist before this call.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private MyKadFrontRecognizer(final MyKadFrontSideRecognizerSettings settings, final long nativeContext) {
        // The result is bound to the result context of the native recognizer created for this
        // instance.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private MyKadFrontRecognizer(Parcel in, final MyKadFrontSideRecognizerSettings settings, final long nativeContext) {
        // Same as above, but the base class also reads its remaining state from the parcel.
        super (nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public MyKadFrontRecognizer clone() {
        // Cloning the settings first gives the copy its own settings object. Later setter calls on
        // one recognizer do not reach the other.
        final MyKadFrontSideRecognizerSettings newSettings = settings.clone();
        return new MyKadFrontRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
    }

    /**
     * Sets whether the recognizer should return an image of the full document.
     *
     * @param returnFullDocumentImage whether to return an image of the full document
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // All option setters and getters delegate to the settings object this recognizer was built
        // with.
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    /**
     * Returns whether the recognizer should return an image of the full document.
     *
     * @return whether to return an image of the full document
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    /**
     * Sets whether the recognizer will extract Army Number from the document
     * @param shouldExtract whether the recognizer should extract Army Number or not
     * @see #shouldExtractArmyNumber()
     */
    public void setExtractArmyNumber(boolean shouldExtract) {
        // Controls whether getArmyNumber in the result can hold a value.
        settings.setExtractArmyNumber(shouldExtract);
    }

    /**
     * Returns whether the recognizer will extract Army Number from the document
     * @return whether the recognizer will extract Army Number from the document
     * @see #setExtractArmyNumber(boolean)
     */
    public boolean shouldExtractArmyNumber() {
        return settings.shouldExtractArmyNumber();
    }

    /**
     * Sets resolution of full document image. Resolution is expressed in DPI (dots per inch).
     *
     * @param fullDocumentImageDpi DPI (dots per inch) of full document image
     */
    @Override
    public void setFullDocumentImageDpi(final int fullDocumentImageDpi) {
        // Any range check on the DPI value is left to the settings object.
        settings.setFullDocumentImageDpi(fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return settings.getFullDocumentImageDpi();
    }
}
