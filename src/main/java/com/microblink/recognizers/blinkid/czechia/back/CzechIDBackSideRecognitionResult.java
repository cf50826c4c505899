/*
 * Exposes back-side Czech ID data held by the inherited MRTD result. The text getters each pass a
 * key pair to the inherited parsed-result lookup, and the full document image is fetched under the
 * "CzIDBack" prefix. Parcel support adds no state of its own: it writes and reads only what the
 * parent class handles.
 */
package com.microblink.recognizers.blinkid.czechia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

@SuppressLint("UnknownNullness")
public class CzechIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * The combined result reads the back image under this same literal, so renaming it here alone
     * would split the two lookups.
     */
    public static final String prefix = "CzIDBack";

    @Keep
    public CzechIDBackSideRecognitionResult(long nativeContext, boolean owner, boolean verifyPointer) {
        super(nativeContext, owner, verifyPointer);
    }

    /**
     * Gets authority
     * @return authority
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("CzIDAuthority", "Authority");
    }

    /**
     * Gets permanent stay address
     * @return permanent stay address
     */
    @Nullable
    public String getPermanentStay() {
        return getParsedResult("CzIDAddress", "Address");
    }

    /**
     * Gets personal number of the document owner
     * @return personal number of the document owner
     */
    @Nullable
    public String getPersonalNumber() {
        return getParsedResult("CzIDPersonalNumber", "PersonalNumber");
    }

    @Override
    public String getTitle() {
        return "Czech ID Back Side";
    }
    /**
     * Returns full document image
     *
     * @return full document image
     */
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    /* Parcelable part */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only parent state is written, and the private constructor reads it back with super(in),
        // so any field added here must go into both.
        super.writeToParcel(dest, flags);
    }

    private CzechIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Parcelable needs this field to rebuild instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<CzechIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<CzechIDBackSideRecognitionResult>() {
        public CzechIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new CzechIDBackSideRecognitionResult(in);
        }

        public CzechIDBackSideRecognitionResult[] newArray(int size) {
            return new CzechIDBackSideRecognitionResult[size];
        }
    };
}
