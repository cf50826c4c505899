package com.microblink.fragment.overlay.fieldbyfield;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.intent.IntentParcelable;

/**
 * The fields of a field by field scan, in the order they are scanned. An app hands the bundle to
 * the scan screen with {@link #saveToIntent(Intent)}, and reads the fields with their results back
 * from the returned Intent with {@link #loadFromIntent(Intent)}.
 */
public class FieldByFieldBundle implements IntentParcelable {

    private static final String INTENT_EXTRAS_KEY = "com.microblink.fragment.overlay.fieldbyfield.FieldByFieldBundle";

    @NonNull
    private FieldByFieldElement[] elements;

    public FieldByFieldBundle(@NonNull FieldByFieldElement... elements) {
        this.elements = elements;
    }

    private FieldByFieldBundle(@NonNull Parcel in) {
        Parcelable[] read = in.readParcelableArray(FieldByFieldElement.class.getClassLoader());
        elements = new FieldByFieldElement[read.length];
        System.arraycopy(read, 0, elements, 0, read.length);
    }

    @NonNull
    public FieldByFieldElement[] getElements() {
        return elements;
    }

    public void saveToIntent(@NonNull Intent intent) {
        intent.putExtra(INTENT_EXTRAS_KEY, this);
    }

    /**
     * Takes the fields from the given Intent, if it holds a bundle of them.
     */
    public void loadFromIntent(@NonNull Intent intent) {
        intent.setExtrasClassLoader(FieldByFieldBundle.class.getClassLoader());
        FieldByFieldBundle bundle = intent.getParcelableExtra(INTENT_EXTRAS_KEY);
        if (bundle != null) {
            elements = bundle.elements;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelableArray(elements, flags);
    }

    public static final Creator<FieldByFieldBundle> CREATOR = new Creator<FieldByFieldBundle>() {
        @Override
        public FieldByFieldBundle createFromParcel(Parcel in) {
            return new FieldByFieldBundle(in);
        }

        @Override
        public FieldByFieldBundle[] newArray(int size) {
            return new FieldByFieldBundle[size];
        }
    };
}
