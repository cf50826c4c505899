/*
 * Exposes an Egypt ID front-side result as typed getters over data held by BaseRecognitionResult:
 * text fields are read by a group name plus a field name, and both images are looked up under the
 * key "EgyptIDFront". Parceling is left wholly to the base class, since writeToParcel adds nothing
 * and the private Parcel constructor passes straight to super, so CREATOR rebuilds exactly what
 * the base class wrote.
 */
package com.microblink.recognizers.blinkid.egypt.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.BaseRecognitionResult;

@SuppressLint("UnknownNullness")
public class EgyptIDFrontRecognitionResult extends BaseRecognitionResult implements FaceImageResult, FullDocumentImageResult {

    @Keep
    public EgyptIDFrontRecognitionResult(long mNativeContext, boolean destroyNativeContextOnFinalize, boolean isProxy) {
        super(mNativeContext, destroyNativeContextOnFinalize, isProxy);
    }

    /**
     * The first argument names the result group and the second the field inside it; the national
     * number below lives in a separate group.
     */
    public String getDocumentNumber() {
        return getParsedResult("EgyptIDDocumentNumberGroup", "EgyptIDDocumentNumber");
    }

    public String getNationalNumber() {
        return getParsedResult("EgyptIDNationalNumberGroup", "NationalNumber");
    }

    @Override
    public String getTitle() {
        return "Egypt ID Front result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<EgyptIDFrontRecognitionResult> CREATOR = new Parcelable.Creator<EgyptIDFrontRecognitionResult>() {
        public EgyptIDFrontRecognitionResult createFromParcel(Parcel in) {
            return new EgyptIDFrontRecognitionResult(in);
        }

        public EgyptIDFrontRecognitionResult[] newArray(int size) {
            return new EgyptIDFrontRecognitionResult[size];
        }
    };

    private EgyptIDFrontRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Both image getters use the same key, which must match the key the base class stores this
     * document's images under.
     */
    @Override
    public Image getFaceImage() {
        return getFaceImage("EgyptIDFront");
    }

    @Override
    public Image getFullDocumentImage() {
        return getFullDocumentImage("EgyptIDFront");
    }
}
