/*
 * Exposes the fields and images of a combined front-and-back Slovak ID scan as typed getters over
 * a result holder supplied by the base class. Text fields are read by string key, dates are stored
 * as DateResult objects and unwrapped, and the MRTD and side-match flags are booleans. Image
 * getters pass a side key to base-class helpers: face and signature come from the front, and
 * full-document images come from either side. Parceling and the digital signature methods delegate
 * entirely to the base class.
 */
package com.microblink.recognizers.blinkid.slovakia.combined;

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
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * Result of the Slovak ID combined recognition.
 */
@SuppressLint("UnknownNullness")
public class SlovakIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {

    @Keep
    public SlovakIDCombinedRecognitionResult(long nativeContext, boolean createdDirectly, boolean takeOwnership) { super(nativeContext, createdDirectly, takeOwnership); }

    @Nullable
    public String getFirstName() {
        // Each text getter returns whatever the holder stores under its key, so a changed key
        // string reads a different entry and nothing here reports the mismatch.
        return getResultHolder().getString("SvkIDCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("SvkIDCombinedLastName");
    }

    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("SvkIDCombinedDocumentNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("SvkIDCombinedSex");
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("SvkIDCombinedNationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The date is stored as a DateResult object, so it is cast and unwrapped; when the holder
        // has no object under the key the method returns null instead of dereferencing it.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfBirth");
        if (dateResult != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public Date getDateOfExpiry() {
        // Same cast-and-unwrap as the date of birth, under the expiry key.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfExpiry");
        if (dateResult != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public String getAddress() {
        return getResultHolder().getString("SvkIDCombinedFullAddress");
    }

    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("SvkIDCombinedIssuedBy");
    }

    @Nullable
    public Date getDateOfIssue() {
        // Same cast-and-unwrap as the other dates, under the issue-date key.
        DateResult dateResult = (DateResult) getResultHolder().getObject("SvkIDCombinedDateOfIssue");
        if (dateResult != null) {
            return dateResult.getDate();
        } else {
            return null;
        }
    }

    @Nullable
    public String getPersonalIdentificationNumber() {
        return getResultHolder().getString("SvkIDCombinedPIN");
    }

    @Nullable
    public String getSurnameAtBirth() {
        return getResultHolder().getString("SvkIdCombinedSurnameAtBirth");
    }

    @Nullable
    public String getSpecialRemarks() {
        return getResultHolder().getString("SvkIDCombinedSpecialRemarks");
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("SvkIDCombinedPlaceOfBirth");
    }

    public boolean isMrzVerified() {
        // Returns a primitive boolean from the holder, so unlike the text and date getters it
        // carries no nullable annotation.
        return getResultHolder().getBoolean("SvkIDCombinedMRTDVerified");
    }

    @Override
    public byte[] getEncodedFaceImage() {
        // Face, signature and front full-document images all use the front-side key; only the back
        // full-document getters use the back key.
        return getEncodedFaceImage("SlovakIDFront");
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        return getEncodedSignatureImage("SlovakIDFront");
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("SlovakIDFront");
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("SlovakIDBack");
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Both combined-result flags use keys with no recognizer prefix, unlike the field keys
        // above.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }

    @Override
    public String getTitle() {
        // Fixed display title that does not read the result holder.
        return "Slovak ID Combined";
    }

    /**
     * Reached only through CREATOR; restoring state from the parcel is left entirely to the
     * base-class parcel constructor.
     */
    private SlovakIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Android Parcelable hook: createFromParcel delegates to the private parcel constructor and
     * newArray allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<SlovakIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDCombinedRecognitionResult>() {
        @Override
        public SlovakIDCombinedRecognitionResult createFromParcel(Parcel source) {
            return new SlovakIDCombinedRecognitionResult(source);
        }

        @Override
        public SlovakIDCombinedRecognitionResult[] newArray(int size) {
            return new SlovakIDCombinedRecognitionResult[size];
        }
    };

    @Override
    public Image getFaceImage() {
        return getFaceImage("SlovakIDFront");
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage("SlovakIDFront");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("SlovakIDFront");
    }

    @Override
    public Image getFullDocumentBackImage() {
        return getFullDocumentImage("SlovakIDBack");
    }

    /**
     * Signature bytes and version come from base-class accessors; this class adds no logic of its
     * own.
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
