package com.microblink.recognizers.blinkid.malaysia.mykad.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;

/**
 * The recognition result of MyKad/ MyPR front recognizer.
 */
@SuppressLint("UnknownNullness")
public class MyKadFrontSideRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    @Keep
    public MyKadFrontSideRecognitionResult(long nativeContext, boolean owned, boolean restrictedLicenseUsed) {
        super(nativeContext, owned, restrictedLicenseUsed);
    }

    /**
     * Rebuilds the result from a parcel using only the base class state. It is reached through
     * CREATOR.
     */
    private MyKadFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * The face image and the full document image are both looked up under the key "MyKadFront".
     * Changing the key in one getter but not the other makes them read different entries.
     */
    @Override
    @Nullable
    public Image getFaceImage() {
        return getFaceImage("MyKadFront");
    }

    @Override
    @Nullable
    public Image getFullDocumentImage() {
        return getFullDocumentImage("MyKadFront");
    }

    /**
     * Get the NRIC number of the document owner.
     *
     * @return the NRIC number of the document owner or null if not available.
     * @see #getOwnerFullName()
     */
    @Nullable
    public String getNricNumber() {
        // Each string getter reads one fixed key from the result holder. A misspelt key still
        // compiles, so keep these strings matched to the stored names.
        return getResultHolder().getString("nricNumber");
    }

    /**
     * Get the owner sex
     *
     * @return the sex of the document owner or null if not available.
     */
    @Nullable
    public String getOwnerSex() {
        return getResultHolder().getString("ownerSex");
    }

    /**
     * Get the birth date of the document owner as a {@link Date} object
     * or null if not available.
     *
     * @return Birth date of the document owner.
     * @see #getRawBirthDate()
     */
    @Nullable
    public Date getOwnerBirthDate() {
        // The birth date is stored as a DateResult under "ownerBirthDate". A null entry gives
        // null, and any other type stored there makes this cast throw ClassCastException.
        DateResult date = (DateResult) getResultHolder().getObject("ownerBirthDate");
        if (date != null) {
            return date.getDate();
        }
        return null;
    }

    /**
     * Get the birth date of the document owner in string form, exactly as found on document.
     *
     * @return The birth date of the document owner in form in which it is found on document.
     * If the date was not found, this will be null.
     * @see #getOwnerBirthDate()
     */
    @Nullable
    public String getRawBirthDate() {
        // Reads the same "ownerBirthDate" entry as getOwnerBirthDate, so the parsed and raw birth
        // dates are both null or both come from one DateResult.
        DateResult date = (DateResult) getResultHolder().getObject("ownerBirthDate");
        if (date != null) {
            return date.getOriginalDateString();
        }
        return null;
    }

    /**
     * Get the owner full name
     *
     * @return the full name of the document owner or null if not available.
     */
    @Nullable
    public String getOwnerFullName() {
        return getResultHolder().getString("ownerFullName");
    }

    /**
     * Get the owner address
     *
     * @return the full address of the document owner or null if not available.
     * @see #getOwnerAddressZipCode()
     * @see #getOwnerAddressStreet()
     * @see #getOwnerAddressCity()
     * @see #getOwnerAddressState()
     */
    @Nullable
    public String getOwnerAddress() {
        return getResultHolder().getString("ownerAddress");
    }

    /**
     * Get the owner address zip code (a part of the owner address)
     *
     * @return the address zip code of the document owner or null if not available.
     * @see #getOwnerAddress()
     */
    @Nullable
    public String getOwnerAddressZipCode() {
        return getResultHolder().getString("ownerAddressZipCode");
    }

    /**
     * Get the owner address street (a part of the owner address)
     *
     * @return the address street of the document owner or null if not available.
     * @see #getOwnerAddress()
     */
    @Nullable
    public String getOwnerAddressStreet() {
        return getResultHolder().getString("ownerAddressStreet");
    }

    /**
     * Get the owner address city (a part of the owner address)
     *
     * @return the address city of the document owner or null if not available.
     * @see #getOwnerAddress()
     */
    @Nullable
    public String getOwnerAddressCity() {
        return getResultHolder().getString("ownerAddressCity");
    }

    /**
     * Get the owner address state (a part of the owner address)
     *
     * @return the address state of the document owner or null if not available.
     * @see #getOwnerAddress()
     */
    @Nullable
    public String getOwnerAddressState() {
        return getResultHolder().getString("ownerAddressState");
    }

    /**
     * Get the religion of the document owner
     *
     * @return religion of the document owner or null if not available.
     */
    @Nullable
    public String getOwnerReligion() {
        return getResultHolder().getString("ownerReligion");
    }

    /**
     * Get the army number of the document owner
     *
     * @return A nonnull Army number string if available.
     * null if not available.
     */
    @Nullable
    public String getArmyNumber() {
        return getResultHolder().getString("armyNumber");
    }

    @Override
    public String getTitle() {
        return "Malaysian ID front result";
    }

    /**
     * A value of 0 tells Parcelable that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the base state is written, and the Parcel constructor reads it back with super(in). Any
     * field added here must be written and read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Parcelable requires a public static field named CREATOR, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<MyKadFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<MyKadFrontSideRecognitionResult>() {
        /** Static factory method to create objects form parcelable */
        @Override
        public MyKadFrontSideRecognitionResult createFromParcel(Parcel in) {
            return new MyKadFrontSideRecognitionResult(in);
        }

        /** Static factory method to create arrays form parcelable */
        @Override
        public MyKadFrontSideRecognitionResult[] newArray(int size) {
            return new MyKadFrontSideRecognitionResult[size];
        }
    };
}
