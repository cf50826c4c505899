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
import com.microblink.recognition.IlIllIlIIl;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.blinkid.serbia.combined.SerbianIDCombinedRecognitionResult;
import com.microblink.recognizers.blinkid.serbia.combined.SerbianIDCombinedRecognizerSettings;
import com.microblink.results.date.Date;

/**
 * Options are kept in a SerbianIDCombinedRecognizerSettings held in the inherited llIIlIlIIl
 * field. Every option setter and getter below forwards to it, and the native recognizer is built
 * from that settings object's native context.
 */
public class SerbiaCombinedRecognizer extends BaseLegacyRecognizerWrapper<SerbianIDCombinedRecognizerSettings, SerbiaCombinedRecognizer.Result>
        implements CombinedRecognizer, DigitalSignatureOptions, FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, GlareDetectorOptions {

    static {
        // Runs once at class initialization, before any constructor or static native method of
        // this class can run.
        IlIllIlIIl.IIllllIIlI();
    }

    public static final Parcelable.Creator<SerbiaCombinedRecognizer> CREATOR = new RecognizerCreator();

    /**
     * Each getter returns null, false or 0 when llIIlIlIIl() yields null, so callers must handle
     * those values.
     */
    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SerbianIDCombinedRecognitionResult>
            implements Parcelable, CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {

        public static final Parcelable.Creator<SerbiaCombinedRecognizer.Result> CREATOR = new ResultCreator();

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Starts with -1 as the native context; all state then comes from readFromParcel.
         */
        private Result(Parcel source) {
            super(-1);
            readFromParcel(source);
        }

        @Override
        public BaseLegacyRecognizerWrapper.Result clone() {
            // nativeCopy gives the clone its own native context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Nullable
        public String getIdentityCardNumber() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getIdentityCardNumber() : null;
        }

        public
        @Nullable
        Date getDateOfExpiry() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getDateOfExpiry() : null;
        }

        public
        @Nullable
        Date getDateOfIssue() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getDateOfIssue() : null;
        }

        public
        @Nullable
        Date getDateOfBirth() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getDateOfBirth() : null;
        }

        public
        @Nullable
        String getJmbg() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getJmbg() : null;
        }

        public
        @Nullable
        String getFirstName() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getFirstName() : null;
        }

        @Nullable
        public String getLastName() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getLastName() : null;
        }

        public
        @Nullable
        String getNationality() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getNationality() : null;
        }

        public
        @Nullable
        String getIssuer() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getIssuer() : null;
        }

        public
        @Nullable
        String getSex() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getSex() : null;
        }

        /**
         * Returns false both when the MRZ isn't verified and when llIIlIlIIl() is null; the two
         * cases can't be told apart here.
         */
        public boolean isMrzVerified() {
            return llIIlIlIIl() != null && llIIlIlIIl().isMrzVerified();
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getEncodedFaceImage() : null;
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getEncodedSignatureImage() : null;
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getEncodedFrontFullDocumentImage() : null;
        }

        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getEncodedBackFullDocumentImage() : null;
        }

        @Override
        public boolean isDocumentDataMatch() {
            return llIIlIlIIl() != null && llIIlIlIIl().isDocumentDataMatch();
        }

        @Override
        public boolean isScanningFirstSideDone() {
            return llIIlIlIIl() != null && llIIlIlIIl().isScanningFirstSideDone();
        }

        public String getTitle() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getTitle() : null;
        }

        @Override
        public Image getFaceImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getFaceImage() : null;
        }

        @Override
        public Image getSignatureImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getSignatureImage() : null;
        }

        @Override
        public Image getFullDocumentFrontImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getFullDocumentFrontImage() : null;
        }

        @Override
        public Image getFullDocumentBackImage() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getFullDocumentBackImage() : null;
        }

        @Override
        @Nullable
        public byte[] getDigitalSignature() {
            return llIIlIlIIl() != null ? llIIlIlIIl().getDigitalSignature() : null;
        }

        @Override
        @Nullable
        public long getDigitalSignatureVersion() {
            // Returns 0 when llIIlIlIIl() is null, which reads the same as a version of 0.
            return llIIlIlIIl() != null ? llIIlIlIIl().getDigitalSignatureVersion() : 0;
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
            // Parcel reads are sequential, so the settings must be the first item in the parcel.
            // The rest is read afterwards by the superclass constructor.
            SerbianIDCombinedRecognizerSettings settings = source.readParcelable(SerbianIDCombinedRecognizerSettings.class.getClassLoader());
            // nativeConstruct takes the settings' native context, so the settings have to be read
            // before it is called.
            return new SerbiaCombinedRecognizer(source, settings, nativeConstruct(settings.getNativeContext()));
        }

        @Override
        public SerbiaCombinedRecognizer[] newArray(int size) {
            return new SerbiaCombinedRecognizer[size];
        }
    }

    public SerbiaCombinedRecognizer() {
        // Starts from a new settings object with its default options.
        this(new SerbianIDCombinedRecognizerSettings());
    }

    private SerbiaCombinedRecognizer(SerbianIDCombinedRecognizerSettings settings) {
        // The native recognizer is created from the settings' native context, so the settings
        // object must exist first.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    private SerbiaCombinedRecognizer(SerbianIDCombinedRecognizerSettings settings, long nativeContext) {
        // The result wraps the result context fetched from this native recognizer.
        super(settings, new Result(nativeGetNativeResultContext(nativeContext)), nativeContext);
    }

    private SerbiaCombinedRecognizer(Parcel source, SerbianIDCombinedRecognizerSettings settings, long nativeContext) {
        super(nativeContext, settings, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }


    @Override
    public SerbiaCombinedRecognizer clone() {
        // The clone gets a cloned settings object and a new native recognizer built from it,
        // instead of sharing this one's settings or native context.
        SerbianIDCombinedRecognizerSettings settingsClone = llIIlIlIIl.clone();
        return new SerbiaCombinedRecognizer(settingsClone, nativeConstruct(settingsClone.getNativeContext()));
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Returns the same Result instance as getResult(), not a copy.
        return getResult();
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Option changes land in the settings object, which clone() copies into the new
        // recognizer.
        llIIlIlIIl.setReturnFaceImage(returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return llIIlIlIIl.shouldReturnFaceImage();
    }

    @Override
    public void setEncodeFaceImage(boolean encode) {
        llIIlIlIIl.setEncodeFaceImage(encode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return llIIlIlIIl.shouldEncodeFaceImage();
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        llIIlIlIIl.setReturnSignatureImage(returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return llIIlIlIIl.shouldReturnSignatureImage();
    }

    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        llIIlIlIIl.setEncodeSignatureImage(encodeSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return llIIlIlIIl.shouldEncodeSignatureImage();
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        llIIlIlIIl.setReturnFullDocumentImage(returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return llIIlIlIIl.shouldReturnFullDocumentImage();
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        llIIlIlIIl.setEncodeFullDocumentImage(encodeFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return llIIlIlIIl.shouldEncodeFullDocumentImage();
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        llIIlIlIIl.setDetectGlare(detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return llIIlIlIIl.shouldDetectGlare();
    }

    @Override
    public void setSignResult(boolean signResult) {
        // Signing is a settings option like the image flags; the signature and its version are
        // read back through Result.
        llIIlIlIIl.setSignResult(signResult);
    }

    @Override
    public boolean shouldSignResult() {
        return llIIlIlIIl.shouldSignResult();
    }
}
