package com.microblink.recognizers.blinkid.mrtd.combined;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedMrzImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.MrzImageResult;
import com.microblink.recognizers.blinkid.mrtd.MRTDDocumentType;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result of {@link MRTDCombinedRecognizer}.
 */
@SuppressLint("UnknownNullness")
public class MRTDCombinedRecognitionResult extends MRTDRecognitionResult implements
        CombinedResult,
        DigitalSignatureResult,
        CombinedFullDocumentImageResult,
        EncodedCombinedFullDocumentImageResult,
        EncodedFaceImageResult,
        EncodedMrzImageResult,
        FaceImageResult,
        MrzImageResult {

    /**
     * Kept so that code shrinking leaves this constructor in place with its exact signature.
     */
    @Keep
    public MRTDCombinedRecognitionResult(long nativeContext, boolean isScanningFirstSideDone, boolean isDataMatch) {
        // Both flags go to the superclass. The getters below read their values from the result
        // holder instead.
        super(nativeContext, isScanningFirstSideDone, isDataMatch);
    }

    /**
     * @return the encoded image of the face from the front side of the document.
     * Depending on {@link MRTDCombinedRecognizerSettings}, this method may return null if scanning logic hasn't obtained image of the face.
     */
    @Override
    public byte[] getEncodedFaceImage() {
        // The front side is the face side, so the face image and the front full-document image
        // share the "DocumentFace" key.
        return getEncodedFaceImage("DocumentFace");
    }

    /**
     * @return the encoded image of front side of the document.
     * Depending on {@link MRTDCombinedRecognizerSettings}, this method may return null if scanning logic hasn't obtained image of the document's front side.
     */
    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("DocumentFace");
    }

    /**
     * @return the encoded image of back side of the document.
     * Depending on {@link MRTDCombinedRecognizerSettings}, this method may return null if scanning logic hasn't obtained image of the document's back side.
     */
    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        // The back side is the MRZ side, so the back full-document image and the MRZ image share
        // the "MRZ" key.
        return getEncodedFullDocumentImage("MRZ");
    }

    /**
     * @return the encoded image of Machine Readable Zone if image exists. Otherwise it returns null.
     * Depending on {@link MRTDCombinedRecognizerSettings}, this method may return null if scanning logic hasn't obtained MRZ image.
     */
    @Override
    public byte[] getEncodedMrzImage() {
        return getEncodedMrzImage("MRZ");
    }

    /**
     * @return True if document data extracted from both sides of the document matches if both sides were scanned. False otherwise.
     */
    @Override
    public boolean isDocumentDataMatch() {
        // Read from the result holder on every call, not from the constructor argument.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    /**
     * @return True if scanning first side is done. False otherwise.
     * If you need to scan both sides of the document to complete your use case, you can use this method to notify the user
     * that the first side of document is scanned and that they need to scan the other side of the document.
     */
    @Override
    public boolean isScanningFirstSideDone() {
        // Read from the result holder, so it reflects the state stored there, not the constructor
        // argument.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }


    @Override
    public String getTitle() {
        return "MRTD Combined";
    }

    /**
     * @return Parsed type of the document.
     * This method may return null if the type of the document wasn't parsed.
     * When not null it has one value from {@link MRTDDocumentType}.
     */
    @Nullable
    public MRTDDocumentType getDocumentType() {
        // -1 is the default when the key is absent and stands for "not parsed".
        int result = getResultHolder().getInt("MrtdDocumentType", -1);
        if(result != -1) {
            // The stored int is used as an ordinal, so the order of the MRTDDocumentType constants
            // must match the stored values. Any other negative value or one past the last constant
            // throws ArrayIndexOutOfBoundsException.
            return MRTDDocumentType.values()[result];
        }
        return null;
    }

    /**
     * @return Parsed alien's number.
     * This method may return null if the alien's number hasn't been parsed.
     */
    @Nullable
    public String getAlienNumber() {
        return getResultHolder().getString("AlienNumber");
    }

    /**
     * @return Parsed applicant's receipt number.
     * This method may return null if the applicant's receipt number hasn't been parsed.
     */
    @Nullable
    public String getApplicationReceiptNumber() {
        // The key string must match the stored key exactly as written; changing its spelling makes
        // this always return null.
        return getResultHolder().getString("ApplicationRecieptNumber");
    }

    /**
     * @return Parsed immigrant's case number.
     * This method may return null if the immigrant's case number hasn't been parsed.
     */
    @Nullable
    public String getImmigrantCaseNumber() {
        return getResultHolder().getString("ImmigrantCaseNumber");
    }

    /**
     * Used only by CREATOR; the superclass restores all state from the parcel.
     */
    private MRTDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        // Same "DocumentFace" key as the encoded face image, but this returns an Image instead of
        // encoded bytes.
        return getFaceImage("DocumentFace");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("DocumentFace");
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("MRZ");
    }

    @Override
    public Image getMrzImage() {
        // Same "MRZ" key as the back full-document image, but this reads the machine readable zone
        // crop.
        return getMachineReadableZone("MRZ");
    }

    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        return super.getSignature();
    }

    @Override
    @Nullable
    public long getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    /**
     * Required by Parcelable so the result can be rebuilt after passing through a Parcel.
     */
    public static final Parcelable.Creator<MRTDCombinedRecognitionResult> CREATOR
            = new Parcelable.Creator<MRTDCombinedRecognitionResult>() {
        @Override
        public MRTDCombinedRecognitionResult createFromParcel(Parcel in) {
            MRTDCombinedRecognitionResult tmp = new MRTDCombinedRecognitionResult(in);
            return tmp;
        }

        @Override
        public MRTDCombinedRecognitionResult[] newArray(int size) {
            return new MRTDCombinedRecognitionResult[size];
        }
    };
}
