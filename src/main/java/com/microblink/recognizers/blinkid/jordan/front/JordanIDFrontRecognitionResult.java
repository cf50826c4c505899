/*
 * Exposes the fields and images read from the front of a Jordan ID card, all backed by a native
 * result handle that the base class holds. Each text or date getter looks its value up under a
 * pair of keys through inherited helpers, and both images are fetched under the shared prefix.
 * Parceling adds nothing beyond the base class state, so a parcelled copy carries exactly what the
 * base class writes and reads.
 */
package com.microblink.recognizers.blinkid.jordan.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.results.date.Date;
import com.microblink.recognizers.BaseRecognitionResult;

@SuppressLint("UnknownNullness")
public class JordanIDFrontRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult {
    /**
     * Key prefix handed to the inherited image lookups in getFaceImage and getFullDocumentImage.
     */
    public static final String prefix = "JordanIDFront";

    /**
     * Wraps an existing native result handle; both flags are passed unchanged to the base class.
     */
    @Keep
    public JordanIDFrontRecognitionResult(long nativeRecognitionResultHandle, boolean disposeWhenFinalized, boolean owner) {
        super(nativeRecognitionResultHandle, disposeWhenFinalized, owner);
    }

    @Nullable
    public String getNationalNumber() {
        return getParsedResult("JordanIDNationalNumber", "NationalNumber");
    }

    @Nullable
    public String getName() {
        return getParsedResult("JordanIDName", "Name");
    }

    @Nullable
    public String getSex() {
        return getParsedResult("JordanIDSex", "Sex");
    }

    @Nullable
    public Date getDateOfBirth() {
        // The looked-up value is cast to Date, so an entry stored under these keys with any other
        // type throws ClassCastException here.
        return (Date) getSpecificParsedResult("JordanIDDateOfBirth", "DateOfBirth");
    }

    @Override
    public String getTitle() {
        return "Jordan ID front result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only base class state is written, which matches the Parcel constructor reading only
        // through super.
        super.writeToParcel(parcel, flags);
    }

    private JordanIDFrontRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * The unused byte only gives this package-visible constructor a signature distinct from the
     * private one, so that CREATOR can reach it.
     */
    JordanIDFrontRecognitionResult(Parcel parcel, byte unused) {
        this(parcel);
    }

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }

    public static final Parcelable.Creator<JordanIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<JordanIDFrontRecognitionResult>() {
        @Override
        public final JordanIDFrontRecognitionResult createFromParcel(Parcel parcel) {
            return new JordanIDFrontRecognitionResult(parcel, (byte) 0);
        }

        @Override
        public final JordanIDFrontRecognitionResult[] newArray(int size) {
            return new JordanIDFrontRecognitionResult[size];
        }
    };
}
