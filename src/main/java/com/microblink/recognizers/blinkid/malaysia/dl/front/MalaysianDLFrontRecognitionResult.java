package com.microblink.recognizers.blinkid.malaysia.dl.front;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.detector.DetectorRecognitionResult;
import com.microblink.results.date.Date;

/**
 * Result of Malaysian DL front recognition.
 */
public class MalaysianDLFrontRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    @Keep
    public MalaysianDLFrontRecognitionResult(long nativeContext, boolean wrapped, boolean owner) {
        super(nativeContext, wrapped, owner);
    }

    /**
     * Returns the Identity Card Number of Malaysian owner.
     *
     * @return Identity Card Number of Malaysian owner, null if it was not found.
     */
    public String getIdentityNumber() {
        // Every getter reads from a parsed-result group and key. They return null when the field
        // was not found.
        return getParsedResult("MalaysianDLIdentityNumber", "IdentityNumber");
    }

    /**
     * Returns the Name of Malaysian owner.
     *
     * @return Name of Malaysian owner, null if it was not found.
     */
    public String getName() {
        return getParsedResult("MalaysianDLName", "Name");
    }

    /**
     * Returns owner's nationality
     *
     * @return Nationality of Malaysian owner, null if it was not found.
     */
    public String getNationality() {
        return getParsedResult("MalaysianDLNationality", "Nationality");
    }

    public String getDlClass() {
        return getParsedResult("MalaysianDLClass", "Class");
    }

    /**
     * Returns date of issuance.
     *
     * @return Date of issuance, null if it was not found.
     */
    @Nullable
    public Date getValidFrom() {
        // The cast only works if the value stored under this group and key is a Date. Any other
        // type throws ClassCastException.
        return (Date) getSpecificParsedResult("MalaysianDLValidFrom", "ValidFrom");
    }

    /**
     * Returns date of expiration.
     *
     * @return Date of expiration, null if it was not found.
     */
    @Nullable
    public Date getValidUntil() {
        return (Date) getSpecificParsedResult("MalaysianDLValidUntil", "ValidUntil");
    }


    @Nullable
    public String getFullAddress() {
        // The full address and each part below come from the same "MalaysianDLAddress" group. Only
        // the key differs, so all address getters read one parsed address.
        return getParsedResult("MalaysianDLAddress", "FullAddress");
    }

    @Nullable
    public String getZipCode() {
        return getParsedResult("MalaysianDLAddress", "ZipCode");
    }

    @Nullable
    public String getStreet() {
        return getParsedResult("MalaysianDLAddress", "Street");
    }

    @Nullable
    public String getCity() {
        return getParsedResult("MalaysianDLAddress", "City");
    }

    @Nullable
    public String getState() {
        return getParsedResult("MalaysianDLAddress", "State");
    }

    /**
     * Returns the title of the Malaysian Front recognition result.
     *
     * @return title of the Malaysian Front recognition result.
     */
    @Override
    public String getTitle() {
        return "Malaysian DL front result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This class adds no fields of its own, so only the superclass state is written. The
        // private Parcel constructor reads it back the same way.
        super.writeToParcel(out, flags);
    }

    private MalaysianDLFrontRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFaceImage() {
        // Face and full document images are both looked up under the name "MalaysianDLFront".
        // Which image comes back depends on the method called.
        return getFaceImage("MalaysianDLFront");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("MalaysianDLFront");
    }

    /**
     * Parcelable requires CREATOR. It rebuilds this subtype through the private Parcel
     * constructor, so the unparcelled object is not a plain DetectorRecognitionResult.
     */
    public static final Parcelable.Creator<MalaysianDLFrontRecognitionResult> CREATOR = new Parcelable.Creator<MalaysianDLFrontRecognitionResult>() {
        @Override
        public final MalaysianDLFrontRecognitionResult createFromParcel(final Parcel in) {
            return new MalaysianDLFrontRecognitionResult(in);
        }

        @Override
        public final MalaysianDLFrontRecognitionResult[] newArray(final int size) {
            return new MalaysianDLFrontRecognitionResult[size];
        }
    };
}
