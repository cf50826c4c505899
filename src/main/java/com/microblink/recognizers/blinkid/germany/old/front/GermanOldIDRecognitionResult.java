/*
 * Wraps one native recognition result for the older German ID card front, built either from a
 * native handle or from a Parcel, and answers queries by handing fixed keys to lookups inherited
 * from MRTDRecognitionResult. The place-of-birth getter passes a document-specific key and a
 * generic key. The three image getters pass this class's prefix to inherited image lookups.
 * Parcelling adds no fields of its own, so the superclass alone decides what is written and read
 * back.
 */
package com.microblink.recognizers.blinkid.germany.old.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

@SuppressLint("UnknownNullness")
public class GermanOldIDRecognitionResult extends MRTDRecognitionResult implements FaceImageResult, FullDocumentImageResult, SignatureImageResult {

    /**
     * Fixed tag handed to every inherited image lookup below, so the face, signature and
     * full-document images are fetched under this recognizer's name.
     */
    public static final String prefix = "GermanOldID";

    @Keep
    public GermanOldIDRecognitionResult(final long nativeContext, final boolean successful, final boolean throwExceptionOnInvalidRead) {
        super(nativeContext, successful, throwExceptionOnInvalidRead);
    }

    @Nullable
    public String getPlaceOfBirth() {
        // The first key is specific to this document and the second is generic; the value comes
        // back as whatever the inherited lookup returns for that pair, and the annotation allows
        // null.
        return getParsedResult("DeIDPlaceOfBirth", "PlaceOfBirth");
    }

    @Override
    public String getTitle() {
        return "German Old ID";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only what the superclass writes, which keeps it symmetric with the Parcel
        // constructor that only calls super(in).
        super.writeToParcel(dest, flags);
    }

    private GermanOldIDRecognitionResult(Parcel in) {
        // Reads back exactly what writeToParcel wrote through the superclass, so both sides must
        // keep delegating or the stream falls out of step.
        super(in);
    }

    public static final Parcelable.Creator<GermanOldIDRecognitionResult> CREATOR = new Parcelable.Creator<GermanOldIDRecognitionResult>() {

        @Override
        public GermanOldIDRecognitionResult createFromParcel(Parcel source) {
            return new GermanOldIDRecognitionResult(source);
        }

        @Override
        public GermanOldIDRecognitionResult[] newArray(int size) {
            return new GermanOldIDRecognitionResult[size];
        }
    };

    @Override
    public Image getFaceImage() {
        return getFaceImage(prefix);
    }

    @Override
    public Image getSignatureImage() {
        return getSignatureImage(prefix);
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage(prefix);
    }
}
