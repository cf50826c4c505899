/*
 * Exposes the fields of a Malaysian MyKad scan by reading named entries from the inherited result
 * holder. Strings come through getString, and the birth date comes through getObject as a
 * DateResult. The birth date entry feeds two getters: one returns the parsed Date and the other
 * the text as read. Parceling is left to the base class, and CREATOR rebuilds instances through
 * the private Parcel constructor.
 */
package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

public class MyKadRecognitionResult extends BaseRecognitionResult {

    @Keep
    public MyKadRecognitionResult(long nativeContext, boolean owner, boolean partial) {
        super(nativeContext, owner, partial);
    }

    @Nullable
    public String getNRICNumber() {
        return getResultHolder().getString("nricNumber");
    }

    @Nullable
    public String getOwnerSex() {
        return getResultHolder().getString("ownerSex");
    }

    @Nullable
    public Date getOwnerBirthDate() {
        // The cast throws ClassCastException if the entry holds another type; a null entry yields
        // null instead of a Date.
        DateResult dateResult = (DateResult) getResultHolder().getObject("ownerBirthDate");
        if (dateResult != null) {
            return dateResult.getDate();
        }

        return null;
    }

    @Nullable
    public String getRawBirthDate() {
        // Reads the same ownerBirthDate entry as getOwnerBirthDate but returns its original date
        // string rather than the parsed Date, and null when the entry is null.
        DateResult dateResult = (DateResult) getResultHolder().getObject("ownerBirthDate");
        if (dateResult != null) {
            return dateResult.getOriginalDateString();
        }

        return null;
    }

    @Nullable
    public String getOwnerFullName() {
        return getResultHolder().getString("ownerFullName");
    }

    @Nullable
    public String getOwnerAddress() {
        return getResultHolder().getString("ownerAddress");
    }

    /**
     * The address parts sit under their own keys beside ownerAddress, so each of these getters
     * reads its entry separately.
     */
    @Nullable
    public String getOwnerAddressZipCode() {
        return getResultHolder().getString("ownerAddressZipCode");
    }

    @Nullable
    public String getOwnerAddressStreet() {
        return getResultHolder().getString("ownerAddressStreet");
    }

    @Nullable
    public String getOwnerAddressCity() {
        return getResultHolder().getString("ownerAddressCity");
    }

    @Nullable
    public String getOwnerAddressState() {
        return getResultHolder().getString("ownerAddressState");
    }

    @Nullable
    public String getOwnerReligion() {
        return getResultHolder().getString("ownerReligion");
    }

    @Override
    public String getTitle() {
        return "Malaysian ID result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private MyKadRecognitionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MyKadRecognitionResult> CREATOR = new Parcelable.Creator<MyKadRecognitionResult>() {
        public MyKadRecognitionResult createFromParcel(Parcel in) {
            return new MyKadRecognitionResult(in);
        }

        public MyKadRecognitionResult[] newArray(int size) {
            return new MyKadRecognitionResult[size];
        }
    };
}
