package com.microblink.fragment.overlay.fieldbyfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.entities.recognizers.Recognizer;

/**
 * One field of a field by field scan: the recognizer that reads it, and the title that tells the
 * user which field to point the camera at.
 */
public class FieldByFieldElement implements Parcelable {

    @NonNull
    private final Recognizer recognizer;

    @NonNull
    private final String title;

    public FieldByFieldElement(@NonNull Recognizer recognizer, @NonNull String title) {
        this.recognizer = recognizer;
        this.title = title;
    }

    private FieldByFieldElement(@NonNull Parcel in) {
        recognizer = in.readParcelable(Recognizer.class.getClassLoader());
        title = in.readString();
    }

    /**
     * The recognizer, which holds the field's result once the field is scanned.
     */
    @NonNull
    public Recognizer getRecognizer() {
        return recognizer;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(recognizer, flags);
        dest.writeString(title);
    }

    public static final Creator<FieldByFieldElement> CREATOR = new Creator<FieldByFieldElement>() {
        @Override
        public FieldByFieldElement createFromParcel(Parcel in) {
            return new FieldByFieldElement(in);
        }

        @Override
        public FieldByFieldElement[] newArray(int size) {
            return new FieldByFieldElement[size];
        }
    };
}
