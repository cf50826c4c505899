/*
 * Reads MRZ fields out of the base class result holder, each under a fixed string key. Text fields
 * come back as strings, dates as DateResult objects, OCR output as a Parcelable, and the parse and
 * verify flags as booleans. The CREATOR rebuilds an instance from a Parcel through the protected
 * constructor.
 */
package com.microblink.recognizers.blinkid.mrtd;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;
import com.microblink.results.ocr.OcrResult;
import com.microblink.recognizers.BaseRecognitionResult;

/**
 * MRTDRecognitionResult is used to hold the result of MRTD scanning. It contains all the information
 * regarding MRZ document, person, and the document itself.
 *
 **/
@Deprecated
@Keep
@SuppressLint("UnknownNullness")
public class MRTDRecognitionResult extends BaseRecognitionResult implements MRTDResult {
    public static final String prefix = "MRZ";

    /**
     * Wraps a native result handle; the disposal and ownership flags go unchanged to the base
     * class.
     */
    public MRTDRecognitionResult(long nativeRecognitionResultHandle, boolean disposeWhenFinalized, boolean owner) {
        super(nativeRecognitionResultHandle, disposeWhenFinalized, owner);
    }

    /**
     * Restores all state through the base class and is the path CREATOR uses.
     */
    protected MRTDRecognitionResult(Parcel in) {
        super(in);
    }

    @Nullable
    @Override
    public String getPrimaryId() {
        return getResultHolder().getString("PrimaryId");
    }

    @Nullable
    @Override
    public String getSecondaryId() {
        return getResultHolder().getString("SecondaryId");
    }

    @Nullable
    @Override
    public String getIssuer() {
        return getResultHolder().getString("Issuer");
    }

    @Nullable
    @Override
    public Date getDateOfBirth() {
        // A date is stored as a DateResult under one key, and this getter and getRawDateOfBirth
        // both read that same entry. A missing entry yields null from both.
        DateResult dateResult = (DateResult) getResultHolder().getObject("DateOfBirth");
        if(dateResult == null) {
            return null;
        }
        return dateResult.getDate();
    }

    @Nullable
    @Override
    public String getRawDateOfBirth() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("DateOfBirth");
        if(dateResult == null) {
            return null;
        }
        return dateResult.getOriginalDateString();
    }

    @Nullable
    @Override
    public String getDocumentNumber() {
        return getResultHolder().getString("DocumentNumber");
    }

    @Nullable
    @Override
    public String getNationality() {
        return getResultHolder().getString("Nationality");
    }

    @Nullable
    @Override
    public String getSex() {
        return getResultHolder().getString("Sex");
    }

    @Nullable
    @Override
    public String getDocumentCode() {
        return getResultHolder().getString("DocumentCode");
    }

    @Nullable
    @Override
    public Date getDateOfExpiry() {
        // Same pattern as the birth date: the parsed Date and the raw string from
        // getRawDateOfExpiry share the "DateOfExpiry" entry.
        DateResult dateResult = (DateResult) getResultHolder().getObject("DateOfExpiry");
        if(dateResult == null) {
            return null;
        }
        return dateResult.getDate();
    }

    @Nullable
    @Override
    public String getRawDateOfExpiry() {
        DateResult dateResult = (DateResult) getResultHolder().getObject("DateOfExpiry");
        if(dateResult == null) {
            return null;
        }
        return dateResult.getOriginalDateString();
    }

    @Nullable
    @Override
    public String getOpt1() {
        return getResultHolder().getString("Opt1");
    }

    @Nullable
    @Override
    public String getOpt2() {
        return getResultHolder().getString("Opt2");
    }

    @Nullable
    @Override
    public String getMrzText() {
        // The MRZ text is stored under the key "MRTDRaw", not a key matching the getter's name.
        return getResultHolder().getString("MRTDRaw");
    }

    @Nullable
    public OcrResult getOcrResult() {
        // Fetched as a Parcelable and cast, so a non-OcrResult value under "OCRResult" throws
        // ClassCastException.
        return (OcrResult) getResultHolder().getParcelable("OCRResult");
    }

    @Override
    public boolean isMrzParsed() {
        return getResultHolder().getBoolean("MrtdParsed");
    }

    @Override
    public boolean isMrzVerified() {
        return getResultHolder().getBoolean("MrtdVerified");
    }

    @Override
    public String getTitle() {
        return "MRTD result";
    }

    public static final Parcelable.Creator<MRTDRecognitionResult> CREATOR = new Parcelable.Creator<MRTDRecognitionResult>() {
        @Override
        public final MRTDRecognitionResult createFromParcel(Parcel in) {
            return new MRTDRecognitionResult(in);
        }

        @Override
        public final MRTDRecognitionResult[] newArray(int size) {
            return new MRTDRecognitionResult[size];
        }
    };
}
