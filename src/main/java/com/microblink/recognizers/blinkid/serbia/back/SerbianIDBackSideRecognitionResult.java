package com.microblink.recognizers.blinkid.serbia.back;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.image.Image;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Recognition result for the back side of the Serbian ID
 */
@SuppressLint("UnknownNullness")
public class SerbianIDBackSideRecognitionResult extends MRTDRecognitionResult
        implements FullDocumentImageResult {


    /**
     * Prefix of the image name.
     */
    public static final String prefix = "SerbianIDBack";

    /**
     * Constructor used by native code.
     */
    @Keep
    public SerbianIDBackSideRecognitionResult(long __native, boolean wasCloned, boolean wasNotFreed) {
        // Kept so native code can create results by this signature. All three values go to the
        // superclass unchanged.
        super(__native, wasCloned, wasNotFreed);
    }

    @Override
    public String getTitle() {
        return "Serbian ID Back Side";
    }

    /* Parcelable implementation */

    public static final Parcelable.Creator<SerbianIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDBackSideRecognitionResult>() {
        @Override
        public SerbianIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SerbianIDBackSideRecognitionResult(in);
        }

        @Override
        public SerbianIDBackSideRecognitionResult[] newArray(int size) {
            return new SerbianIDBackSideRecognitionResult[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }

    /* Hidden constructor used to unparcel the Parcelable */
    private SerbianIDBackSideRecognitionResult( final Parcel parcel ) {
        // Reads only what the superclass wrote in writeToParcel. This class adds no fields, so any
        // new field must be written and read on both sides.
        super(parcel);
    }

    /**
     * Gets an image of the full document back.
     *
     * @return an image of the full document back.
     */
    @Override
    public Image getFullDocumentImage() {
        // The prefix picks which stored image is returned. The combined result reads back images
        // under the same "SerbianIDBack" name, so both must stay equal.
        return getFullDocumentImage(prefix);
    }

}
