package com.microblink.recognizers.blinkid.switzerland.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;
import com.microblink.results.date.Date;

/**
 * The recognition result of Swiss ID back recognizer.
 */
@SuppressLint("UnknownNullness")
public class SwissIDBackSideRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    @Keep
    public SwissIDBackSideRecognitionResult(long nativeContext, boolean owned, boolean restrictedLicenseUsed) {
        super(nativeContext, owned, restrictedLicenseUsed);
    }

    private SwissIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Get the cropped and transformed image of the full document
     */
    @Override
    @Nullable
    public Image getFullDocumentImage() {
        // The key "SwissIDBack" selects this recognizer's full document image in the base class
        // lookup.
        return getFullDocumentImage("SwissIDBack");
    }

    /**
     * Get place of origin from non MRZ zone of Swiss ID document.
     *
     * @return Place of origin or null if not present.
     */
    @Nullable
    public String getPlaceOfOrigin() {
        // Each field is looked up by a key prefixed with "SwissIDBack" and a short name. Both
        // strings must stay matched to the stored result names.
        return getParsedResult("SwissIDBackPlaceOfOrigin", "PlaceOfOrigin");
    }

    /**
     * Returns the sex read outside the MRZ, and may be null when it is not present.
     */
    @Nullable
    public String getNonMrzSex() {
        return getParsedResult("SwissIDBackSex", "Sex");
    }

    /**
     * Get height from in non MRZ zone of Swiss ID document.
     *
     * @return Height or null if not present.
     */
    @Nullable
    public String getHeight() {
        return getParsedResult("SwissIDBackHeight", "Height");
    }

    /**
     * Get authority from in non MRZ zone of Swiss ID document.
     *
     * @return Authority or null if not present.
     */
    @Nullable
    public String getAuthority() {
        return getParsedResult("SwissIDBackAuthority", "Authority");
    }

    /**
     * Get date of issue from non MRZ zone of Swiss ID document.
     *
     * @return Date of issue or null if not present.
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast holds only if the stored value is a Date. A null result stays null, and any
        // other type throws ClassCastException.
        return (Date) getSpecificParsedResult("SwissIDBackDateOfIssue", "DateOfIssue");
    }

    /**
     * Get date of expiry from non MRZ zone of Swiss ID document.
     *
     * @return Date of expiry result or null if not present.
     */
    @Nullable
    public Date getNonMrzDateOfExpiry() {
        // Uses the same cast as getDateOfIssue, with keys for the expiry date read outside the
        // MRZ.
        return (Date) getSpecificParsedResult("SwissIDBackDateOfExpiry", "DateOfExpiry");
    }

    @Override
    public String getTitle() {
        return "SwissIDBack";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base MRTD state is written, and the Parcel constructor reads it back with
        // super(in).
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<SwissIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SwissIDBackSideRecognitionResult>() {
        /** Static factory method to create objects form parcelable */
        @Override
        public SwissIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SwissIDBackSideRecognitionResult(in);
        }

        /** Static factory method to create arrays form parcelable */
        @Override
        public SwissIDBackSideRecognitionResult[] newArray(int size) {
            return new SwissIDBackSideRecognitionResult[size];
        }
    };
}
