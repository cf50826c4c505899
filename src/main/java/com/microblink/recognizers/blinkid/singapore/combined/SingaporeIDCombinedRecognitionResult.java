/*
 * Presents the merged outcome of scanning both sides of a Singapore identity card as typed getters
 * over the inherited result holder. Text fields are read by fixed keys, dates are stored as
 * DateResult objects and unwrapped, and images are fetched by side prefix. The front prefix serves
 * the face and the front document image, and the back prefix serves the back document image. The
 * match and first-side flags and the digital signature come from the same inherited storage or
 * base methods.
 */
package com.microblink.recognizers.blinkid.singapore.combined;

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

public class SingaporeIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, FaceImageResult {

    /**
     * Prefix naming the back side in image lookups; the front side is looked up with the literal
     * "SingaporeIDFront".
     */
    public static final String ID_BACK_PREFIX = "SingaporeIDBack";

    @Keep
    public SingaporeIDCombinedRecognitionResult(long nativeContext, boolean copyResult, boolean internalResult) {
        super(nativeContext, copyResult, internalResult);
    }

    @Nullable
    public String getName() {
        return getResultHolder().getString("SingaporeIDCombinedName");
    }

    @Nullable
    public String getCardNumber() {
        return getResultHolder().getString("SingaporeIDCombinedCardNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("SingaporeIDCombinedSex");
    }

    @Nullable
    public String getRace() {
        return getResultHolder().getString("SingaporeIDCombinedRace");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The holder keeps a DateResult rather than a Date, so the object is cast and unwrapped; a
        // null lookup result gives null instead of a NullPointerException.
        DateResult dateResult;
        if ((dateResult = (DateResult) getResultHolder().getObject("SingaporeIDCombinedDateOfBirth")) != null) {
            return dateResult.getDate();
        }
        return null;
    }

    @Nullable
    public String getAddress() {
        return getResultHolder().getString("SingaporeIDCombinedAddress");
    }

    @Nullable
    public String getCountryOfBirth() {
        return getResultHolder().getString("SingaporeIDCombinedCountryOfBirth");
    }

    @Nullable
    public Date getDateOfIssue() {
        DateResult dateResult;
        // Same unwrapping as getDateOfBirth, under the date-of-issue key.
        if ((dateResult = (DateResult) getResultHolder().getObject("SingaporeIDCombinedDateOfIssue")) != null) {
            return dateResult.getDate();
        }
        return null;
    }

    @Nullable
    public String getBloodGroup() {
        return getResultHolder().getString("SingaporeIDCombinedBloodGroup");
    }

    @Override
    public byte[] getEncodedFaceImage() {
        // The face comes from the front side, so the front prefix is used.
        return getEncodedFaceImage("SingaporeIDFront");
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        return getEncodedFullDocumentImage("SingaporeIDFront");
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        // The encoded back image uses ID_BACK_PREFIX, while the encoded front image above uses the
        // literal front prefix.
        return getEncodedFullDocumentImage(ID_BACK_PREFIX);
    }


    /**
     * Whether the data read from the first and the second side match.
     *
     * @return true if the data of both sides matched
     */
    @Override
    public boolean isDocumentDataMatch() {
        // These two flags sit under keys without the SingaporeIDCombined prefix that the field
        // keys carry.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    /**
     * Whether scanning of the first side has been done.
     *
     * @return true if the first side has been scanned
     */
    @Override
    public boolean isScanningFirstSideDone() {
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }


    @Override
    public String getTitle() {
        return "Singapore ID Combined";
    }


    //
    // static initializer for CREATOR class
    //
    public static final Parcelable.Creator<SingaporeIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<SingaporeIDCombinedRecognitionResult>() {
        @Override
        public SingaporeIDCombinedRecognitionResult createFromParcel(Parcel in) {
            return new SingaporeIDCombinedRecognitionResult(in);
        }

        @Override
        public SingaporeIDCombinedRecognitionResult[] newArray(int size) {
            return new SingaporeIDCombinedRecognitionResult[size];
        }
    };

    /**
     * Used only by CREATOR; the base class restores all state, and no writeToParcel override here
     * adds more.
     */
    private SingaporeIDCombinedRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage("SingaporeIDFront");
    }

    @Override
    public Image getFullDocumentFrontImage() {
        return getFullDocumentImage("SingaporeIDFront");
    }

    @Override
    public Image getFullDocumentBackImage() {
        // The literal here spells the same text as ID_BACK_PREFIX.
        return getFullDocumentImage("SingaporeIDBack");
    }

    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        // Delegates to the base class, which holds the signature bytes.
        return super.getSignature();
    }

    @Override
    @Nullable
    public long getDigitalSignatureVersion() {
        // The version is read separately from the bytes, through the base class as well.
        return super.getSignatureVersion();
    }
}
