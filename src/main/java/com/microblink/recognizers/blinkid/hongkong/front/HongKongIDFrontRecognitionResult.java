package com.microblink.recognizers.blinkid.hongkong.front;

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
 * Result of the HongKong ID front recognition
 */
public class HongKongIDFrontRecognitionResult extends DetectorRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    @Keep
    public HongKongIDFrontRecognitionResult(long nativeContext, boolean valid, boolean empty){
        super(nativeContext, valid, empty);
    }

    /**
     * Gets HongKong ID document number.
     * @return HongKong ID document number.
     */
    public String getDocumentNumber() {
        return getParsedResult("HongKongIDDocumentNumberGroup", "HongKongIDDocumentNumber");
    }
    /**
     * Gets sex
     * @return sex
     */
    @Nullable
    public String getSex() {
        return getParsedResult("SexGroup", "Sex");
    }

    /**
     * Gets full name
     * @return full name
     */
    @Nullable
    public String getFullName() {
        return getParsedResult("FullNameGroup", "FullName");
    }

    /**
     * Gets commercial code
     * @return commercial code
     */
    @Nullable
    public String getCommercialCode() {
        return getParsedResult("CommercialCodeGroup", "CommercialCode");
    }

    /**
     * Gets date of issue
     * @return date of issue
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast passes null through when nothing is stored under the key. It throws
        // ClassCastException if a non-Date object is stored there.
        return (Date) getSpecificParsedResult("DateOfIssueGroup", "DateOfIssue");
    }

    /**
     * Gets date of birth
     * @return date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        return (Date) getSpecificParsedResult("DateOfBirthGroup", "DateOfBirth");
    }

    /**
     * Gets the title of the result that can be showed to the user.
     *
     * @return title of the result that can be showed to the user.
     */
    @Override
    public String getTitle() {
        return "Hong Kong ID front result";
    }

    // PARCELABLE STUFF

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class has no fields of its own, so the base class writes everything. The private
        // Parcel constructor reads it back through super(in).
        super.writeToParcel(dest, flags);
    }

    /**
     * Parcelable requires this public static field to be named CREATOR.
     */
    public static final Parcelable.Creator<HongKongIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<HongKongIDFrontRecognitionResult>() {
        public HongKongIDFrontRecognitionResult createFromParcel(Parcel in) {
            return new HongKongIDFrontRecognitionResult(in);
        }

        public HongKongIDFrontRecognitionResult[] newArray(int size) {
            return new HongKongIDFrontRecognitionResult[size];
        }
    };

    private HongKongIDFrontRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Gets the face image (if extracted).
     * @return The image of face or <code>null</code> if not extracted.
     */
    @Override
    public Image getFaceImage() {
        // The same name is passed for the face image and the full document image, so both are
        // looked up under "HongKongIDFront".
        return getFaceImage("HongKongIDFront");
    }

    /**
     * Gets the full document image (if extracted).
     * @return The image of full document or <code>null</code> if not extracted.
     */
    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("HongKongIDFront");
    }
}
