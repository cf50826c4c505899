/*
 * Wraps the back-side result of a Jordan ID scan. It reuses the machine-readable-zone result
 * handling of its superclass and adds only a title, parcel support and a full-document-image
 * lookup under the "JordanIDBack" key prefix. Writing to and reading from a parcel are both left
 * entirely to the superclass.
 */
package com.microblink.recognizers.blinkid.jordan.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

@SuppressLint("UnknownNullness")
public class JordanIDBackRecognitionResult extends MRTDRecognitionResult implements FullDocumentImageResult {

    /**
     * Key prefix passed to getFullDocumentImage(String). The combined result uses the same literal
     * "JordanIDBack" for its back image, so keep the two in step.
     */
    public static final String prefix = "JordanIDBack";

    @Keep
    public JordanIDBackRecognitionResult(long nativeContext, boolean isOneOfMultipleResults, boolean isNewScanSession) {
        super(nativeContext, isOneOfMultipleResults, isNewScanSession);
    }

    @Override
    public String getTitle() {
        return "Jordan ID Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<JordanIDBackRecognitionResult> CREATOR = new Parcelable.Creator<JordanIDBackRecognitionResult>() {
        @Override
        public JordanIDBackRecognitionResult createFromParcel(Parcel in) {
            return new JordanIDBackRecognitionResult(in);
        }

        @Override
        public JordanIDBackRecognitionResult[] newArray(int size) {
            return new JordanIDBackRecognitionResult[size];
        }
    };

    /**
     * Reachable only through CREATOR. All state is restored by the superclass parcel constructor,
     * matching writeToParcel, which also only delegates.
     */
    private JordanIDBackRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
