/*
 * Exposes, as typed getters, the values a native recognizer read from the back side of a Croatian
 * identity card, on top of the machine-readable-zone result it extends. Each getter asks inherited
 * lookups for a value by its key names, so all data lives in the superclass storage. Parceling is
 * handed wholly to the superclass.
 */
package com.microblink.recognizers.blinkid.croatia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

public class CroatianIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * Key prefix under which this side's full document image is stored; getFullDocumentImage
     * passes it to the inherited lookup.
     */
    public static final String prefix = "CroIDBack";

    @Keep
    public CroatianIDBackSideRecognitionResult(long nativeContext, boolean copyResult, boolean internalResult) {
        super(nativeContext, copyResult, internalResult);
    }

    @Nullable
    public String getAddress() {
        return getParsedResult("CroIDAddress", "Address");
    }

    @Nullable
    public boolean documentForNonResident() {
        // Read with one key directly, whereas the getters around it pass a pair of names.
        return getBooleanElement("CroIDForNonResident");
    }

    @Nullable
    public String getIssuingAuthority() {
        return getParsedResult("CroIDIssuedBy", "IssuedBy");
    }

    @Nullable
    public Date getDateOfIssue() {
        return (Date) getSpecificParsedResult("CroIDDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public boolean getDateOfExpiryPermanent() {
        // The two names are first joined into one key by getParserKey, and that key is then read
        // as a boolean element.
        return getBooleanElement(getParserKey("CroIDDateOfExpiry", "DateOfExpiryPermanentBack"));
    }

    /**
     * Title of the result.
     *
     * @return title
     */
    @Override
    public String getTitle() {
        return "Croatian ID Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Only CREATOR calls this; the superclass restores all state, matching writeToParcel, which
     * writes nothing of its own.
     */
    private CroatianIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    public static final Parcelable.Creator<CroatianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<CroatianIDBackSideRecognitionResult>() {
        @Override
        public CroatianIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new CroatianIDBackSideRecognitionResult(in);
        }

        @Override
        public CroatianIDBackSideRecognitionResult[] newArray(int size) {
            return new CroatianIDBackSideRecognitionResult[size];
        }
    };

}
