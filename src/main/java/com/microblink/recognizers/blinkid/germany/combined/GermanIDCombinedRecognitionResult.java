/*
 * Exposes the outcome of a combined two-sided German identity document scan by reading named
 * entries from the inherited result holder, so each field getter is a lookup of a fixed string
 * key. Date fields are stored as DateResult objects and unwrapped, giving null when the entry is
 * absent. Face, signature and front document images are searched across three sources in a fixed
 * order, and the first non-null one is returned. The back image comes from a single source. Both
 * construction and parcel restoration defer to the base class, which holds the native context.
 */
package com.microblink.recognizers.blinkid.germany.combined;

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
 * Result of the GermanIDCombinedRecognizer.
 */
@SuppressLint("UnknownNullness")
public class GermanIDCombinedRecognitionResult extends BaseRecognitionResult implements CombinedResult, DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult, FaceImageResult, SignatureImageResult {
    @Keep
    public GermanIDCombinedRecognitionResult(long nativeContext, boolean delayedDestruction, boolean isFinished) {
        super(nativeContext, delayedDestruction, isFinished);
    }

    @Nullable
    public String getFirstName() {
        // Each string getter reads the holder again on every call with its own fixed key, so
        // nothing is cached in this class and the value returned is whatever the holder currently
        // stores.
        return getResultHolder().getString("GermanCombinedFirstName");
    }

    @Nullable
    public String getLastName() {
        return getResultHolder().getString("GermanCombinedLastName");
    }

    /**
     * The key is passed exactly as written and must match the stored key character for character;
     * do not normalise or retype it when editing.
     */
    @Nullable
    public String getIdentityCardNumber() {
        return getResultHolder().getString("GermanCombinedDocumenNumber");
    }

    @Nullable
    public String getSex() {
        return getResultHolder().getString("GermanCombinedSex");
    }

    @Nullable
    public String getNationality() {
        return getResultHolder().getString("GermanCombinedNationality");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The holder returns an untyped object, so it is cast to DateResult. A missing entry casts
        // to null and the ternary passes null through instead of dereferencing it, while a stored
        // object of another type would throw ClassCastException here.
        DateResult dr = (DateResult)getResultHolder().getObject("GermanCombinedDateOfBirth");
        return dr != null ? dr.getDate() : null;
    }

    @Nullable
    public Date getDateOfExpiry() {
        DateResult dr = (DateResult)getResultHolder().getObject("GermanCombinedDateOfExpiry");
        return dr != null ? dr.getDate() : null;
    }

    @Nullable
    public String getAddress() {
        return getResultHolder().getString("GermanCombinedAddress");
    }

    @Nullable
    public String getIssuingAuthority() {
        return getResultHolder().getString("GermanCombinedAuthority");
    }

    @Nullable
    public Date getDateOfIssue() {
        DateResult dr = (DateResult)getResultHolder().getObject("GermanCombinedDateOfIssue");
        return dr != null ? dr.getDate() : null;
    }

    @Nullable
    public String getPlaceOfBirth() {
        return getResultHolder().getString("GermanCombinedPlaceOfBirth");
    }

    @Nullable
    public String getHeight() {
        return getResultHolder().getString("GermanCombinedHeight");
    }

    @Nullable
    public String getEyeColor() {
        return getResultHolder().getString("GermanCombinedEyeColor");
    }

    /**
     * Returns a primitive boolean, so unlike the nullable getters above there is no null case for
     * callers to handle.
     */
    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("GermanCombinedMrtdVerified");
    }

    @Nullable
    public String getCanNumber() {
        return getResultHolder().getString("GermanCombinedCanNumber");
    }

    @Override
    public Image getFaceImage() {
        // Tries "GermanIDFront", then "GermanOldID", then "GermanPass" and returns the first
        // non-null image. For example, if only "GermanPass" holds a face, the first two lookups
        // give null and the third result is returned; null means none of the three had one.
        Image img;
        img = getFaceImage("GermanIDFront");
        if (img == null) {
            img = getFaceImage("GermanOldID");
        }
        if (img == null) {
            img = getFaceImage("GermanPass");
        }
        return img;
    }

    @Override
    public byte[] getEncodedFaceImage() {
        // Uses the same source order as getFaceImage but searches encoded bytes, and it does so
        // independently of which source supplied the raw image.
        byte[] arr;
        arr = getEncodedFaceImage("GermanIDFront");
        if (arr == null) {
            arr = getEncodedFaceImage("GermanOldID");
        }
        if (arr == null) {
            arr = getEncodedFaceImage("GermanPass");
        }
        return arr;
    }

    @Override
    public Image getSignatureImage() {
        Image img;
        // Applies the same three-step fallback to the signature image, so the order of these
        // checks decides which source wins when several have one.
        img = getSignatureImage("GermanIDFront");
        if (img == null) {
            img = getSignatureImage("GermanOldID");
        }
        if (img == null) {
            img = getSignatureImage("GermanPass");
        }
        return img;
    }

    @Override
    public byte[] getEncodedSignatureImage() {
        byte[] arr;
        arr = getEncodedSignatureImage("GermanIDFront");
        if (arr == null) {
            arr = getEncodedSignatureImage("GermanOldID");
        }
        if (arr == null) {
            arr = getEncodedSignatureImage("GermanPass");
        }
        return arr;
    }

    @Override
    public Image getFullDocumentFrontImage() {
        Image fullDocument;
        // Front image lookups share the fallback chain of the face and signature getters, keeping
        // all front-side outputs tied to the same source preference.
        fullDocument = getFullDocumentImage("GermanIDFront");
        if (fullDocument == null) {
            fullDocument = getFullDocumentImage("GermanOldID");
        }
        if (fullDocument == null) {
            fullDocument = getFullDocumentImage("GermanPass");
        }
        return fullDocument;
    }

    @Override
    public byte[] getEncodedFrontFullDocumentImage() {
        byte[] fullDocumentImage;
        fullDocumentImage = getEncodedFullDocumentImage("GermanIDFront");
        if (fullDocumentImage == null) {
            fullDocumentImage = getEncodedFullDocumentImage("GermanOldID");
        }
        if (fullDocumentImage == null) {
            fullDocumentImage = getEncodedFullDocumentImage("GermanPass");
        }
        return fullDocumentImage;
    }

    @Override
    public Image getFullDocumentBackImage() {
        // Only "GermanIDBack" is consulted, with no fallback, so null results whenever that source
        // has no image.
        return getFullDocumentImage("GermanIDBack");
    }

    @Override
    public byte[] getEncodedBackFullDocumentImage() {
        return getEncodedFullDocumentImage("GermanIDBack");
    }

    @Override
    @Nullable
    public byte[] getDigitalSignature() {
        // Delegates to the base class accessor; the signature bytes are held there rather than
        // under a holder key.
        return super.getSignature();
    }

    @Override
    @Nullable
    public long getDigitalSignatureVersion() {
        return super.getSignatureVersion();
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Reads an unprefixed key, unlike the German-specific field keys above.
        return getResultHolder().getBoolean("documentBothSidesMatch");
    }

    @Override
    public boolean isScanningFirstSideDone() {
        // Read from the holder on each call, so it reflects the latest stored state rather than a
        // value captured at construction.
        return getResultHolder().getBoolean("scanningFirstSideDone");
    }


    @Override
    public String getTitle() {
        return "German ID Combined";
    }









    /*********************************************
     ***  Parcelable implementation            ***
     *********************************************/

    public static final Parcelable.Creator<GermanIDCombinedRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDCombinedRecognitionResult>() {
        // Rebuilds a result through the private constructor, which hands the parcel to the base
        // class to restore its state.
        @Override
        public GermanIDCombinedRecognitionResult createFromParcel(Parcel parcel) {
            return new GermanIDCombinedRecognitionResult(parcel);
        }

        @Override
        public GermanIDCombinedRecognitionResult[] newArray(final int size) {
            // Only allocates an array of the requested size filled with nulls, as the
            // Parcelable.Creator contract requires.
            return new GermanIDCombinedRecognitionResult[size];
        }
    };

    private GermanIDCombinedRecognitionResult(Parcel parcel) {
        super(parcel);
    }
}
