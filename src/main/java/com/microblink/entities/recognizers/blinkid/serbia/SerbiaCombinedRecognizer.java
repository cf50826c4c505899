/*
 * Exposes scanning of Serbian identity cards through the entity recognizer interfaces by wrapping
 * a legacy settings class and a legacy result class. Every constructor path builds the native
 * recognizer from the settings object's native context, then wraps that recognizer's result
 * context in the nested Result. The getters of Result forward to the legacy result returned by
 * getLegacyResult(). When restoring from a parcel, the settings are read first, because the native
 * recognizer can't be built without them. A clone copies only the settings.
 */
package com.microblink.entities.recognizers.blinkid.serbia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.serbia.combined.SerbianIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.serbia.combined.SerbianIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Options are kept in a SerbianIDCombinedRecognizerSettings held in the inherited settings
 * field. Every option setter and getter below forwards to it, and the native recognizer is built
 * from that settings object's native context.
 */
public class SerbiaCombinedRecognizer extends BaseLegacyRecognizerWrapper<SerbianIDCombinedRecognizerSettings, SerbiaCombinedRecognizer.Result>
        implements CombinedRecognizer, DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, GlareDetectorOptions {

    static {
        // Runs once, when the class is initialised, so the native code is loaded before
        // nativeConstruct or any other native call made by this class.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Restoring goes through RecognizerCreator, which reads the settings before it builds the
     * native recognizer.
     */
    public static final Parcelable.Creator<SerbiaCombinedRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Each getter returns null, false or 0 when getLegacyResult() yields null, so callers must handle
     * those values.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SerbianIDCombinedRecognitionResult>
            implements Parcelable, CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {

        public static final Parcelable.Creator<SerbiaCombinedRecognizer.Result> CREATOR = new ResultCreator();

        /**
         * The handle is either the recognizer's result context or one returned by nativeCopy.
         */
        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel source) {
            // Passes -1 instead of a native handle; all state of this Result then comes from
            // readFromParcel.
            super(-1);
            readFromParcel(source);
        }

        /**
         * Wraps the handle returned by nativeCopy for this result's handle; the declared return
         * type is the wrapper base Result, not this subclass.
         */
        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        @Nullable
        public String getIdentityCardNumber() {
            // Each getter below calls getLegacyResult() twice, once for the null test and once to
            // read the field.
            return getLegacyResult() != null ? getLegacyResult().getIdentityCardNumber() : null;
        }

        public
        @Nullable
        Date getDateOfExpiry() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfExpiry() : null;
        }

        public
        @Nullable
        Date getDateOfIssue() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfIssue() : null;
        }

        public
        @Nullable
        Date getDateOfBirth() {
            return getLegacyResult() != null ? getLegacyResult().getDateOfBirth() : null;
        }

        public
        @Nullable
        String getJmbg() {
            return getLegacyResult() != null ? getLegacyResult().getJmbg() : null;
        }

        public
        @Nullable
        String getFirstName() {
            return getLegacyResult() != null ? getLegacyResult().getFirstName() : null;
        }

        @Nullable
        public String getLastName() {
            return getLegacyResult() != null ? getLegacyResult().getLastName() : null;
        }

        public
        @Nullable
        String getNationality() {
            return getLegacyResult() != null ? getLegacyResult().getNationality() : null;
        }

        public
        @Nullable
        String getIssuer() {
            return getLegacyResult() != null ? getLegacyResult().getIssuer() : null;
        }

        public
        @Nullable
        String getSex() {
            return getLegacyResult() != null ? getLegacyResult().getSex() : null;
        }

        /**
         * Returns false both when the MRZ isn't verified and when getLegacyResult() is null; the two
         * cases can't be told apart here.
         */
        public boolean isMrzVerified() {
            return getLegacyResult() != null && getLegacyResult().isMrzVerified();
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedFaceImage() : null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedSignatureImage() : null;
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedFrontFullDocumentImage() : null;
        }

        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return getLegacyResult() != null ? getLegacyResult().getEncodedBackFullDocumentImage() : null;
        }

        /**
         * A missing legacy result reads as no data match, which looks the same as a real mismatch.
         */
        @Override
        public boolean isDocumentDataMatch() {
            return getLegacyResult() != null && getLegacyResult().isDocumentDataMatch();
        }

        /**
         * With no legacy result this returns false, so callers see the first side as not yet
         * scanned.
         */
        @Override
        public boolean isScanningFirstSideDone() {
            return getLegacyResult() != null && getLegacyResult().isScanningFirstSideDone();
        }

        public String getTitle() {
            return getLegacyResult() != null ? getLegacyResult().getTitle() : null;
        }

        @Override
        public Image getFaceImage() {
            return getLegacyResult() != null ? getLegacyResult().getFaceImage() : null;
        }

        @Override
        public Image getSignatureImage() {
            return getLegacyResult() != null ? getLegacyResult().getSignatureImage() : null;
        }

        @Override
        public Image getFullDocumentFrontImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentFrontImage() : null;
        }

        @Override
        public Image getFullDocumentBackImage() {
            return getLegacyResult() != null ? getLegacyResult().getFullDocumentBackImage() : null;
        }

        /**
         * The digital signature is only meaningful when result signing was requested through
         * setSignResult on the recognizer.
         */
        @Override
        @Nullable
        public byte[] getDigitalSignature() {
            return getLegacyResult() != null ? getLegacyResult().getDigitalSignature() : null;
        }

        @Override
        @Nullable
        public long getDigitalSignatureVersion() {
            // Returns 0 when getLegacyResult() is null, which reads the same as a version of 0.
            return getLegacyResult() != null ? getLegacyResult().getDigitalSignatureVersion() : 0;
        }

        private static final class ResultCreator implements Parcelable.Creator<SerbiaCombinedRecognizer.Result> {

            @Override
            public SerbiaCombinedRecognizer.Result createFromParcel(Parcel source) {
                return new SerbiaCombinedRecognizer.Result(source);
            }

            @Override
            public SerbiaCombinedRecognizer.Result[] newArray(int size) {
                return new SerbiaCombinedRecognizer.Result[size];
            }
        }
    }

    public static final class RecognizerCreator implements Parcelable.Creator<SerbiaCombinedRecognizer> {

        @Override
        public SerbiaCombinedRecognizer createFromParcel(Parcel source) {
            // The settings are read before anything else in the parcel, and they must be non-null,
            // because getNativeContext() is called on them directly. The rest of the parcel then
            // goes to the superclass constructor.
            SerbianIDCombinedRecognizerSettings settings = source.readParcelable(SerbianIDCombinedRecognizerSettings.class.getClassLoader());
            return new SerbiaCombinedRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public SerbiaCombinedRecognizer[] newArray(int size) {
            return new SerbiaCombinedRecognizer[size];
        }
    }

    /**
     * Starts from a new settings object, so every option begins with that class's default value.
     */
    public SerbiaCombinedRecognizer() {
        this(new SerbianIDCombinedRecognizerSettings());
    }

    private SerbiaCombinedRecognizer(SerbianIDCombinedRecognizerSettings settings) {
        // The native recognizer is built from the settings' native context before the Result can
        // be made, because the Result needs the recognizer's handle.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SerbiaCombinedRecognizer(SerbianIDCombinedRecognizerSettings settings, long nativeContext) {
        // The Result wraps the result context derived from the new recognizer handle, and the
        // settings, the Result and the handle all go to the superclass together.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private SerbiaCombinedRecognizer(Parcel source, SerbianIDCombinedRecognizerSettings settings, long nativeContext) {
        // Same as the settings constructor, except that the parcel is passed on to the superclass.
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }


    @Override
    public SerbiaCombinedRecognizer clone() {
        // Only the settings are cloned. A new native recognizer is built from the cloned settings,
        // so nothing from this instance's result is carried over.
        SerbianIDCombinedRecognizerSettings settingsClone = settings.clone();
        return new SerbiaCombinedRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Returns the same object as getResult(), seen through the CombinedResult interface.
        return getResult();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        settings.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return settings.shouldReturnFaceImage();
    }

    @Override
    public void setEncodeFaceImage(boolean encode) {
        settings.setEncodeFaceImage(encode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return settings.shouldEncodeFaceImage();
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        settings.setReturnSignatureImage(returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return settings.shouldReturnSignatureImage();
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        settings.setEncodeSignatureImage(encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return settings.shouldEncodeSignatureImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        settings.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return settings.shouldReturnFullDocumentImage();
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        settings.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return settings.shouldEncodeFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        settings.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return settings.shouldDetectGlare();
    }

    @Override
    public void setSignResult(boolean signResult) {
        // This only sets the flag in the settings; the signature is read back later through
        // getDigitalSignature and getDigitalSignatureVersion on the Result.
        settings.setSignResult(signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return settings.shouldSignResult();
    }
}
