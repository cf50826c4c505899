/*
 * Exposes the fields of a combined front-and-back Jordan ID scan by reading them from the result
 * holder under fixed string keys. Images are looked up by side prefixes: "JordanIDFront" for the
 * face and front page, and "JordanIDBack" for the back page. Dates are stored as DateResult
 * objects and unwrapped to Date, giving null when the holder returns nothing. The signature
 * accessors delegate to the base class, the side-matching flags come from the holder, and
 * parceling is left entirely to the superclass.
 */
package com.microblink.recognizers.blinkid.jordan.combined;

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
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

@SuppressLint("UnknownNullness")
public class JordanIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, FaceImageResult {

    @Keep
    public JordanIDCombinedRecognitionResult(long nativeContext, boolean isOneOfMultipleResults, boolean isNewScanSession) {
        super(nativeContext, isOneOfMultipleResults, isNewScanSession);
    }

    /**
     * The string getters return whatever the holder stores under their key. The key patterns
     * differ, since this one lacks the "ID" that the others carry, so copy each key exactly.
     */
    @Nullable
    public String getNationalNumber() {
        return getResultHolder().getString("JordanCombinedNationalNumber");
    }

    @Nullable
    public String getName() {
        return getResultHolder().getString("JordanCombinedIDName");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("JordanCombinedIDSex");
    }

    @Nullable
    public Date getDateOfBirth() {
        DateResult dateResult;
        // Casts whatever the holder returns to DateResult. When getObject returns null, this
        // method returns null instead of calling getDate(); for example, if no date of birth was
        // read, getDateOfBirth() yields null.
        if ((dateResult = (DateResult) getResultHolder().getObject("JordanCombinedIDDateOfBirth")) != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public Date getDateOfExpiry() {
        DateResult dateResult;
        if ((dateResult = (DateResult) getResultHolder().getObject("JordanCombinedIDDateOfExpiry")) != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("JordanCombinedIDNationality");
    }

    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("JordanCombinedIDIssuer");
    }

    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("JordanCombinedIDDocumentNumber");
    }

    /**
     * Backed by the key "JordanCombinedIDMrtdVerified". Keep that key spelling even if the method
     * is renamed.
     */
    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("JordanCombinedIDMrtdVerified");
    }

    /**
     * Both the encoded and the decoded face image are looked up only under the front-side prefix.
     * The back side contributes just its full-document image.
     */
    @Override
    public byte[] getEncodedFaceImage() {
        return getEncodedFaceImage("JordanIDFront");
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("JordanIDFront");
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("JordanIDBack");
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage("JordanIDFront");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("JordanIDFront");
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("JordanIDBack");
    }

    /**
     * Unlike the field getters, these two flags use keys with no Jordan prefix.
     */
    @Override
    public boolean isDocumentDataMatch() {
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public String getTitle() {
        return "Jordan ID Combined";
    }

    public static final Parcelable.Creator<JordanIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<JordanIDCombinedRecognitionResult>() {
        @Override
        public JordanIDCombinedRecognitionResult createFromParcel(Parcel source) {
            return new JordanIDCombinedRecognitionResult(source);
        }

        @Override
        public JordanIDCombinedRecognitionResult[] newArray(int size) {
            return new JordanIDCombinedRecognitionResult[size];
        }
    };

    private JordanIDCombinedRecognitionResult(Parcel source) {
        super(source);
    }

    /**
     * Both signature getters expose the base class's signature accessors under the names
     * DigitalSignatureResult requires.
     */
    @Nullable
    @Override
    public byte[] getDigitalSignature() {
        return super.getSignature();
    }

    @Nullable
    @Override
    public long getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }
}
