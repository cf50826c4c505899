/*
 * Typed access to a German ID back-side result, built on MRTDRecognitionResult so everything that
 * class exposes is inherited. Text fields are read by a group name plus a field name, the date of
 * issue comes from getSpecificParsedResult cast to Date, and all five address getters share the
 * "DeIDAddress" group and differ only in field name. Parceling is left wholly to the base class,
 * and the full document image is looked up under the public prefix constant.
 */
package com.microblink.recognizers.blinkid.germany.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

@SuppressLint("UnknownNullness")
public class GermanIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    @Keep
    public GermanIDBackSideRecognitionResult(long mNativeContext, boolean destroyNativeContextOnFinalize, boolean isProxy) {
        super(mNativeContext, destroyNativeContextOnFinalize, isProxy);
    }

    /**
     * Key under which this document's images are stored; getFullDocumentImage passes it to the
     * base-class lookup.
     */
    public static final String prefix = "GermanIDBack";

    @Nullable
    public String getAuthority() {
        return getParsedResult("DeIDAuthority", "Authority");
    }

    @Nullable
    public String getEyeColour() {
        return getParsedResult("DeIDEyeColour", "EyeColour");
    }

    public String getHeight() {
        return getParsedResult("DeIDHeight", "Height");
    }

    @Nullable
    public Date getDateOfIssue() {
        // Casting null yields null, so a missing date comes back as null, but a non-null value of
        // another type would throw ClassCastException.
        return (Date) getSpecificParsedResult("DeIDDateOfIssue", "DateOfIssue");
    }

    @Nullable
    public String getAddress() {
        // This returns the whole address as one string. The getters below read its parts from the
        // same group, so a caller can use either form.
        return getParsedResult("DeIDAddress", "Address");
    }

    @Nullable
    public String getAddressZipCode() {
        return getParsedResult("DeIDAddress", "AddressZipCode");
    }
    @Nullable
    public String getAddressCity() {
        return getParsedResult("DeIDAddress", "AddressCity");
    }

    @Nullable
    public String getAddressStreet() {
        return getParsedResult("DeIDAddress", "AddressStreet");
    }

    @Nullable
    public String getAddressHouseNumber() {
        return getParsedResult("DeIDAddress", "AddressHouseNumber");
    }

    @Override
    public String getTitle() {
        return "German ID Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<GermanIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDBackSideRecognitionResult>() {
        public GermanIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new GermanIDBackSideRecognitionResult(in);
        }

        public GermanIDBackSideRecognitionResult[] newArray(int size) {
            return new GermanIDBackSideRecognitionResult[size];
        }
    };

    private GermanIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
