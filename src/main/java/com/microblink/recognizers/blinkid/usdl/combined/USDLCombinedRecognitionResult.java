/*
 * Exposes the result of a combined USDL scan. On top of the barcode data inherited from
 * USDLScanResult, it reads three more values from the shared result holder, each under a fixed
 * key: the encoded face image, the encoded front full-document image and the both-sides match
 * flag. Parceling is left entirely to the superclass.
 */
package com.microblink.recognizers.blinkid.usdl.combined;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkbarcode.usdl.USDLScanResult;
import com.microblink.recognizers.blinkid.CombinedRecognitionResult;

public class USDLCombinedRecognitionResult extends USDLScanResult implements CombinedRecognitionResult {

    /**
     * Keys are derived once, when the class loads, from the image names in
     * USDLCombinedRecognizerSettings, so a lookup finds the entry stored under that same derived
     * name.
     */
    private static final String ID_COMBINED_FACE_IMAGE_ENCODED = getEncodedImageName(USDLCombinedRecognizerSettings.FACE_IMAGE_NAME);
    private static final String ID_COMBINED_FULL_FRONT_IMAGE_ENCODED = getEncodedImageName(USDLCombinedRecognizerSettings.FULL_DOCUMENT_IMAGE_FRONT);

    @Keep
    public USDLCombinedRecognitionResult(long nativeContext, boolean fromCopy, boolean isBackside) {
        super(nativeContext, fromCopy, isBackside);
    }

    /**
     * May be null, as the annotation states; the array comes straight from the holder with only a
     * cast.
     */
    @Nullable
    public byte[] getEncodedFaceImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FACE_IMAGE_ENCODED);
    }

    @Nullable
    public byte[] getEncodedFrontFullDocumentImage() {
        return (byte[]) getResultHolder().getObject(ID_COMBINED_FULL_FRONT_IMAGE_ENCODED);
    }

    @Override
    public boolean isDocumentDataMatch() {
        // Yields false when no value is stored under this key.
        return getResultHolder().getBoolean("documentBothSidesMatch", false);
    }

    @Override
    public String getTitle() {
        return "USDL Combined";
    }

    // PARCELABLE INTERFACE IMPLEMENTATION
    protected USDLCombinedRecognitionResult(Parcel in) {
        super(in);
    }


    public static final Parcelable.Creator<USDLCombinedRecognitionResult> CREATOR = new Parcelable.Creator<USDLCombinedRecognitionResult>() {
        @Override
        public USDLCombinedRecognitionResult createFromParcel(Parcel in) {
            return new USDLCombinedRecognitionResult(in);
        }

        @Override
        public USDLCombinedRecognitionResult[] newArray(int size) {
            return new USDLCombinedRecognitionResult[size];
        }
    };
}
